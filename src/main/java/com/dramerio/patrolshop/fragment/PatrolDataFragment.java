/*
 * Lists patrol images page by page, 32 per request, grouped by the day of create_time for
 * ImageDataAdapter, which sits inside an EmptyNoRefreshRecyclerViewAdapter that handles the empty
 * case. The date range and the store and model filters come from setData before initUI, or from
 * picker activities whose results arrive in onActivityResult. Each filter change calls
 * autoRefresh, and the resulting onRefresh reloads from page 1, while a pull-up requests the next
 * page and appends it. mItems holds the flat list and mMap/mKeys hold the grouped view that is
 * rebuilt from it. Item clicks hand mItems and the position to the detail screen through the
 * DataUtils singleton, whose collects map is filled per page and checked on return in collection
 * mode.
 */
package com.dramerio.patrolshop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PlatrolPlanPicPageEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.EmptyNoRefreshRecyclerViewAdapter;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.activity.ChooseAiModelActivity;
import com.dramerio.patrolshop.activity.PatrolDataDetailActivity;
import com.dramerio.patrolshop.adapter.ImageDataAdapter;
import com.dramerio.patrolshop.utils.DataUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PatrolDataFragment extends BaseFragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener, ImageDataAdapter.ItemClickListener {

  public static final int REQUEST_CODE_SELECT_STORE = 1;
  public static final int REQUEST_CODE_SELECT_DATE  = 2;
  public static final int REQUEST_CODE_SELECT_MUXING  = 3;
  public static final int REQUEST_CODE_DETAIL  = 4;
  public static final int REQUEST_CODE_COLLECT  = 5;
  /**
   * Sent as the page size and also used to decide when the last page has been reached.
   */
  private static final int MAX_COUNT = 32;

  TextView  tv_selectmuxing;
  TextView  tv_selectstore;
  TextView  tv_selectdate;
  String startDate;
  String endDate;
  /**
   * Only the first initData triggers autoRefresh; onRefresh clears this flag.
   */
  boolean mIsFirst = true;
  /**
   * Tells finishRefreshOrLoadmore whether to end the refresh or the load-more indicator.
   */
  boolean mIsRefresh = true;
  /**
   * -1 marks that setData was not called; initUI then substitutes index 2 and its default date
   * range.
   */
  private int                           mIndex     = -1;
  LinearLayout lay_selectstore;
  LinearLayout lay_selectdate;
  LinearLayout lay_selectmuxing;

  /**
   * 1-based page number of the latest request; onLoadMore raises it before requesting.
   */
  private int page = 1;
  /**
   * Running position stamped on each item as item.index, continuing across pages and reset when
   * page 1 is regrouped.
   */
  private int mItemIndex = 0;

  /**
   * Day key to that day's items; the LinkedHashMap keeps days in first-seen order, and mKeys lists
   * the same keys in the same order for the adapter.
   */
  LinkedHashMap<String, ArrayList<PlatrolPlanPicPageEntity.PicPageItem>> mMap = new LinkedHashMap<String, ArrayList<PlatrolPlanPicPageEntity.PicPageItem>>();

  ArrayList<String> mKeys = new ArrayList<String>();
  public ArrayList<String> mChooseStore = new ArrayList<String>();
  public ArrayList<String> mChooseModel = new ArrayList<String>();

  private PullToRefreshLayout            refreshLayout;
  private PullableRecycleView            rvList;
  private EmptyNoRefreshRecyclerViewAdapter mViewAdapter;
  private ImageDataAdapter               mDataAdapter;
  private ArrayList<PlatrolPlanPicPageEntity.PicPageItem> mItems = new ArrayList<>();

  private boolean isLast;
  private int is_collection = 0;//0是全部，1是收藏
  /**
   * Comma-separated ids; when empty, the request omits store_ids, and mModelIdS works the same way
   * for model_ids.
   */
  private String mStoreIDS = "";
  private String mModelIdS = "";

  /**
   * The mode is written straight to the field and picks both the is_collection request value and
   * the empty-list text.
   */
  public static PatrolDataFragment newInstance(int is_collection) {
    PatrolDataFragment fragment = new PatrolDataFragment();
    fragment.is_collection = is_collection;
    return fragment;
  }

  /**
   * Only stores the values, so it must run before initUI for the first request and the selector
   * labels to use them; any mIndex other than -1 keeps the given dates instead of the defaults.
   */
  public void setData(int mIndex, String startDate, String endDate, String mModelIdS, String mStoreIDS) {
    this.mIndex = mIndex;
    this.startDate = startDate;
    this.endDate = endDate;
    this.mModelIdS = mModelIdS;
    this.mStoreIDS = mStoreIDS;
  }

  @Override protected int getLayoutResId() {
    return R.layout.main_fragment_patrol_data_layout;
  }

  @Override public void initUI(Bundle savedInstanceState) {
    super.initUI(savedInstanceState);
    if (mIndex == -1) {
      mIndex = 2;
      // Default range runs from createDateToYMD(6) to createDateToYMD(0), and setDate shows it as
      // start and end on two lines.
      startDate = DateUtils.getInstance().createDateToYMD(6);
      endDate = DateUtils.getInstance().createDateToYMD(0);
    }
    lay_selectdate = v.findViewById(R.id.lay_selectdate);
    tv_selectdate = v.findViewById(R.id.tv_selectdate);
    lay_selectdate.setOnClickListener(this);

    lay_selectstore = v.findViewById(R.id.lay_selectstore);
    tv_selectstore = v.findViewById(R.id.tv_selectstore);
    lay_selectstore.setOnClickListener(this);
    lay_selectmuxing = v.findViewById(R.id.lay_selectmuxing);
    tv_selectmuxing = v.findViewById(R.id.tv_selectmuxing);
    lay_selectmuxing.setOnClickListener(this);

    refreshLayout = v.findViewById(R.id.refresh_layout);
    rvList = v.findViewById(R.id.rv_list);
    refreshLayout.setOnRefreshListener(this);
    rvList.setCanPullUpAndDown(true, true);
    rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    mDataAdapter = new ImageDataAdapter(getActivity(), this);
    mViewAdapter = new EmptyNoRefreshRecyclerViewAdapter(mDataAdapter, getActivity(), is_collection == 1 ? R.string.patrolshop_string_data_image_no_collect : -1);
    rvList.setAdapter(mViewAdapter);
    setDate();
    // Rebuilds the selected-id lists and counts from ids passed in through setData, so the labels
    // match the filters sent with the request.
    if (!TextUtils.isEmpty(mModelIdS)) {
      mChooseModel.clear();
      mChooseModel.addAll(getIds(mModelIdS));
      tv_selectmuxing.setText(String.format(getString(R.string.patrolshop_str5), mChooseModel.size()));
    }
    if (!TextUtils.isEmpty(mStoreIDS)) {
      mChooseStore.clear();
      mChooseStore.addAll(getIds(mStoreIDS));
      tv_selectstore.setText(String.format(getString(R.string.patrolshop_str4), mChooseStore.size()));
    }
  }

  /**
   * The detail screen reads position and the same mItems list object through DataUtils rather than
   * from Intent extras.
   */
  @Override public void onItemClick(int position) {
    Intent intent = new Intent(getActivity(), PatrolDataDetailActivity.class);
    DataUtils.getInstance().position = position;
    DataUtils.getInstance().items = mItems;
    startActivityForResult(intent, REQUEST_CODE_DETAIL);
  }

  private void setDate() {
    tv_selectdate.setText(startDate + "\n" + endDate);
  }

  @Override public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    if (mIsFirst) {
      // autoRefresh leads to onRefresh, which performs the actual page 1 request.
      refreshLayout.autoRefresh();
    }
  }

  @Override public void initListener(Bundle savedInstanceState) {
    super.initListener(savedInstanceState);
  }

  @Override public void onClick(View v) {
    if (R.id.lay_selectstore == v.getId()) {
      openSelectStore();
    } else if (R.id.lay_selectdate == v.getId()) {
      openSelectDate();
    } else if (R.id.lay_selectmuxing == v.getId()) {
      openSelectModel();
    }
  }

  @Override public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    mIsFirst = false;
    mIsRefresh = true;
    // Resetting to page 1 makes the success callback clear mItems and regroup from scratch.
    page = 1;
    requestData(page);
  }

  @Override public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    mIsRefresh = false;
    // The page is raised before the reply arrives, and onFailed rolls it back.
    page++;
    requestData(page);
  }

  /**
   * mIsRefresh picks the indicator to close; callers pass 0 on success and 1 on failure.
   */
  private void finishRefreshOrLoadmore(int result, boolean loadMore) {
    if (mIsRefresh) {
      refreshLayout.refreshFinish(result);
    } else {
      refreshLayout.loadmoreFinish(result);
    }
  }

  private void requestDataV2(final int page) {
    NameValueUtils nameValueUtils = new NameValueUtils();
    nameValueUtils.put("page", page);
    nameValueUtils.put("count", MAX_COUNT);
    // Dates are widened to whole days, so a range from one date to the same date covers 00:00:00
    // to 23:59:59.
    nameValueUtils.put("start_time", startDate + " 00:00:00");
    nameValueUtils.put("end_time", endDate + " 23:59:59");
    if (!TextUtils.isEmpty(mStoreIDS)) {
      nameValueUtils.put("store_ids", mStoreIDS);
    }
    if (!TextUtils.isEmpty(mModelIdS)) {
      nameValueUtils.put("model_ids", mModelIdS);
    }
    // ai_type and qualified_status are fixed values on every request; only paging, dates, optional
    // ids and is_collection vary.
    nameValueUtils.put("ai_type", 2);
    nameValueUtils.put("qualified_status", 0);
    nameValueUtils.put("is_collection", is_collection);
    PatrolshopManager.getInstance().youxunTukuPageV2(nameValueUtils, new BaseIF<PlatrolPlanPicPageEntity>() {
      @Override
      public void onSuccess(PlatrolPlanPicPageEntity entity) {
        // If total_count cannot be parsed it stays 0, so the page counts as the last one.
        int totalCount = 0;
        try {
          totalCount = Integer.parseInt(entity.data.total_count);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
        // With 70 results, page 2 gives 64 < 70 and more remain, while page 3 gives 96 >= 70, so
        // isLast becomes true and the first flag of setCanPullUpAndDown is cleared.
        if (page * MAX_COUNT >= totalCount) {
          isLast = true;
          rvList.setCanPullUpAndDown(false, true);
        } else {
          isLast = false;
          rvList.setCanPullUpAndDown(true, true);
        }
        // Records each item's collection_id under its main_id in the shared map that
        // onActivityResult checks after the detail screen closes.
        for (PlatrolPlanPicPageEntity.PicPageItem item : entity.data.items) {
          DataUtils.getInstance().collects.put(item.main_id, item.collection_id);
        }
        // Uses the page captured by this request, not the field, so a page 1 reply replaces the
        // list and any later page appends to it.
        if (page == 1) {
          mItems.clear();
        }
        mItems.addAll(entity.data.items);
        // On later pages only the new items are grouped, and they join the existing day groups or
        // add new ones at the end.
        dealData(entity.data.items, page == 1);
        mDataAdapter.renderData(mMap, mKeys, isLast);
        mViewAdapter.notifyDataSetChanged();
        finishRefreshOrLoadmore(0, isLast);
      }

      @Override
      public void onFailed(VolleyEntity volleyEntity) {
        // A failed later page is requested again on the next pull-up.
        if (page > 1 && PatrolDataFragment.this.page == page) {
          PatrolDataFragment.this.page = page - 1;
        }
        finishRefreshOrLoadmore(1, false);
      }
    });
  }

  private void requestData(int page) {
    requestDataV2(page);
  }

  /**
   * Stamps each item with the running index and files it under the day string from
   * sec2ymd(create_time); a day seen for the first time is added to mKeys. Items on days A, A, B
   * give mKeys [A, B], with A holding indices 0 and 1. A null list leaves the groups as they are,
   * or empty if isClear was set.
   */
  private void dealData(ArrayList<PlatrolPlanPicPageEntity.PicPageItem> items, boolean isClear) {
    if (isClear) {
      mMap.clear();
      mKeys.clear();
      mItemIndex = 0;
    }
    if (null != items) {
      for (PlatrolPlanPicPageEntity.PicPageItem item : items) {
        item.index = mItemIndex;
        mItemIndex += 1;
        String keyItem = DateUtils.getInstance().sec2ymd(item.create_time);
        if (mMap.containsKey(keyItem)) {
          mMap.get(keyItem).add(item);
        } else {
          ArrayList<PlatrolPlanPicPageEntity.PicPageItem> list = new ArrayList<PlatrolPlanPicPageEntity.PicPageItem>();
          list.add(item);
          mKeys.add(keyItem);
          mMap.put(keyItem, list);
        }
      }
    }
  }

  public void openSelectStore() {
    Intent intent = new Intent(getActivity(), CommChooseStoreActivity.class);
    // Passes the current ids so the picker can preselect them, and the second extra allows several
    // stores to be chosen.
    intent.putExtra("choose_store_id", mStoreIDS);
    intent.putExtra("issupportmorestore", true);
    startActivityForResult(intent, REQUEST_CODE_SELECT_STORE);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK is handled; each filter branch updates its state and label and then calls
    // autoRefresh to reload from page 1.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_CODE_SELECT_STORE) {
        mStoreIDS = data.getStringExtra("choose_store_id");
        mChooseStore.clear();
        mChooseStore.addAll(getIds(mStoreIDS));
        tv_selectstore.setText(String.format(getString(R.string.patrolshop_str4), mChooseStore.size()));
        refreshLayout.autoRefresh();
      } else if (requestCode == REQUEST_CODE_SELECT_DATE) {
        // The date picker returns the option index together with the start and end strings, which
        // are sent back on the next open.
        ChooseDateActivity.ChooseDateInfo info = ChooseDateActivity.getDateArray(data);
        mIndex = info.mIndex;
        startDate = info.mDataStr;
        endDate = info.mDataStrEnd;
        setDate();
        refreshLayout.autoRefresh();
      } else if (requestCode == REQUEST_CODE_SELECT_MUXING) {
        mModelIdS = data.getStringExtra("extra_model_ids");
        mChooseModel.clear();
        mChooseModel.addAll(getIds(mModelIdS));
        tv_selectmuxing.setText(String.format(getString(R.string.patrolshop_str5), mChooseModel.size()));
        refreshLayout.autoRefresh();
      } else if (requestCode == REQUEST_CODE_DETAIL) {
        // In collection mode, items whose collects entry is now "0" are gathered first and removed
        // afterwards, so mItems is not changed while it is being iterated. The groups are then
        // rebuilt from the remaining items with indices renumbered from 0. In all mode only a
        // redraw is done, to show changed collection state.
        if (is_collection == 1) {
          ArrayList<PlatrolPlanPicPageEntity.PicPageItem> item = new ArrayList<PlatrolPlanPicPageEntity.PicPageItem>();
          for (PlatrolPlanPicPageEntity.PicPageItem pageItem : mItems) {
            if (is_collection == 1 && TextUtils.equals("0", DataUtils.getInstance().collects.get(pageItem.main_id))) {
              item.add(pageItem);
            }
          }
          for (PlatrolPlanPicPageEntity.PicPageItem pageItem : item) {
            mItems.remove(pageItem);
          }
          dealData(mItems, true);
          mDataAdapter.renderData(mMap, mKeys, isLast);
        }
        mViewAdapter.notifyDataSetChanged();
      } else if (requestCode == REQUEST_CODE_COLLECT) {
        mViewAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Splits on commas without trimming and keeps each piece, so "3,7" gives two entries and the
   * label shows a count of 2.
   */
  public static ArrayList<String> getIds(String ids) {
    ArrayList<String> list = new ArrayList<>();
    String[] arr = ids.split(",");
    for (String item : arr) {
      list.add(item);
    }
    return list;
  }

  public void openSelectDate() {
    Intent intent = new Intent(getActivity(), ChooseDateActivity.class);
    // Sends the current index and range so the picker opens on the active selection.
    intent.putExtra("mIndex", mIndex);
    intent.putExtra("mDateStrStart", startDate);
    intent.putExtra("mDateStrEnd", endDate);
    intent.putExtra("extra_show_lastday", true);
    startActivityForResult(intent, REQUEST_CODE_SELECT_DATE);
  }

  public void openSelectModel() {
    Intent intent = new Intent(getActivity(), ChooseAiModelActivity.class);
    // Current model ids go along for preselection; the second extra is always false here.
    intent.putExtra("extra_model_ids", mModelIdS);
    intent.putExtra("extra_is_zwjw", false);
    startActivityForResult(intent, REQUEST_CODE_SELECT_MUXING);
  }

}
