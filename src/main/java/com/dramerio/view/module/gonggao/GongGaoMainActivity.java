package com.dramerio.view.module.gonggao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.NoticeMessagePageEntity;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.SlipButton;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.module.gonggao.view.GongGaoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GongGaoMainActivity extends BaseViewStubActivity implements PullToRefreshListView.OnRefreshListener, GongGaoListAdapter.ILookCallback {

    private PullToRefreshListView listview;
    SlipButton slipbutton;
    TextView tv_left;
    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;
    private GongGaoListAdapter mGongGaoListAdapter;
    List<NoticeMessagePageEntity.NoticeMessagePageItemsDTO> list = new ArrayList<>();
    int currentPage = 1;
    int count = 20;
    private boolean mIsRefresh = true;

    public static void openActivity(Context context) {
        Intent it = new Intent(context, GongGaoMainActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void setStatusBar(boolean isFullScreen) {
        super.setStatusBar(true, R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acvivity_gonggao);
        initView();
        initAdapter();
        requestData();
    }

    private void initView() {
        slipbutton = findViewById(R.id.slipbutton);

        tv_left = findViewById(R.id.tv_left);
        listview = findViewById(R.id.listview);
        searchBar();

        tv_left.setOnClickListener(v -> {
            finish();
        });

        slipbutton.SetOnChangedListener(new SlipButton.OnChangedListener() {
            @Override
            public void OnChanged(boolean CheckState) {
                requestData();
            }
        });

    }


    private void initAdapter() {
        listview.setCanPullUpAndDowm(true, true, true);
        mGongGaoListAdapter = new GongGaoListAdapter(this);
        listview.setAdapter(mGongGaoListAdapter);
        listview.setOnRefreshListener(this);
        mGongGaoListAdapter.addLookCallback(this);
    }


    private void searchBar() {
        commSearchbar = (ClearEditText) findViewById(R.id.commSearchbar);
        commSearchbar.setHint(R.string.view_gonggao3);
        commSearchbar.clearFocus();
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (commSearchbar != null && commSearchbar.isFocusable()) {
                    commSearchbar.setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));

        commSearchbar_cancel = (TextView) findViewById(R.id.commSearchbar_cancel);
        commSearchbar_cancel.setOnClickListener(v -> {
            commSearchbar_cancel.setVisibility(View.GONE);
            commSearchbar.clearFocus();
            String text = commSearchbar.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            commSearchbar.setText("");
        });
        commSearchbar.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                KeyBoardUtils.openKeybord(commSearchbar, this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);
            } else {
                KeyBoardUtils.closeKeybord(commSearchbar, this);
            }
        });
        commSearchbar.setOnTouchListener((v, event) -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, this);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
            return false;
        });

        commSearchbar.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event
                    .getAction())) {

                commSearchbar.clearFocus();
                KeyBoardUtils.closeKeybord(commSearchbar, this);
                onRefresh(listview);
            }
            return false;
        });
        listview.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
                    commSearchbar.clearFocus();
                    KeyBoardUtils.closeKeybord(commSearchbar, GongGaoMainActivity.this);
                    return false;
                }
                return false;
            }
        });
    }

    private void requestData() {
        showViewStubLoading();

        NameValueUtils nameValueUtils = new NameValueUtils();
        if (slipbutton.isChecked()) {
            nameValueUtils.put("is_read", "0");
        }
        if (!TextUtils.isEmpty(commSearchbar.getText().toString().trim())) {
            nameValueUtils.put("title", commSearchbar.getText().toString().trim());
        }
        nameValueUtils.put("page", String.valueOf(currentPage));
        nameValueUtils.put("count", String.valueOf(count));
        BusinessAssistantManager.getInstance().requestNoticeMessagePage(nameValueUtils, new BaseIF<NoticeMessagePageEntity>() {
            @Override
            public void onSuccess(NoticeMessagePageEntity response) {
                hideViewStubLoading();
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    list.clear();
                }
                if (response != null && response.data != null && response.data.items != null) {
                    list.addAll(response.data.items);
                }
                mGongGaoListAdapter.updateAdapter(list);

            }

            @Override
            public void onFailed(VolleyEntity response) {
                hideViewStubLoading();
                if (!mIsRefresh && currentPage > 1) {
                    currentPage -= 1;
                }
                finishRefreshOrLoadmore(1);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshListView pullRefreshView) {
        mIsRefresh = true;
        currentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore(PullToRefreshListView pullRefreshView) {
        mIsRefresh = false;
        if (list.size() == 0 || list.size() % count > 0) {
            // no further page to load
            finishRefreshOrLoadmore(2);
            return;
        }
        currentPage++;
        requestData();
    }

    private void finishRefreshOrLoadmore(int result) {
        if (mIsRefresh) {
            listview.refreshFinish(result);
        } else {
            listview.loadmoreFinish(result);
        }
    }

    @Override
    public void itemClick(int pos, NoticeMessagePageEntity.NoticeMessagePageItemsDTO iItemList) {
        if ("0".equals(iItemList.is_read)) {
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("id", iItemList.id);
            BusinessAssistantManager.getInstance().requestNoticeMessageRead(nameValueUtils, new BaseIF<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity response) {
                    if (response != null && "0".equals(response.getCode())) {
                        iItemList.is_read = "1";
                        mGongGaoListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailed(VolleyEntity response) {

                }
            });
        }
        GongGaoDetailActivity.open(this,iItemList,false);
    }
}
