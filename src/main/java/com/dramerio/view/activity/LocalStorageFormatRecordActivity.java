/*
 * Loads the format records of a device channel's local storage card into a list and filters that
 * list as the user types. onCreate binds the views and wires the search bar first, then initData
 * reads the device and channel ids from the launching Intent, attaches the adapter and sends one
 * request through TFCardManager. A non-empty response refills mListData, which always holds the
 * full unfiltered set. Each search builds a new matching list for the adapter and leaves mListData
 * alone, and cancelling the search hands the full list back. The empty-state layout is driven only
 * by mListData.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.TFCardFormatRecordEntity;
import com.dramerio.model.thridpart.http.entity.TFCardFormatRecordEntity.TFCardFormatRecordItem;
import com.dramerio.model.thridpart.http.manager.device.TFCardManager;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.adapter.LocalStorageFormatRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalStorageFormatRecordActivity extends BaseTitleBarActivity {


    private LocalStorageFormatRecordAdapter mAdapter;
    /**
     * Full result set from the last non-empty response; the adapter is built on this same list
     * object, and filtered views are passed to it as separate lists.
     */
    private List<TFCardFormatRecordItem> mListData = new ArrayList<>();

    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;
    /**
     * Trimmed current search text, written only by the text watcher and read by beginSearch.
     */
    private String mSearchInfo;

    private RecyclerView rv_list;
    private RelativeLayout empty_rl;

    private String deviceAutoId;
    private String deviceSn;
    private String channelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_storage_format_record);

        initView();
        initData();
    }

    private void initView() {
        rv_list = (RecyclerView) findViewById(com.dramerio.staff.R.id.rv_list);
        empty_rl = (RelativeLayout) findViewById(com.dramerio.staff.R.id.empty_rl);

        searchBar();
    }

    /**
     * Must run after initView, because it uses rv_list, and the request it starts needs the Intent
     * ids read here first.
     */
    private void initData() {
        deviceAutoId = getIntent().getStringExtra("device_id");
        deviceSn = getIntent().getStringExtra("device_sn");
        channelId = getIntent().getStringExtra("channel_id");

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LocalStorageFormatRecordAdapter(this, mListData);
        rv_list.setAdapter(mAdapter);

        // The list stays empty until this asynchronous call answers, so nothing is shown before
        // the callback.
        getTFCardFormatRecord();
    }

    private void searchBar() {
        commSearchbar = (ClearEditText) findViewById(com.dramerio.staff.R.id.commSearchbar);
        commSearchbar.setHint(R.string.local_tf_card_format_record4);
        commSearchbar.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the filter, including the empty text set by the clear icon or
                // the cancel button; an empty query matches every item.
                if (s != null) {
                    mSearchInfo = s.toString().trim();
                    beginSearch();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The clear icon is shown only while the field has text and is focusable.
                if (commSearchbar != null && commSearchbar.isFocusable()) {
                    commSearchbar.setClearIconVisible(s.length() > 0);
                }
            }
        });
        commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));
        commSearchbar_cancel = (TextView) findViewById(com.dramerio.staff.R.id.commSearchbar_cancel);
        // Cancel hides itself, drops focus and the keyboard, and empties the field, which itself
        // triggers a search. It then explicitly restores the full list and refreshes the empty
        // view.
        commSearchbar_cancel.setOnClickListener(view -> {
            commSearchbar_cancel.setVisibility(View.GONE);
            commSearchbar.clearFocus();
            commSearchbar.setText("");
            KeyBoardUtils.closeKeybord(commSearchbar, LocalStorageFormatRecordActivity.this);

            mAdapter.updateAdapter(mListData);
            updateEmpty();
        });
        // Focus opens the keyboard and shows cancel; losing focus only closes the keyboard, so
        // cancel stays visible until it is tapped.
        commSearchbar.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                KeyBoardUtils.openKeybord(commSearchbar, LocalStorageFormatRecordActivity.this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);
            } else {
                KeyBoardUtils.closeKeybord(commSearchbar, LocalStorageFormatRecordActivity.this);
            }
        });
        // Returning false lets the field go on with its normal touch handling after focus is
        // forced.
        commSearchbar.setOnTouchListener((view, motionEvent) -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, LocalStorageFormatRecordActivity.this);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
            return false;
        });

        commSearchbar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts when no key event is supplied or it is a key-down, with one of these
                // IME actions or the Enter key. It then just drops focus and the keyboard, and
                // returning false leaves the action to the default handling.
                if ((event == null
                        || event.getAction() == KeyEvent.ACTION_DOWN)
                        && (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND || (event != null && event
                        .getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    commSearchbar.clearFocus();
                    KeyBoardUtils.closeKeybord(commSearchbar, LocalStorageFormatRecordActivity.this);
                }
                return false;
            }
        });
    }

    //开始搜索查询
    private void beginSearch() {
        // Matching ignores case and accepts a partial match on either name. For example, typing
        // "Li " is trimmed to "li", which matches a real_name of "Lily" or a user_name of "alice".
        String searchInfo = mSearchInfo.toLowerCase();
        ArrayList<TFCardFormatRecordItem> listBeSearch = new ArrayList<>();
        for (TFCardFormatRecordItem info : mListData) {
            if (info.real_name.toLowerCase().contains(searchInfo) || info.user_name.toLowerCase().contains(searchInfo)) {
                listBeSearch.add(info);
            }
        }

        // The empty view is not updated here, so a search with no hits shows an empty list rather
        // than the empty-state layout.
        mAdapter.updateAdapter(listBeSearch);
    }

    private void getTFCardFormatRecord() {
        // Only device_auto_id and channel_id identify the target, with type fixed at "1"; deviceSn
        // is read but not sent.
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("device_auto_id", deviceAutoId);
        nameValueUtils.put("channel_id", channelId);
        nameValueUtils.put("type", "1");

        showViewStubLoading();
        TFCardManager.getInstance().getTFCardFormatOperationRecord(nameValueUtils, new BaseIF<TFCardFormatRecordEntity>() {
            @Override
            public void onSuccess(TFCardFormatRecordEntity data) {
                hideViewStubLoading();
                // A null or empty response returns early after hiding the loading view, leaving
                // the previous list and empty-view state as they were.
                if (null != data && null != data.data && !data.data.isEmpty()) {
                    mListData.clear();
                    mListData.addAll(data.data);

                    mAdapter.updateAdapter(mListData);
                    updateEmpty();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
            }
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        super.onChangedTitleBarStyle(tvLeft, tvTitle, tvRight);
        tvLeft.setText(R.string.local_tf_card_format_record);
    }


    private void updateEmpty() {
        // Visibility follows the full list, not the filtered one shown by the adapter.
        if (null != mListData && mListData.isEmpty()) {
            empty_rl.setVisibility(View.VISIBLE);
        } else {
            empty_rl.setVisibility(View.GONE);
        }
    }
}
