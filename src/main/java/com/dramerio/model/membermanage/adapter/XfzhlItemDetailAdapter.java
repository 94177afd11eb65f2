/*
 * Binds a list of per-store consumption conversion rows to the views of a plain ListView adapter.
 * The constructor copies the given beans into the adapter's own list, and every count, item and
 * position lookup reads that copy. getView inflates and caches a ViewHolder on the first use of a
 * row view, then parses the bean's string fields into numbers and formats them into the row's text
 * views. Tapping a row's play area opens the store detail screen for that row's store.
 */
package com.dramerio.model.membermanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.FaceXfDetailBean;
import com.dramerio.model.membermanage.util.ActivityUtils;
import com.dramerio.model.membermanage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费转化率列表adapter
 */
public class XfzhlItemDetailAdapter extends BaseAdapter {

    /**
     * Owned copy of the rows; it starts empty and stays empty when the constructor gets null.
     */
    private List<FaceXfDetailBean> mList = new ArrayList<>();

    private Context mContext;

    /**
     * addAll copies the elements, so later changes to the caller's list are not seen here.
     */
    public XfzhlItemDetailAdapter(Context context, List<FaceXfDetailBean> list) {
        this.mContext=context;
        if (list != null) {
            mList.clear();
            mList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FaceXfDetailBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row view gets its views looked up once and stored as the tag; a recycled one
        // reuses the tagged holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_xfzhl_item_view,null);
            holder.tv_storename=(TextView)convertView.findViewById(R.id.tv_storename);
            holder.tv_ddgk=(TextView)convertView.findViewById(R.id.tv_ddgk);
            holder.tv_kds=(TextView)convertView.findViewById(R.id.tv_kds);
            holder.tv_xse=(TextView)convertView.findViewById(R.id.tv_xse);
            holder.tv_cjl=(TextView)convertView.findViewById(R.id.tv_cjl);
            holder.tv_kdj=(TextView)convertView.findViewById(R.id.tv_kdj);
            holder.tv_ldl=(TextView)convertView.findViewById(R.id.tv_ldl);
            holder.lay_bg=(LinearLayout)convertView.findViewById(R.id.lay_bg);
            holder.lay_play=(LinearLayout)convertView.findViewById(R.id.lay_play);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FaceXfDetailBean info=mList.get(position);

        // Customer count is all plus human, each passed through StringUtils.getIntStr first;
        // parseLong and parseFloat throw NumberFormatException unless that returns numeric text.
        long allKdk=Long.parseLong(StringUtils.getIntStr(info.all))+Long.parseLong(StringUtils.getIntStr(info.human));
        long tradecount=Long.parseLong(StringUtils.getIntStr(info.trade_count));
        float xse=Float.parseFloat(StringUtils.getIntStr(info.total_account));
        float cjl=Float.parseFloat(StringUtils.getIntStr(info.conversion_rate));
        float kdj=Float.parseFloat(StringUtils.getIntStr(info.pct));
        float ldl=Float.parseFloat(StringUtils.getIntStr(info.joint_rate));

        holder.tv_storename.setText(info.group_name);
        holder.tv_ddgk.setText(String.valueOf(allKdk));
        holder.tv_kds.setText(String.valueOf(tradecount));
        holder.tv_xse.setText(String.format(mContext.getString(R.string.repeatcustomer102),xse));
        // The conversion rate is scaled to a percentage before formatting, e.g. 0.25 is passed as
        // 25.0 and "%" is appended after the formatted text.
        holder.tv_cjl.setText(String.format(mContext.getString(R.string.repeatcustomer102),(cjl*100))+"%");
        holder.tv_kdj.setText(String.format(mContext.getString(R.string.repeatcustomer102),kdj));
        holder.tv_ldl.setText(String.format(mContext.getString(R.string.repeatcustomer102),ldl));
        // The listener is set again on every bind, so a recycled view opens the store for its
        // current position, which is read back through getItem when clicked.
        holder.lay_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceXfDetailBean info=getItem(position);
                new ActivityUtils().startToStoreDetailActivity(info.store_id,info.group_name,mContext);
            }
        });
        return convertView;
    }

    private class ViewHolder {

        TextView tv_storename;
        TextView tv_ddgk;
        TextView tv_kds;
        TextView tv_xse;
        TextView tv_cjl;
        TextView tv_kdj;
        TextView tv_ldl;
        LinearLayout lay_bg;
        LinearLayout lay_play;

    }
}
