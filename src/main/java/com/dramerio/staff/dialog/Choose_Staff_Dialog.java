/*
 * A bottom-sheet dialog that fetches one large page of staff records, groups them under one header
 * node per store, and lets the user pick a single person from a search-filtered tree. The server
 * response is kept in allGroupList, and each search keystroke rebuilds the whole tree from it
 * through setTreeData and buildTree. Clicking a leaf reports the record to the registered
 * onStaffDialogCallback and closes the dialog. Call showDialog rather than show so the window gets
 * its bottom placement and 8/9-of-screen height.
 */
package com.dramerio.staff.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.thridpart.dialog.BaseDialog;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.staff.StaffManager;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetUserEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetUserEntity.FaceGetUserItem;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.Constant;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.view.MyNodeViewFactory;
import com.dramerio.staff.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Choose_Staff_Dialog extends BaseDialog {

    private ImageView close_iv;

    private View mViewLoading;
    private LinearLayout mNoAvailableView;

    private TreeNode root;
    private TreeView treeView;
    private ViewGroup viewGroup;

    /**
     * Full server result; it is appended to on each successful request and never filtered in
     * place.
     */
    private ArrayList<FaceGetUserItem> allGroupList = new ArrayList<>();
    /**
     * Subset of allGroupList whose realname contains the current keyword, refilled on every
     * rebuild and also read by getChildList.
     */
    private ArrayList<FaceGetUserItem> allGroupListCopy = new ArrayList<>();

    private int page = 1;

    private onStaffDialogCallback chooseCallback;

    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;

    /**
     * Comma-style store filter sent as store_ids; when empty, the request omits that parameter.
     */
    private String mStoreIDS;

    /**
     * Id of the staff member to show as already selected; it is read on every tree rebuild, so set
     * it before the data arrives.
     */
    private String mChooseUserId;

    private boolean isMoreSelect = false;


    /**
     * For any role ID other than "101", the store filter is taken from Constant.storeIds.
     */
    public Choose_Staff_Dialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
        setBackKeyToDismiss(true);
        if (!"101".equals(AppMgrUtils.getInstance().getRoleID()) && TextUtils.isEmpty(mStoreIDS)) {
            mStoreIDS = Constant.storeIds;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_staff_dialog);
        initView();
        iniData();
        initListener();
        // Hides the soft keyboard however the dialog is dismissed, whether by back key, outside
        // touch or close button.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyBoardUtils.closeKeybord(commSearchbar, mContext);
            }
        });
    }

    private void initView() {
        root = TreeNode.root();
        viewGroup = (ViewGroup) findViewById(R.id.container);
        close_iv = findViewById(R.id.close_iv);
        // The loading stub is inflated once here, so requestFaceGetuser can toggle its visibility
        // directly.
        mViewLoading = ((ViewStub) findViewById(R.id.viewstub_common_loading)).inflate();
        mNoAvailableView = findViewById(R.id.nav_noavailableview);
        ((ImageView)findViewById(R.id.iv_none)).setImageResource(AppMgrUtils.getInstance().getNoneLogoID());

        searchBar();
    }

    private void iniData() {
        requestData();
    }

    private void initListener() {
        close_iv.setOnClickListener(this::clickfunc);
    }

    private void searchBar() {
        commSearchbar = (ClearEditText) findViewById(R.id.commSearchbar);
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while there is text, for example after typing one
                // character.
                if (commSearchbar != null && commSearchbar.isFocusable()) {
                    commSearchbar.setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the setText("") calls below, rebuilds the tree with the
                // trimmed text as the keyword.
                if (s != null) {
                    setTreeData(s.toString().trim());
                }
            }
        });
        commSearchbar.setHint(R.string.comm_thirdpart_create_key_word);
        commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));
        commSearchbar_cancel = (TextView) findViewById(R.id.commSearchbar_cancel);
        // The cancel button is hidden at start, and when used it both drops focus and empties the
        // filter.
        commSearchbar_cancel.setOnClickListener(v -> {
            commSearchbar.clearFocus();
            commSearchbar.setText("");
        });
        commSearchbar_cancel.setVisibility(View.GONE);
        commSearchbar.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                KeyBoardUtils.closeKeybord(commSearchbar, mContext);
            }
        });

        // Returning false lets the EditText still handle the touch itself, for cursor placement,
        // after focus and keyboard are forced on.
        commSearchbar.setOnTouchListener((v, event) -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, mContext);
            return false;
        });
        commSearchbar.setOnEditorActionListener((v, actionId, event) -> {

            // Any of these IME actions, or a hardware Enter key-down, only hides the keyboard;
            // filtering already happened as the user typed.
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEARCH)
                    || (actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_NEXT)
                    || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                //处理事件
                commSearchbar.clearFocus();
                KeyBoardUtils.closeKeybord(commSearchbar, mContext);
            }
            // Returning false leaves the default editor-action handling in place.
            return false;
        });
    }

    /**
     * Controls back-key and outside-touch dismissal together.
     */
    public void setCanceled(boolean flag) {
        setBackKeyToDismiss(flag);
        setCanceledOnTouchOutside(flag);
    }

    public void clickfunc(View view) {
        if (view.getId() == R.id.close_iv) {
            KeyBoardUtils.closeKeybord(commSearchbar, mContext);
            this.dismiss();
        }
    }

    public void setmChooseUserId(String mChooseUserId) {
        this.mChooseUserId = mChooseUserId;
    }

    /**
     * Window attributes are applied after super.show, because show runs onCreate and attaches the
     * window first; with a 1800 px screen the height becomes 1600 px.
     */
    public void showDialog() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (ScreenUtils.getScreenHeight(mContext) * 8f / 9f);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A transparent background plus zero decor padding lets the layout fill the full width
        // edge to edge.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setAttributes(params);
    }

    private void requestData() {
        requestFaceGetuser();
    }

    /**
     * Asks for page 1 with a limit of 10000 in one call, so the whole staff list normally arrives
     * at once and no paging is done.
     */
    private void requestFaceGetuser() {
        NameValueUtils nameValueUtils = new NameValueUtils();

        nameValueUtils.put("page", String.valueOf(page));
        nameValueUtils.put("limit", 10000);
        if (!TextUtils.isEmpty(mStoreIDS)) {
            nameValueUtils.put("store_ids", mStoreIDS);
        }
        nameValueUtils.put("isvip", 2);

        mViewLoading.setVisibility(View.VISIBLE);
        StaffManager.getInstance().requestFaceGetuser(nameValueUtils, new BaseIF<FaceGetUserEntity>() {
            @Override
            public void onSuccess(FaceGetUserEntity response) {
                // A null data wrapper leaves the list unchanged, and the tree is still built so
                // the empty-state view can appear.
                if (response.data != null && response.data.data != null) {
                    allGroupList.addAll(response.data.data);
                }
                setTreeData("");
                mViewLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(VolleyEntity response) {
                // On failure only the spinner is hidden; no tree is built.
                mViewLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Discards the old root and TreeView and starts from a fresh root, so no node state carries
     * over between keystrokes.
     */
    private void setTreeData(String keyword) {
        viewGroup.removeAllViews();
        root = null;
        treeView = null;
        root = TreeNode.root();
        buildTree(keyword);
    }

    /**
     * Single selection: the first leaf click reports the item and closes the dialog.
     */
    private TreeView.OnItemClickCallBack callback = new TreeView.OnItemClickCallBack() {
        @Override
        public void callback(boolean isSelect, TreeNode mNode) {
            // Store-level nodes also carry a FaceGetUserItem (a copy with isRoot set), so isRoot
            // keeps a click on one from being reported as a staff choice.
            if (mNode.getValue() != null && mNode.getValue() instanceof FaceGetUserItem
                    && !((FaceGetUserItem) mNode.getValue()).isRoot) {
                FaceGetUserItem item = (FaceGetUserItem) mNode.getValue();
                item.isSelect = isSelect;
                if (chooseCallback != null) {
                    chooseCallback.onStaffResult(item);
                }
                // closeDialog clears the search text, which fires the TextWatcher and rebuilds the
                // full tree once more before dismissal.
                closeDialog();
            }
        }
    };

    /**
     * Filters by keyword, builds store headers and their staff leaves, attaches a new TreeView to
     * the container and then applies any preselection.
     */
    private void buildTree(String keyword) {
        ArrayList<TreeNode> mList = new ArrayList<>();
        if (allGroupList != null && !allGroupList.isEmpty()) {
            mNoAvailableView.setVisibility(View.GONE);
            allGroupListCopy.clear();
            for (FaceGetUserItem item : allGroupList) {
                // Records with an empty realname never appear; an empty keyword matches every
                // other record, because contains("") is true.
                if (!TextUtils.isEmpty(item.realname) && item.realname.contains(keyword)) {
                    allGroupListCopy.add(item);
                }
            }
            // The empty-state view shows both when nothing was loaded and when no name matches the
            // keyword.
            mNoAvailableView.setVisibility(allGroupListCopy.isEmpty() ? View.VISIBLE : View.GONE);
            // Keyed by store_id, so each store gets one header; later records overwrite earlier
            // ones, and the header copies the fields of the last matching record for that store.
            // Records with an empty store_id get no header and are left out of the tree.
            HashMap<String, FaceGetUserItem> mHashMap = new HashMap<>();
            for (FaceGetUserItem item : allGroupListCopy) {
                if (!TextUtils.isEmpty(item.store_id)) {
                    FaceGetUserItem molBean = new FaceGetUserItem();
                    molBean.add_group_name = item.add_group_name;
                    molBean.store_id = item.store_id;
                    molBean.id = item.id;
                    molBean.isRoot = true;//是否是根节点
                    molBean.realname = item.realname;
                    mHashMap.put(item.store_id, molBean);
                }
            }

            // HashMap iteration order is unspecified, so store headers can appear in any order.
            for (FaceGetUserItem obj : mHashMap.values()) {
                TreeNode sortTree = new TreeNode(obj);
                sortTree.setLevel(0);
                getChildList(obj.store_id, sortTree, mList);
                if (obj.isSelect) {
                    mList.add(sortTree);
                }
                root.addChild(sortTree);
            }
        } else {
            mNoAvailableView.setVisibility(View.VISIBLE);
        }
        // Nodes are collected first and selected only after the view exists and is expanded,
        // because selection here goes through the TreeView.
        treeView = new TreeView(root, mContext, new MyNodeViewFactory(isMoreSelect));
        treeView.setCallBack(callback);
        View userView = treeView.getView();
        userView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(userView);
        treeView.expandAll();

        for (final TreeNode mNode : mList) {
            treeView.selectNodeWithNoCallback(mNode);
        }
        if (treeView != null && treeView.getView() != null) {
            // Dragging the list drops search focus and hides the keyboard; returning false keeps
            // scrolling working.
            treeView.getView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_HOVER_MOVE:
                        case MotionEvent.ACTION_MOVE:
                            commSearchbar.clearFocus();
                            KeyBoardUtils.closeKeybord(commSearchbar, mContext);
                            break;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Adds a level-1 node for every filtered record of the given store and appends nodes whose
     * isSelect is set to mArrayList for later selection.
     */
    public void getChildList(String store_id, TreeNode sortModelTree, ArrayList<TreeNode> mArrayList) {
        ArrayList<FaceGetUserItem> childList = new ArrayList<>();
        for (FaceGetUserItem item : allGroupListCopy) {
            if (store_id.equals(item.store_id)) {
                childList.add(item);
                // Marks the record matching mChooseUserId; for example, with id "42" set, the leaf
                // whose item.id is "42" is preselected.
                if (!TextUtils.isEmpty(mChooseUserId) && mChooseUserId.equals(item.id)) {
                    item.isSelect = true;
                }
            }
        }
        for (FaceGetUserItem obj : childList) {
            TreeNode sortTree = new TreeNode(obj);
            sortTree.setLevel(1);
            if (obj.isSelect) {
                mArrayList.add(sortTree);
            }
            sortModelTree.addChild(sortTree);
        }
    }

    /**
     * Focus is cleared and the text emptied before dismiss, so reopening the same instance starts
     * unfiltered.
     */
    private void closeDialog() {
        if (commSearchbar != null) {
            commSearchbar.clearFocus();
            commSearchbar.setText("");
        }
        KeyBoardUtils.closeKeybord(commSearchbar, mContext);
        dismiss();
    }

    /**
     * Receives the chosen staff record with its isSelect updated.
     */
    public interface onStaffDialogCallback {
        void onStaffResult(FaceGetUserItem item);
    }

    public void setChooseCallback(onStaffDialogCallback chooseCallback) {
        this.chooseCallback = chooseCallback;
    }
}
