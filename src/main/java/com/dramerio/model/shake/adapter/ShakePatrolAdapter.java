/*
 * Backs a list view with its own copy of the shake pictures. updateAdapter replaces the copy and
 * redraws the list. getView binds one row with a recycled ViewHolder and wires the row's two
 * buttons to the single registered callback with that row's picture. Rows display without a
 * callback; clicks are ignored until addCallback is called.
 */
package com.dramerio.model.shake.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerio.model.shake.R;
import com.dramerio.model.shake.db.bean.IShakePics;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures a shake brought up: picture, store, channel and time, with a live and a playback
 * button reported to the callback (true for live).
 */
public class ShakePatrolAdapter extends BaseAdapter {

    /**
     * Called from a button's click listener on the main thread. It receives the row's picture
     * object itself, not a copy.
     */
    public interface IShakePatrolCallback {
        void onShakePatrolResult(IShakePics ishakepics, boolean isShakeOrNext);
    }

    private Context mContext;
    /**
     * Final and owned here: updateAdapter copies the caller's items into it, so later changes to
     * the caller's list do not show until the next updateAdapter.
     */
    private final List<IShakePics> mList = new ArrayList<>();
    private IShakePatrolCallback mCallback;

    public ShakePatrolAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces any earlier callback, since only one is kept. The click listeners read mCallback
     * when clicked, so a callback set after rows are drawn still gets their clicks.
     */
    public void addCallback(IShakePatrolCallback callback) {
        this.mCallback = callback;
    }

    public void updateAdapter(List<IShakePics> list) {
        mList.clear();
        // A null list clears the rows and shows an empty list.
        if (list != null) {
            mList.addAll(list);
        }
        // Makes the list view ask for its rows again; without this call it keeps showing the old
        // count and rows.
        notifyDataSetChanged();
    }

    public List<IShakePics> getShakeList() {
        // Returns the internal list itself. Changes made through it are not followed by
        // notifyDataSetChanged.
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public IShakePics getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an item across updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and its six views looked up only for a new row view. A recycled
        // row reuses the holder kept in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_shake_patrol, null);
            holder.iv_picture = convertView.findViewById(R.id.iv_shake_patrol_picture);
            holder.tv_store = convertView.findViewById(R.id.tv_shake_patrol_store);
            holder.tv_channel = convertView.findViewById(R.id.tv_shake_patrol_channel);
            holder.tv_time = convertView.findViewById(R.id.tv_shake_patrol_time);
            holder.tv_live = convertView.findViewById(R.id.tv_shake_patrol_live);
            holder.tv_playback = convertView.findViewById(R.id.tv_shake_patrol_playback);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listeners below capture this row's picture.
        final IShakePics pics = mList.get(position);
        ImageLoaderUtils.loadImageViewLoading(mContext, pics.getImageUrl(), holder.iv_picture,
                AppMgrUtils.getInstance().getCachePicture(), AppMgrUtils.getInstance().getCachePicture());
        holder.tv_store.setText(pics.getStoreName());
        holder.tv_channel.setText(pics.getChannelName());
        holder.tv_time.setText(pics.getUpLastTime());
        // Listeners are set on every bind, replacing the ones of the picture this recycled row
        // showed before.
        holder.tv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onShakePatrolResult(pics, true);
                }
            }
        });
        holder.tv_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onShakePatrolResult(pics, false);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_picture;
        TextView tv_store, tv_channel, tv_time, tv_live, tv_playback;
    }
}
