/*
 * Feeds a list widget with one row per plan page item. Each row layout is inflated once per
 * recycled view, and its five TextViews are cached in a ViewHolder stored as the view's tag. Each
 * bind fills in the time, the title, an overdue icon and two percentage figures. It also sets a
 * status line chosen from the start date and the node counts.
 */
package com.dramerio.view.module.kaidianchoujian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.choujian.entity.ChoujianPlanPageEntity;
import com.dramerio.model.thridpart.utils.DateUtils;

import java.util.Calendar;
import java.util.List;

public class ChoujianAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference, not copied; getCount, getItem and getView all read it directly, so its
     * size and order define the rows.
     */
    public List<ChoujianPlanPageEntity.PlanPageItem> mListDatas;

    public ChoujianAdapter(Context context, List<ChoujianPlanPageEntity.PlanPageItem> listDatas) {
        this.mContext = context;
        this.mListDatas = listDatas;
    }

    @Override
    public int getCount() {
        return mListDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mListDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available; otherwise the holder saved with
        // setTag is reused, so findViewById runs only once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_choujian_layout, null);
            holder.xiangmu_name = convertView.findViewById(R.id.xiangmu_name);
            holder.chouji_jindu = convertView.findViewById(R.id.chouji_jindu);
            holder.jidian_jindu = convertView.findViewById(R.id.jidian_jindu);
            holder.xiangmu_zhuangtai = convertView.findViewById(R.id.xiangmu_zhuangtai);
            holder.time_tv = convertView.findViewById(R.id.time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ChoujianPlanPageEntity.PlanPageItem item = mListDatas.get(position);
        holder.time_tv.setText(item.create_time);
        holder.xiangmu_name.setText(item.title);
        // Only the exact string "1" shows the overdue icon; the else branch clears it, because a
        // recycled row may still carry the icon from an earlier item.
        if ("1".equals(item.is_overdue)) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_yuqi);
            holder.xiangmu_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            holder.xiangmu_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Rates are shown as given plus a percent sign, e.g. day_rate "40" gives "40%".
        holder.chouji_jindu.setText(item.day_rate + "%");
        holder.jidian_jindu.setText(item.nodes_rate + "%");
        // start_date is parsed as yyyy-MM-dd into epoch millis and compared with the current
        // instant; if now is still earlier, the first status text wins.
        long starttime = DateUtils.getInstance().convertoDateCustFormat(item.start_date, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(starttime);
        if (Calendar.getInstance().before(calendar)) {  //今天时间在节点开始时间前
            holder.xiangmu_zhuangtai.setText(R.string.choujian_str8);
        } else if (!TextUtils.isEmpty(item.nodes_total) && item.nodes_total.equals(item.nodes_complete)) {
            holder.xiangmu_zhuangtai.setText(R.string.choujian_str9);
        } else {
            // Else the status lists node names joined by commas: names A and B build ",A,B", and
            // deleting the leading comma gives "A,B"; an empty list gives empty text.
            StringBuilder sb = new StringBuilder();
            for (ChoujianPlanPageEntity.NodeStatus entity : item.nodes_status) {
                sb.append(",").append(entity.name);
            }
            if (sb.length() > 0) sb.deleteCharAt(0);
            holder.xiangmu_zhuangtai.setText(sb.toString());
        }


        return convertView;
    }

    private class ViewHolder {
        TextView xiangmu_name;  //项目名称
        TextView chouji_jindu;   //抽检进度
        TextView jidian_jindu;   //节点进度
        TextView xiangmu_zhuangtai; //项目状态
        TextView time_tv;    //时间
    }
}
