/*
 * Supplies a ViewPager with one page per picture entry of an event's detail. Each page is inflated
 * from the preview layout, and its image is loaded from the entry's pic_url. A click on the image
 * starts PicturePreviewsActivity with that URL under the "url" extra. The adapter adds each page
 * to the container and removes it again, and the page's root view is the key object the pager
 * tracks.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dramerio.model.event.activity.PicturePreviewsActivity;
import com.dramerio.model.event.databinding.EventDetailPreviewBinding;
import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of an event's detail, one page each (a video shows its cover). A tap opens the
 * picture full screen.
 */
public class EventDetailImagePreviewAdapter extends PagerAdapter {

    private final Context mContext;
    public List<EventDetailEntity.PicInfoEventDetail> mList = new ArrayList<>();

    public EventDetailImagePreviewAdapter(Context context) {
        this.mContext = context;
    }

    public void updateAdapter(List<EventDetailEntity.PicInfoEventDetail> list) {
        // Keeps the caller's list object rather than a copy, so later changes to it show through;
        // the pager reads the new count only after notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key, so an identity check is enough
        // to match a view to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EventDetailPreviewBinding binding = EventDetailPreviewBinding.inflate(LayoutInflater.from(mContext), container, false);
        // Read once when the page is built; the click opens this value even if the list is
        // replaced later.
        final String url = mList.get(position).pic_url;
        ImageLoaderUtils.loadImageView(mContext, url, binding.civPicture);
        binding.civPicture.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PicturePreviewsActivity.class);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
