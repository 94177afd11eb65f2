/*
 * Feeds a list of picture groups to an AdapterView, one DjsjPictureItemView per group, and each of
 * those shows its group's pictures in its own grid. The showCheck flag, the callback and the
 * public total_count are handed to every row on each bind. total_count must therefore be set
 * before the data is refreshed for a new value to appear.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPictureEntity;

import java.util.ArrayList;

public class DjsjPictureAdapter extends BaseAdapter {

    private Context mContext;
    boolean showCheck;
    private IDjsjPictureListCallback mCallback;
    ArrayList<InspectPictureEntity> mList = new ArrayList<>();
    /**
     * Read only in getView; a null or empty value hides each row's change-store control and clears
     * its count.
     */
    public String total_count;

    public interface IDjsjPictureListCallback {
        void onPictureListClick(InspectPictureEntity.PictureData data, int pos);

        void onPictureListChoose(InspectPictureEntity.PictureData data, int pos);

        void onChangeStoreClick();
    }

    public DjsjPictureAdapter(Context context, boolean showCheck, IDjsjPictureListCallback callback) {
        mContext = context;
        mCallback = callback;
        this.showCheck = showCheck;
    }

    /**
     * Stores the given list by reference and redraws; it must not be null because getCount calls
     * size on it.
     */
    public void updateAdapter(ArrayList<InspectPictureEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InspectPictureEntity getItem(int i) {
        // Returns null only when the list is empty; on a non-empty list an out-of-range index
        // still throws from ArrayList.get.
        if (mList != null && !mList.isEmpty()) {
            return mList.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.itemview_djsj_picture, null);
            holder = new ViewHolder();
            holder.item = convertView.findViewById(R.id.itemview_picture);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final InspectPictureEntity entity = mList.get(i);
        holder.item.updateItemView(entity, showCheck, mCallback, total_count);
        return convertView;
    }

    /**
     * Gives the group name at pos, or an empty string when the list is empty or that group is null
     * or has no name.
     */
    public String getLastTime(int pos) {
        if (mList != null && mList.size() > 0 && mList.get(pos) != null && !TextUtils.isEmpty(mList.get(pos).groupname)) {
            return mList.get(pos).groupname;
        }
        return "";
    }

    private class ViewHolder {
        DjsjPictureItemView item;
    }

}
