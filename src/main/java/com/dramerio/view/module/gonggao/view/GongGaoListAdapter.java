/*
 * A ListView adapter that shows notice-message items, each with a title, "role | name", a time
 * line with a read or unread label, and an unread marker. updateAdapter swaps in a new list and
 * refreshes the list view. Row views are reused through a ViewHolder kept in each view's tag. A
 * row tap goes to the ILookCallback set by addLookCallback, and is dropped if none is set.
 */
package com.dramerio.view.module.gonggao.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.NoticeMessagePageEntity;

import java.util.ArrayList;
import java.util.List;

public class GongGaoListAdapter extends BaseAdapter {

    private List<NoticeMessagePageEntity.NoticeMessagePageItemsDTO> mList = new ArrayList<>();
    private Context mContext;
    private ILookCallback mCallback;

    public GongGaoListAdapter(Context context) {
        this.mContext = context;
    }

    public void updateAdapter(List<NoticeMessagePageEntity.NoticeMessagePageItemsDTO> list) {
        // The list is kept as given and must not be null, because getCount calls size on it.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void addLookCallback(ILookCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public NoticeMessagePageEntity.NoticeMessagePageItemsDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items move between updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its child views looked up only once. Reused rows get their
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_gonggao, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_rolename = convertView.findViewById(R.id.tv_rolename);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.icon_weidu = convertView.findViewById(R.id.icon_weidu);
            holder.layout = convertView.findViewById(R.id.layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NoticeMessagePageEntity.NoticeMessagePageItemsDTO iItemList = mList.get(position);
        holder.tv_name.setText(iItemList.title);
        holder.tv_rolename.setText(iItemList.role_name + " | " + iItemList.real_name);
        // The format string view_gonggao4 gets notice_time first and then a label. is_read equal
        // to "1" picks view_gonggao6, and any other value, null included, picks view_gonggao5.
        holder.tv_time.setText(mContext.getString(R.string.view_gonggao4, iItemList.notice_time, "1".equals(iItemList.is_read) ? mContext.getString(R.string.view_gonggao6) : mContext.getString(R.string.view_gonggao5)));
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows keep the
        // same layout.
        holder.icon_weidu.setVisibility("1".equals(iItemList.is_read) ? View.INVISIBLE : View.VISIBLE);
        // The listener is set again on each getView so that a reused row reports its current
        // position and item.
        holder.layout.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.itemClick(position, iItemList);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        public RelativeLayout layout;
        public TextView tv_name;
        public TextView tv_rolename;
        public TextView tv_time;
        public View icon_weidu;
    }


    /**
     * Implemented by the screen that opens a notice. It receives the tapped row's position and
     * item.
     */
    public interface ILookCallback {
        void itemClick(int pos, NoticeMessagePageEntity.NoticeMessagePageItemsDTO iItemList);
    }
}
