/*
 * Shows a horizontal-style row of time options, each with a gap view and a label, colouring
 * selected entries with the analyzer_ff860d background and white text, and unselected ones with a
 * white background and grey text. Row taps report the bound position to an OnSeniorClick listener.
 * The adapter never changes isSelected itself; the caller updates the entities and refreshes
 * through replaceAdapter, updateAdapter or a notify call.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.view.entity.HomeSeniorTime;

import java.util.List;

public class HomeModuleSeniorTimeAdapter extends RecyclerView.Adapter<HomeModuleSeniorTimeAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeSeniorTime> mModuleList;

    OnSeniorClick mOnSeniorClick;

    public interface OnSeniorClick {
        void onClick(int position);
    }


    public HomeModuleSeniorTimeAdapter(Context mContext, List<HomeSeniorTime> moduleList) {
        this.mContext = mContext;
        mModuleList = moduleList;
    }

    /**
     * Appends and redraws every row; the held list must be non-null.
     */
    public void updateAdapter(List<HomeSeniorTime> moduleList) {
        mModuleList.addAll(moduleList);
        notifyDataSetChanged();
    }

    /**
     * Refills the same list object in place, then rebinds all rows.
     */
    public void replaceAdapter(List<HomeSeniorTime> moduleList) {
        if (null != mModuleList) {
            mModuleList.clear();
        }
        mModuleList.addAll(moduleList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_senior, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HomeSeniorTime entity = mModuleList.get(position);

        // Only the first row hides its gap view, and INVISIBLE keeps the space, so every row keeps
        // the same width.
        holder.gap_view.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // Background and text colours are both chosen from isSelected, so the two always flip
        // together.
        holder.item_root.setBackgroundColor(mContext.getResources().getColor(entity.isSelected ? R.color.analyzer_ff860d : R.color.white));
        holder.name_tv.setTextColor(mContext.getResources().getColor(entity.isSelected ? R.color.white : R.color.textcolor_999999));
        holder.name_tv.setText(entity.name);

        holder.item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnSeniorClick) {
                    // Reports the position captured at bind time, which stays correct as long as
                    // every list change is followed by a notify call that rebinds.
                    mOnSeniorClick.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModuleList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout item_root;
        TextView name_tv, gap_view;


        public ViewHolder(View itemView) {
            super(itemView);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            gap_view = (TextView) itemView.findViewById(R.id.gap_view);
            item_root = (RelativeLayout) itemView.findViewById(R.id.item_root);
        }
    }

    public void setSeniorClick(OnSeniorClick onSeniorClick) {
        mOnSeniorClick = onSeniorClick;
    }
}
