/*
 * Fills a ListView with update-log entries, showing a title and publish date in each row. The
 * "new" icon is drawn to the right of the title only for entries that are unread and share the
 * publish date of the first entry in the list.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.log.entity.LogBulletinPageEntity;

import java.util.ArrayList;
import java.util.List;

public class UpdateLogAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * The empty list is replaced by the constructor's argument, which is held by reference, so
     * changes the caller makes show after notifyDataSetChanged.
     */
    private List<LogBulletinPageEntity.LogBulletinPageItem> mListData = new ArrayList<>();

    public UpdateLogAdapter(Context context, List<LogBulletinPageEntity.LogBulletinPageItem> listData) {
        mContext = context;
        mListData = listData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View convert;
        if (convertView == null) {
            holder = new ViewHolder();
            convert = View.inflate(mContext, R.layout.item_update_log_layout, null);
            holder.item_name = (TextView) convert.findViewById(R.id.item_name);
            holder.item_date = (TextView) convert.findViewById(R.id.item_date);
            convert.setTag(holder);
        } else {
            convert = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        LogBulletinPageEntity.LogBulletinPageItem bean = mListData.get(position);
        // Both conditions must hold. The else branch clears the drawable so a recycled row does
        // not keep an earlier row's icon.
        if ("1".equals(bean.is_unread)&&showNewIcon(position, bean)) {
            holder.item_name.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_update_log_new), null);
        } else {
            holder.item_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        holder.item_date.setText(bean.publish_date);
        holder.item_name.setText(bean.title);
        return convert;
    }

    /**
     * Compares trimmed dates with the first entry's date. For example, if entries 0 and 1 share
     * that date, both qualify, while entry 2 with a later or earlier date does not. An empty date
     * never qualifies.
     */
    private boolean showNewIcon(int position, LogBulletinPageEntity.LogBulletinPageItem bean){

            if(mListData!=null&&!mListData.isEmpty()){
                String publish_date = mListData.get(0).publish_date.trim();
                String time = bean.publish_date.trim();
                if(TextUtils.isEmpty(time)){
                    return false;
                }
                if(time.equals(publish_date)) {
                    return true;
                }
            }
        return false;
    }

    private class ViewHolder {
        TextView item_name, item_date;
    }

}
