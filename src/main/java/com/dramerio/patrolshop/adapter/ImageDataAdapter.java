package com.dramerio.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PlatrolPlanPicPageEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.patrolshop.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The picture library grouped by day: one row per day with its pictures in a grid, and a last row
 * telling that all pictures are loaded. A picture tap reports its index in the whole list.
 */
public class ImageDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DAY = 1;
    private static final int TYPE_END = 2;
    private static final int SPAN = 4;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final Context mContext;
    private final ItemClickListener mListener;
    private LinkedHashMap<String, ArrayList<PlatrolPlanPicPageEntity.PicPageItem>> mMap = new LinkedHashMap<>();
    private ArrayList<String> mKeys = new ArrayList<>();
    private boolean isLast;

    public ImageDataAdapter(Context context, ItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Keeps the caller's map and day keys; keys give the day order.
     */
    public void renderData(LinkedHashMap<String, ArrayList<PlatrolPlanPicPageEntity.PicPageItem>> map, ArrayList<String> keys, boolean isLast) {
        mMap = map;
        mKeys = keys;
        this.isLast = isLast;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mKeys.isEmpty()) {
            return 0;
        }
        return mKeys.size() + (isLast ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mKeys.size() ? TYPE_DAY : TYPE_END;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_DAY) {
            return new DayHolder(inflater.inflate(R.layout.item_image_data_day, parent, false));
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_image_data_end, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof DayHolder)) {
            return;
        }
        DayHolder h = (DayHolder) holder;
        String day = mKeys.get(position);
        h.tv_day.setText(day);
        h.rv_pics.setLayoutManager(new GridLayoutManager(mContext, SPAN));
        h.rv_pics.setAdapter(new PicAdapter(mMap.get(day)));
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        TextView tv_day;
        RecyclerView rv_pics;

        DayHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            rv_pics = itemView.findViewById(R.id.rv_pics);
        }
    }

    private class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<PlatrolPlanPicPageEntity.PicPageItem> mPics;

        PicAdapter(ArrayList<PlatrolPlanPicPageEntity.PicPageItem> pics) {
            mPics = pics == null ? new ArrayList<PlatrolPlanPicPageEntity.PicPageItem>() : pics;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_data_pic, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final PlatrolPlanPicPageEntity.PicPageItem item = mPics.get(position);
            ImageView iv_image = holder.itemView.findViewById(R.id.iv_image);
            TextView tv_model = holder.itemView.findViewById(R.id.tv_model);
            ImageLoaderUtils.loadImageViewRound(mContext, item.url, iv_image, 4);
            tv_model.setText(item.model_name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(item.index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPics.size();
        }
    }
}
