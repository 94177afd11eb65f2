package com.dramerio.view.module.picturedetection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dramerio.library.view.R;
import com.dramerio.model.event.bean.ExceptionPictureBean;
import com.dramerio.model.thridpart.view.CacheImageView;

import java.util.List;

/**
 * The grid of captured pictures of the picture detection; an exception mark shows on those the
 * detection flagged (status other than 0).
 */
public class PictureDetectionAdapter extends BaseAdapter {

    private List<ExceptionPictureBean> mList;

    /**
     * Keeps the caller's list, so its changes show after notifyDataSetChanged.
     */
    public PictureDetectionAdapter(List<ExceptionPictureBean> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ExceptionPictureBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_detection, parent, false);
        }
        ExceptionPictureBean bean = getItem(position);
        // the cell's picture is a CacheImageView (the layout's binding), which loads its own URL at each layout
        ((CacheImageView) convertView.findViewById(R.id.iv_capture_picture)).setImageUrl(bean.getPic());
        convertView.findViewById(R.id.iv_exception).setVisibility(bean.getStatus() != 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
