/*
 * Shows selectable options, each a single-entry map from a tag to its label, and toggles tags in a
 * selection list shared with the caller. A tap adds or removes the row's tag and updates that
 * row's selected state and bold typeface directly, without notifying the adapter.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RenTiShuXingAdapter extends RecyclerView.Adapter<RenTiShuXingAdapter.MyHolder> {

    private Context mContext;

    /**
     * Each map needs at least one entry; the first key is the tag and its value is the label.
     */
    public List<Map<String, String>> mListDatas = new ArrayList<>();

    /**
     * The caller's own list, not a copy, so every toggle is visible to whoever else holds it; it
     * must not be null.
     */
    private List<String> mSelects;


    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView item_tv;
        /**
         * Tag of the item last bound to this holder, read by the click listener when the row is
         * tapped.
         */
        String tag;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            item_tv = (TextView) itemView.findViewById(R.id.item_tv);
        }
    }

    public RenTiShuXingAdapter(Context context, List<Map<String, String>> datas, List<String> select) {
        mContext = context;
        mSelects = select;
        if (datas != null && !datas.isEmpty()) {
            mListDatas.addAll(datas);
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.itemview_rentishuxing, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {

        Map<String, String> item = mListDatas.get(position);
        // Uses the map's first key, so with several entries the result depends on the map's
        // iteration order; an empty map makes next throw.
        String tag = item.keySet().iterator().next();
        holder.tag = tag;

        holder.item_tv.setSelected(mSelects.contains(tag));
        holder.item_tv.setText(item.get(tag));
        holder.item_tv.setTypeface(Typeface.defaultFromStyle(mSelects.contains(tag) ? Typeface.BOLD : Typeface.NORMAL));

        holder.item_tv.setOnClickListener(v -> {
            // Taps on an item whose tag is null or empty are ignored.
            if (TextUtils.isEmpty(holder.tag)) {
                return;
            }

            if (mSelects.contains(holder.tag)) {
                // remove(Object) drops only the first occurrence, so a tag that is in the list
                // twice stays selected after one tap.
                mSelects.remove(holder.tag);
            } else {
                mSelects.add(holder.tag);
            }

            holder.item_tv.setSelected(mSelects.contains(holder.tag));
            holder.item_tv.setTypeface(Typeface.defaultFromStyle(mSelects.contains(holder.tag) ? Typeface.BOLD : Typeface.NORMAL));
        });
    }

    @Override
    public int getItemCount() {
        return mListDatas.size();
    }

    /**
     * Returns the live shared list, not a snapshot.
     */
    public List<String> getmSelects() {
        return mSelects;
    }
}
