/*
 * Shows a paged, pull-to-refresh list of plan rows filtered by a status choice and a store choice,
 * each picked in another activity. Paging state sits in shared fields: onRefresh and onLoadMore
 * set mIsRefresh and nextPage, loadInfo builds the request, and playListListener either replaces
 * or appends rows in mAllList before telling the adapter. A per-row popup menu sends open, close
 * and delete requests for one row and starts edit or detail screens. EventBus registration runs
 * from onCreate to onDestroy, so a RefreshPtInspectListBean received in that window triggers a
 * delayed reload.
 */
package com.dramerio.model.inspect.fragment.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.L;
import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.activity.InspectEditActivity;
import com.dramerio.model.inspect.adapter.DjrwPtdjAdapter;
import com.dramerio.model.inspect.bean.RefreshPtInspectListBean;
import com.dramerio.model.inspect.dialog.DjrwPtdjMenuPopwindow;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;
import com.dramerio.model.thridpart.dialog.CustomDialogAlert;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectEditorEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjListEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the two filter bars and as the refresh listener of the list,
 * so both filter changes and pulls end in loadInfo.
 */
public class DjrwSecendFragment extends BaseFragment implements View.OnClickListener, PullToRefreshListView.OnRefreshListener {


    public static DjrwSecendFragment newInstance() {
        return new DjrwSecendFragment();
    }

    /**
     * The status filter bar; mSingleChooseDjrwBean holds the last chosen status, is sent back to
     * the chooser to show the current choice, and supplies close_status in loadInfo.
     */
    LinearLayout lay_selectzhuantai;
    TextView tv_selectzhuantai;
    SingleChooseStrBean mSingleChooseDjrwBean;

    LinearLayout lay_selectstore;
    TextView tv_selectstore;

    /**
     * Created lazily on the first row button tap and then reused for every row; its listener is
     * replaced on each opening.
     */
    DjrwPtdjMenuPopwindow pop;

    private PullToRefreshListView mRefreshListView;
    private DjrwPtdjAdapter mListAdapter;
    /**
     * Stays true only until the first onRefresh, so initUI starts an automatic refresh only while
     * no refresh has yet run.
     */
    private boolean mIsFirst = true;
    /**
     * Routes the next response: true makes onSuccess clear the rows and end the refresh animation,
     * false appends and ends the load-more footer.
     */
    private boolean mIsRefresh = true;
    /**
     * Sent as the "count" parameter on every page request.
     */
    private static final String PAGE_LIMIT = "20";
    /**
     * Backing rows for the adapter, which receives this list at creation; every change here is
     * followed by notifyDataSetChanged.
     */
    private List<InspectPtdjListEntity.ItemsBean> mAllList = new ArrayList<>();


    /**
     * Page number for the next request; onRefresh resets it to "1", a response with items replaces
     * it with next_page, and an empty value makes onLoadMore finish without requesting.
     */
    public String nextPage = "";
    /**
     * Comma-separated store ids from the store chooser; sent as store_id only when non-empty.
     */
    private String mStoreIDS;
    /**
     * Split copy of mStoreIDS whose size feeds the store label.
     */
    public ArrayList<String> mChooseStores = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_djrw_secend;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before any RefreshPtInspectListBean can be delivered; it is
        // undone in onDestroy so a destroyed fragment no longer gets events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);

        lay_selectzhuantai = (LinearLayout) v.findViewById(R.id.lay_selectzhuantai);
        tv_selectzhuantai = (TextView) v.findViewById(R.id.tv_selectzhuantai);
        lay_selectzhuantai.setOnClickListener(this);


        lay_selectstore = (LinearLayout) v.findViewById(R.id.lay_selectstore);
        tv_selectstore = (TextView) v.findViewById(R.id.tv_selectstore);
        lay_selectstore.setOnClickListener(this);

        mRefreshListView = (PullToRefreshListView) v.findViewById(R.id.lv_list);
        // The list is built with mAllList and managerListener before autoRefresh so the first
        // response has an adapter to update.
        mRefreshListView.setCanPullUpAndDowm(true, true, true);
        mListAdapter = new DjrwPtdjAdapter(getActivity(), mAllList);
        mListAdapter.setManagerListener(managerListener);
        mRefreshListView.setAdapter(mListAdapter);
        mRefreshListView.setOnRefreshListener(this);

        if (mIsFirst) {
            mRefreshListView.autoRefresh();
        }

    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the status chooser with the current choice; the result comes back in
        // onActivityResult under the same request code.
        if (id == R.id.lay_selectzhuantai) {//任务状态
            Intent intent = new Intent(getActivity(), SingleChooseStrActivity.class);
            intent.putExtra("extra_type", "djrw_ptdj_zt");
            intent.putExtra("select_bean", mSingleChooseDjrwBean);
            startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_DJRW_PTDJ_ZT);
        } else if (id == R.id.lay_selectstore) {
            openSelectStore();
        }
    }

    /**
     * Passes the current ids under "choose_store_id", the same key onActivityResult reads the new
     * choice from.
     */
    public void openSelectStore() {

        Intent intent = new Intent(getActivity(), CommChooseStoreActivity.class);
        intent.putExtra("choose_store_id", mStoreIDS);
        intent.putExtra("extra_widget_id", "1000055");
        intent.putExtra("extra_with_module", "4");//巡检id是4
        intent.putExtra("issupportmorestore", false);//仅单选
        startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_STORE);
    }

    /**
     * Splits on commas with no trimming; for example "12,15,20" gives three entries, and
     * String.split drops trailing empty pieces, so "12,15," gives two.
     */
    public static ArrayList<String> getStoreIds(String store_ids) {
        ArrayList<String> ids = new ArrayList<>();
        String[] ss = store_ids.split(",");
        for (String id : ss) {
            ids.add(id);
        }
        return ids;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled choosers leave both filters and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (InspectComm.REQUEST_CODE_SELECT_DJRW_PTDJ_ZT == requestCode) {
                SingleChooseStrBean mSingleChooseStrBean = (SingleChooseStrBean) data.getSerializableExtra("select_bean");

                // A null bean keeps the previous label and status filter, yet the list below still
                // reloads.
                if (null != mSingleChooseStrBean) {
                    tv_selectzhuantai.setText(mSingleChooseStrBean.name);

                    mSingleChooseDjrwBean = mSingleChooseStrBean;
                }
                mRefreshListView.autoRefresh();
            } else if (InspectComm.REQUEST_CODE_SELECT_STORE == requestCode) {
                // The whole selection is replaced, not merged: mChooseStores is cleared and
                // refilled from the new string.
                String store_ids = data.getStringExtra("choose_store_id");
                L.i("lbin6666", "onActivityResult:" + store_ids);
                mStoreIDS = store_ids;
                mChooseStores.clear();
                mChooseStores.addAll(getStoreIds(mStoreIDS));
                // The label puts the count between two string resources; with "12,15" the count is
                // 2.
                tv_selectstore.setText(getString(R.string.inspect_str4) + mChooseStores.size() + getString(R.string.inspect_str5));
                mRefreshListView.autoRefresh();
            }
        }
    }


    @Override
    public void onRefresh(PullToRefreshListView listView) {
        // Clearing mIsFirst stops later initUI calls from firing another automatic refresh.
        mIsFirst = false;
        mIsRefresh = true;
        nextPage = "1";
        loadInfo(nextPage);
    }

    @Override
    public void onLoadMore(PullToRefreshListView listView) {
        mIsRefresh = false;
        // An empty nextPage ends the footer with code 2 and sends no request, unlike the 0 and 1
        // used after a response.
        if (TextUtils.isEmpty(nextPage)) {
            mRefreshListView.loadmoreFinish(2);
        } else {
            loadInfo(nextPage);
        }

    }

    /**
     * Picks which list animation to end from mIsRefresh, so it must run before another refresh or
     * load-more flips that flag.
     */
    private void finishRefreshOrLoadmore(int ret_code) {
        if (mIsRefresh) {
            mRefreshListView.refreshFinish(ret_code);
        } else {
            mRefreshListView.loadmoreFinish(ret_code);
        }
    }

    /**
     * Every call sends count, page and type "0"; store_id and close_status are added only when a
     * store string or a status id is set, and left out otherwise.
     */
    public void loadInfo(String page) {
        NameValueUtils nValues = new NameValueUtils();
        nValues.put("count", PAGE_LIMIT);
        nValues.put("page", page);
        nValues.put("type", "0");//0是普通点检计划
        if (!TextUtils.isEmpty(mStoreIDS)) {
            nValues.put("store_id", mStoreIDS);
        }
        if (null != mSingleChooseDjrwBean && !TextUtils.isEmpty(mSingleChooseDjrwBean.id)) {
            nValues.put("close_status", mSingleChooseDjrwBean.id);
        }
        InspectManager.getInstance().requestInspectListPtdjPlan(nValues, playListListener);
    }

    /**
     * Shared by refresh and load-more, so each response is handled according to the mode set by
     * the most recent trigger.
     */
    BaseIF<InspectPtdjListEntity> playListListener = new BaseIF<InspectPtdjListEntity>() {
        @Override
        public void onSuccess(InspectPtdjListEntity playListEntity) {
            // The animation ends with code 0 before the rows change, even when the response
            // carries no items.
            finishRefreshOrLoadmore(0);
            // A refresh clears the rows even when the response is null or empty, leaving an empty
            // list; load-more keeps existing rows.
            if (mIsRefresh) {
                mAllList.clear();

            }
            if (null != playListEntity) {


                // nextPage is replaced only when items are present; an empty page leaves it as it
                // was and adds nothing.
                if (null != playListEntity.data && null != playListEntity.data.items && playListEntity.data.items.size() > 0) {
                    nextPage = playListEntity.data.next_page;
                    mAllList.addAll(playListEntity.data.items);

                }

            }
            mListAdapter.notifyDataSetChanged();

        }

        @Override
        public void onFailed(VolleyEntity volleyEntity) {
            finishRefreshOrLoadmore(1);
        }
    };

    /**
     * Receives row taps and row button taps from the adapter; both give the row position within
     * mAllList.
     */
    private DjrwPtdjAdapter.ManagerClickListener managerListener = new DjrwPtdjAdapter.ManagerClickListener() {

        @Override
        public void buttonClick(final int position, View v, MotionEvent event) {

            // One popup instance serves all rows, so a second tap while it is open does nothing at
            // all.
            if (null == pop) {
                pop = new DjrwPtdjMenuPopwindow(getActivity());
            }

            if (pop.isShowing()) {
            } else {
                // index in the callbacks below is the row position when the menu opened. The async
                // responses update the row bean itself rather than indexing mAllList.
                pop.setCustomerBean(position, mAllList.get(position));
                pop.setCallBackListener(new DjrwPtdjMenuPopwindow.PopClickListener() {
                    @Override
                    public void qiyong(final int index, InspectPtdjListEntity.ItemsBean pop_bean) {
                        NameValueUtils nValues = new NameValueUtils();
                        nValues.put("cat_id", pop_bean.cat_id);
                        InspectManager.getInstance().requestInspectOpenPlan(nValues, false, new BaseIF<InspectEditorEntity>() {
                            @Override
                            public void onSuccess(InspectEditorEntity baseEntity) {
                                // For "500036" with items, store names are joined with "、" and
                                // shown with a message, and close_status is left unchanged.
                                if ("500036".equals(baseEntity.getCode()) && baseEntity.data.items != null && baseEntity.data.items.size() > 0) {
                                    StringBuilder sb = new StringBuilder();
                                    for (InspectEditorEntity.ItemEntity entity : baseEntity.data.items) {
                                        if (entity != null && entity.store_name != null) {
                                            if (!TextUtils.isEmpty(entity.store_name)) {
                                                sb.append(entity.store_name);
                                                sb.append("、");
                                            }
                                        }
                                    }
                                    if (sb.toString().length() > 0) {
                                        // Removes the trailing separator: names A and B build
                                        // "A、B、", which becomes "A、B".
                                        StringBuilder err = sb.deleteCharAt(sb.length() - 1);
                                        showToast(err + getString(R.string.store_no_store_widget));
                                    }
                                } else {
                                    showToast(getString(R.string.inspect_task31));
                                    pop_bean.close_status = "0";
                                    mListAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailed(VolleyEntity volleyEntity) {
                                // Codes are mapped only when the failure carries a non-empty
                                // message; otherwise, and for unmatched codes, the generic failure
                                // text is shown.
                                if (null != volleyEntity && !TextUtils.isEmpty(volleyEntity.getMsg())) {
                                    String code = volleyEntity.getCode();
                                    if ("100000".equals(code)) {
                                        showToast(getString(R.string.inspect_error1));
                                    } else if ("100001".equals(code)) {
                                        showToast(getString(R.string.inspect_error2));
                                    } else if ("100002".equals(code)) {
                                        showToast(getString(R.string.inspect_error3));
                                    } else if ("100003".equals(code)) {
                                        showToast(getString(R.string.inspect_error4));
                                    } else if ("100004".equals(code)) {
                                        showToast(getString(R.string.inspect_error5));
                                    } else if ("100005".equals(code)) {
                                        showToast(getString(R.string.inspect_error6));
                                    } else if ("701006".equals(code)) {
                                        showToast(getString(R.string.inspect_error7));
                                    } else if ("800009".equals(code)) {
                                        showToast(getString(R.string.inspect_error8));
                                    } else if ("800010".equals(code)) {
                                        showToast(getString(R.string.inspect_error9));
                                    } else if ("800011".equals(code)) {
                                        showToast(getString(R.string.inspect_error10));
                                    } else if ("2000003".equals(code) || "500035".equals(code)) {
                                        showToast(getString(R.string.inspect_error11));
                                    } else if ("2000004".equals(code) || "500020".equals(code)) {
                                        showToast(getString(R.string.inspect_error12));
                                    } else if ("2000005".equals(code) || "500019".equals(code)) {
                                        showToast(getString(R.string.inspect_error13));
                                    } else {
                                        showToast(getString(R.string.inspect_task32));
                                    }
                                } else {
                                    showToast(getString(R.string.inspect_task32));
                                }
                            }
                        });
                    }

                    @Override
                    public void jinyong(final int index, InspectPtdjListEntity.ItemsBean pop_bean) {
                        NameValueUtils nValues = new NameValueUtils();
                        nValues.put("cat_id", pop_bean.cat_id);
                        InspectManager.getInstance().requestInspectClosePlan(nValues, false, new BaseIF<BaseEntity>() {
                            @Override
                            public void onSuccess(BaseEntity baseEntity) {
                                showToast(getString(R.string.inspect_task33));
                                pop_bean.close_status = "1";
                                mListAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(VolleyEntity volleyEntity) {
                                if (null != volleyEntity && !TextUtils.isEmpty(volleyEntity.getMsg())) {
                                    String code = volleyEntity.getCode();
                                    if ("100000".equals(code)) {
                                        showToast(getString(R.string.inspect_error1));
                                    } else if ("100001".equals(code)) {
                                        showToast(getString(R.string.inspect_error2));
                                    } else if ("100002".equals(code)) {
                                        showToast(getString(R.string.inspect_error3));
                                    } else if ("100003".equals(code)) {
                                        showToast(getString(R.string.inspect_error4));
                                    } else if ("100004".equals(code)) {
                                        showToast(getString(R.string.inspect_error5));
                                    } else if ("100005".equals(code)) {
                                        showToast(getString(R.string.inspect_error6));
                                    } else if ("701006".equals(code)) {
                                        showToast(getString(R.string.inspect_error7));
                                    } else if ("800009".equals(code)) {
                                        showToast(getString(R.string.inspect_error8));
                                    } else if ("800010".equals(code)) {
                                        showToast(getString(R.string.inspect_error9));
                                    } else if ("800011".equals(code)) {
                                        showToast(getString(R.string.inspect_error10));
                                    } else if ("2000003".equals(code) || "500035".equals(code)) {
                                        showToast(getString(R.string.inspect_error11));
                                    } else if ("2000004".equals(code) || "500020".equals(code)) {
                                        showToast(getString(R.string.inspect_error12));
                                    } else if ("2000005".equals(code) || "500019".equals(code)) {
                                        showToast(getString(R.string.inspect_error13));
                                    } else {
                                        showToast(getString(R.string.inspect_task34));
                                    }
                                } else {
                                    showToast(getString(R.string.inspect_task34));
                                }
                            }
                        });
                    }

                    @Override
                    public void bianji(final int index, InspectPtdjListEntity.ItemsBean pop_bean) {
                        // Rows whose close_status is "0" only get a toast; editing needs another
                        // status.
                        if ("0".equals(pop_bean.close_status)) {
                            showToast(getString(R.string.inspect_str57));
                        } else {
                            //此前已经增加判断此处再次增加判断没有添加权限.
                            String bean_entity = pop_bean.cat_type;
                            // Rows with cat_type "2" also need role id "101" from AppMgrUtils; any
                            // other role gets a dialog and no edit screen.
                            if ("2".equals(bean_entity)) {
                                String role_id = AppMgrUtils.getInstance().getRoleID();
                                if (!"101".equals(role_id)) {
                                    showContent(getActivity(), R.string.inspect_add_str35);
                                    return;
                                }
                            }

                            Intent intent = new Intent(getActivity(), InspectEditActivity.class);
                            intent.putExtra("extra_dj_type", 1);
                            intent.putExtra("extra_dj_if_add_task", InspectComm.TYPE_BIANJI);//编辑
                            // The plan id is read from mAllList at the tapped position, not from
                            // pop_bean.
                            intent.putExtra("extra_dj_planid", mAllList.get(position).cat_id);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void shanchu(final int index, InspectPtdjListEntity.ItemsBean pop_bean) {
                        // The same close_status "0" rule as editing blocks deletion before any
                        // dialog is shown.
                        if ("0".equals(pop_bean.close_status)) {
                            showToast(getString(R.string.inspect_error29));
                        } else {
                            CustomDialogAlert dialog = new CustomDialogAlert(getActivity());
                            dialog.setMessage(getString(R.string.inspect_add_str37));
                            // The left button only dismisses; the request goes out only from the
                            // right button.
                            dialog.setOnLeftClickListener(getString(R.string.inspect_task57), new CustomDialogAlert.OnLeftClickListener() {

                                @Override
                                public void onClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setOnRightClickListener(getString(R.string.inspect_task58), new CustomDialogAlert.OnRightClickListener() {

                                @Override
                                public void onClick() {
                                    dialog.dismiss();
                                    NameValueUtils nValues = new NameValueUtils();
                                    nValues.put("cat_id", pop_bean.cat_id);
                                    InspectManager.getInstance().requestInspectDeletePlan(nValues, false, new BaseIF<BaseEntity>() {
                                        @Override
                                        public void onSuccess(BaseEntity baseEntity) {
                                            showToast(getString(R.string.inspect_task35));
                                            // The row is removed by object, not index, so rows
                                            // that shifted since the menu opened do not matter.
                                            mAllList.remove(pop_bean);
                                            mListAdapter.notifyDataSetChanged();
                                            // Tells other EventBus subscribers that a plan was
                                            // deleted.
                                            EventBus.getDefault().post(new DjsjSecendFragment.DeleteDjrwSuccessBean());
                                        }

                                        @Override
                                        public void onFailed(VolleyEntity volleyEntity) {
                                            if (null != volleyEntity && !TextUtils.isEmpty(volleyEntity.getMsg())) {
                                                String code = volleyEntity.getCode();
                                                if ("100000".equals(code)) {
                                                    showToast(getString(R.string.inspect_error1));
                                                } else if ("100001".equals(code)) {
                                                    showToast(getString(R.string.inspect_error2));
                                                } else if ("100002".equals(code)) {
                                                    showToast(getString(R.string.inspect_error3));
                                                } else if ("100003".equals(code)) {
                                                    showToast(getString(R.string.inspect_error4));
                                                } else if ("100004".equals(code)) {
                                                    showToast(getString(R.string.inspect_error5));
                                                } else if ("100005".equals(code)) {
                                                    showToast(getString(R.string.inspect_error6));
                                                } else if ("701006".equals(code)) {
                                                    showToast(getString(R.string.inspect_error7));
                                                } else if ("800009".equals(code)) {
                                                    showToast(getString(R.string.inspect_error8));
                                                } else if ("800010".equals(code)) {
                                                    showToast(getString(R.string.inspect_error9));
                                                } else if ("800011".equals(code)) {
                                                    showToast(getString(R.string.inspect_error10));
                                                } else if ("2000003".equals(code) || "500035".equals(code)) {
                                                    showToast(getString(R.string.inspect_error11));
                                                } else if ("2000004".equals(code) || "500020".equals(code)) {
                                                    showToast(getString(R.string.inspect_error12));
                                                } else if ("2000005".equals(code) || "500019".equals(code)) {
                                                    // Here the third code pair maps to inspect_error29,
                                                    // the same text shown when deleting a row whose
                                                    // close_status is "0".
                                                    showToast(getString(R.string.inspect_error29));
                                                } else {
                                                    showToast(getString(R.string.inspect_task36));
                                                }
                                            } else {
                                                showToast(getString(R.string.inspect_task36));
                                            }

                                        }
                                    });
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void detail(final int index, InspectPtdjListEntity.ItemsBean pop_bean) {
                        Intent intent = new Intent(getActivity(), InspectEditActivity.class);
                        intent.putExtra("extra_dj_type", 1);
                        intent.putExtra("extra_dj_if_add_task", InspectComm.TYPE_DETAIL);//详情
                        intent.putExtra("extra_dj_planid", mAllList.get(position).cat_id);
                        startActivity(intent);
                    }
                });

                // Integer division runs first: a 1920-pixel screen gives 640 × 2 = 1280, so taps
                // with raw Y of 1280 or more open the menu upward.
                int height = ScreenUtils.getScreenHeight(getActivity()) / 3 * 2;
                if (event.getRawY() >= height) { //弹窗向上弹
                    pop.showPopupWindow(v, true);
                } else { //弹窗向下弹
                    pop.showPopupWindow(v, false);
                }
            }
        }

        @Override
        public void itemClick(int position) {
            Intent intent = new Intent(getActivity(), InspectEditActivity.class);
            intent.putExtra("extra_dj_type", 1);
            intent.putExtra("extra_dj_if_add_task", InspectComm.TYPE_DETAIL);//详情
            intent.putExtra("extra_dj_planid", mAllList.get(position).cat_id);
            startActivity(intent);
        }

    };

    /**
     * Uses getActivity() as the context, so it relies on the fragment still being attached when a
     * late response arrives.
     */
    public void showToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called with RefreshPtInspectListBean events while registered; only events with isSuccess set
     * start a reload.
     */
    public void onEventMainThread(RefreshPtInspectListBean event) {
        if (event != null && event.isSuccess) {
            // The reload waits 1500 ms and goes through autoRefresh, so it takes the normal
            // onRefresh path and resets paging to page "1".
            mRefreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshListView.autoRefresh();
                }
            }, 1500);
        }
    }

}
