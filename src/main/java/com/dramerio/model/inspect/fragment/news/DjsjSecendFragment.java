/*
 * Switches between two list pages, QBWJ and YDJ, each a DjsjPtdjPicListFragment, and keeps
 * separate filter state for each. onClick shows the chosen page by hiding the current child and
 * either adding it the first time or showing it again. The selected state of the tab text marks
 * which page is active, and startToFilter reads it to open the matching filter popup. The popup's
 * pickers open chooser activities, and onActivityResult only updates the popup's display; this
 * fragment's filter fields change only when the popup's sure callback copies its values and asks
 * the list to reload. The class registers with EventBus in onCreate and unregisters in onDestroy,
 * and refreshes the QBWJ list when a DeleteDjrwSuccessBean arrives.
 */
package com.dramerio.model.inspect.fragment.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.activity.InspectMainActivity;
import com.dramerio.model.inspect.activity.SelectInspectTaskGroupActivity;
import com.dramerio.model.inspect.pop.FilterDjsjPtdjYdjPopwindow;
import com.dramerio.model.inspect.pop.FilterDjsjPtdjYqwjPopwindow;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseHttpStrActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseHttpStrBean;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;

public class DjsjSecendFragment extends BaseFragment implements View.OnClickListener {

    //----QBWJ--全部完检-------
    public static final int TYPE_QBWJ = 2;
    /**
     * Created on the first QBWJ selection and then kept, so switching tabs shows the same instance
     * again.
     */
    DjsjPtdjPicListFragment qbwjFragment;
    RelativeLayout rel_qbwj;
    TextView tv_qbwj, tv_line_qbwj;
    FilterDjsjPtdjYqwjPopwindow popQbwj;
    String startDate_QBWJ = DateUtils.getInstance().createDateToYMD(29);
    String endDate_QBWJ = DateUtils.getInstance().createDateToYMD();
    /**
     * Null until a QBWJ filter is confirmed. It is sent to the store chooser as "choose_store_id".
     */
    public String mStoreIDS_QBWJ;
    /**
     * Date-range choice index kept with the start and end dates. It is sent to ChooseDateActivity
     * as "mIndex" and changed only by the popup's sure callback.
     */
    private int mIndex_QBWJ = 3;
    SingleChooseHttpStrBean mSingleChooseHttpRenwuBean_QBWJ;
    SingleChooseStrBean mSingleChooseDjyqztBean_QBWJ;


    //-----YDJ---已点检-----
    public static final int TYPE_YDJ = 3;
    DjsjPtdjPicListFragment ydjFragment;
    RelativeLayout rel_ydj;
    TextView tv_ydj, tv_line_ydj;
    FilterDjsjPtdjYdjPopwindow popYdj;

    String startDate_YDJ = DateUtils.getInstance().createDateToYMD(29);
    String endDate_YDJ = DateUtils.getInstance().createDateToYMD();
    public String mStoreIDS_YDJ;
    private int mIndex_YDJ = 3;
    /**
     * These lists start empty rather than null, so openZxr and openRenwu always send a list.
     */
    ArrayList<TreeBean> mSingleChooseHttpZxrBean_YDJ = new ArrayList<>();
    ArrayList<TreeBean> mSingleChooseHttpRenwuBean_YDJ = new ArrayList<>();
    SingleChooseStrBean mSingleChooseDjztBean_YDJ;


    /**
     * The child hidden at the next tab switch. It is null before the first onClick.
     */
    Fragment mFragmentCurrent;//当前显示的fragment

    private String mStoreIDS_YQWJ;
    private int mIndex_YQWJ = 3;
    String startDate_YQWJ = DateUtils.getInstance().createDateToYMD(29);
    String endDate_YQWJ = DateUtils.getInstance().createDateToYMD();

    public static DjsjSecendFragment newInstance() {
        return new DjsjSecendFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_djsj_secend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events arrive only between these two
        // lifecycle points.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        rel_qbwj = (RelativeLayout) v.findViewById(R.id.rel_qbwj);
        rel_ydj = (RelativeLayout) v.findViewById(R.id.rel_ydj);
        tv_qbwj = (TextView) v.findViewById(R.id.tv_qbwj);
        tv_ydj = (TextView) v.findViewById(R.id.tv_ydj);
        tv_line_qbwj = (TextView) v.findViewById(R.id.tv_line_qbwj);
        tv_line_ydj = (TextView) v.findViewById(R.id.tv_line_ydj);

        // The starting tab comes from the host activity's field. Any other value, or any other
        // host, falls back to QBWJ. onClick is called directly here, so it works before
        // initListener attaches the click listeners.
        if (getActivity() instanceof InspectMainActivity) {
            InspectMainActivity ac = (InspectMainActivity) getActivity();
            if (TYPE_QBWJ == ac.mInspectMainActivity_DJSJ_Tab) {
                onClick(rel_qbwj);
            } else if (TYPE_YDJ == ac.mInspectMainActivity_DJSJ_Tab) {
                onClick(rel_ydj);
            } else {
                onClick(rel_qbwj);
            }
        } else {
            onClick(rel_qbwj);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        rel_qbwj.setOnClickListener(this);
        rel_ydj.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A null bean is ignored, and only the QBWJ list is refreshed; the YDJ list is left as it is.
     */
    public void onEventMainThread(DeleteDjrwSuccessBean bean) {
        if (null == bean) return;
        if (qbwjFragment != null) {
            qbwjFragment.refresh();
        }
    }

    @Override
    public void onClick(View view) {
        // Views other than the two tab layouts change nothing.
        int id = view.getId();
        if (id == R.id.rel_qbwj) {
            tv_qbwj.setSelected(true);
            tv_ydj.setSelected(false);
            tv_line_qbwj.setVisibility(View.VISIBLE);
            tv_line_ydj.setVisibility(View.GONE);
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The current child is hidden first so that only one list stays visible in the
            // container.
            if (mFragmentCurrent != null) {
                transaction.hide(mFragmentCurrent);
            }
            // The first selection adds the fragment to the container; later selections only show
            // it again.
            if (qbwjFragment == null) {
                qbwjFragment = DjsjPtdjPicListFragment.newInstance(DjsjPtdjPicListFragment.PTDJ_QBWJ);
                transaction.add(R.id.fragment_djsj_list, qbwjFragment);
            } else {
                transaction.show(qbwjFragment);
            }
            mFragmentCurrent = qbwjFragment;
            // Both the hide and the add or show go in one commit, so the switch happens as a
            // single transaction.
            transaction.commit();

        } else if (id == R.id.rel_ydj) {//已点检
            tv_qbwj.setSelected(false);
            tv_ydj.setSelected(true);
            tv_line_qbwj.setVisibility(View.GONE);
            tv_line_ydj.setVisibility(View.VISIBLE);
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (mFragmentCurrent != null) {
                transaction.hide(mFragmentCurrent);
            }
            if (ydjFragment == null) {
                ydjFragment = DjsjPtdjPicListFragment.newInstance(DjsjPtdjPicListFragment.PTDJ_YDJ);
                transaction.add(R.id.fragment_djsj_list, ydjFragment);
            } else {
                transaction.show(ydjFragment);
            }
            mFragmentCurrent = ydjFragment;
            transaction.commit();
        }
    }

    public void startToFilter(RelativeLayout rel) {
        // The page is chosen by tv_qbwj/tv_ydj selection, which onClick sets. If neither is
        // selected, no popup opens.
        if (tv_qbwj.isSelected()) {
            if (popQbwj == null) {
                popQbwj = new FilterDjsjPtdjYqwjPopwindow(getActivity(), rel);
            }
            // The callback is replaced on each open, so it always refers to this fragment's
            // current fields.
            popQbwj.setmCallback(new FilterDjsjPtdjYqwjPopwindow.CallBackListener() {
                @Override
                public void onClickSselectDate() {
                    openSelectDate(TYPE_QBWJ);
                }

                @Override
                public void onClickSselectStore() {
                    openSelectStore(TYPE_QBWJ);
                }

                @Override
                public void onClickSselectRenwu() {
                    openRenwu(TYPE_QBWJ);
                }

                @Override
                public void onClickSure() {
                    // Only confirming copies the popup's values into the QBWJ fields. Choices made
                    // before closing the popup without confirming are not stored here.
                    mIndex_QBWJ = popQbwj.mIndex;
                    startDate_QBWJ = popQbwj.startDate;
                    endDate_QBWJ = popQbwj.endDate;
                    mStoreIDS_QBWJ = popQbwj.mStoreIDS;
                    mSingleChooseHttpRenwuBean_QBWJ = popQbwj.mSingleChooseHttpRenwuBean;
                    mSingleChooseDjyqztBean_QBWJ = popQbwj.mSingleChooseDjYqztBean;

                    // The list reloads only if it exists; the copied filter values are kept either
                    // way.
                    if (qbwjFragment != null) {
                        qbwjFragment.requestQbwjByFilter(startDate_QBWJ, endDate_QBWJ, mStoreIDS_QBWJ
                                , mSingleChooseHttpRenwuBean_QBWJ
                                , mSingleChooseDjyqztBean_QBWJ);
                    }
                }

                @Override
                public void onClickSselectYuqiState() {
                    Intent intent = new Intent(getActivity(), SingleChooseStrActivity.class);
                    // The current applied status bean is sent as "select_bean", and the chosen one
                    // comes back under the same key in onActivityResult.
                    intent.putExtra("extra_type", "djrw_ptdj_qbwj_zt");
                    intent.putExtra("select_bean", mSingleChooseDjyqztBean_QBWJ);
                    startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_DJSJ_PTDJ_QBWJ_YQ_ZT);
                }
            });
            // After showing, the popup is refilled from the last confirmed values, so each opening
            // starts from the applied filter.
            popQbwj.showPopupWindow();
            popQbwj.setDateTextView(mIndex_QBWJ, startDate_QBWJ, endDate_QBWJ);
            popQbwj.setStoreNumTextView(mStoreIDS_QBWJ);
            popQbwj.setRenwuTitleTextView(mSingleChooseHttpRenwuBean_QBWJ);
            popQbwj.setYqztTextView(mSingleChooseDjyqztBean_QBWJ);
        } else if (tv_ydj.isSelected()) {
            if (popYdj == null) {
                popYdj = new FilterDjsjPtdjYdjPopwindow(getActivity(), rel);
            }
            popYdj.setmCallback(new FilterDjsjPtdjYdjPopwindow.CallBackListener() {
                @Override
                public void onClickSselectDate() {
                    openSelectDate(TYPE_YDJ);
                }

                @Override
                public void onClickSselectStore() {
                    openSelectStore(TYPE_YDJ);
                }

                @Override
                public void onClickSselectZhuangtai() {
                    Intent intent = new Intent(getActivity(), SingleChooseStrActivity.class);
                    // Same pattern as the QBWJ status picker, under its own request code, so
                    // onActivityResult can send the result to popYdj.
                    intent.putExtra("extra_type", "djsj_ptdj_ydj_zt");
                    intent.putExtra("select_bean", mSingleChooseDjztBean_YDJ);
                    startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_DJSJ_PTDJ_YDJ_ZT);
                }

                @Override
                public void onClickSselectRenwu() {
                    openRenwu(TYPE_YDJ);
                }

                @Override
                public void onClickSselectZxr() {
                    openZxr();
                }

                @Override
                public void onClickSure() {
                    mIndex_YDJ = popYdj.mIndex;
                    startDate_YDJ = popYdj.startDate;
                    endDate_YDJ = popYdj.endDate;
                    mStoreIDS_YDJ = popYdj.mStoreIDS;
                    // For YDJ the task choice is a TreeBean list, unlike the single bean used by
                    // QBWJ.
                    mSingleChooseHttpRenwuBean_YDJ = popYdj.mSingleChooseHttpRenwuBean_YDJ;
                    mSingleChooseHttpZxrBean_YDJ = popYdj.mSingleChooseHttpZxrBean;
                    mSingleChooseDjztBean_YDJ = popYdj.mSingleChooseDjztBean;

                    if (ydjFragment != null) {
                        ydjFragment.requestYdjByFilter(startDate_YDJ, endDate_YDJ, mStoreIDS_YDJ
                                , mSingleChooseHttpRenwuBean_YDJ
                                , mSingleChooseHttpZxrBean_YDJ
                                , mSingleChooseDjztBean_YDJ);
                    }
                }
            });
            // The five setters restore every YDJ filter field from the applied state.
            popYdj.showPopupWindow();
            popYdj.setDateTextView(mIndex_YDJ, startDate_YDJ, endDate_YDJ);
            popYdj.setStoreNumTextView(mStoreIDS_YDJ);
            popYdj.setRenwuTitleTextView(mSingleChooseHttpRenwuBean_YDJ);
            popYdj.setZxrTextView(mSingleChooseHttpZxrBean_YDJ);
            popYdj.setRwztTextView(mSingleChooseDjztBean_YDJ);
        }
    }

    /**
     * Preselects the applied executor list. The result comes back under the same "EXTRA_LIST"
     * key.
     */
    private void openZxr() {
        Intent intent = new Intent(getActivity(), CommChooseAssignorStoreIdsActivity.class);
        intent.putExtra("EXTRA_LIST", mSingleChooseHttpZxrBean_YDJ);
        startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_DJSJ_PTDJ_ZXR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Each result only updates the popup's display, and only if
        // that popup exists.
        if (resultCode == Activity.RESULT_OK) {
            if (InspectComm.REQUEST_CODE_SELECT_DJSJ_PTDJ_YDJ_ZT == requestCode) {
                // Results are routed by request code: each picker has its own code per page, so a
                // result reaches only the popup that asked for it.
                SingleChooseStrBean bean = (SingleChooseStrBean) data.getSerializableExtra("select_bean");
                if (bean != null) {
                    if (popYdj != null) {
                        popYdj.setRwztTextView(bean);
                    }
                }
            } else if (InspectComm.REQUEST_CODE_SELECT_DJSJ_PTDJ_QBWJ_YQ_ZT == requestCode) {
                SingleChooseStrBean bean = (SingleChooseStrBean) data.getSerializableExtra("select_bean");
                if (bean != null) {
                    if (popQbwj != null) {
                        popQbwj.setYqztTextView(bean);
                    }
                }
            } else if (InspectComm.REQUEST_CODE_SELECT_DJSJ_PTDJ_RENWU_QBWJ == requestCode) {
                SingleChooseHttpStrBean bean = (SingleChooseHttpStrBean) data.getSerializableExtra("select_bean");
                if (bean != null) {
                    if (popQbwj != null) {
                        popQbwj.setRenwuTitleTextView(bean);
                    }
                }
            } else if (InspectComm.REQUEST_CODE_SELECT_DJSJ_PTDJ_RENWU_YDJ == requestCode) {
                // Unchecked cast: the chooser is expected to return an ArrayList of TreeBean under
                // "EXTRA_LIST".
                ArrayList<TreeBean> listt = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
                if (listt != null) {
                    if (popYdj != null) {
                        popYdj.setRenwuTitleTextView(listt);
                    }
                }
            } else if (requestCode == InspectComm.REQUEST_CODE_SELECT_STORE_QBWJ) {
                // The store IDs are passed to the popup as returned, with no null check.
                String mNewSelectStoreIDS = data.getStringExtra("choose_store_id");
                if (popQbwj != null) {
                    popQbwj.setStoreNumTextView(mNewSelectStoreIDS);
                }
            } else if (requestCode == InspectComm.REQUEST_CODE_SELECT_STORE_YDJ) {
                String mNewSelectStoreIDS = data.getStringExtra("choose_store_id");
                if (popYdj != null) {
                    popYdj.setStoreNumTextView(mNewSelectStoreIDS);
                }
            } else if (requestCode == InspectComm.REQUEST_CODE_SELECT_DATE_QBWJ) {
                // The index and the start and end strings all come from ChooseDateActivity's
                // result, matching the three extras sent by openSelectDate.
                ChooseDateActivity.ChooseDateInfo info = ChooseDateActivity.getDateArray(data);
                if (popQbwj != null) {
                    popQbwj.setDateTextView(info.mIndex, info.mDataStr, info.mDataStrEnd);
                }
            } else if (requestCode == InspectComm.REQUEST_CODE_SELECT_DATE_YDJ) {
                ChooseDateActivity.ChooseDateInfo info = ChooseDateActivity.getDateArray(data);
                if (popYdj != null) {
                    popYdj.setDateTextView(info.mIndex, info.mDataStr, info.mDataStrEnd);
                }
            } else if (InspectComm.REQUEST_CODE_SELECT_DJSJ_PTDJ_ZXR == requestCode) {
                ArrayList<TreeBean> listt = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
                if (listt != null) {
                    if (popYdj != null) {
                        popYdj.setZxrTextView(listt);
                    }
                }
            }
        }
    }

    /**
     * QBWJ picks a single task bean (key "select_bean"). YDJ picks a TreeBean list (key
     * "EXTRA_LIST").
     */
    private void openRenwu(int type) {
        if (type == TYPE_QBWJ) {
            Intent intent = new Intent(getActivity(), SingleChooseHttpStrActivity.class);
            intent.putExtra("extra_type", 1);
            intent.putExtra("select_bean", mSingleChooseHttpRenwuBean_QBWJ);
            intent.putExtra("js_zndj", false);
            startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_DJSJ_PTDJ_RENWU_QBWJ);
        } else if (type == TYPE_YDJ) {
            Intent intent = new Intent(getActivity(), SelectInspectTaskGroupActivity.class);
            intent.putExtra("EXTRA_LIST", mSingleChooseHttpRenwuBean_YDJ);
            startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_DJSJ_PTDJ_RENWU_YDJ);
        }
    }

    /**
     * QBWJ allows choosing one store and YDJ several ("issupportmorestore"). The current applied
     * IDs are sent as "choose_store_id" so the chooser can preselect them.
     */
    public void openSelectStore(int type) {
        if (type == TYPE_QBWJ) {
            Intent intent = new Intent(getActivity(), CommChooseStoreActivity.class);
            intent.putExtra("choose_store_id", mStoreIDS_QBWJ);
            intent.putExtra("extra_widget_id", "1000055");
            intent.putExtra("extra_with_module", "4");
            intent.putExtra("issupportmorestore", false);//是否支持多选
            startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_STORE_QBWJ);
        } else if (type == TYPE_YDJ) {
            Intent intent = new Intent(getActivity(), CommChooseStoreActivity.class);
            intent.putExtra("choose_store_id", mStoreIDS_YDJ);
            intent.putExtra("extra_widget_id", "1000055");
            intent.putExtra("extra_with_module", "4");
            intent.putExtra("issupportmorestore", true);
            startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_STORE_YDJ);
        }
    }

    /**
     * The applied index and dates are sent, not whatever is still pending in the popup. The result
     * comes back under the page's own date request code.
     */
    public void openSelectDate(int type) {
        if (type == TYPE_QBWJ) {
            Intent intent = new Intent(getActivity(), ChooseDateActivity.class);
            intent.putExtra("mIndex", mIndex_QBWJ);
            intent.putExtra("mDateStrStart", startDate_QBWJ);
            intent.putExtra("mDateStrEnd", endDate_QBWJ);
            startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_DATE_QBWJ);
        } else if (type == TYPE_YDJ) {
            Intent intent = new Intent(getActivity(), ChooseDateActivity.class);
            intent.putExtra("mIndex", mIndex_YDJ);
            intent.putExtra("mDateStrStart", startDate_YDJ);
            intent.putExtra("mDateStrEnd", endDate_YDJ);
            startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_DATE_YDJ);
        }
    }


    //删除点检任务成功后回调
    public static class DeleteDjrwSuccessBean {

    }
}
