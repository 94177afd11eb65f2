/*
 * Backs a list view with the caller's list of task beans, inflating each row once and reusing it
 * through a holder kept in the row's tag. Each row shows the bean's name, schedule text that
 * getWeekStr builds from month and week codes, and a marker text while isSetTimeOk is true. Taps
 * on the schedule area and the time text go, with position and bean, to the CallBackListener given
 * to setSheBeiCallBackListener. The Context must be an InspectAddActivity, because getView casts
 * it to read ifAddTaskType. The remaining helpers join a bean's weeks, months or time names into
 * comma-separated strings.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.activity.InspectAddActivity;
import com.dramerio.model.inspect.bean.InspectTimeBean;
import com.dramerio.model.inspect.bean.ShebeiZuTastListBean;
import com.dramerio.model.inspect.utils.InspectComm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SheBeiZuTaskListAdapter extends BaseAdapter {

    /**
     * Orders numeric strings by integer value, so "2" sorts before "10"; any string that does not
     * parse throws NumberFormatException.
     */
    public Comparator<String> comparator = (o1, o2) -> (Integer.parseInt(o1) - Integer.parseInt(o2));
    private Context mContext;
    /**
     * Held by reference, so getAllList and every row read the caller's own list; changes show only
     * after notifyDataSetChanged.
     */
    ArrayList<ShebeiZuTastListBean> list;
    boolean showArrow;
    /**
     * May stay null, in which case both click handlers do nothing.
     */
    public CallBackListener listener;


    public SheBeiZuTaskListAdapter(Context context, ArrayList<ShebeiZuTastListBean> list) {
        this.mContext = context;
        this.list = list;
        this.showArrow = showArrow;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ShebeiZuTastListBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // A recycled row still carries listeners bound for its earlier position, so both click
        // listeners are set again below on every call.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_shebeizutasklist, null);
            holder.tv_taskname = convertView.findViewById(R.id.tv_taskname);
            holder.lay_weekdetail = (RelativeLayout) convertView.findViewById(R.id.lay_weekdetail);
            holder.tv_weekdetail = (TextView) convertView.findViewById(R.id.tv_weekdetail);
            holder.img_week_arrow = convertView.findViewById(R.id.img_week_arrow);
            holder.tv_selectjietutime = convertView.findViewById(R.id.tv_selectjietutime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShebeiZuTastListBean shebeiTastListBean = list.get(i);
        holder.tv_taskname.setText(shebeiTastListBean.name);
        holder.tv_weekdetail.setText(getWeekStr(shebeiTastListBean.months, shebeiTastListBean.weeks));
        // The empty string clears marker text left on a recycled row by an item whose time was
        // set.
        holder.tv_selectjietutime.setText(shebeiTastListBean.isSetTimeOk ? mContext.getString(R.string.inspect_add_str10) : "");

        // The lambda reads listener and list.get(i) at tap time, so a listener set after binding
        // is still used; i is the position at bind time.
        holder.lay_weekdetail.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelectWeek(i, list.get(i));
            }
        });

        // Unlike the schedule area, this text is not disabled in detail mode, so time taps still
        // reach the listener.
        holder.tv_selectjietutime.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSelectTime(i, list.get(i));
            }
        });
        // In detail mode the schedule area is disabled and the arrow hidden with INVISIBLE, which
        // keeps its space so the row layout does not shift.
        if (((InspectAddActivity) mContext).ifAddTaskType == InspectComm.TYPE_DETAIL) {
            holder.lay_weekdetail.setEnabled(false);
            holder.img_week_arrow.setVisibility(View.INVISIBLE);
        } else {
            holder.lay_weekdetail.setEnabled(true);
            holder.img_week_arrow.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tv_taskname;
        RelativeLayout lay_weekdetail;
        TextView tv_weekdetail;
        ImageView img_week_arrow;
        TextView tv_selectjietutime;
    }

    /**
     * Only clears the flag; the row keeps its marker text until the adapter is notified and
     * rebinds.
     */
    public void reSetStore(ShebeiZuTastListBean item) {
        item.isSetTimeOk = false;
    }

    public ArrayList<ShebeiZuTastListBean> getAllList() {
        return list;
    }

    public void setSheBeiCallBackListener(CallBackListener callBackListener) {
        this.listener = callBackListener;
    }

    /**
     * Joins the week codes with commas, e.g. ["1","3"] gives "1,3"; an empty list gives "" because
     * the trailing comma is only removed when something was appended.
     */
    public String getWeekString(ShebeiZuTastListBean bean) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String weekStr : bean.weeks) {
            stringBuilder.append(weekStr);
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }


    /**
     * Skips entries flagged addButtonFlag or with an empty name, so a list of "08:00", an
     * add-button entry and "12:00" yields "08:00,12:00".
     */
    public String getTimeString(ShebeiZuTastListBean bean) {
        StringBuilder stringBuilder = new StringBuilder();
        for (InspectTimeBean timeStr : bean.tongyitime) {
            if (!timeStr.addButtonFlag && !TextUtils.isEmpty(timeStr.name)) {
                stringBuilder.append(timeStr.name);
                stringBuilder.append(",");
            }
        }

        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * Same joining as getWeekString but over months; a null list throws here, whereas getWeekStr
     * tolerates null.
     */
    public String getMonthString(ShebeiZuTastListBean bean) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String monthStr : bean.months) {
            stringBuilder.append(monthStr);
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * Both callbacks receive the bound position and the bean at that position when tapped.
     */
    public interface CallBackListener {
        void onSelectWeek(int i, ShebeiZuTastListBean shebeiTastListBean);

        void onSelectTime(int i, ShebeiZuTastListBean shebeiTastListBean);
    }

    /**
     * Known month codes "1" to "12" each add a resource string and "/", and unknown codes are
     * skipped; week codes "1" to "7" likewise map to comm_select_week5 through comm_select_week11.
     * For example, months ["2"] and weeks ["1","7"] give month-2 text, then the inspect_month_13
     * text and a newline, then week5 text, "/", week11 text.
     */
    public String getWeekStr(List<String> months, List<String> weeks) {

        StringBuilder builder = new StringBuilder();
        if (months != null && months.size() > 0) {
            for (String s : months) {
                if ("1".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_1)).append("/");
                else if ("2".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_2)).append("/");
                else if ("3".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_3)).append("/");
                else if ("4".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_4)).append("/");
                else if ("5".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_5)).append("/");
                else if ("6".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_6)).append("/");
                else if ("7".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_7)).append("/");
                else if ("8".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_8)).append("/");
                else if ("9".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_9)).append("/");
                else if ("10".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_10)).append("/");
                else if ("11".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_11)).append("/");
                else if ("12".equals(s))
                    builder.append(mContext.getString(R.string.inspect_month_12)).append("/");
            }
            // Replaces the last "/" with the inspect_month_13 text and ends the month part with a
            // newline; if no month code was recognised nothing is added.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
                builder.append(mContext.getString(R.string.inspect_month_13))
                        .append("\n");
            }
        }
        if (weeks != null && weeks.size() > 0) {
            for (String weekStr : weeks) {
                if ("1".equals(weekStr)) {
                    builder.append(mContext.getString(R.string.comm_select_week5) + "/");
                } else if ("2".equals(weekStr)) {
                    builder.append(mContext.getString(R.string.comm_select_week6) + "/");
                } else if ("3".equals(weekStr)) {
                    builder.append(mContext.getString(R.string.comm_select_week7) + "/");
                } else if ("4".equals(weekStr)) {
                    builder.append(mContext.getString(R.string.comm_select_week8) + "/");
                } else if ("5".equals(weekStr)) {
                    builder.append(mContext.getString(R.string.comm_select_week9) + "/");
                } else if ("6".equals(weekStr)) {
                    builder.append(mContext.getString(R.string.comm_select_week10) + "/");
                } else if ("7".equals(weekStr)) {
                    builder.append(mContext.getString(R.string.comm_select_week11) + "/");
                }
            }
            // Drops the final "/"; if weeks held only unknown codes, this removes the month part's
            // newline instead, e.g. months ["1"] and weeks ["9"] end with no newline.
            if (builder.length() > 0)
                builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }
}
