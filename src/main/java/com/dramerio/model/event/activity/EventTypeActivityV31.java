/*
 * Lets the user pick one event property from a three-level tree of templates, categories and
 * properties that is loaded once from CEventManager and can be filtered by a search box. When the
 * request succeeds, setTempData stores the result in currentEventTempObj and builds the tree with
 * whatever search text is already typed. After that, every text change throws away the current
 * TreeView and builds a new one from the same stored data. Tapping a leaf runs the click callback,
 * which finds the matching ItemInfo in the stored data, returns it in the result intent and
 * finishes the activity.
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
import java.util.List;

public class EventTypeActivityV31 extends BaseTitleBarActivity implements TextWatcher{

    private EditText edtSearchStore;
    private TreeView treeView;
    private ViewGroup viewGroup; // 父容器
    private TreeNode root;
    /**
     * Null until the template request succeeds; buildTree and the click callback both treat null
     * as "no data" and produce an empty tree or do nothing.
     */
    private EventTempInfoEntity currentEventTempObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_type_v31);

        initView();
        initData();
    }

    private void initView() {

        viewGroup = (RelativeLayout) findViewById(R.id.container);

        edtSearchStore = (EditText) findViewById(R.id.edtSearchStore);

        edtSearchStore.addTextChangedListener(this);
    }

    /**
     * A root is created here so the field is never null before the first rebuild, but the tree is
     * only shown after the request answers.
     */
    private void initData(){
        root = TreeNode.root();
        showViewStubLoading();
        CEventManager.getInstance().getAllEventTemplate(new BaseIF<EventTempInfoEntity>() {
            @Override
            public void onSuccess(EventTempInfoEntity event) {

                EventTypeActivityV31.this.setTempData(event);
            }

            @Override
            public void onFailed(VolleyEntity volley) {
                // On failure no TreeView is added, so the container stays empty until the user
                // types and onTextChanged builds an empty tree.
                hideViewStubLoading();
                showToastTip(R.string.comm_thirdpart_str_request_fail);
            }
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvLeft, TextView tvLeftImg) {
        super.onChangedTitleBarStyle(tvTitle, tvLeft, tvLeftImg);
        tvTitle.setText(getString(R.string.create_ecent_property));
    }

    /**
     * Reached only from the request's success callback; it hides the loading stub before rendering
     * so the stub does not cover the tree.
     */
    public void setTempData(EventTempInfoEntity obj){
        L.i("hb-2","EventTempInfoEntity----444444444-----");
        hideViewStubLoading();
        currentEventTempObj = obj;
        setTreeData();
    }
    private void setTreeData(){
        viewGroup.removeAllViews();
        root = TreeNode.root();
        // Uses the search box's current text, so anything typed while the request was pending is
        // already applied to the first tree.
        buildTree(edtSearchStore.getText().toString().trim());
    }

    /**
     * Searches every template and category for the item whose items_id equals id, and returns the
     * first match in data order; an empty id, missing data or no match gives null.
     */
    private EventTempInfoEntity.ItemInfo getObj(String id){
        EventTempInfoEntity.ItemInfo itemInfo = null;
        if( TextUtils.isEmpty(id)){
            return itemInfo;
        }
        if(currentEventTempObj!=null) {
            boolean isReturn = false;
            // isReturn lets the two outer loops stop as soon as the inner loop has found the item,
            // because a plain break only leaves the innermost loop.
            for (EventTempInfoEntity.ItemArrayInfo info : currentEventTempObj.data) {
                if(isReturn){
                    break;
                }
                if (info.content == null)
                    continue;
                for (EventTempInfoEntity.CategoriesContentInfo contentInfo : info.content) {
                    if(isReturn){
                        break;
                    }
                    if(contentInfo.items == null)
                        continue;
                    for (EventTempInfoEntity.ItemInfo itemInfo1 : contentInfo.items) {
                        if(itemInfo1.items_id.equals(id)){
                            // 找到事件属性
                            itemInfo = itemInfo1;
                            isReturn = true;
                            break;
                        }
                    }
                }
            }
        }
        return itemInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Fires on every keystroke, so each character typed rebuilds the whole tree from
     * currentEventTempObj; selection survives only through the isSelect flags in the data.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        viewGroup.removeAllViews();

        root = null;
        treeView = null;
        root = TreeNode.root();

        buildTree(s.toString().trim());
    }

    /**
     * Builds templates at level 0, categories at level 1 and properties at level 2, keeping only
     * properties whose title contains key. It then prunes empty branches and marks properties
     * flagged isSelect as selected.
     */
    private void buildTree(String key){
        ArrayList<TreeNode> checked = new ArrayList<>();
        if(currentEventTempObj!=null && currentEventTempObj.data!=null && currentEventTempObj.data.size()>0) {
            // 树结构第一层：模板名字
            for (EventTempInfoEntity.ItemArrayInfo info : currentEventTempObj.data) {
                // The template node is built before the content check, but it is only attached to
                // root once it has a surviving category.
                TreeNode parent = new TreeNode(new TreeBean(info.templates_id, info.title));
                parent.setLevel(0);
                if (info.content == null || info.content.size() <= 0)
                    continue;

                // 树结构第二层：事件类别
                for (final EventTempInfoEntity.CategoriesContentInfo contentInfo : info.content) {
                    final String nodeName;
                    // Category types "2" and "3" get a bracketed label from string resources in
                    // front of their title; any other type shows the bare title.
                    if("2".equals(contentInfo.item_type)){
                        nodeName = "（+"+getString(R.string.event_str_24)+"）" +contentInfo.title;
                    } else if ("3".equals(contentInfo.item_type)){
                        nodeName = "（+"+getString(R.string.event_str_25)+"）" +contentInfo.title;
                    } else {
                        nodeName = contentInfo.title;
                    }
                    TreeNode parentContent = new TreeNode(new TreeBean(contentInfo.categories_id, nodeName));
                    parentContent.setLevel(1);
                    if (contentInfo.items == null || contentInfo.items.size() <= 0)
                        continue;

                    // 树结构第三层：事件属性
                    for (EventTempInfoEntity.ItemInfo itemInfo : contentInfo.items) {
                        // String.contains matches case-sensitively, and an empty key matches every
                        // title, so a blank search box shows every property.
                        if( itemInfo.title.contains(key)) {
                            // The leaf carries its own id and title plus its category id and
                            // template id, which the click callback needs to find the exact
                            // ItemInfo again.
                            TreeNode itemContent = new TreeNode(new TreeBean(itemInfo.items_id, itemInfo.title,contentInfo.categories_id,info.templates_id));
                            itemContent.setLevel(2);
                            if (itemInfo.isSelect){
                                checked.add(itemContent);
                            }
                            parentContent.addChild(itemContent);
                        }
                    }
                    // Categories with no matching property are left out, so searching for "abc"
                    // shows only categories that contain a property titled like "xabcx".
                    if( parentContent.getChildren() != null && parentContent.getChildren().size() >0 ) {
                        parent.addChild(parentContent);
                    }
                }
                if( parent.getChildren() !=null && parent.getChildren().size() > 0 ) {
                    root.addChild(parent);
                }
            }
        }
        treeView = new TreeView(root, EventTypeActivityV31.this, new MyNodeViewFactory(false));
        treeView.setCallBack(callback);
        View view = treeView.getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(view);
        // Pre-selection happens after the view is attached and uses the no-callback variant, so
        // restoring isSelect items does not trigger the callback that finishes the activity.
        for (TreeNode treeNode : checked){
            treeView.selectNodeWithNoCallback(treeNode);
        }
    }

    /**
     * Handles taps on tree nodes and returns the chosen property to the caller.
     */
    private TreeView.OnItemClickCallBack callback = new TreeView.OnItemClickCallBack() {
        @Override
        public void callback(boolean isSelect, final TreeNode node) {
            // Only leaves holding a TreeBean are handled; tapping a template or category node does
            // nothing here.
            if ( node == null
                    || !(((node.getChildren()==null || node.getChildren().isEmpty())&& node.getValue() instanceof TreeBean)))
                return;
            // 树的第三层：事件属性
            if( currentEventTempObj!=null && currentEventTempObj.data != null && currentEventTempObj.data.size()>0) {
                for (EventTempInfoEntity.ItemArrayInfo info : currentEventTempObj.data) {
                    if( info.content == null || info.content.size()<=0)
                        continue;
                    for (EventTempInfoEntity.CategoriesContentInfo contentInfo : info.content) {
                        if( contentInfo.items == null || contentInfo.items.size()<=0)
                            continue;

                        for (EventTempInfoEntity.ItemInfo itemInfo : contentInfo.items) {
                            TreeBean bean = (TreeBean)(node.getValue());
                            // Matching on template id and category id as well as item id and title
                            // picks the right entry even when the same item id appears under
                            // several categories or templates.
                            if(bean.itemId.equals(itemInfo.items_id) && bean.itemtitle.equals(itemInfo.title)
                                    && info.templates_id.equals(bean.grandParentId) && contentInfo.categories_id.equals(bean.parentId)){
                                itemInfo.isSelect = isSelect;
                                Intent intent = new Intent();
                                intent.putExtra("key_property_id", "" + itemInfo.items_id);
                                intent.putExtra("key_property_name", itemInfo.title);
                                intent.putExtra("key_property_obj", itemInfo);
                                intent.putExtra("key_property_template_id", info.templates_id);
                                // The result carries the id as a string, the title, the whole
                                // ItemInfo and its template id; the caller reads them under these
                                // four keys.
                                setResult(RESULT_OK, intent);
                                finish();
                                // This break ends only the item loop; the category and template
                                // loops keep iterating after finish() has been requested.
                                break;
                            }

                        }
                    }
                }
            }
        }
    };
}
