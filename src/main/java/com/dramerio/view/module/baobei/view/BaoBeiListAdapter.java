/*
 * Binds a list of records to item_baobei rows, each showing group name, a status icon, the
 * validity period, role and person, and creation time. updateAdapter swaps in the caller's list,
 * and getView fills recycled rows through a ViewHolder stored in each row's tag. Taps go to an
 * optional ILookCallback: a row tap arrives as itemClick, and a finger lift on the menu icon
 * arrives as buttonClick with the touch event. remove deletes a row in place and refreshes the
 * list.
 */
package com.dramerio.view.module.baobei.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;

import java.util.ArrayList;
import java.util.List;

public class BaoBeiListAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before the first updateAdapter.
     */
    private List<RecordationPageEntity.ItemsDTO> mList = new ArrayList<>();
    private Context mContext;
    private BaoBeiListAdapter.ILookCallback mCallback;

    public BaoBeiListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the passed reference rather than a copy. Changes the caller makes to that list show
     * after the next notify, and remove changes the caller's list too.
     */
    public void updateAdapter(List<RecordationPageEntity.ItemsDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addLookCallback(BaoBeiListAdapter.ILookCallback callback) {
        mCallback = callback;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RecordationPageEntity.ItemsDTO getItem(int position) {
        return mList.get(position);
    }

    /**
     * The row position doubles as the id, so ids shift when rows are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BaoBeiListAdapter.ViewHolder viewHolder;
        View view;
        // A new row is inflated only when no recycled view is offered. Otherwise the holder saved
        // in the tag avoids repeating the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_baobei, null);
            viewHolder.tv_name = (TextView)view.findViewById(R.id.tv_name);
            viewHolder.tv_sxtime = (TextView)view.findViewById(R.id.tv_sxtime);
            viewHolder.tv_rolename = (TextView)view.findViewById(R.id.tv_rolename);
            viewHolder.tv_time = (TextView)view.findViewById(R.id.tv_time);

            viewHolder.imagemenu = (ImageView)view.findViewById(R.id.imagemenu);
            viewHolder.layout = (RelativeLayout)view.findViewById(R.id.layout);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (BaoBeiListAdapter.ViewHolder)view.getTag();
        }
        final RecordationPageEntity.ItemsDTO carMessageEntity = mList.get(position);
        viewHolder.tv_name.setText(carMessageEntity.group_name);

        // Status "1", "2" and "3" each put their own icon to the right of the name. Any other
        // value clears it, which also removes an icon left over from a recycled row.
        if ("1".equals(carMessageEntity.status)) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_baobei_weikaishi);
            // setCompoundDrawables draws with the drawable's bounds, so the bounds are set to its
            // intrinsic size first.
            drawable.setBounds(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            viewHolder.tv_name.setCompoundDrawables(null, null, drawable, null);
        } else if ("2".equals(carMessageEntity.status)) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_baobei_shengxiaozhong);
            drawable.setBounds(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            viewHolder.tv_name.setCompoundDrawables(null, null, drawable, null);
        } else if ("3".equals(carMessageEntity.status)) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_baobei_yjs);
            drawable.setBounds(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            viewHolder.tv_name.setCompoundDrawables(null, null, drawable, null);
        } else {
            viewHolder.tv_name.setCompoundDrawables(null, null, null, null);
        }

        // The period reads start_date, then the view_baobei7 string, then end_date.
        viewHolder.tv_sxtime.setText(carMessageEntity.start_date + mContext.getString(R.string.view_baobei7) + carMessageEntity.end_date);
        viewHolder.tv_rolename.setText(carMessageEntity.roles_name + " | " + carMessageEntity.real_name);
        viewHolder.tv_time.setText(carMessageEntity.create_time);

        // Listeners are reassigned on every bind so the captured position and item match the row
        // now shown, not the one the recycled view held before.
        viewHolder.layout.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.itemClick(position, carMessageEntity);
            }
        });
        viewHolder.imagemenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP reaches the callback, and that event is consumed; other actions
                // return false.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if (mCallback != null) {
                        mCallback.buttonClick(position, v, event);
                    }
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    public void remove(int listPosition) {
        // Positions at or past the end are ignored instead of throwing.
        if (mList != null && mList.size() > listPosition) {
            mList.remove(listPosition);
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        public TextView tv_name;
        public TextView tv_sxtime;
        public TextView tv_rolename;
        public TextView tv_time;
        ImageView imagemenu;
        RelativeLayout layout;
    }

    /**
     * Implemented by the host to react to row taps and to taps on the menu icon. buttonClick also
     * passes the touched view and its event.
     */
    public interface ILookCallback {
        void itemClick(int position,RecordationPageEntity.ItemsDTO itemsDTO);
        void buttonClick(int position, View view, MotionEvent event);
    }
}
