/*
 * Binds a list of inspection task items to rows of the item_djrw_zndj layout, reusing row views
 * through a ViewHolder kept as the view tag. For each row, getView fills in the title, store
 * count, time range and open/closed state. It also builds a schedule text from the item's month
 * and week keys and adds one TextView per model name. Taps are not handled here: the row body and
 * the menu icon forward to a ManagerClickListener, which must be set with setManagerListener
 * before any callback is delivered.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectZndjListEntity;

import java.util.ArrayList;
import java.util.List;

public class DjrwZndjAdapter extends BaseAdapter {
    private Context mContext;
    private List<InspectZndjListEntity.ItemsBean> mList;
    /**
     * Null until setManagerListener is called; both click handlers check it, so rows bound before
     * that stay inert.
     */
    private ManagerClickListener mManagerClickListener;

    public static final String CLOSE = "1";
    public static final String OPEN = "0";
    public static final String DAILY = "dianjian_daily";
    public static final String WEEKLY = "dianjian_weekly";

    /**
     * Callbacks from a row: itemClick for a tap on the row body, and buttonClick when a touch on
     * the menu icon ends; both receive the adapter position.
     */
    public interface ManagerClickListener {
        /**
         * 详情
         *
         * @param position
         */
        void itemClick(int position);

        /**
         * 管理按钮
         *
         * @param id
         * @param view
         */
        void buttonClick(int id, View view, MotionEvent e);
    }

    public void setManagerListener(ManagerClickListener listener) {
        mManagerClickListener = listener;
    }

    /**
     * Keeps the caller's list by reference, so getCount, getItem and getView see later changes to
     * it once the host is notified; it must not be null because getCount calls size on it.
     */
    public DjrwZndjAdapter(Context context, List<InspectZndjListEntity.ItemsBean> list) {
        mList = new ArrayList<>();
        mContext = context;
        mList = list;
    }

    /**
     * Returns that same shared list, not a copy.
     */
    public List<InspectZndjListEntity.ItemsBean> getAllList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InspectZndjListEntity.ItemsBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id changes when items are inserted or removed before it.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row inflates the layout once and caches its children in a ViewHolder tag, while a
        // recycled row reads them back. Every field below is therefore set on each call, so the
        // previous item's values are overwritten.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_djrw_zndj, null);
            holder.lay_out = convertView.findViewById(R.id.lay_out);
            holder.img_menu = convertView.findViewById(R.id.img_menu);
            holder.tv_plan_title = convertView.findViewById(R.id.tv_plan_title);
            holder.tv_state = convertView.findViewById(R.id.tv_state);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.lay_neirong = convertView.findViewById(R.id.lay_neirong);
            holder.tv_store = convertView.findViewById(R.id.tv_store);
            holder.tv_rwsj = convertView.findViewById(R.id.tv_rwsj);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InspectZndjListEntity.ItemsBean bean = mList.get(position);
        holder.tv_plan_title.setText(bean.title);
        holder.tv_store.setText(bean.store_count);
        // The range is shown only when execute_date and both its times are non-empty, joined by a
        // hyphen, so start "A" and end "B" give "A-B". Otherwise the text is cleared so a recycled
        // row shows nothing stale.
        if(null != bean.execute_date && !TextUtils.isEmpty(bean.execute_date.start_time) && !TextUtils.isEmpty(bean.execute_date.end_time)){
            holder.tv_rwsj.setText(bean.execute_date.start_time+"-"+bean.execute_date.end_time);
        }else{
            holder.tv_rwsj.setText("");
        }
        // Only close_status equal to OPEN gets the first state text and colour; any other value,
        // including null, gets the second pair.
        if(OPEN.equals(bean.close_status)){
            holder.tv_state.setText(R.string.inspect_task28);
            holder.tv_state.setTextColor(ContextCompat.getColor(mContext,R.color.textcolor3BD99));
        }else{
            holder.tv_state.setText(R.string.inspect_task29);
            holder.tv_state.setTextColor(ContextCompat.getColor(mContext,R.color.textcolorFF3B30));
        }
        StringBuilder build = new StringBuilder();
        // i counts month entries, matched or not, so the line break lands after the sixth key.
        int i = 0;
        List<String> month = bean.month;
        if (month != null && month.size() > 0) {
            // Each key "1" to "12" appends that month's string resource and a space; other keys
            // add nothing but still advance i.
            for (String key : month) {
                if ("1".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_1));
                    build.append(" ");
                } else if ("2".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_2));
                    build.append(" ");
                } else if ("3".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_3));
                    build.append(" ");
                } else if ("4".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_4));
                    build.append(" ");
                } else if ("5".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_5));
                    build.append(" ");
                } else if ("6".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_6));
                    build.append(" ");
                } else if ("7".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_7));
                    build.append(" ");
                } else if ("8".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_8));
                    build.append(" ");
                } else if ("9".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_9));
                    build.append(" ");
                } else if ("10".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_10));
                    build.append(" ");
                } else if ("11".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_11));
                    build.append(" ");
                } else if ("12".equals(key)) {
                    build.append(mContext.getString(R.string.common_month_12));
                    build.append(" ");
                }
                // Splits the months over two lines: for keys 1 through 12 the text is six names, a
                // newline, six names, then the blank line added after the loop.
                if (i == 5) {
                    build.append("\n");
                }
                i++;
            }
            // Two newlines separate the month block from the week block.
            build.append("\n\n");
        }
        List<String> week = bean.week;
        if (week != null && week.size() > 0) {
            // Week keys "1" to "7" map in order to comm_select_week5 through comm_select_week11;
            // other keys are skipped.
            for (String key : week) {
                if ("1".equals(key)) {
                    build.append(mContext.getString(R.string.comm_select_week5));
                    build.append(" ");
                } else if ("2".equals(key)) {
                    build.append(mContext.getString(R.string.comm_select_week6));
                    build.append(" ");
                } else if ("3".equals(key)) {
                    build.append(mContext.getString(R.string.comm_select_week7));
                    build.append(" ");
                } else if ("4".equals(key)) {
                    build.append(mContext.getString(R.string.comm_select_week8));
                    build.append(" ");
                } else if ("5".equals(key)) {
                    build.append(mContext.getString(R.string.comm_select_week9));
                    build.append(" ");
                }  else if ("6".equals(key)) {
                    build.append(mContext.getString(R.string.comm_select_week10));
                    build.append(" ");
                } else if ("7".equals(key)) {
                    build.append(mContext.getString(R.string.comm_select_week11));
                    build.append(" ");
                }
            }
        }
        // Drops the last character. With weeks, that is the space after the final week name. With
        // no weeks, it is one of the two newlines, so months "1","2" alone end as the two names
        // followed by one newline. With neither list, the text stays empty.
        if(build.length() > 0){
            build.deleteCharAt(build.length()-1);
        }
        holder.tv_time.setText(build.toString());
        List<InspectZndjListEntity.ModelListBean> model_list = bean.model_list;
        // Removes model TextViews left by the item previously bound to this recycled row before
        // the current ones are added.
        holder.lay_neirong.removeAllViews();
        if(null  != model_list && model_list.size() > 0){
            for (InspectZndjListEntity.ModelListBean modelListBean : model_list) {
                // One single-line, end-ellipsised TextView per model, with 13dp text, full width,
                // and a 10-pixel bottom margin between entries.
                TextView textView = new TextView(mContext);
                textView.setText(modelListBean.model_name);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.textcolor333333));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0,0,10);
                textView.setLayoutParams(params);
                holder.lay_neirong.addView(textView);
            }
        }

        // Listeners are replaced on every bind so the captured position always matches the item
        // currently shown.
        holder.lay_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mManagerClickListener != null) {
                    mManagerClickListener.itemClick(position);
                }
            }
        });

        // Only ACTION_UP reaches buttonClick, with the view and event passed through; returning
        // true consumes that event, while other actions return false and are left to the view's
        // own handling.
        holder.img_menu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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
     * Child views cached per inflated row and stored as its tag.
     */
    private class ViewHolder {
        LinearLayout lay_out;
        TextView tv_plan_title;
        TextView tv_store;
        TextView tv_state;
        TextView tv_rwsj;
        TextView tv_time;
        ImageView img_menu;
        LinearLayout lay_neirong;

    }
}
