/*
 * Shows at most twenty rounded thumbnails taken from the pictures of all store rank entries, each
 * sized as a square so that four fit across the screen. The constructor flattens the entries'
 * pictures into one list once, so later changes to the passed list are not seen.
 */
package com.dramerio.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelDetailEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.patrolshop.R;

import java.util.ArrayList;

public class DetailImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Pictures of all entries in input order; an entry whose pics is null adds nothing, and a null
     * input leaves the list empty.
     */
    private ArrayList<ModelDetailEntity.PicsBean> pics=new ArrayList<>();

    public DetailImageAdapter(Context context, ArrayList<ModelDetailEntity.StoreRankBean> result) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        if (result != null) {
            pics.clear();
            for (ModelDetailEntity.StoreRankBean item:result) {
                if (item.pics!=null) {
                    pics.addAll(item.pics);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_detail_image_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // The picture's url is loaded into the cell, with 4 passed as the rounding argument.
        ImageLoaderUtils.loadImageViewRound(mContext,pics.get(position).url,h.iv, 4);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at 20: three entries of ten pictures collect 30, but only the first 20 are
        // shown.
        return Math.min(pics.size(),20);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_image);
            int screenWidth = ScreenUtils.getScreenWidth(NewBaseApplication.getInstance());
            // Width is the screen width less 54dp, divided by four and cut to whole pixels. On a
            // 1080px screen where 54dp is 162px, (1080 - 162) / 4 = 229.5, which gives 229. The
            // height is set the same so each cell is square.
            int itemWidth = (int) ((screenWidth - DPUtils.dp2px(NewBaseApplication.getInstance(), 54f)) / 4f);
            iv.getLayoutParams().width = itemWidth;
            iv.getLayoutParams().height = itemWidth;
        }
    }
}
