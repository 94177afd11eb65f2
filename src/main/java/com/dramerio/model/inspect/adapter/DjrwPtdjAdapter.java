/*
 * Turns each plan of a caller-owned list into a recycled row and forwards row taps and menu-icon
 * releases to a single ManagerClickListener. getView keeps its child views in a ViewHolder stored
 * in the row's tag. It then writes the title, the store count, a time range or "--", an open or
 * closed label coloured by close_status, a schedule line that getScheduleText builds from month
 * and week number strings, and today's handled/should counts, which getNum defaults to "0".
 * Listeners are attached again on every bind, so the position they capture always matches the item
 * shown. setManagerListener may be called at any time because each callback checks the listener
 * for null.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjListEntity;

import java.util.List;

/**
 * Rows of the ordinary inspection plans: title, store count, open state, plan dates, schedule and
 * today's picture counts. The menu icon reports the touch so the caller can place its menu.
 */
public class DjrwPtdjAdapter extends BaseAdapter {
    private Context mContext;
    private List<InspectPtdjListEntity.ItemsBean> mList;
    /**
     * Null until setManagerListener is called; until then taps and menu releases are dropped
     * rather than failing.
     */
    private ManagerClickListener mManagerClickListener;

    /**
     * close_status "0" is an opened plan, anything else a closed one.
     */
    public static final String OPEN = "0";

    /**
     * itemClick fires on a tap of the row body. buttonClick fires only on the release of a touch
     * on the menu icon, and it passes the icon view and the event so the caller can measure where
     * to place its menu.
     */
    public interface ManagerClickListener {
        void itemClick(int position);

        void buttonClick(int position, View view, MotionEvent e);
    }

    public void setManagerListener(ManagerClickListener listener) {
        mManagerClickListener = listener;
    }

    /**
     * Keeps the caller's list; changes to it show after notifyDataSetChanged.
     */
    public DjrwPtdjAdapter(Context context, List<InspectPtdjListEntity.ItemsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InspectPtdjListEntity.ItemsBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot and not the plan once the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // convertView is null only when no recycled row is offered; the holder built here is found
        // again through the view tag on later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_djrw_ptdj, null);
            holder.lay_out = convertView.findViewById(R.id.lay_out);
            holder.img_menu = convertView.findViewById(R.id.img_menu);
            holder.tv_plan_title = convertView.findViewById(R.id.tv_plan_title);
            holder.tv_state = convertView.findViewById(R.id.tv_state);
            holder.tv_store = convertView.findViewById(R.id.tv_store);
            holder.tv_rwsj = convertView.findViewById(R.id.tv_rwsj);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_today = convertView.findViewById(R.id.tv_today);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InspectPtdjListEntity.ItemsBean bean = mList.get(position);
        holder.tv_plan_title.setText(bean.cat_title);
        holder.tv_store.setText(bean.store_count);
        // Both ends must be present. A null execute_date or an empty start or end shows "--"
        // instead of half a range; start "08:00" and end "18:00" give "08:00-18:00".
        if (bean.execute_date != null && !TextUtils.isEmpty(bean.execute_date.start_time) && !TextUtils.isEmpty(bean.execute_date.end_time)) {
            holder.tv_rwsj.setText(bean.execute_date.start_time + "-" + bean.execute_date.end_time);
        } else {
            holder.tv_rwsj.setText("--");
        }
        // The constant comes first, so a null close_status falls into the closed branch instead of
        // throwing.
        if (OPEN.equals(bean.close_status)) {
            holder.tv_state.setText(R.string.inspect_task28);
            holder.tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor3BD99));
        } else {
            holder.tv_state.setText(R.string.inspect_task29);
            holder.tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.textcolorFF3B30));
        }
        holder.tv_time.setText(getScheduleText(bean.month, bean.week));
        // Today's counts read "handled/should handle", e.g. 3 of 5 pictures gives "3/5".
        if (bean.today_count != null) {
            holder.tv_today.setText(mContext.getString(R.string.inspect_djrw_today_count,
                    getNum(bean.today_count.had_handle_count), getNum(bean.today_count.should_handle_count)));
        } else {
            // With no today_count the row still gets the zero pair, so a recycled row never keeps
            // the counts of the plan it showed before.
            holder.tv_today.setText(mContext.getString(R.string.inspect_djrw_today_count, "0", "0"));
        }

        // Set on every bind to replace the listener of a recycled row, so the final position
        // captured here is the row being shown.
        holder.lay_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mManagerClickListener != null) {
                    mManagerClickListener.itemClick(position);
                }
            }
        });
        // A touch listener so the caller gets the MotionEvent and can open its menu up or down.
        holder.img_menu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the release reports to the caller and is consumed; every other action
                // returns false and is left to the view's default handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mManagerClickListener != null) {
                        mManagerClickListener.buttonClick(position, view, motionEvent);
                    }
                    return true;
                }
                return false;
            }
        });
        return convertView;
    }

    /**
     * Null or empty counts show as "0", so the today text never contains "null".
     */
    private String getNum(String num) {
        return TextUtils.isEmpty(num) ? "0" : num;
    }

    /**
     * Month names, a line break, then weekday names, e.g. months ["1","2"] and weeks ["1"] give
     * "month1 month2\nweek1".
     */
    private String getScheduleText(List<String> months, List<String> weeks) {
        // Array position k names number k+1: months 1 to 12 here and weekdays 1 to 7 in weekRes.
        // These are the same tables InspectMenu builds its boxes from.
        int[] monthRes = {R.string.common_month_1, R.string.common_month_2, R.string.common_month_3, R.string.common_month_4,
                R.string.common_month_5, R.string.common_month_6, R.string.common_month_7, R.string.common_month_8,
                R.string.common_month_9, R.string.common_month_10, R.string.common_month_11, R.string.common_month_12};
        int[] weekRes = {R.string.comm_select_week5, R.string.comm_select_week6, R.string.comm_select_week7, R.string.comm_select_week8,
                R.string.comm_select_week9, R.string.comm_select_week10, R.string.comm_select_week11};
        StringBuilder build = new StringBuilder();
        if (months != null) {
            for (String key : months) {
                // toIndex gives -1 for anything that is not a number in 1..12, so entries such as
                // "13" or "x" are skipped without a trace.
                int index = toIndex(key, 12);
                if (index >= 0) {
                    build.append(mContext.getString(monthRes[index])).append(" ");
                }
            }
        }
        // Turns the space after the last month into the line break. With no valid month nothing is
        // replaced, and the weekdays start the text.
        if (build.length() > 0) {
            build.setCharAt(build.length() - 1, '\n');
        }
        if (weeks != null) {
            for (String key : weeks) {
                int index = toIndex(key, 7);
                if (index >= 0) {
                    build.append(mContext.getString(weekRes[index])).append(" ");
                }
            }
        }
        // trim drops the space after the last weekday, and also a dangling line break when no
        // valid weekday followed. For example, months ["1"] with no weeks give just the first
        // month name.
        return build.toString().trim();
    }

    /**
     * Maps a one-based number string to a zero-based array index. A null key makes parseInt throw
     * NumberFormatException, so null, non-numeric and out-of-range keys all give -1.
     */
    private int toIndex(String key, int max) {
        try {
            int value = Integer.parseInt(key);
            return value >= 1 && value <= max ? value - 1 : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Caches the row's child views in the row tag, so rebinding a recycled row skips findViewById.
     */
    private class ViewHolder {
        LinearLayout lay_out;
        ImageView img_menu;
        TextView tv_plan_title;
        TextView tv_state;
        TextView tv_store;
        TextView tv_rwsj;
        TextView tv_time;
        TextView tv_today;
    }
}
