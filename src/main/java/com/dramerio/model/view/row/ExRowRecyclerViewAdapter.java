/*
 * Each ExRowBaseView in mExRowRepo decides its own view type, creates its holder and binds it. The
 * adapter only forwards each position to its row. A holder for a view type comes from the first
 * row in the repo with that type, so rows sharing a type must accept each other's holders. Changes
 * made to mExRowRepo are not announced by the adapter, so the caller must notify it.
 */
package com.dramerio.model.view.row;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of rows of different kinds (mExRowRepo); each row makes and
 * fills its own view.
 */
public class ExRowRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The rows in display order.
     */
    public static class ExRowRepo {
        private final List<ExRowBaseView> mRows = new ArrayList<>();

        /**
         * @return the position of the row
         */
        public int addLast(ExRowBaseView row) {
            mRows.add(row);
            // The returned index is the new row's adapter position. The first row added gets 0.
            return mRows.size() - 1;
        }

        public ExRowBaseView getRow(int position) {
            // An index out of range returns null instead of throwing.
            return position >= 0 && position < mRows.size() ? mRows.get(position) : null;
        }

        public int size() {
            return mRows.size();
        }

        public boolean isEmpty() {
            return mRows.isEmpty();
        }

        public void clear() {
            mRows.clear();
        }
    }

    protected Context mContext;
    protected final ExRowRepo mExRowRepo = new ExRowRepo();

    public ExRowRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount is the repo size, so RecyclerView only asks for positions that return a row
        // here.
        return mExRowRepo.getRow(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is a linear search for the first row with this view type. The holder it creates is
        // later bound by other rows of the same type.
        for (int i = 0; i < mExRowRepo.size(); i++) {
            ExRowBaseView row = mExRowRepo.getRow(i);
            if (row.getViewType() == viewType) {
                return row.getViewHolder(parent);
            }
        }
        // Reached only if the repo no longer holds a row of a type that RecyclerView still
        // requests.
        throw new IllegalStateException("no row of view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mExRowRepo.getRow(position).onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mExRowRepo.size();
    }
}
