/*
 * Shows a horizontal list of images loaded from URLs, each with a tv_biaozhunstate label that
 * appears only when the adapter was built with biaozhun set. updaterAdapter swaps in a list and
 * redraws. Binding loads each URL into a CacheImageView. Tapping any image opens CommPicsActivity
 * with every URL in list order and the tapped position as the start index.
 */
package com.dramerio.model.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.activity.common.picvideo.CommPicsActivity;
import com.dramerio.model.thridpart.activity.common.picvideo.PictureBean;
import com.dramerio.model.thridpart.view.CacheImageView;

import java.util.ArrayList;

public class CommImageHorizontalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<ImageBean> imageList = new ArrayList<>();
    /**
     * Fixed at construction; the one-argument constructor leaves it false, so the label stays
     * hidden on every row.
     */
    boolean biaozhun = false;

    public CommImageHorizontalListAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    public CommImageHorizontalListAdapter(Activity activity, boolean biaozhun) {
        super();
        this.activity = activity;
        this.biaozhun = biaozhun;
    }

    public void updaterAdapter(ArrayList<ImageBean> imageList) {
        // Keeps the caller's list itself rather than a copy, so changes the caller later makes to
        // it appear after the next notify call.
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageHorizontalHolder(View.inflate(viewGroup.getContext(), R.layout.comm_item_imageview2, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ImageHorizontalHolder itemHolder = (ImageHorizontalHolder) holder;
        itemHolder.imageview.setImageUrl(imageList.get(position).imageUrl);
        itemHolder.tv_biaozhunstate.setVisibility(biaozhun ? View.VISIBLE : View.GONE);
        // The preview list is rebuilt from imageList on every tap, so it reflects the list at that
        // moment; position lines up with it because this adapter has no extra tiles.
        itemHolder.imageview.setOnClickListener(v -> {
            ArrayList<PictureBean> pictureBeans = new ArrayList<>();
            for (ImageBean bean : imageList) {
                pictureBeans.add(new PictureBean(bean.imageUrl));
            }
            CommPicsActivity.openActivity(this.activity, pictureBeans, position);
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static class ImageHorizontalHolder extends RecyclerView.ViewHolder {
        public CacheImageView imageview;
        public TextView tv_biaozhunstate;

        public ImageHorizontalHolder(@NonNull View itemView) {
            super(itemView);
            imageview = (CacheImageView) itemView.findViewById(R.id.imageview);
            tv_biaozhunstate = (TextView) itemView.findViewById(R.id.tv_biaozhunstate);
        }
    }


    public static class ImageBean {
        public String imageUrl;

        public ImageBean(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
