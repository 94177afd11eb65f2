/*
 * Lets the user pick event properties from a three-level tree of templates, categories and items
 * loaded from CEventManager, and returns the chosen item ids to the caller as a comma-joined
 * string. The fetched EventTempInfoEntity is the one model: each ItemInfo.isSelect flag holds the
 * selection, and the TreeView is thrown away and rebuilt from that model whenever the data arrives
 * or the search text changes. Tree clicks, the select-all toggle and the preselection from the
 * incoming "key_property_id" extra all write to those flags. The commit button then reads them
 * back through getPropertyIds.
 */
package com.dramerio.model.event.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.L;
import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.event.CEventManager;
import com.dramerio.model.thridpart.http.manager.event.entity.EventTempInfoEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.model.view.treeview.view.MyNodeViewFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseEventActivity extends BaseTitleBarActivity implements TextWatcher, View.OnClickListener {

    private EditText edtSearchStore;
    private TextView tvSelectAll;
    /**
     * Drives the select-all label; true means every item was found selected (or the user chose
     * select all), so the next tap clears instead.
     */
    private boolean isSelectAll = false;
    private ViewGroup viewGroup;
    private TreeNode root;
    private TreeView treeView;
    /**
     * Server model kept for the life of the screen; its item.isSelect flags keep the selection
     * across tree rebuilds, because the TreeNodes themselves are recreated.
     */
    private EventTempInfoEntity currentEventTempInfoEntity;
    /**
     * Comma-separated item ids handed in by the caller, used only to preselect items when the
     * template data arrives.
     */
    private String selectPropertyId;
    /**
     * Copies a tree click back into the model by finding the ItemInfo whose ids and title match
     * the clicked node's TreeBean and setting its isSelect.
     */
    private TreeView.OnItemClickCallBack callback = new TreeView.OnItemClickCallBack() {
        @Override
        public void callback(boolean isSelect, TreeNode node) {
            if (node != null) {
                // Only leaf nodes carrying a TreeBean are mapped, so a click on a template or
                // category row changes no model flag here.
                if ((node.getChildren() == null || node.getChildren().isEmpty()) && node.getValue() instanceof TreeBean) {
                    if (currentEventTempInfoEntity != null && currentEventTempInfoEntity.data != null && currentEventTempInfoEntity.data.size() > 0) {
                        List<EventTempInfoEntity.ItemArrayInfo> itemArrayInfoList = currentEventTempInfoEntity.data;
                        for (EventTempInfoEntity.ItemArrayInfo itemArrayInfoItem : itemArrayInfoList) {
                            List<EventTempInfoEntity.CategoriesContentInfo> categoriesContents = itemArrayInfoItem.content;
                            if (categoriesContents != null && categoriesContents.size() > 0) {
                                for (EventTempInfoEntity.CategoriesContentInfo contentInfo : categoriesContents) {
                                    List<EventTempInfoEntity.ItemInfo> itemInfoList = contentInfo.items;
                                    if (itemInfoList != null && itemInfoList.size() > 0) {
                                        for (EventTempInfoEntity.ItemInfo item : itemInfoList) {
                                            TreeBean treeBean = (TreeBean) node.getValue();
                                            // All four values must match: item id and title, plus
                                            // category id as parentId and template id as
                                            // grandParentId. An item id repeated under another
                                            // category is therefore not touched, and the break
                                            // ends only the innermost loop.
                                            if (treeBean.itemId.equals(item.items_id) && treeBean.itemtitle.equals(item.title) && itemArrayInfoItem.templates_id.equals(treeBean.grandParentId) && contentInfo.categories_id.equals(treeBean.parentId)) {
                                                item.isSelect = isSelect;
                                                break;
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }


            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_choose);

        initViews();
        initData();
    }

    private void initViews() {
        viewGroup = (RelativeLayout) findViewById(R.id.container);
        edtSearchStore = (EditText) findViewById(R.id.edtSearchStore);
        // Each keystroke in the search box reaches onTextChanged, which rebuilds the filtered
        // tree.
        edtSearchStore.addTextChangedListener(this);
        tvSelectAll = (TextView) findViewById(R.id.tvSelectAll);
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (treeView == null) {
                    return;
                }
                // Toggles in three places at once: the label and flag, the tree's checkmarks, and
                // the model flags of items matching the current search text.
                if (isSelectAll) {
                    setUnSelect();
                    treeView.deselectAll();
                    setSelectAll(false);
                } else {
                    setSelect();
                    treeView.selectAll();
                    setSelectAll(true);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        root = TreeNode.root();
        requestTemplate();
        // Read with the same key that setPropertyDataV3 uses for its result, so ids sent back can
        // be passed in again next time.
        selectPropertyId = getIntent().getStringExtra("key_property_id");
        L.i("hb-4", "已选属性id：" + selectPropertyId);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleTV, TextView rightTV, TextView subTitleTV) {
        super.onChangedTitleBarStyle(titleTV, rightTV, subTitleTV);
        subTitleTV.setTextColor(getResources().getColor(R.color.v3_main_color_event));
        subTitleTV.setVisibility(View.VISIBLE);
        subTitleTV.setText(R.string.event_modify_commit_1);
        titleTV.setText(R.string.event_propery_count);

    }

    @Override
    public void onTitleBarClickRight(View v) {
        // The right title-bar button commits the selection.
        setPropertyDataV3();
    }

    private void setPropertyDataV3() {
        String propertyIds = getPropertyIds();
        // With nothing selected the screen stays open and shows a toast instead of returning an
        // empty result.
        if (TextUtils.isEmpty(propertyIds)) {
            Toast.makeText(this, getString(R.string.event_string_38), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_property_id", propertyIds);
        L.i("hb-2", "事件统计选择的属性id:" + propertyIds);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void requestTemplate() {
        showViewStubLoading();
        CEventManager.getInstance().getAllEventTemplate(new BaseIF<EventTempInfoEntity>() {
            @Override
            public void onSuccess(EventTempInfoEntity eventTempInfoEntity) {
                L.i("hb-2", "EventTempInfoEntity----1111111-----");
                hideViewStubLoading();
                currentEventTempInfoEntity = eventTempInfoEntity;
                // Marks each item selected if its id appears in selectPropertyId, before any tree
                // is built from the data.
                if (currentEventTempInfoEntity != null && currentEventTempInfoEntity.data != null && currentEventTempInfoEntity.data.size() > 0) {
                    List<EventTempInfoEntity.ItemArrayInfo> itemArrayInfoList = currentEventTempInfoEntity.data;
                    // Starts true and drops to false at the first item that is not preselected. If
                    // the response has no data, the flag keeps its earlier value, which is false
                    // on first load.
                    isSelectAll = true;
                    for (EventTempInfoEntity.ItemArrayInfo itemArrayInfoItem : itemArrayInfoList) {
                        List<EventTempInfoEntity.CategoriesContentInfo> categoriesContents = itemArrayInfoItem.content;
                        if (categoriesContents != null && categoriesContents.size() > 0) {
                            for (EventTempInfoEntity.CategoriesContentInfo contentInfo : categoriesContents) {
                                List<EventTempInfoEntity.ItemInfo> itemInfoList = contentInfo.items;
                                if (itemInfoList != null && itemInfoList.size() > 0) {
                                    for (EventTempInfoEntity.ItemInfo item : itemInfoList) {
                                        item.isSelect = isExitInPrepageList(item);
                                        if (!item.isSelect) {
                                            isSelectAll = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (isSelectAll) {
                    setSelect();
                } else {
                    setUnSelect();
                }
                // The tree is built only after the flags are set, so buildTree can check the
                // preselected nodes.
                setTreeData();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                // On failure the model is left as it was, which on first load is null, so an empty
                // tree is shown.
                setTreeData();
                showToastTip(R.string.comm_thirdpart_str_request_fail);
            }
        });
    }

    /**
     * Label and flag change together; the label shows the action the next tap will take.
     */
    private void setUnSelect() {
        isSelectAll = false;
        tvSelectAll.setText(getString(R.string.comm_select_week2));
    }

    private void setSelect() {
        isSelectAll = true;
        tvSelectAll.setText(getString(R.string.comm_select_week3));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Drops the old tree view and root and builds a fresh one filtered by the new text;
        // selections survive because they live in the model.
        viewGroup.removeAllViews();
        root = null;
        treeView = null;
        root = TreeNode.root();
        buildTree(s.toString().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setTreeData() {
        viewGroup.removeAllViews();
        // A new root is needed because buildTree adds children to it and would otherwise append
        // onto the old tree.
        root = TreeNode.root();
        buildTree(edtSearchStore.getText().toString().trim());
    }

    // 构建树
    private void buildTree(String key) {

        // Collects the nodes whose model item is selected, so they can be checked once the
        // TreeView exists.
        List<TreeNode> selectNodeList = new ArrayList<TreeNode>();
        if (currentEventTempInfoEntity != null && currentEventTempInfoEntity.data != null && currentEventTempInfoEntity.data.size() > 0) {
            List<EventTempInfoEntity.ItemArrayInfo> itemArrayInfoList = currentEventTempInfoEntity.data;
            for (EventTempInfoEntity.ItemArrayInfo itemArrayInfoItem : itemArrayInfoList) {
                // Level 0 is the template row, level 1 the category and level 2 the item. Item
                // TreeBeans also carry the category and template ids that the click callback
                // matches on.
                TreeNode tempInfoNode = new TreeNode(new TreeBean(itemArrayInfoItem.templates_id, itemArrayInfoItem.title));
                tempInfoNode.setLevel(0);
                List<EventTempInfoEntity.CategoriesContentInfo> categoriesContents = itemArrayInfoItem.content;
                if (categoriesContents != null && categoriesContents.size() > 0) {
                    for (EventTempInfoEntity.CategoriesContentInfo contentInfo : categoriesContents) {
                        TreeNode categoryInfoNode = new TreeNode(new TreeBean(contentInfo.categories_id, contentInfo.title));
                        categoryInfoNode.setLevel(1);
                        List<EventTempInfoEntity.ItemInfo> itemInfoList = contentInfo.items;
                        if (itemInfoList != null && itemInfoList.size() > 0) {
                            for (EventTempInfoEntity.ItemInfo item : itemInfoList) {
                                // Case-sensitive substring filter on the item title; an empty key
                                // matches every item, so an empty search box shows the full tree.
                                if (item.title.contains(key)) {
                                    TreeNode itemInfoNode = new TreeNode(new TreeBean(item.items_id, item.title, contentInfo.categories_id, itemArrayInfoItem.templates_id));
                                    itemInfoNode.setLevel(2);
                                    if (item.isSelect) {
                                        selectNodeList.add(itemInfoNode);
                                    }
                                    categoryInfoNode.addChild(itemInfoNode);
                                }
                            }
                            // Categories left with no matching items are dropped, and then
                            // templates with no remaining categories, so a search shows only
                            // branches that lead to hits.
                            if (categoryInfoNode.getChildren() != null && categoryInfoNode.getChildren().size() > 0) {
                                tempInfoNode.addChild(categoryInfoNode);
                            }
                        }
                    }
                    if (tempInfoNode.getChildren() != null && tempInfoNode.getChildren().size() > 0) {
                        root.addChild(tempInfoNode);
                    }
                }
            }
        }
        // A new TreeView is made on every build and wired to the same callback. It is expanded
        // before the saved selections are reapplied.
        treeView = new TreeView(root, this, new MyNodeViewFactory());
        treeView.setCallBack(callback);
        View view = treeView.getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(view);
        //展开所有节点
        treeView.expandAll();

        Iterator<TreeNode> iterator = selectNodeList.iterator();
        while (iterator.hasNext()) {
            TreeNode node = iterator.next();
            // Restores checkmarks from the model; the model already holds these flags, so nothing
            // needs writing back.
            treeView.selectNodeWithNoCallback(node);
        }
    }

    /***
     * 全选 or全不选， 不包括搜索之外的数据
     **/
    private void setSelectAll(boolean isSelect) {
        // Uses the same trimmed, case-sensitive contains test as buildTree, so exactly the visible
        // items change.
        final String text = edtSearchStore.getText().toString().trim();
        if (currentEventTempInfoEntity != null && currentEventTempInfoEntity.data != null && currentEventTempInfoEntity.data.size() > 0) {
            List<EventTempInfoEntity.ItemArrayInfo> itemArrayInfoList = currentEventTempInfoEntity.data;
            for (EventTempInfoEntity.ItemArrayInfo itemArrayInfoItem : itemArrayInfoList) {
                List<EventTempInfoEntity.CategoriesContentInfo> categoriesContents = itemArrayInfoItem.content;
                if (categoriesContents != null && categoriesContents.size() > 0) {
                    for (EventTempInfoEntity.CategoriesContentInfo contentInfo : categoriesContents) {
                        List<EventTempInfoEntity.ItemInfo> itemInfoList = contentInfo.items;
                        if (itemInfoList != null && itemInfoList.size() > 0) {
                            for (EventTempInfoEntity.ItemInfo item : itemInfoList) {
                                if (item.title.contains(text)) {
                                    item.isSelect = isSelect;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** 判断当前item是否已被选择 */
    private boolean isExitInPrepageList(EventTempInfoEntity.ItemInfo item) {
        if (!TextUtils.isEmpty(selectPropertyId)) {
            // For "12,34," the split yields "12" and "34", because String.split drops trailing
            // empty strings. The match is an exact string comparison against items_id.
            String[] propertyIdArr = selectPropertyId.split(",");
            for (String propertyId : propertyIdArr) {
                if (propertyId.equals(item.items_id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks the whole model, not only the filtered tree, so items hidden by the current search
     * still count if they were selected.
     */
    private String getPropertyIds() {
        List<TreeBean> treeBeanList = new ArrayList<TreeBean>();
        if (currentEventTempInfoEntity != null && currentEventTempInfoEntity.data != null && currentEventTempInfoEntity.data.size() > 0) {
            List<EventTempInfoEntity.ItemArrayInfo> itemArrayInfoList = currentEventTempInfoEntity.data;
            for (EventTempInfoEntity.ItemArrayInfo itemArrayInfoItem : itemArrayInfoList) {
                List<EventTempInfoEntity.CategoriesContentInfo> categoriesContents = itemArrayInfoItem.content;
                if (categoriesContents != null && categoriesContents.size() > 0) {
                    for (EventTempInfoEntity.CategoriesContentInfo contentInfo : categoriesContents) {
                        List<EventTempInfoEntity.ItemInfo> itemInfoList = contentInfo.items;
                        if (itemInfoList != null && itemInfoList.size() > 0) {
                            for (EventTempInfoEntity.ItemInfo item : itemInfoList) {
                                if (item.isSelect) {
                                    TreeBean treeBean = new TreeBean(item.items_id, item.title, contentInfo.categories_id, itemArrayInfoItem.templates_id);
                                    treeBeanList.add(treeBean);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every id gets a comma after it: items "12" and "34" give "12,34,". With nothing selected
        // the result is "", which setPropertyDataV3 rejects.
        StringBuilder roleSelectIds = new StringBuilder();
        for (TreeBean treeBean : treeBeanList) {
            roleSelectIds.append(treeBean.itemId + ",");
        }
        return roleSelectIds.length() > 0 ? roleSelectIds.toString() : "";
    }
}
