package com.dramerio.model.view.row;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of an ExRowRecyclerViewAdapter: rows of one kind share a view type, make their holder
 * and fill it.
 */
public abstract class ExRowBaseView {

    public abstract int getViewType();

    public abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
}
