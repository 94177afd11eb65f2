/*
 * Lets the user pick inspection items from a three-level tree of template, category and item
 * fetched from the server, and returns the picked items to the caller. Items passed in by the
 * caller start selected. The selection lives in the fetched entity's isSelect flags rather than in
 * the tree, so the tree can be rebuilt from scratch on every change to the search text without
 * losing picks. Clicks on leaves write back to those flags, and confirming gathers every flagged
 * item, requiring at least one and all from a single template.
 */
package com.dramerio.model.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectContentEntity;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.model.view.treeview.view.MyNodeViewFactory;

import java.util.ArrayList;
import java.util.HashSet;

public class SelectInspectContentActivity extends BaseTitleBarActivity
{
    private ViewGroup viewGroup;
    private TreeNode root;
    private TreeView treeView;

    private ClearEditText et_device_search;

    /**
     * Server response holding the template/category/item hierarchy, null until the request
     * succeeds. Its items' isSelect flags are the only record of the current selection, read by
     * buildTree and by the confirm handler.
     */
    InspectContentEntity mInspectContentEntity;

    /**
     * Items selected on the previous screen, used only to preset isSelect after the fetch; it is
     * null when the caller sent no such extra.
     */
    ArrayList<TreeBean> prePageSelectContentList = new ArrayList<>();
    /**
     * The same key receives the previous selection and carries the new selection back in the
     * result.
     */
    public static final String EXTRA_LIST = "EXTRA_LIST";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.prePageSelectContentList = (ArrayList<TreeBean>) this.getIntent().getSerializableExtra(EXTRA_LIST);

        setContentView(R.layout.actvity_select_inspect_content);
        initView();
        // Until the fetch returns, this empty root stands in; onSuccess replaces it with a fresh
        // one before building.
        root = TreeNode.root();
        requestData();
    }

    private void requestData()
    {
        showViewStubLoading();
        InspectManager.getInstance().requestInspectPlanTemplate(new BaseIF<InspectContentEntity>()
        {
            @Override
            public void onSuccess(InspectContentEntity entity)
            {
                mInspectContentEntity = entity;
                // Presets the selection: an item is flagged when its items_id appears in the
                // previous screen's list, matching on the id alone.
                if(mInspectContentEntity != null && mInspectContentEntity.data != null && mInspectContentEntity.data.size() >0)
                {
                    for (InspectContentEntity.InspectData mInspectData : mInspectContentEntity.data)
                    {
                        if(mInspectData.content != null && mInspectData.content.size() > 0)
                        {
                            for (InspectContentEntity.InspectContentFirst mInspectContentFirst : mInspectData.content)
                            {
                                if(mInspectContentFirst.items != null && mInspectContentFirst.items.size() > 0)
                                {
                                    for (InspectContentEntity.InspectContentSecend mInspectContentSecend : mInspectContentFirst.items)
                                    {
                                        mInspectContentSecend.isSelect = isExitInPrepageList(mInspectContentSecend);
                                    }
                                }
                            }
                        }
                    }
                }
                // The search box may already hold text, and an empty tree may already be shown.
                viewGroup.removeAllViews();
                // A fresh root is needed because buildTree only appends to it; reusing the old
                // root would attach every template a second time.
                root = TreeNode.root();
                // The current search text is applied, so the first tree already honours anything
                // typed during loading.
                buildTree(et_device_search.getText().toString().trim());
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity entity)
            {
                // On failure the entity stays null, so no tree is built and confirming shows the
                // nothing-selected message.
                hideViewStubLoading();
            }
        });
    }

    private void initView()
    {
        viewGroup = (RelativeLayout) findViewById(R.id.container);
        et_device_search = (ClearEditText) findViewById(R.id.et_device_search);
        et_device_search.addTextChangedListener(new MyTextWatcher());

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the soft keyboard on every change of window focus, whether gained or lost.
        KeyBoardUtils.hideSoftInput(this);
    }
    @Override
    protected void onChangedTitleBarStyle(TextView tvLeft, TextView tvMiddle, TextView tvRight) {
        super.onChangedTitleBarStyle(tvLeft, tvMiddle, tvRight);
        tvLeft.setText(R.string.inspect_task24);
        tvRight.setText(R.string.inspect_task27);
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Walks the whole entity rather than the filtered tree, so items hidden by the current
        // search still count if they are flagged.
        ArrayList<TreeBean> needRembers = new ArrayList<>();
        if(this.mInspectContentEntity != null && this.mInspectContentEntity.data != null && this.mInspectContentEntity.data.size() > 0)
        {
            for (InspectContentEntity.InspectData mInspectData : this.mInspectContentEntity.data)
            {
                if(mInspectData.content != null && mInspectData.content.size() > 0)
                {
                    for (InspectContentEntity.InspectContentFirst mInspectContentFirst : mInspectData.content)
                    {
                        if(mInspectContentFirst.items != null && mInspectContentFirst.items.size() > 0)
                        {
                            for (InspectContentEntity.InspectContentSecend mInspectContentSecend : mInspectContentFirst.items)
                            {
                                if(mInspectContentSecend.isSelect)
                                {
                                    // Builds the same five fields that buildTree gives to leaf
                                    // nodes: item id, item title, category id, template id and
                                    // template title.
                                    needRembers.add(new TreeBean(mInspectContentSecend.items_id,
                                            mInspectContentSecend.title,
                                            mInspectContentFirst.categories_id,
                                            mInspectData.templates_id,
                                            mInspectData.title));
                                }
                            }
                        }
                    }
                }
            }
        }
        if(needRembers.isEmpty())
        {
            Toast.makeText(this.getApplication(), R.string.inspect_task44, Toast.LENGTH_SHORT).show();
            return;
        }
        // all selected items must belong to a single template
        HashSet<String> tempids = new HashSet<>();
        for (TreeBean needRember : needRembers)
        {
            tempids.add(needRember.grandParentId);
        }

        if(tempids.size() > 1)
        {
            Toast.makeText(this.getApplication(), R.string.inspect_strstr36, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(EXTRA_LIST, needRembers);
        this.setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Builds the tree with no filter, so every item is shown.
     */
    private void setTreeData()
    {
        buildTree("");
    }


    /**
     * Builds template (level 0), category (level 1) and item (level 2) nodes under the root field,
     * keeping only items whose title contains condition; an empty condition matches every title.
     * Categories with no matching item, and templates with no kept category, are not attached, so
     * a search shows only branches that lead to matches. Nodes and views are only added here, so
     * the caller must supply a fresh root and an emptied container.
     */
    private void buildTree(String condition)
    {
        ArrayList<TreeNode> needSelectNodes = new ArrayList<>();
        if(this.mInspectContentEntity != null && this.mInspectContentEntity.data != null && this.mInspectContentEntity.data.size() > 0)
        {
            for (InspectContentEntity.InspectData mInspectData : this.mInspectContentEntity.data)
            {
                String gradeparentid = mInspectData.templates_id;
                String gradeparenttitle = mInspectData.title;
                TreeBean grandParentbean = new TreeBean(gradeparentid,gradeparenttitle);
                TreeNode grandParent = new TreeNode(grandParentbean);
                grandParent.setLevel(0);
                if(mInspectData.content != null && mInspectData.content.size() > 0)
                {
                    for (InspectContentEntity.InspectContentFirst mInspectContentFirst : mInspectData.content)
                    {
                        String parentid = mInspectContentFirst.categories_id;
                        String parenttitle = mInspectContentFirst.title;
                        TreeBean parentbean = new TreeBean(parentid,parenttitle);
                        TreeNode parent = new TreeNode(parentbean);
                        parent.setLevel(1);
                        if(mInspectContentFirst.items != null && mInspectContentFirst.items.size() > 0)
                        {
                            for (InspectContentEntity.InspectContentSecend mInspectContentSecend : mInspectContentFirst.items)
                            {
                                if(mInspectContentSecend.title.contains(condition))
                                {
                                    String itemId = mInspectContentSecend.items_id;
                                    String itemtitle = mInspectContentSecend.title;
                                    String parentId = mInspectContentFirst.categories_id;
                                    String grandparentId = mInspectData.templates_id;
                                    String templatetitle = mInspectData.title;
                                    TreeBean itemtreebean = new TreeBean(itemId,itemtitle,parentId,grandparentId,templatetitle);
                                    TreeNode itemTreenode = new TreeNode(itemtreebean);
                                    itemTreenode.setLevel(2);
                                    if(mInspectContentSecend.isSelect)
                                    {
                                        // Selected leaves are collected here and selected only
                                        // after the TreeView exists and is fully expanded, because
                                        // selection is applied through that view.
                                        needSelectNodes.add(itemTreenode);
                                    }
                                    parent.addChild(itemTreenode);
                                }
                            }
                            if(parent.getChildren() !=null && parent.getChildren().size() > 0)
                            {
                                grandParent.addChild(parent);
                            }
                        }
                    }
                    if(grandParent.getChildren() !=null && grandParent.getChildren().size() > 0)
                    {
                        root.addChild(grandParent);
                    }
                }
            }
        }
        TreeNode root = this.root;
        MyNodeViewFactory mMyNodeViewFactory = new MyNodeViewFactory();
        // A new TreeView carrying the click callback is made on every build.
        treeView = new TreeView(root,this,mMyNodeViewFactory);
        treeView.setCallBack(callback);
        View view = treeView.getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));;
        viewGroup.addView(view);//加载树的View到容器中;
        treeView.expandAll();//展开所有节点
        for (TreeNode selectNode : needSelectNodes)
        {
            treeView.selectNode(selectNode);
        }
    }

    /**
     * Returns true when some entry in the previous list has an itemId equal to this item's
     * items_id; a null or empty list gives false.
     */
    private boolean isExitInPrepageList(final InspectContentEntity.InspectContentSecend content)
    {
        if(this.prePageSelectContentList == null || this.prePageSelectContentList.isEmpty()) return false;
        for (TreeBean prePageSecend : this.prePageSelectContentList)
        {
            if(prePageSecend.itemId.equals(content.items_id))
            {
                return true;
            }
        }
        return false;
    }


    private TreeView.OnItemClickCallBack callback = new TreeView.OnItemClickCallBack(){
        @Override
        public void callback(boolean isSelected, TreeNode node) {
            // Only leaves act here; template and category nodes, which have children, are ignored.
            if(node != null && ((node.getChildren() == null) || node.getChildren().isEmpty()))
            {
                Object nodeValue = node.getValue();
                if(nodeValue == null) return;
                if(!(nodeValue instanceof TreeBean)) return ;
                if(mInspectContentEntity != null && mInspectContentEntity.data != null && mInspectContentEntity.data.size() > 0)
                {
                    for (InspectContentEntity.InspectData mInspectData : mInspectContentEntity.data)
                    {
                        if(mInspectData.content != null && mInspectData.content.size() > 0)
                        {
                            for (InspectContentEntity.InspectContentFirst mInspectContentFirst : mInspectData.content)
                            {
                                if(mInspectContentFirst.items != null && mInspectContentFirst.items.size() > 0)
                                {
                                    for (InspectContentEntity.InspectContentSecend mInspectContentSecend : mInspectContentFirst.items)
                                    {
                                        TreeBean clickedBean = (TreeBean) nodeValue;
                                        // A leaf is matched to its entity item by item id, title,
                                        // template id and category id together, and that item's
                                        // flag takes the new state. The break ends only the item
                                        // loop, so other categories and templates are still
                                        // scanned.
                                        if(clickedBean.itemId.equals(mInspectContentSecend.items_id)
                                                && clickedBean.itemtitle.equals(mInspectContentSecend.title)
                                                && mInspectData.templates_id.equals(clickedBean.grandParentId)
                                                && mInspectContentFirst.categories_id.equals(clickedBean.parentId))
                                        {
                                            mInspectContentSecend.isSelect = isSelected;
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
    };

    public class MyTextWatcher implements TextWatcher
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // The clear icon is shown only while the field is focusable and holds text.
            if (et_device_search.isFocusable())
            {
                if (s.length() > 0)
                {
                    et_device_search.setClearIconVisible(true);
                }
                else
                {
                    et_device_search.setClearIconVisible(false);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            if(s != null)
            {
                // Each edit rebuilds the whole tree from a new root, filtered by the trimmed text.
                // Selection survives because buildTree reads it back from the entity's flags.
                viewGroup.removeAllViews();
                root = null;
                treeView = null;
                root = TreeNode.root();
                buildTree(s.toString().trim());
            }
        }

    }
}
