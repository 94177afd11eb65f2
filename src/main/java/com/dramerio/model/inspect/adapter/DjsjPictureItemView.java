/*
 * A LinearLayout row that shows one picture group: a heading from the group name, an optional
 * count with a change-store control, and a ComGridView of the group's pictures. The constructor
 * inflates the layout into itself, attaches a DjsjPictureGridAdapter and registers for grid taps,
 * in that order, since both later steps need the grid that initViews finds. DjsjPictureAdapter
 * calls updateItemView on each bind to supply the data and the callback. Grid taps and the
 * change-store tap are forwarded to that callback.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPictureEntity;
import com.dramerio.model.thridpart.view.ComGridView;

public class DjsjPictureItemView extends LinearLayout implements AdapterView.OnItemClickListener {

    private ComGridView mCgvPics;
    private TextView mTvTime;
    private TextView mTvCount;
    private TextView mchangeStore;
    private DjsjPictureGridAdapter mGridAdapter;
    private DjsjPictureAdapter.IDjsjPictureListCallback mCallback;

    public DjsjPictureItemView(Context context) {
        this(context, null);
    }

    public DjsjPictureItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
        fillAdapter(context);
        registListener();
    }

    private void initViews(Context context) {
        inflate(context, R.layout.itemview_djsj_picture_item, this);
        mTvTime = findViewById(R.id.tv_itemview_picture_time);
        mTvCount = findViewById(R.id.tv_count);
        mchangeStore = findViewById(R.id.tv_itemview_picture_change_store);
        mchangeStore.setOnClickListener(new ChangeClick());
        mCgvPics = findViewById(R.id.gv_itemview_picture_grid);
    }

    private void fillAdapter(Context context) {
        mGridAdapter = new DjsjPictureGridAdapter(context);
        mCgvPics.setAdapter(mGridAdapter);
    }

    private void registListener() {
        mCgvPics.setOnItemClickListener(this);
    }

    public void updateItemView(InspectPictureEntity entity, boolean showCheck, DjsjPictureAdapter.IDjsjPictureListCallback callback, String total_count) {
        // The callback is stored before the guard, so a group that is null or has no name still
        // changes where clicks go while its views keep their previous contents.
        mCallback = callback;
        if (entity == null || TextUtils.isEmpty(entity.groupname)) {
            return;
        }
        String time = entity.groupname;
        mTvTime.setText(time);

        if (TextUtils.isEmpty(total_count)) {
            mchangeStore.setVisibility(View.GONE);
            mTvCount.setText("");
        } else {
            mchangeStore.setVisibility(View.VISIBLE);
            // A total_count of "12" is shown as "(12)".
            String count = String.format("(%s)", total_count);
            mTvCount.setText(count);
        }

        mGridAdapter.updateAdapter(entity.piclist, showCheck, callback);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (mCallback != null) {
            // Passes the tapped picture, taken from the grid adapter, with its position in the
            // grid.
            mCallback.onPictureListClick(mGridAdapter.getItem(i), i);
        }
    }

    private class ChangeClick implements OnClickListener {

        @Override
        public void onClick(View view) {
            if (mCallback != null) {
                mCallback.onChangeStoreClick();
            }
        }
    }

}
