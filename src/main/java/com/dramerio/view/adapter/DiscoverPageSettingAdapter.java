/*
 * Shows titled sections, each with a nested five-column grid of modules driven by
 * DiscoverPageSettingItemAdapter. upAdapter copies in new sections and refreshes, and getmList
 * hands back the adapter's own live list. When isGongZuoTai is false and isTop is true, every grid
 * also gets an ItemTouchHelper built from ItemTouchCallback over that grid's adapter, so its cells
 * respond to touch gestures.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.view.recyclerView.ItemTouchCallback;
import com.dramerio.view.entity.DiscoverPageSetingBean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPageSettingAdapter extends RecyclerView.Adapter<DiscoverPageSettingAdapter.ViewHolder> {
    private List<DiscoverPageSetingBean> mList = new ArrayList<>();
    private Context mContext;
    boolean isGongZuoTai;
    boolean isTop;
    public static final int ITEM_TYPE = 100;

    public DiscoverPageSettingAdapter(Context context, boolean isGongZuoTai, boolean isTop) {
        mContext = context;
        this.isGongZuoTai = isGongZuoTai;
        this.isTop = isTop;
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter the rows without any
     * notify.
     */
    public List<DiscoverPageSetingBean> getmList() {
        return mList;
    }

    @Override
    public DiscoverPageSettingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_set, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DiscoverPageSettingAdapter.ViewHolder holder, final int position) {
        holder.tv_title.setText(mList.get(position).title);
        List<GlovalModuleUtil.ModuleBean> moduleBeans = mList.get(position).modules;
        // A new inner adapter is made on every bind, with the section index passed down.
        DiscoverPageSettingItemAdapter adapter = new DiscoverPageSettingItemAdapter(mContext, moduleBeans, position, isGongZuoTai, isTop);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        holder.rvItemItem.setLayoutManager(gridLayoutManager);
        holder.rvItemItem.setNestedScrollingEnabled(false);
        holder.rvItemItem.setAdapter(adapter);
        // A recycled holder may still carry a helper built on the previous inner adapter.
        // Detaching it first means at most one helper, tied to the current adapter, is ever
        // attached to this grid.
        if (holder.itemTouchHelper != null) {
            holder.itemTouchHelper.attachToRecyclerView(null);
            holder.itemTouchHelper = null;
        }
        // Touch handling is added only for this flag combination. In every other case the grid is
        // left with no helper after the detach above.
        if(!isGongZuoTai && isTop) {
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter, mContext));
            mItemTouchHelper.attachToRecyclerView( holder.rvItemItem);
            holder.itemTouchHelper = mItemTouchHelper;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so any holder can be recycled for any section.
        return ITEM_TYPE;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RecyclerView rvItemItem;
        ItemTouchHelper itemTouchHelper;

        ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            rvItemItem = (RecyclerView) view.findViewById(R.id.rv_item);
        }
    }

    /**
     * Copies the sections, so the caller's list object is not kept. A null argument clears all
     * rows.
     */
    public void upAdapter(List<DiscoverPageSetingBean> lists) {
        mList.clear();
        if (lists != null) {
            mList.addAll(lists);
        }
        notifyDataSetChanged();
    }

}
