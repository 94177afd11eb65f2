/*
 * Shows groups of modules as an outer vertical list. Each row holds a nested five-column grid
 * driven by DiscoverGongZuoTaiItemAdapter. upAdapter replaces the groups and refreshes. Each grid
 * cell shows a module's name and icon, and a marker when the module is not available. Taps go to
 * DiscoverPageSettingUtils.OnItemClickListener together with the outer group index and the
 * isGongZuoTai flag. isGongZuoTai and isTop are passed unchanged from the outer adapter to every
 * inner one.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverGongZuoTaiAdapter extends RecyclerView.Adapter<DiscoverGongZuoTaiAdapter.ViewHolder> {
    private List<List<GlovalModuleUtil.ModuleBean>> mList = new ArrayList<>();
    private Context mContext;
    boolean isGongZuoTai;
    boolean isTop;

    public DiscoverGongZuoTaiAdapter(Context context, boolean isGongZuoTai, boolean isTop) {
        mContext = context;
        this.isGongZuoTai = isGongZuoTai;
        this.isTop = isTop;
    }


    @Override
    public DiscoverGongZuoTaiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongzuotai_module, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DiscoverGongZuoTaiAdapter.ViewHolder holder, final int position) {
        List<GlovalModuleUtil.ModuleBean> moduleBeans = mList.get(position);
        // Each bind builds a new inner adapter and grid manager for the group at this position.
        // The position is handed down so that clicks inside the grid can report which group they
        // belong to.
        DiscoverGongZuoTaiItemAdapter adapter = new DiscoverGongZuoTaiItemAdapter(mContext, moduleBeans, position, isGongZuoTai, isTop);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        holder.rvItemItem.setLayoutManager(gridLayoutManager);
        // Turns off nested scrolling for the inner grid so that the outer list handles scrolling.
        holder.rvItemItem.setNestedScrollingEnabled(false);
        holder.rvItemItem.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvItemItem;

        ViewHolder(View view) {
            super(view);
            rvItemItem = (RecyclerView) view.findViewById(R.id.rv_item);
        }
    }

    /**
     * Copies the groups into the adapter's own list, so later changes to the caller's outer list
     * do not affect it. Passing null clears all rows.
     */
    public void upAdapter(List<List<GlovalModuleUtil.ModuleBean>> lists) {
        mList.clear();
        if (lists != null) {
            mList.addAll(lists);
        }
        notifyDataSetChanged();
    }


    /**
     * Adapter for one group's grid cells. It uses the group's module list as given and knows the
     * outer row index as mPosition.
     */
    public static class DiscoverGongZuoTaiItemAdapter extends RecyclerView.Adapter<DiscoverGongZuoTaiItemAdapter.ViewHolder> {

        private List<GlovalModuleUtil.ModuleBean> mList;
        private int mPosition;
        private Context mContext;
        boolean isGongZuoTai;
        boolean isTop;

        public DiscoverGongZuoTaiItemAdapter(Context context, List<GlovalModuleUtil.ModuleBean> list, int position, boolean isGongZuoTai, boolean isTop) {
            mContext = context;
            mList = list;
            mPosition = position;
            this.isGongZuoTai = isGongZuoTai;
            this.isTop = isTop;
        }

        @Override
        public DiscoverGongZuoTaiItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_set_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final DiscoverGongZuoTaiItemAdapter.ViewHolder holder, final int position) {
            final GlovalModuleUtil.ModuleBean moduleBean = mList.get(holder.getAdapterPosition());
            holder.tvOption.setText(moduleBean.widget);

            holder.image_module.setImageResource(moduleBean.discoverImageRes);

            // The marker shows only for modules whose hasModule is false, and it is set both ways
            // so a recycled cell is correct.
            if (moduleBean.hasModule) {
                holder.tv_weikaitong.setVisibility(View.GONE);
            } else {
                holder.tv_weikaitong.setVisibility(View.VISIBLE);
            }

            // When isGongZuoTai is true the add icon is hidden. Otherwise its visibility is left
            // as the layout or an earlier bind set it.
            if (isGongZuoTai) {
                holder.image_add.setVisibility(View.GONE);
            }
            holder.lay_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mPosition is the outer group index, not this cell's position inside the
                    // grid.
                    DiscoverPageSettingUtils.OnItemClickListener(mContext, mPosition, moduleBean, isGongZuoTai);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvOption;
            LinearLayout lay_option;
            ImageView image_module, image_add;
            TextView tv_weikaitong;

            ViewHolder(View view) {
                super(view);
                tvOption = (TextView) view.findViewById(R.id.tv_option);
                lay_option = (LinearLayout) view.findViewById(R.id.lay_option);
                image_module = (ImageView) view.findViewById(R.id.image_module);
                image_add = (ImageView) view.findViewById(R.id.image_add);
                tv_weikaitong = (TextView) view.findViewById(R.id.tv_weikaitong);
            }
        }
    }
}
