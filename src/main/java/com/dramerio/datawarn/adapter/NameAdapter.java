/*
 * Binds a list of WarnName objects to check rows and keeps the selection in the objects, not in
 * the views. A tap flips the item's flag, redraws the list and tells the listener. The two getters
 * then walk the same list to build comma-joined strings, so they always reflect the latest taps.
 */
package com.dramerio.datawarn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.datawarn.R;
import com.dramerio.datawarn.model.WarnName;
import com.dramerio.datawarn.row.ItemClickListener;

import java.util.List;

/**
 * Check list of warning kinds: a tap toggles an item. The checked ids and names are read back
 * comma-joined in list order.
 */
public class NameAdapter extends RecyclerView.Adapter<NameAdapter.ViewHolder> {

    private final Context mContext;
    private final List<WarnName> mList;
    private final ItemClickListener mListener;

    public NameAdapter(Context context, List<WarnName> list, ItemClickListener listener) {
        this.mContext = context;
        // The caller's list is stored by reference, so the checked flags change on the caller's
        // own objects and items added to it show after a redraw.
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_warn_name, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WarnName item = mList.get(position);
        holder.name.setText(item.name);
        holder.check.setChecked(item.checked);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is flipped first and the whole list redrawn so the CheckBox follows;
                // the listener runs after the change, so it can read the new selection.
                item.checked = !item.checked;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * "" when nothing is checked.
     */
    public String getCheckedIds() {
        StringBuilder ids = new StringBuilder();
        for (WarnName item : mList) {
            if (item.checked) {
                // The comma is written only once something precedes it: checked ids 3 and 7 give
                // "3,7", with no leading or trailing comma.
                ids.append(ids.length() > 0 ? "," : "").append(item.id);
            }
        }
        return ids.toString();
    }

    public String getCheckName() {
        StringBuilder names = new StringBuilder();
        for (WarnName item : mList) {
            if (item.checked) {
                // Same walk and joining as getCheckedIds, so the names line up with the ids in
                // order; a null name is appended as the text "null".
                names.append(names.length() > 0 ? "," : "").append(item.name);
            }
        }
        return names.toString();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            check = (CheckBox) itemView.findViewById(R.id.cb_check);
            // The row's click listener does the toggling; an unclickable CheckBox lets taps fall
            // through to the row instead of flipping the box on its own.
            check.setClickable(false);
        }
    }
}
