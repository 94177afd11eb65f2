/*
 * Binds a list of key-person arrival records to rows of a list view. Each row shows arrival time,
 * store, name, sex, a formatted arrival count and a rounded photo. Rows are inflated once and then
 * reused through a ViewHolder kept in the view's tag. Tapping the photo opens a picture screen
 * with the image URL, and tapping the row opens a detail screen with the person's user id. Data
 * comes in through updateAdapter, which adds to the backing list or replaces it.
 */
package com.dramerio.model.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.library.model.message.R;
import com.dramerio.model.message.activity.MessageKeyPersonDetailActivity;
import com.dramerio.model.thridpart.activity.CommPicActivity;
import com.dramerio.model.thridpart.http.manager.customer.entity.KeyPersonEntity;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;

public class MessageKeyPersonAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty in the constructor and is only changed by updateAdapter, so getView indexes
     * into whatever that method last left here.
     */
    private ArrayList<KeyPersonEntity.KeyPerson> mList;

    public MessageKeyPersonAdapter(Context context) {
        this.context = context;
        this.mList = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row already holds its looked-up child views in its tag, so findViewById only
        // runs for newly inflated rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.layout_itemview_key_person, null);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tvStore = (TextView) convertView.findViewById(R.id.tv_store);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvSex = (TextView) convertView.findViewById(R.id.tv_sex);
            viewHolder.tvRecord = (TextView) convertView.findViewById(R.id.tv_record);
            viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.root = (LinearLayout) convertView.findViewById(R.id.root);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        KeyPersonEntity.KeyPerson keyPerson = mList.get(position);

        viewHolder.tvTime.setText(keyPerson.arrive_time);
        viewHolder.tvStore.setText(keyPerson.store_name);
        viewHolder.tvName.setText(keyPerson.realname);
        // A sex value of 0 shows comm_select_sex2, and any other value, such as 1 or 2, shows
        // comm_select_sex1.
        viewHolder.tvSex.setText(keyPerson.sex == 0 ? R.string.comm_select_sex2 : R.string.comm_select_sex1);
        viewHolder.tvRecord.setText(String.format(context.getString(R.string.message_key_person_record_tip), keyPerson.arrive_num));

        ImageLoaderUtils.loadImageViewRound(context, keyPerson.arrive_imgurl, viewHolder.ivIcon, 20);

        // Listeners are set again on every bind so that a recycled row opens the person it now
        // shows, not the one it showed before.
        viewHolder.ivIcon.setOnClickListener(v -> {
            Intent intent = new Intent(context, CommPicActivity.class);
            intent.putExtra("extra_pic_url", keyPerson.arrive_imgurl);
            context.startActivity(intent);
        });
        viewHolder.root.setOnClickListener(v -> {
            Intent intent = new Intent(context, MessageKeyPersonDetailActivity.class);
            intent.putExtra("user_id", keyPerson.user_id);
            context.startActivity(intent);
        });

        return convertView;
    }

    /**
     * With clear set to false the records are appended, which suits paging. With clear set to true
     * the list is replaced. A null list adds nothing, so clear plus null leaves the list empty.
     * This method does not call notifyDataSetChanged, so the caller must do that to refresh the
     * view.
     */
    public void updateAdapter(ArrayList<KeyPersonEntity.KeyPerson> list, boolean clear) {
        if (clear) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
    }

    private class ViewHolder {
        TextView tvTime;
        TextView tvStore;
        TextView tvName;
        TextView tvSex;
        TextView tvRecord;
        ImageView ivIcon;
        LinearLayout root;
    }
}
