/*
 * Lets the user pick message receivers from a store's staff list in a bottom sheet, then either
 * hands the picks back to the caller or, after a confirmation popup, posts them to the server.
 * onCreate binds the views, starts the user-list request and attaches the adapter. The response
 * fills both the full list and the filtered list the adapter shows, and updateUI then preselects
 * the users named in mUserIds. Search text narrows the shown list by name, while the selection
 * flags live on the shared bean objects, so selections survive filtering. Results reach the caller
 * through ICallback: onCancel on closing, onChoose in choose-only mode, and onSure after a
 * successful update.
 */
package com.dramerio.staff.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dramerio.model.thridpart.dialog.BaseDialog;
import com.dramerio.model.thridpart.dialog.ComChoiceTwoSureRDialog;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.UserListByStoreIdsEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.UserListByStoreIdsEntity.UserListByStoreIdsBean;
import com.dramerio.model.thridpart.http.manager.staff.StaffManager;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.recyclerView.MyRecyclerViewDivider;
import com.dramerio.staff.R;
import com.dramerio.staff.adapter.MsgReceiverAdapter;
import com.dramerio.staff.beans.UpdateCertMsgReceiverBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Choose_MsgReceiver_Dialog extends BaseDialog {


    private ImageView close_iv;
    private RecyclerView recyclerview;
    private TextView select_all_tv;
    private LinearLayout btn_ll;
    private TextView sure_tv;
    private TextView cancel_tv;

    /**
     * mListData holds every user from the last successful response, and mListDataCopy is the
     * filtered subset the adapter renders. Both lists hold the same bean objects, so setting
     * isSelect through either list is seen in the other.
     */
    private List<UserListByStoreIdsBean> mListData = new ArrayList<>();
    private List<UserListByStoreIdsBean> mListDataCopy = new ArrayList<>();
    /**
     * Tracks the select-all toggle. It flips on each tap and is forced true by updateUI when every
     * shown user is preselected; a change of search filter does not reset it.
     */
    private boolean all_choose_flag = false;
    private MsgReceiverAdapter mAdapter;
    private String mStoreId;
    private LinearLayout mNoAvailableView;                              // 无数据
    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;
    /**
     * Comma-separated user ids to preselect, compared as strings with bean.user_id; for example
     * "3,7" marks users "3" and "7".
     */
    private String mUserIds;
    /**
     * When true, confirming returns the chosen beans through onChoose with no network request;
     * otherwise a confirmation popup leads to the update request.
     */
    private boolean mOnlyChoose;

    /**
     * store_id may be one id or a comma-separated list. It filters the user request and decides
     * how many store entries the update sends.
     */
    public Choose_MsgReceiver_Dialog(Context context, String store_id) {
        super(context, R.style.DialogDefaultStyle);

        setBackKeyToDismiss(true);
        mStoreId = store_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_msg_receiver_dialog);

        initView();
        iniData();
        initListener();
    }

    private void initView() {

        close_iv = findViewById(R.id.close_iv);
        recyclerview = findViewById(R.id.recyclerview);
        select_all_tv = findViewById(R.id.select_all_tv);
        btn_ll = findViewById(R.id.btn_ll);
        sure_tv = findViewById(R.id.sure_tv);
        cancel_tv = findViewById(R.id.cancel_tv);
        mNoAvailableView = (LinearLayout) findViewById(R.id.nav_noavailableview);

        ImageView iv_none = (ImageView) findViewById(R.id.iv_none);
        iv_none.setImageResource(AppMgrUtils.getInstance().getNoneLogoID());

        searchBar();
    }

    private void iniData() {

        requestData();

        // The adapter is given mListDataCopy itself, so doSearch and the response handler refresh
        // it by mutating that list and calling notifyDataSetChanged.
        mAdapter = new MsgReceiverAdapter(mContext, mListDataCopy);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        recyclerview.addItemDecoration(new MyRecyclerViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 2,
                ContextCompat.getColor(mContext, R.color.ulu30_default_line_bgcolor)));
    }

    private void initListener() {
        close_iv.setOnClickListener(this::clickfunc);
        select_all_tv.setOnClickListener(this::clickfunc);
        sure_tv.setOnClickListener(this::clickfunc);
        cancel_tv.setOnClickListener(this::clickfunc);
    }

    private void searchBar() {
        commSearchbar = findViewById(R.id.commSearchbar);
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (commSearchbar != null && commSearchbar.isFocusable() == true) {
                    commSearchbar.setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change reruns the filter with the trimmed text, including setText("")
                // from the clear icon or the cancel button.
                if (s != null) {
                    String searchKey = s.toString().trim();
                    doSearch(searchKey);
                }
            }
        });

        commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));

        commSearchbar_cancel = findViewById(R.id.commSearchbar_cancel);
        // setText("") already triggers doSearch through the watcher, so after cancel the shown
        // list is unfiltered either way.
        commSearchbar_cancel.setOnClickListener(v -> {
            commSearchbar.clearFocus();
            commSearchbar.setText("");
            doSearch("");
        });
        commSearchbar_cancel.setVisibility(View.GONE);

        // 监听焦点变化，监听手动点击和触摸点击
        commSearchbar.setOnFocusChangeListener((v, b) -> {
            if (!b) {
                KeyBoardUtils.closeKeybord(commSearchbar, mContext);
            }

        });
        // A touch makes the box focusable and opens the keyboard; returning false lets the touch
        // continue to the view's normal handling.
        commSearchbar.setOnTouchListener((v, event) -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, mContext);
            return false;
        });

        // 键盘回车事件
        commSearchbar.setOnEditorActionListener((v, actionId, event) -> {
            // 当actionId == XX_SEND 或者 XX_DONE时都触发
            // 或者event.getKeyCode == ENTER 且 event.getAction == ACTION_DOWN 时也触发
            // 注意，这里一定要判断event != null。
            if (actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                // These actions, or an Enter key-down, only drop focus and hide the keyboard,
                // because the search already ran as the text changed.
                commSearchbar.clearFocus();
                KeyBoardUtils.closeKeybord(commSearchbar, mContext);
                return false;
            }
            return false;
        });
    }


    public void setmUserIds(String mUserIds) {
        this.mUserIds = mUserIds;
    }

    /**
     * Rebuilds the shown list from the full one, keeping a user whose real_name or, failing that,
     * user_name contains the key (case-sensitive). An empty key keeps every user with at least one
     * non-empty name, so a user with both names empty stays hidden after any search. Before data
     * arrives mListData is empty, so nothing changes.
     */
    private void doSearch(String key) {
        if (!mListData.isEmpty()) {
            mListDataCopy.clear();

            for (UserListByStoreIdsEntity.UserListByStoreIdsBean bean : mListData) {
                if (!TextUtils.isEmpty(bean.real_name) && bean.real_name.contains(key)) {
                    mListDataCopy.add(bean);
                } else if (!TextUtils.isEmpty(bean.user_name) && bean.user_name.contains(key)) {
                    mListDataCopy.add(bean);
                }
            }

            mAdapter.notifyDataSetChanged();
        }

    }

    public void setmOnlyChoose(boolean onlyChoose) {
        this.mOnlyChoose = onlyChoose;
    }

    public void setCanceled(boolean canceled) {
        setBackKeyToDismiss(canceled);
        setCanceledOnTouchOutside(canceled);
    }

    /**
     * Shared by the close icon and the cancel button: it hides the keyboard, reports onCancel if a
     * callback is set, then dismisses.
     */
    private void closeAction() {

        KeyBoardUtils.closeKeybord(commSearchbar, mContext);
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }


    public void clickfunc(View v) {
        int id = v.getId();
        if (id == R.id.close_iv) {
            closeAction();
        } else if (id == R.id.sure_tv) {
            // Every selected bean from the full list is counted here, including ones hidden by
            // the search, as the choose-only branch below also does. user_id must be a decimal
            // integer string or parseInt throws.
            List<Integer> ids = new ArrayList<>();
            for (UserListByStoreIdsBean bean : mListData) {
                if (bean.isSelect) {
                    ids.add(Integer.parseInt(bean.user_id));
                }
            }

            if (ids.isEmpty()) {
                Toast toast = Toast.makeText(mContext, null, Toast.LENGTH_SHORT);
                toast.setText(R.string.staff_str_75);
                toast.show();
            } else {
                if (mOnlyChoose) {
                    if (callback != null) {
                        List<UserListByStoreIdsBean> data = new ArrayList<>();
                        for (UserListByStoreIdsBean bean : mListData) {
                            if (bean.isSelect) {
                                data.add(bean);
                            }
                        }
                        callback.onChoose(data);
                    }
                    dismiss();
                } else {
                    sureModifyPop();
                }
            }

        } else if (id == R.id.cancel_tv) {
            closeAction();
        } else if (id == R.id.select_all_tv) {
            Drawable attentionDrawable;
            // The assignment inside the condition flips the flag first and branches on the new
            // value, so true shows staff_str_61 with the checked box.
            if (all_choose_flag = !all_choose_flag) {
                select_all_tv.setText(mContext.getString(R.string.staff_str_61));
                attentionDrawable = mContext.getResources().getDrawable(R.mipmap.img_checked_squre);

            } else {
                select_all_tv.setText(mContext.getString(R.string.staff_str_60));
                attentionDrawable = mContext.getResources().getDrawable(R.mipmap.img_normal_squre);
            }

            select_all_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, attentionDrawable, null);
            // Select-all changes only the users the search currently shows. Hidden users keep
            // their state, yet they still count on confirm, because confirm reads mListData.
            if (!mListDataCopy.isEmpty()) {
                for (UserListByStoreIdsBean bean : mListDataCopy) {
                    bean.isSelect = all_choose_flag;
                }

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On cancel, the popup reports onCancel and closes this dialog as well. On sure, it starts the
     * request and leaves this dialog open until the request succeeds.
     */
    private void sureModifyPop() {
        // 更改消息接收人员
        ComChoiceTwoSureRDialog pop = new ComChoiceTwoSureRDialog(mContext);
        pop.setChoiceCallback(new ComChoiceTwoSureRDialog.IchoiceCallback() {
            @Override
            public void onSureClick() {
                // 请求更改消息接收人员
                requestUpdateCertMsgReceiver();
            }

            @Override
            public void onCancelClick() {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
        pop.show();
        pop.setTitleVisibility(false);
        pop.setMsg(R.string.staff_str_65);
        pop.setMsgTextSize(14);

    }

    /**
     * Returns without any request when mStoreId is empty. Each store gets one
     * UpdateCertMsgReceiverBean carrying the same id list. For example, "12,34" with users 3 and 7
     * selected gives entries for store 12 and store 34, each with user_ids [3, 7], sent as JSON in
     * store_user_ids. Every part of the split must parse as an int.
     */
    private void requestUpdateCertMsgReceiver() {

        if (TextUtils.isEmpty(mStoreId)) {
            return;
        }

        List<Integer> ids = new ArrayList<>();
        for (UserListByStoreIdsBean bean : mListData) {
            if (bean.isSelect) {
                ids.add(Integer.parseInt(bean.user_id));
            }
        }

        List<UpdateCertMsgReceiverBean> updateCertMsgReceiverBeans = new ArrayList<>();
        if (mStoreId.contains(",")) {

            String[] split = mStoreId.split(",");
            for (String storeId : split) {
                UpdateCertMsgReceiverBean updateCertMsgReceiverBean = new UpdateCertMsgReceiverBean();
                updateCertMsgReceiverBean.store_id = Integer.parseInt(storeId);
                // All entries reference the same list object rather than separate copies.
                updateCertMsgReceiverBean.user_ids = ids;
                updateCertMsgReceiverBeans.add(updateCertMsgReceiverBean);
            }
        } else {
            UpdateCertMsgReceiverBean updateCertMsgReceiverBean = new UpdateCertMsgReceiverBean();
            updateCertMsgReceiverBean.store_id = Integer.parseInt(mStoreId);
            updateCertMsgReceiverBean.user_ids = ids;
            updateCertMsgReceiverBeans.add(updateCertMsgReceiverBean);
        }

        String targetMsg = new Gson().toJson(updateCertMsgReceiverBeans);
        Log.d("dramerio", "targetMsg=" + targetMsg);

        NameValueUtils nvu = new NameValueUtils();
        nvu.put("store_user_ids", targetMsg);
        StaffManager.getInstance().requestFaceUpdateCertificateMsgReceiver(nvu, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {

                if (callback != null) {
                    callback.onSure();
                }

                // The dialog dismisses only on success. onFailed does nothing, so on failure the
                // dialog stays open with its selections intact.
                dismiss();
            }

            @Override
            public void onFailed(VolleyEntity response) {

            }
        });

    }

    /**
     * Preselects shown users whose ids appear in mUserIds. It only sets isSelect to true and never
     * clears it. The select-all state turns checked only when every shown user is listed; for
     * example, ids "3,7" with users 3, 7 and 9 leaves it off. It runs from showDialog and again
     * after the data loads, so setmUserIds must be called before the later of the two for the
     * preselection to apply.
     */
    private void updateUI() {

        if (!mListDataCopy.isEmpty()) {

            if (!TextUtils.isEmpty(mUserIds)) {
                List<String> ids = Arrays.asList(mUserIds.split(","));

                boolean allSelected = true;
                for (UserListByStoreIdsEntity.UserListByStoreIdsBean bean : mListDataCopy) {

                    if (ids.contains(bean.user_id)) {
                        bean.isSelect = true;
                    } else {
                        allSelected = false;
                    }
                }

                if (allSelected) {

                    all_choose_flag = true;
                    select_all_tv.setText(mContext.getString(R.string.staff_str_61));
                    Drawable attentionDrawable = mContext.getResources().getDrawable(R.mipmap.img_checked_squre);
                    select_all_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, attentionDrawable, null);

                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    public void showDialog() {
        super.show();
        updateUI();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a 1920px-high screen gives 1920 × 8 / 9 = 1706.67, which is truncated to
        // 1706px.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 8.0F / 9.0F);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialogWindow.setAttributes(layoutParams);
    }


    private void requestData() {
        requestUserListByStoreIds();
    }

    /**
     * is_match and normal are always "1", and group_id is sent only when a store id exists. A
     * failure, or a response with null or empty data, leaves the current lists unchanged.
     */
    private void requestUserListByStoreIds() {
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("is_match", "1");
        if (!TextUtils.isEmpty(mStoreId)) {
            nvu.put("group_id", mStoreId);
        }
        nvu.put("normal", "1");
        BaseManager.getInstance().requestUserListByStoreIds(nvu, new BaseIF<UserListByStoreIdsEntity>() {
            @Override
            public void onSuccess(UserListByStoreIdsEntity response) {

                if (response != null && response.data != null && !response.data.isEmpty()) {

                    // Both lists are cleared before refilling, so a repeat response replaces
                    // earlier data instead of appending to it.
                    mListData.clear();
                    mListDataCopy.clear();

                    mListData.addAll(response.data);
                    mListDataCopy.addAll(response.data);

                    mAdapter.notifyDataSetChanged();

                    updateUI();
                }
            }

            @Override
            public void onFailed(VolleyEntity response) {

            }
        });
    }

    /**
     * onCancel fires on close or cancel, onSure after the server accepts an update, and onChoose
     * with the selected beans in choose-only mode.
     */
    public interface ICallback {
        public void onCancel();

        public void onSure();

        public void onChoose(List<UserListByStoreIdsBean> beans);
    }

    private ICallback callback;

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }
}
