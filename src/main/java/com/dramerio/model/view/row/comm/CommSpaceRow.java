/*
 * A row that is a blank, full-width View whose height in pixels is fixed per instance. Every
 * instance reports the same VIEW_TYPE, so one holder can be built by one space row and later bound
 * by another.
 */
package com.dramerio.model.view.row.comm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.view.row.ExRowBaseView;

/**
 * Empty gap row of the given height in pixels.
 */
public class CommSpaceRow extends ExRowBaseView {
    public static final int VIEW_TYPE = 0x7f0f0001;

    private final Context mContext;
    private final int mHeight;

    public CommSpaceRow(Context context, int height) {
        this.mContext = context;
        this.mHeight = height;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        View view = new View(mContext);
        // The height is given at creation, but the holder may be reused for a space row of another
        // height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Setting this row's height again on each bind handles reuse. A holder built at 20 px and
        // bound for a 40 px row ends up 40 px.
        lp.height = mHeight;
        holder.itemView.setLayoutParams(lp);
    }
}
