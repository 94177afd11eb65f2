/*
 * Fills a task detail summary from the task bean held by the hosting RenWuDetailActivity: name,
 * creation time, date range, progress percentage and status, followed by counts phrased for stores
 * or for people according to the activity's tastType. The activity comes from the constructor or,
 * when the system rebuilt the fragment through the empty constructor, from getActivity() in
 * onCreate. initUI binds the text views and initData then reads the bean, so the views must be
 * bound before initData runs.
 */
package com.dramerio.view.module.renwu;

import android.os.Bundle;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskDetailEntity;
import com.dramerio.model.util.StringUtils;

import java.util.HashSet;
import java.util.List;

public class RenWuDetailFragment2 extends BaseFragment {

    RenWuDetailActivity activity;

    public RenWuDetailFragment2() {
    }

    public RenWuDetailFragment2(RenWuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_renwudetail2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The instanceof check also rejects a null host, so activity stays null rather than
        // failing with a cast error.
        if (activity == null && getActivity() instanceof RenWuDetailActivity) {
            activity = (RenWuDetailActivity) getActivity();
        }
    }

    TextView tv_taskname;
    TextView tv_createtime;
    TextView tv_qizhitime;
    TextView tv_zhixingmoshi;
    TextView tv_zhixingmendian;
    TextView tv_zhixingjindu;
    TextView tv_renwuzhuangtai;
    TextView tv_daichuli;
    TextView tv_yichuli;
    TextView tv_zhixingmendian_left;

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);

        tv_taskname = (TextView) v.findViewById(R.id.tv_taskname);
        tv_createtime = (TextView) v.findViewById(R.id.tv_createtime);
        tv_qizhitime = (TextView) v.findViewById(R.id.tv_qizhitime);
        tv_zhixingmoshi = (TextView) v.findViewById(R.id.tv_zhixingmoshi);
        tv_zhixingmendian = (TextView) v.findViewById(R.id.tv_zhixingmendian);
        tv_zhixingjindu = (TextView) v.findViewById(R.id.tv_zhixingjindu);
        tv_renwuzhuangtai = (TextView) v.findViewById(R.id.tv_renwuzhuangtai);
        tv_daichuli = (TextView) v.findViewById(R.id.tv_daichuli);
        tv_yichuli = (TextView) v.findViewById(R.id.tv_yichuli);
        tv_zhixingmendian_left = (TextView) v.findViewById(R.id.tv_zhixingmendian_left);

    }


    @Override
    public void initListener(Bundle savedInstanceState) {

        super.initListener(savedInstanceState);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Both counts start at zero so the pending and handled lines further down read 0 when
        // there is no bean.
        long alltask = 0;
        long finishtask = 0;
        if (activity != null && activity.taskDetailBean != null) {
            tv_taskname.setText(activity.taskDetailBean.title);
            tv_createtime.setText(activity.taskDetailBean.create_time);
            // The range is shown as the start date, a separator string from resources, then the
            // end date.
            tv_qizhitime.setText(activity.taskDetailBean.start_date + getString(R.string.view_baobei7) + activity.taskDetailBean.end_date);
            alltask = StringUtils.strToLong(activity.taskDetailBean.all_count);
            finishtask = StringUtils.strToLong(activity.taskDetailBean.handle_count);
            // Progress is the handled share of all items rounded to a whole percent: with
            // all_count "8" and handle_count "3", 3 * 100 / 8 = 37.5, which rounds to 38 and shows
            // "38%". A total of zero keeps "0" and avoids dividing by zero.
            String jindu = "0";
            if (alltask > 0) {
                jindu = String.valueOf(Math.round(finishtask * 100.0F / alltask));
            }
            tv_zhixingjindu.setText(jindu + "%");

            // Only the status codes "1", "2" and "3" set a label; any other value leaves the text
            // as the layout supplied it.
            if ("1".equals(activity.taskDetailBean.task_status)) {
                tv_renwuzhuangtai.setText(R.string.view_renwu43);
            } else if ("2".equals(activity.taskDetailBean.task_status)) {
                tv_renwuzhuangtai.setText(R.string.view_renwu44);
            } else if ("3".equals(activity.taskDetailBean.task_status)) {
                tv_renwuzhuangtai.setText(R.string.view_renwu45);
            }
        }
        if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE.getValue() == activity.tastType) {
            tv_zhixingmoshi.setText(R.string.view_renwu42);
            // In store mode the executor count is the number of distinct stores, not the list
            // length, and a missing bean counts as zero.
            int storesize = getStoreNum(activity.taskDetailBean != null ? activity.taskDetailBean.stores : null);
            tv_zhixingmendian.setText(storesize + getString(R.string.view_renwu13));
            tv_zhixingmendian_left.setText(R.string.view_renwu35);

            // Pending items are the total minus the handled ones, with the same store unit suffix
            // as the other counts.
            tv_daichuli.setText((alltask - finishtask) + getString(R.string.view_renwu13));
            tv_yichuli.setText(finishtask + getString(R.string.view_renwu13));
        } else if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE.getValue() == activity.tastType) {
            tv_zhixingmoshi.setText(R.string.view_renwu41);

            // In people mode the executor count is the plain size of the user list, so duplicate
            // users are each counted.
            int storesize = activity.taskDetailBean != null && activity.taskDetailBean.users != null ? activity.taskDetailBean.users.size() : 0;
            tv_zhixingmendian.setText(storesize + getString(R.string.view_renwu16));
            tv_zhixingmendian_left.setText(R.string.view_renwu46);
            tv_daichuli.setText((alltask - finishtask) + getString(R.string.view_renwu16));
            tv_yichuli.setText(finishtask + getString(R.string.view_renwu16));
        }
    }

    // Number of distinct store ids in the list
    private int getStoreNum(List<TaskDetailEntity.StoresDTO> stores) {
        // Collecting ids in a set counts duplicate store_id values once: ids A, B, A give 2, and a
        // null list gives 0.
        HashSet<String> sets = new HashSet<>();
        if (stores != null) {
            for (TaskDetailEntity.StoresDTO dto : stores) {
                sets.add(dto.store_id);
            }
        }
        return sets.size();
    }

}
