/*
 * Lists records page by page, filtered by date range, store set and status. On create it registers
 * for events, sets up the views and adapter, then queries the store list and uses all store ids as
 * the first filter before making the first page request. Filter pickers report back through
 * onActivityResult, which updates the filter fields and calls listview.autoRefresh. Pull-down
 * refresh goes back to page 1 and replaces the list, load-more appends the next page, and the row
 * menu ends or deletes a record and patches the adapter in place rather than reloading.
 */
package com.dramerio.view.module.baobei;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.frame.lib.log.L;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseStrActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseStrBean;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.view.module.baobei.view.BaoBeiListAdapter;
import com.dramerio.view.module.baobei.view.BaoBeiMenuPopwindow;

import java.util.ArrayList;
import java.util.List;

public class BaoBeiMainActivity extends BaseTitleBarActivity implements View.OnClickListener, PullToRefreshListView.OnRefreshListener {

    protected int mIndex = 2;//默认近七天的选项
    /**
     * startDate and endDate are sent as start_date and end_date on every page request and handed
     * to the date picker; the picker's result replaces both.
     */
    String startDate = DateUtils.getInstance().createDateToYMD(6);
    String endDate = DateUtils.getInstance().createDateToYMD();

    LinearLayout lay_selectdate, lay_selectstore, lay_state;
    TextView tv_date, tv_storenum, tv_state;
    /**
     * Comma-separated store ids sent as store_ids; empty until the store-list query succeeds or
     * the store picker returns.
     */
    private String selectStoreId = "";

    /**
     * Chosen status items: their ids are joined into the status parameter and their names into the
     * status label.
     */
    ArrayList<MoreChooseStrBean> moreChooseStrBeans = new ArrayList<>();
    /**
     * Backing list that requestData clears or appends to and hands to the adapter; buttonClick
     * looks up rows in it by position.
     */
    List<RecordationPageEntity.ItemsDTO> list = new ArrayList<>();

    private PullToRefreshListView listview;
    private BaoBeiListAdapter mBaoBeiListAdapter;
    /**
     * Paging state: currentPage is 1-based with count rows per page, mIsRefresh picks between
     * replacing and appending and which finish call runs, and hasNextPage follows the server's
     * next_page.
     */
    int currentPage = 1;
    int count = 20;
    private boolean mIsRefresh = true;
    boolean hasNextPage = true;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, BaoBeiMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in onCreate, so no events reach this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.acvivity_baobei);
        initView();
        initAdapter();
        // Ids are joined with commas and the last comma is removed, so stores 12 and 34 give
        // "12,34", and an empty store list gives "". The first page is requested only after this
        // join.
        CStoreManager.getInstance().queryStoreList("", new IStoreListCallback<List<IStoreList>>() {
            @Override
            public void onStoreListSuccess(List<IStoreList> iStoreLists) {
                StringBuilder str = new StringBuilder();
                for (IStoreList store : iStoreLists) {
                    str.append(store.getStoreId());
                    str.append(",");
                }
                if (str.length() > 0) {
                    str.deleteCharAt(str.length() - 1);
                }
                selectStoreId = str.toString();
                requestData();
            }

            @Override
            public void onStoreListFailed(VolleyEntity volleyEntity) {
                // On failure the failure is only logged and no page request is made, so the list
                // stays empty until the user refreshes or picks a filter.
                L.w("lbin6666", "门店列表查询失败");
            }
        });

    }


    private void initView() {

        listview = findViewById(R.id.listview);
        lay_selectdate = findViewById(R.id.lay_selectdate);
        lay_selectstore = findViewById(R.id.lay_selectstore);
        lay_state = findViewById(R.id.lay_state);
        tv_date = findViewById(R.id.tv_date);
        tv_storenum = findViewById(R.id.tv_storenum);
        tv_state = findViewById(R.id.tv_state);
        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        lay_state.setOnClickListener(this);
    }

    private void initAdapter() {
        listview.setCanPullUpAndDowm(true, true, true);
        mBaoBeiListAdapter = new BaoBeiListAdapter(this);
        listview.setAdapter(mBaoBeiListAdapter);
        listview.setOnRefreshListener(this);
        mBaoBeiListAdapter.addLookCallback(callBack);
    }

    BaoBeiListAdapter.ILookCallback callBack = new BaoBeiListAdapter.ILookCallback() {

        @Override
        public void itemClick(int pos, RecordationPageEntity.ItemsDTO items) {
            //详情
            BaoBeiDetailActivity.open(BaoBeiMainActivity.this, items);
        }

        @Override
        public void buttonClick(int pos, View view, MotionEvent event) {

            BaoBeiMenuPopwindow menuPopwindow = new BaoBeiMenuPopwindow(BaoBeiMainActivity.this);
            // pos indexes into list, the same list passed to the adapter, so the menu acts on the
            // tapped row's item.
            menuPopwindow.setCustomerBean(pos, list.get(pos));
            menuPopwindow.setCallBackListener(new BaoBeiMenuPopwindow.PopClickListener() {
                @Override
                public void jieshubaobei(int iBaobeindex, RecordationPageEntity.ItemsDTO bean) {
                    new DialogBuilder(BaoBeiMainActivity.this)
                            .title(getString(R.string.comm_remind))
                            .sureText(getString(R.string.comm_sure))
                            .cancelText(getString(R.string.comm_cancel))
                            .message(getString(R.string.view_baobei13))
                            .setSureOnClickListener(new DialogBuilder.BtnClickListener() {
                                @Override
                                public void onclick(View view, Dialog dialog) {
                                    // The dialog is dismissed before the request starts, so the
                                    // loading view is not hidden behind it.
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    jieshuBaobeiRequest(iBaobeindex, bean);
                                }
                            }).setCancelOnClickListener(new DialogBuilder.BtnClickListener() {
                        @Override
                        public void onclick(View view, Dialog dialog) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }).build().show();
                }

                @Override
                public void bianji(int iBaobeindex, RecordationPageEntity.ItemsDTO bean) {
                    // The add screen is reused for editing: it gets the record, the edit flag and
                    // the row index.
                    BaoBeiAddActivity.open(BaoBeiMainActivity.this, bean, true, iBaobeindex);
                }

                @Override
                public void shanchu(int iBaobeindex, RecordationPageEntity.ItemsDTO bean) {
                    new DialogBuilder(BaoBeiMainActivity.this)
                            .title(getString(R.string.comm_remind))
                            .sureText(getString(R.string.comm_sure))
                            .cancelText(getString(R.string.comm_cancel))
                            .message(getString(R.string.view_baobei12))
                            .setSureOnClickListener(new DialogBuilder.BtnClickListener() {
                                @Override
                                public void onclick(View view, Dialog dialog) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    shanchuBaobeiRequest(iBaobeindex, bean);
                                }
                            }).setCancelOnClickListener(new DialogBuilder.BtnClickListener() {
                        @Override
                        public void onclick(View view, Dialog dialog) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }).build().show();

                }

                @Override
                public void detail(int iBaobeindex, RecordationPageEntity.ItemsDTO bean) {
                    BaoBeiDetailActivity.open(BaoBeiMainActivity.this, bean);
                }
            });

            menuPopwindow.showPopupWindow(view);

        }
    };

    @Override
    protected void onChangedTitleBarStyle(TextView leftView, TextView contentView, TextView rightView) {
        super.onChangedTitleBarStyle(leftView, contentView, rightView);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_baobei_add);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so its intrinsic size
        // is set first. The text is cleared so only the icon shows.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        rightView.setCompoundDrawables(drawable, null, null, null);
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("");
        contentView.setText(R.string.view_baobei1);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Opens the add screen with no record, unlike the edit path in the row menu.
        BaoBeiAddActivity.open(this);
    }

    @Override
    public void onClick(View view) {
        if (view == lay_selectdate) {
            //选中日期
            Intent intent01 = new Intent(this, ChooseDateActivity.class);
            // The current choice and dates are passed in so the picker opens with them selected;
            // the result comes back under REQUEST_CODE_SELECT_DATE.
            intent01.putExtra("mIndex", mIndex);
            intent01.putExtra("mDateStrStart", startDate);
            intent01.putExtra("mDateStrEnd", endDate);
            intent01.putExtra("one_year", true);
            startActivityForResult(intent01, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        } else if (view == lay_selectstore) {

            Intent chooseIntent = new Intent(this, CommChooseStoreActivity.class);
            // The current comma-separated ids are passed so the store picker can preselect them,
            // with multi-store selection turned on.
            chooseIntent.putExtra("choose_store_id", selectStoreId);
            chooseIntent.putExtra("issupportmorestore", true);
            startActivityForResult(chooseIntent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        } else if (view == lay_state) {
            Intent intent = new Intent(this, MoreChooseStrActivity.class);
            intent.putExtra("extra_type", 1);
            // The previous status selection is passed in and comes back under the same extra key
            // in onActivityResult.
            intent.putExtra("extra_select_items", moreChooseStrBeans);
            startActivityForResult(intent, RequestCodeUtils.QYZS_BAOBEI_STATE_requestCode);
        }
    }

    /**
     * Sends only the record id. On success it removes the row at iBaobeindex from the adapter
     * instead of fetching again; on failure one specific server code shows its own message and
     * every other failure shows a general one.
     */
    private void shanchuBaobeiRequest(final int iBaobeindex, RecordationPageEntity.ItemsDTO bean) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("id", bean.id);
        showViewStubLoading();
        BusinessAssistantManager.getInstance().requestRecordationDelete(nameValueUtils, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                hideViewStubLoading();
                showContent(BaoBeiMainActivity.this, R.string.view_baobei29);
                mBaoBeiListAdapter.remove(iBaobeindex);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                if (volleyEntity != null && "100500006".equals(volleyEntity.getCode())) {
                    showContent(BaoBeiMainActivity.this, R.string.view_baobei28);
                } else {
                    showContent(BaoBeiMainActivity.this, R.string.view_baobei30);
                }
            }
        });
    }

    /**
     * Sends the record's current fields again, but with end_date set to createDateToYMD() with no
     * offset (the same call that gives the default endDate) and status "3". On success the same
     * two values are written into bean so the row refreshes without a new request.
     */
    private void jieshuBaobeiRequest(final int iBaobeindex, final RecordationPageEntity.ItemsDTO bean) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("id", bean.id);
        nameValueUtils.put("remark", bean.remark);
        nameValueUtils.put("standard_pic_url", bean.standard_pic_url);
        nameValueUtils.put("start_date", bean.start_date);
        nameValueUtils.put("end_date", DateUtils.getInstance().createDateToYMD());
        nameValueUtils.put("status", "3");
        showViewStubLoading();
        BusinessAssistantManager.getInstance().requestRecordationUpdate(nameValueUtils, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                hideViewStubLoading();
                showContent(BaoBeiMainActivity.this, R.string.view_baobei26);
                bean.status = "3";
                bean.end_date = DateUtils.getInstance().createDateToYMD();

                mBaoBeiListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                if (volleyEntity != null && "100500006".equals(volleyEntity.getCode())) {
                    showContent(BaoBeiMainActivity.this, R.string.view_baobei28);
                } else {
                    showContent(BaoBeiMainActivity.this, R.string.view_baobei27);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the filters and the list stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE) {
                ChooseDateActivity.ChooseDateInfo dateInfo = ChooseDateActivity.getDateArray(data);
                mIndex = dateInfo.mIndex;
                startDate = dateInfo.mDataStr;
                endDate = dateInfo.mDataStrEnd;
                setDateText(tv_date);
                listview.autoRefresh();
            } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE) {
                // The store count comes from splitting the returned ids. For example "12,34" shows
                // 2 followed by the suffix string, and an empty or missing value shows 0.
                selectStoreId = data.getStringExtra("choose_store_id");
                ArrayList<String> tmpArrayList = getStoreIds(selectStoreId);
                tv_storenum.setText(tmpArrayList.size() + getString(com.dramerio.library.model.evaluation.R.string.evaluation_str34));
                listview.autoRefresh();
            } else if (requestCode == RequestCodeUtils.QYZS_BAOBEI_STATE_requestCode) {
                ArrayList<MoreChooseStrBean> moreChooseStrBeansTmp = (ArrayList<MoreChooseStrBean>) data.getSerializableExtra("extra_select_items");
                // An empty status selection is ignored: the previous selection, label and list all
                // remain.
                if (moreChooseStrBeansTmp != null && moreChooseStrBeansTmp.size() > 0) {
                    moreChooseStrBeans = moreChooseStrBeansTmp;
                    StringBuilder stringB = new StringBuilder();
                    // Names are joined with commas and no trailing comma, so three picks give
                    // "a,b,c".
                    for (int i = 0; i < moreChooseStrBeans.size(); i++) {
                        stringB.append(moreChooseStrBeans.get(i).name);
                        stringB.append(i == moreChooseStrBeans.size() - 1 ? "" : ",");
                    }
                    tv_state.setText(stringB.toString());
                    listview.autoRefresh();
                }

            }
        }
    }

    /**
     * The label changes only when a preset index is set (not -1) and both dates are non-empty;
     * otherwise the text is left as it was.
     */
    public void setDateText(TextView textview) {
        if (null != textview && mIndex != -1 && !TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            textview.setText(ChooseDateActivity.getChooseDateStrIndex(mIndex));
        }
    }

    /**
     * Splits a comma-separated id string into a list; null or empty input gives an empty list, and
     * String.split drops trailing empty pieces, so "1,2," gives two ids.
     */
    public static ArrayList<String> getStoreIds(String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            String[] storeIds = str.split(",");
            for (String storeid : storeIds) {
                arrayList.add(storeid);
            }
        }
        return arrayList;
    }

    /**
     * Builds the request from the current filter and paging fields, so every caller must set
     * currentPage and mIsRefresh first.
     */
    private void requestData() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("page", String.valueOf(currentPage));
        nameValueUtils.put("count", String.valueOf(count));
        nameValueUtils.put("start_date", startDate);
        nameValueUtils.put("end_date", endDate);
        nameValueUtils.put("store_ids", selectStoreId);
        // status is sent only when at least one status is chosen; an empty selection joins to ""
        // and the parameter is left out.
        if (moreChooseStrBeans != null) {
            StringBuilder stringB = new StringBuilder();
            for (int i = 0; i < moreChooseStrBeans.size(); i++) {
                stringB.append(moreChooseStrBeans.get(i).id);
                stringB.append(i == moreChooseStrBeans.size() - 1 ? "" : ",");
            }
            if (!TextUtils.isEmpty(stringB.toString())) {
                nameValueUtils.put("status", stringB.toString());
            }
        }

        BusinessAssistantManager.getInstance().requestRecordationPage(nameValueUtils, new BaseIF<RecordationPageEntity>() {
            @Override
            public void onSuccess(RecordationPageEntity recordationPageEntity) {
                hideViewStubLoading();
                // The list view gets 0 on success, 1 on failure and 2 when no further page exists;
                // finishRefreshOrLoadmore picks refresh or load-more from mIsRefresh.
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    list.clear();
                }
                if (recordationPageEntity != null && recordationPageEntity.data != null && recordationPageEntity.data.items != null) {
                    list.addAll(recordationPageEntity.data.items);
                }
                if (recordationPageEntity != null && recordationPageEntity.data != null) {
                    // hasNextPage becomes false when next_page is empty; if the response has no
                    // data, it keeps its previous value.
                    hasNextPage = !TextUtils.isEmpty(recordationPageEntity.data.next_page);
                }
                mBaoBeiListAdapter.updateAdapter(list);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                // A failed load-more undoes its page increment, so the next load-more asks for the
                // same page again. For example, if page 3 fails, currentPage returns to 2 and the
                // next attempt asks for 3.
                if (!mIsRefresh && currentPage > 1) {
                    currentPage -= 1;
                }
                finishRefreshOrLoadmore(1);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshListView pullToRefreshListView) {
        // Resetting hasNextPage and currentPage here lets load-more work again after an earlier
        // last page.
        mIsRefresh = true;
        hasNextPage = true;
        currentPage = 1;
        requestData();
    }


    @Override
    public void onLoadMore(PullToRefreshListView view) {
        mIsRefresh = false;
        // Once the last page is reached, load-more ends right away with code 2 and sends no
        // request.
        if (!hasNextPage) {
            finishRefreshOrLoadmore(2);
            return;
        }
        currentPage += 1;
        requestData();
    }

    private void finishRefreshOrLoadmore(int loadsuccess) {
        if (mIsRefresh) {
            listview.refreshFinish(loadsuccess);
        } else {
            listview.loadmoreFinish(loadsuccess);
        }
    }

    /**
     * Has no fields; receiving an instance of this type is itself the signal to reload the list.
     */
    public static class RefereshBaoBeiList {

    }

    /**
     * Delivered only while this screen is registered, between onCreate and onDestroy; it restarts
     * the list through the list view's automatic refresh.
     */
    public void onEventMainThread(RefereshBaoBeiList event) {
        if (event != null) {
            listview.autoRefresh();
        }
    }
}
