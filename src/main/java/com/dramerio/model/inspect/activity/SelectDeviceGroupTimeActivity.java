/*
 * Lets the user build a list of hour:minute times for one plan of a device group, shown in a grid
 * whose last cell is an add entry. Tapping the add cell opens an hour/minute picker. Each picked
 * time is checked against this list and against the group's other plans, then inserted before the
 * add cell. Tapping any other cell removes that time. In detail mode there is no add cell, taps
 * are ignored and the confirm button is hidden; confirming returns the list with the plan's
 * position to the caller.
 */
package com.dramerio.model.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.adapter.InspectAddTongyiTimeAdapter;
import com.dramerio.model.inspect.bean.InspectTimeBean;
import com.dramerio.model.inspect.bean.ShebeiZuTastListBean;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.popup.SelectHourAndMinPopWindow;

import java.util.ArrayList;

public class SelectDeviceGroupTimeActivity extends BaseTitleBarActivity
{
    GridView gridview;
    /**
     * Caps the number of real times at 20. The size check in the picker callback counts the
     * trailing add entry, so 20 times plus the add entry give 21 and the add is refused, while 19
     * times plus the add entry give 20 and are allowed.
     */
    public static final int MAX_NUM = 20;
    /**
     * Intent extra key for the list of plans of the whole group, which is read into allPlanList
     * and used only by the cross-plan conflict check.
     */
    public static final  String PLAN_LIST = "DEVICEGROUP_ALL_PLANLIST";
    SelectHourAndMinPopWindow mSelectHourAndMinPopWindow;

    /**
     * Backing list of the grid. When not in detail mode, its last element is the add entry
     * (addButtonFlag true), because new times are inserted before it and a tap on that entry never
     * removes it.
     */
    public ArrayList<InspectTimeBean> times = new ArrayList<>();
    InspectAddTongyiTimeAdapter timeadapter;
    //编辑的是哪一个
    public int taskPosition;
    public int ifAddTaskType;//InspectComm.TYPE_ADD 0 新增，TYPE_DETAIL 1 详情，TYPE_BIANJI 2 编辑
    //所有生效计划列表
    ArrayList<ShebeiZuTastListBean> allPlanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.taskPosition = this.getIntent().getIntExtra("extra_select_task_position",
                -1);
        this.ifAddTaskType = this.getIntent().getIntExtra("extra_dj_if_add_task", 0);
        this.allPlanList = (ArrayList<ShebeiZuTastListBean>) this.getIntent().getSerializableExtra(PLAN_LIST);
        setContentView(R.layout.activity_select_device_group_time);
        gridview = (GridView) findViewById(R.id.gridview);
        gridview.setOnItemClickListener(gridviewlistener);
        initData();
    }
    private void initData()
    {
        timeadapter = new InspectAddTongyiTimeAdapter(this, this.ifAddTaskType);
        gridview.setAdapter(timeadapter);

        // Entries flagged as add entries are dropped so that the single add entry appended below
        // is the only one. A passed list with just one entry is skipped entirely.
        ArrayList<InspectTimeBean> passedTimes = (ArrayList<InspectTimeBean>) getIntent().getSerializableExtra("extra_tongyi_time_list");
        if(passedTimes != null && passedTimes.size() > 1)
        {
            for (InspectTimeBean time : passedTimes)
            {
                if(!time.addButtonFlag)
                {
                    times.add(time);
                }
            }
        }
        // Detail mode gets no add entry, so the grid shows only the existing times.
        if(ifAddTaskType != InspectComm.TYPE_DETAIL)
        {
            InspectTimeBean vt = new InspectTimeBean();
            vt.addButtonFlag = true;
            times.add(vt);
        }
        timeadapter.upAdapter(times);

    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvLeft, TextView tvMiddle, TextView tvRight)
    {
        super.onChangedTitleBarStyle(tvLeft, tvMiddle, tvRight);
        tvLeft.setText(R.string.inspect_add_str15);
        tvRight.setText(R.string.inspect_new54);
        // The mode is read from the intent again instead of from the field, so the result does not
        // depend on whether the base class calls this before or after onCreate sets the field.
        this.ifAddTaskType = this.getIntent().getIntExtra("extra_dj_if_add_task", 0);
        tvRight.setVisibility(this.ifAddTaskType == InspectComm.TYPE_DETAIL ? View.GONE:View.VISIBLE);
    }

    @Override
    public void onTitleBarClickRight(View v)
    {
        super.onTitleBarClickRight(v);
        // Refuses to confirm when the list holds no real time: null, empty, or only the add entry.
        if((times == null) || times.isEmpty() || ( (times.size() == 1) && times.get(0).addButtonFlag ))
        {
            this.showContent(this, R.string.inspect_add_str16);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_select_task_position", this.taskPosition);
        // When not in detail mode, the list sent back still ends with the add entry.
        intent.putExtra("extra_tongyi_time_list", times);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    AdapterView.OnItemClickListener gridviewlistener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(ifAddTaskType == InspectComm.TYPE_DETAIL) return;

            // Only the last cell, and only when it is the add entry, opens the picker; any other
            // cell falls through to removing that time.
            if (position == times.size() - 1 && times.get(position).addButtonFlag) {
                if (mSelectHourAndMinPopWindow == null) {
                    mSelectHourAndMinPopWindow = new SelectHourAndMinPopWindow(SelectDeviceGroupTimeActivity.this, 1);
                }
                // The picker is created once and reused, and a callback is registered on it on
                // each tap of the add cell.
                mSelectHourAndMinPopWindow.addCallback((popWindow, hour, minute) -> {
                        if(times.size()>MAX_NUM){
                            Toast.makeText(SelectDeviceGroupTimeActivity.this, R.string.inspect_add_str17,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Zero-pads both parts, e.g. hour 7 and minute 5 give "07:05".
                        String hourmin = String.format("%02d", hour) + ":" + String.format("%02d", minute);
                        // A time already in this list and a time clashing with another plan each
                        // show a message and leave the picker open; only an accepted time hides
                        // it.
                        if(isCanAdd(hourmin))
                        {
                            if(!isCanAddCompareOTherPlan(hourmin))
                            {
                                Toast.makeText(SelectDeviceGroupTimeActivity.this, R.string.inspect_add_str25,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Inserting at size-1 keeps the add entry as the last element.
                            times.add(times.size() - 1, new InspectTimeBean(hourmin));
                            timeadapter.notifyDataSetChanged();
                            if (popWindow != null) {
                                popWindow.hidePopupWindow();
                            }
                        }
                        else
                        {
                            Toast.makeText(SelectDeviceGroupTimeActivity.this, R.string.inspect_str36,Toast.LENGTH_SHORT).show();
                        }

                });
                mSelectHourAndMinPopWindow.showPopupWindow();
                return;
            }
            times.remove(position);
            timeadapter.notifyDataSetChanged();
        }
    };
    /**
     * Returns false when another plan in allPlanList has this exact time (its add entry ignored)
     * and also shares at least one month and at least one weekday with the plan at taskPosition.
     * For example, two plans both at 08:00 in March on Mondays conflict, while the same time in
     * months that do not overlap does not. The month test runs only after a time match, and the
     * weekday test only after a month match. With no plan list, or with at most one plan, the time
     * is allowed.
     */
    private boolean isCanAddCompareOTherPlan(final String newadd)
    {
        if(newadd == null || TextUtils.isEmpty(newadd))return true;
        if(this.allPlanList == null || this.allPlanList.size() <= 1) return true;
        //被比较的 计划
        ShebeiZuTastListBean editPlanBean = this.allPlanList.get(this.taskPosition);
        for(int i = 0; i < this.allPlanList.size(); i++)
        {
            ShebeiZuTastListBean compareTaskListBean = this.allPlanList.get(i);
            //自己不比较
            if(i != this.taskPosition)
            {
                //时间有没有匹配
                boolean ifTongyiTimeSame = false;
                for(InspectTimeBean tongyitime : compareTaskListBean.tongyitime)
                {
                    if((tongyitime.addButtonFlag == false) && tongyitime.name.equals(newadd))
                    {
                        ifTongyiTimeSame = true;
                        break;
                    }
                }

                //月份有没有重叠
                boolean ifTongyiMonthSame = false;
                if(ifTongyiTimeSame)
                {
                    for(String month : editPlanBean.months)
                    {
                        if(compareTaskListBean.months.contains(month))
                        {
                            ifTongyiMonthSame = true;
                            break;
                        }
                    }
                }
                //星期有没有重叠
                boolean ifTongyiWeekSame = false;
                if(ifTongyiMonthSame)
                {
                    for(String week : editPlanBean.weeks)
                    {
                        if(compareTaskListBean.weeks.contains(week))
                        {
                            ifTongyiWeekSame = true;
                            break;
                        }
                    }
                }
                if(ifTongyiTimeSame && ifTongyiMonthSame && ifTongyiWeekSame)
                {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Linear scan for an existing entry with the same name; add entries are skipped.
     */
    private boolean isCanAdd(String name)
    {
        for (int i = 0; i < times.size(); i++)
        {
            InspectTimeBean bean = times.get(i);
            if(!bean.addButtonFlag && name.equals(bean.name))
            {
                return false;
            }
        }
        return true;
    }

}
