/*
 * Shows module entries as rows of a settings list, each with a trailing add/remove icon whose
 * image and visibility depend on two construction-time flags: isGongZuoTai hides the icon, isTop
 * shows a minus icon, and otherwise a plus icon appears unless the host activity reports the
 * module as already in its top list. Icon taps call the host activity's removeModuleById or
 * addModuleById. Row taps are forwarded to the icon, or in isGongZuoTai mode to
 * DiscoverPageSettingUtils.OnItemClickListener. Drag and remove callbacks edit the caller's list
 * in place, and the end of a drag is reported through moveStop. The context is cast to
 * DiscoverPageSettingActivity on several paths, so any other Context type throws
 * ClassCastException there.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.view.recyclerView.ItemTouchStatus;
import com.dramerio.view.activity.DiscoverPageSettingActivity;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import java.util.List;

public class DiscoverPageSettingItemAdapter extends RecyclerView.Adapter<DiscoverPageSettingItemAdapter.ViewHolder> implements ItemTouchStatus {

    private Context mContext;
    private List<GlovalModuleUtil.ModuleBean> mList;
    /**
     * Fixed at construction and passed unchanged to OnItemClickListener and moveStop; it is not a
     * row index.
     */
    private int mPosition;
    boolean isGongZuoTai;
    boolean isTop;

    public DiscoverPageSettingItemAdapter(Context context, List<GlovalModuleUtil.ModuleBean> list, int position, boolean isGongZuoTai, boolean isTop) {
        mContext = context;
        mList = list;
        mPosition = position;
        this.isGongZuoTai = isGongZuoTai;
        this.isTop = isTop;
    }

    @Override
    public ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_set_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads by the holder's adapter position rather than the position argument, which matches
        // it during a normal bind.
        final GlovalModuleUtil.ModuleBean moduleBean = mList.get(holder.getAdapterPosition());
        holder.tvOption.setText(moduleBean.widget);
        holder.image_module.setImageResource(moduleBean.discoverImageRes);
        // The tv_weikaitong label is shown only for modules whose hasModule flag is false.
        if (moduleBean.hasModule) {
            holder.tv_weikaitong.setVisibility(View.GONE);
        } else {
            holder.tv_weikaitong.setVisibility(View.VISIBLE);
        }
        if (this.isGongZuoTai) {
            holder.image_add.setVisibility(View.GONE);
        } else if (isTop) {
            // With one or no entries the minus is hidden, so the top list cannot be emptied from
            // here; an entry whose ID is 12 never shows a minus.
            if (mList.size() <= 1) {
                holder.image_add.setVisibility(View.GONE);
            } else if (12 == moduleBean.ID) {
                holder.image_add.setVisibility(View.GONE);
            } else {
                holder.image_add.setVisibility(View.VISIBLE);
            }
            holder.image_add.setImageResource(R.mipmap.image_discover_minu);
        } else {
            holder.image_add.setImageResource(R.mipmap.image_discover_add);
            // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether or
            // not the plus is shown.
            holder.image_add.setVisibility(((DiscoverPageSettingActivity) mContext).isExistInTop(moduleBean) ? View.INVISIBLE : View.VISIBLE);
        }

        holder.image_add.setOnClickListener(view -> {
            // The isTop flag is the same for every row of this adapter, so one adapter either only
            // removes or only adds.
            if (isTop) {
                ((DiscoverPageSettingActivity) mContext).removeModuleById(mContext, moduleBean);
            } else {
                ((DiscoverPageSettingActivity) mContext).addModuleById(mContext, moduleBean);
            }
        });

        holder.lay_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isGongZuoTai) {
                    // In non-isGongZuoTai mode a row tap acts only when the icon is VISIBLE, so
                    // rows with a hidden or invisible icon ignore taps.
                    if (holder.image_add.getVisibility() == View.VISIBLE) {
                        holder.image_add.performClick();
                    }
                    return;
                }
                DiscoverPageSettingUtils.OnItemClickListener(mContext, mPosition, moduleBean, isGongZuoTai);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * 拖动item时回调
     */
    @Override
    public boolean onItemMove(int fromposition, int toposition) {
        // Removing and then inserting shifts the items in between rather than swapping; moving 0
        // to 2 in [A,B,C] gives [B,C,A].
        GlovalModuleUtil.ModuleBean moduleBean = mList.get(fromposition);
        mList.remove(fromposition);
        mList.add(toposition, moduleBean);
        // 刷新
        notifyItemMoved(fromposition, toposition);
        return true;
    }

    /**
     * 删除item回调
     */
    @Override
    public boolean onItemRemove(int position) {
        // Removes from the caller's list itself, because the adapter holds that list by reference.
        mList.remove(position);
        notifyItemRemoved(position);
        return true;
    }

    /**
     * Reports the constructor's mPosition, not a row index, to the host activity.
     */
    @Override
    public void clearView() {
        ((DiscoverPageSettingActivity) mContext).moveStop(mPosition);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvOption, tv_weikaitong;
        LinearLayout lay_option;
        ImageView image_module, image_add;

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
