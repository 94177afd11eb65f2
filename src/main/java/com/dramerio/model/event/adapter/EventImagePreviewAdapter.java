package com.dramerio.model.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dramerio.model.event.databinding.CreateEventItemPreviewBinding;
import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pictures of an event being created, one page each. A tap on a picture reports its URL (the
 * screen opens it for editing); imageViewMap holds each page's image view by position, so an
 * edited picture can be shown in place.
 */
public class EventImagePreviewAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(String url);
    }

    private final Context mContext;
    private final OnItemClickListener mListener;
    public List<IShotPicture> mList = new ArrayList<>();
    public Map<String, ImageView> imageViewMap = new HashMap<>();

    public EventImagePreviewAdapter(Context context, OnItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void updateAdapter(List<IShotPicture> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CreateEventItemPreviewBinding binding = CreateEventItemPreviewBinding.inflate(LayoutInflater.from(mContext), container, false);
        final String url = mList.get(position).getUrl();
        ImageLoaderUtils.loadImageView(mContext, url, binding.civPicture);
        imageViewMap.put(position + "", binding.civPicture);
        binding.civPicture.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(url);
            }
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt on every change, so a removed or replaced picture is not shown from the
     * page cache.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
