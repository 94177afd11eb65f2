/*
 * Lists option groups, each row showing the group's title above a three-column grid of its tags,
 * which a RenTiShuXingAdapter handles. Every child adapter gets the same selection list passed to
 * this adapter's constructor, so taps in any group add to or remove from that one list.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsOptlistEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.view.GridSpaceItemDecoration;
import com.dramerio.model.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 人体属性父适配器
 */
public class RenTiShuXingParentAdapter extends RecyclerView.Adapter<RenTiShuXingParentAdapter.MyHolder> {

    private Context mContext;
    private List<VsOptlistEntity.VsOptlistItem> mListDatas = new ArrayList<>();

    /**
     * Shared with every child adapter made in onBindViewHolder; it is not copied.
     */
    private List<String> mSelectList;

    public RenTiShuXingParentAdapter(Context context, List<String> srcSelectList) {
        mContext = context;
        mSelectList = srcSelectList;
    }

    /**
     * Copies the given groups into the adapter's own list, so null or empty input leaves the list
     * empty.
     */
    public void updateAdapter(List<VsOptlistEntity.VsOptlistItem> datas) {
        mListDatas.clear();
        if (datas != null && !datas.isEmpty()) {
            mListDatas.addAll(datas);
        }

        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.itemview_rentishuxing_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        VsOptlistEntity.VsOptlistItem bean = mListDatas.get(position);
        holder.item_tv.setText(bean.title);

        // A new child adapter and layout manager are made on every bind, so a recycled row shows
        // the new group with the current selections and none of the previous group's rows. The
        // child copies bean.tag into its own list.
        RenTiShuXingAdapter rtsxAdapter = new RenTiShuXingAdapter(mContext, bean.tag, mSelectList);
        holder.item_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.item_rv.setAdapter(rtsxAdapter);
        // a recycled holder already carries the spacing decoration
        if (holder.item_rv.getItemDecorationCount() == 0) {
            holder.item_rv.addItemDecoration(new GridSpaceItemDecoration(DPUtils.dp2px(mContext, 4.0F), DPUtils.dp2px(mContext, 4.0F)));
        }
    }

    @Override
    public int getItemCount() {
        return mListDatas.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView item_tv;
        private MaxRecyclerView item_rv;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            item_tv = (TextView) itemView.findViewById(R.id.item_tv);
            item_rv = (MaxRecyclerView) itemView.findViewById(R.id.item_rv);
        }
    }
}
