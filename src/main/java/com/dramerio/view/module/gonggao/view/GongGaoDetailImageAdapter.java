/*
 * Feeds a RecyclerView one image per URL. onCreateViewHolder inflates a layout whose root is cast
 * to ImageView, so that root must be an ImageView. onBindViewHolder then loads the URL at the
 * holder's position into it. The array is kept as passed, and its length gives the item count.
 */
package com.dramerio.view.module.gonggao.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.util.ImageLoaderUtils;

/**
 * The pictures at the top of an announcement, one a page.
 */
public class GongGaoDetailImageAdapter extends RecyclerView.Adapter<GongGaoDetailImageAdapter.MyHolder> {

    private Context mContext;
    /**
     * Must not be null, since getItemCount reads its length.
     */
    private String[] mUrls;

    public GongGaoDetailImageAdapter(Context context, String[] urls) {
        mContext = context;
        mUrls = urls;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder((ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_gonggaodetailimage, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // position stays between 0 and the item count minus 1, so it always indexes inside mUrls.
        ImageLoaderUtils.loadImageViewLoading(mContext, mUrls[position], holder.imageview);
    }

    @Override
    public int getItemCount() {
        return mUrls.length;
    }

    /**
     * Keeps the cast root so binding needs no view lookup.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageview;

        MyHolder(ImageView itemView) {
            super(itemView);
            imageview = itemView;
        }
    }
}
