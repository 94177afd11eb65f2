package com.dramerio.model.thridpart.activity.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.entity.StoreChannelBean;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.model.view.treeview.view.MyNodeViewFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks camera positions (device channels) of the stores "position_storeids", shown as a tree of
 * stores and their channels. The channels in "extra_select_data" (StoreChannelBean) start chosen;
 * "title_name" is the title. The confirm button hands back "extra_select_data", a list of
 * StoreChannelBean.
 */
public class CommChoosePostionActivity extends BaseTitleBarActivity {
    public static final String EXTRA_SELECT_DATA = "extra_select_data";
    public static final String EXTRA_STORE_IDS = "position_storeids";
    public static final String EXTRA_TITLE_NAME = "title_name";

    private FrameLayout mContainer;
    private final Map<TreeNode, IStoreChannel> mChannelNodes = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainer = new FrameLayout(this);
        mContainer.setBackgroundColor(Color.WHITE);
        setContentView(mContainer);
        showViewStubLoading();
        CStoreManager.getInstance().requestStoreChannel(getIntent().getStringExtra(EXTRA_STORE_IDS),
                new IStoreChannelCallback<List<IStoreChannel>>() {
                    @Override
                    public void onStoreChannelSuccess(List<IStoreChannel> data) {
                        hideViewStubLoading();
                        buildTree(data);
                    }

                    @Override
                    public void onStoreChannelFailed(VolleyEntity error) {
                        hideViewStubLoading();
                        showToastTip(R.string.comm_thirdpart_str_request_fail);
                    }
                });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        String title = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        if (!TextUtils.isEmpty(title)) {
            txtTitle.setText(title);
        }
        txtRight.setText(R.string.sure_thridpart);
        txtRight.setVisibility(View.VISIBLE);
    }

    private static String key(String deviceAutoId, String channelId) {
        return deviceAutoId + "_" + channelId;
    }

    private void buildTree(List<IStoreChannel> channels) {
        List<String> chosen = new ArrayList<>();
        List<StoreChannelBean> pre = (List<StoreChannelBean>) getIntent().getSerializableExtra(EXTRA_SELECT_DATA);
        if (pre != null) {
            for (StoreChannelBean bean : pre) {
                chosen.add(key(bean.device_auto_id, bean.channel_id));
            }
        }
        Map<String, TreeNode> storeNodes = new LinkedHashMap<>();
        List<TreeNode> toSelect = new ArrayList<>();
        if (channels != null) {
            for (IStoreChannel channel : channels) {
                TreeNode storeNode = storeNodes.get(channel.getStoreId());
                if (storeNode == null) {
                    storeNode = new TreeNode(new TreeBean(channel.getStoreId(), channel.getStoreName()));
                    storeNode.setLevel(0);
                    storeNodes.put(channel.getStoreId(), storeNode);
                }
                TreeNode node = new TreeNode(new TreeBean(channel.getChannelID(), channel.getAlias(), channel.getStoreId()));
                node.setLevel(1);
                storeNode.addChild(node);
                mChannelNodes.put(node, channel);
                if (chosen.contains(key(channel.getDeviceAutoId(), channel.getChannelID()))) {
                    toSelect.add(node);
                }
            }
        }
        TreeNode root = TreeNode.root();
        for (TreeNode node : storeNodes.values()) {
            root.addChild(node);
        }
        TreeView treeView = new TreeView(root, this, new MyNodeViewFactory(true));
        mContainer.removeAllViews();
        mContainer.addView(treeView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        treeView.expandAll();
        for (TreeNode node : toSelect) {
            treeView.selectNodeWithNoCallback(node);
        }
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        ArrayList<StoreChannelBean> result = new ArrayList<>();
        for (Map.Entry<TreeNode, IStoreChannel> entry : mChannelNodes.entrySet()) {
            if (entry.getKey().isSelected()) {
                IStoreChannel channel = entry.getValue();
                result.add(new StoreChannelBean(channel.getDeviceAutoId(), channel.getChannelID(), channel.getAlias()));
            }
        }
        if (result.isEmpty()) {
            Toast.makeText(this, R.string.comm_module_tip2, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECT_DATA, (Serializable) result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
