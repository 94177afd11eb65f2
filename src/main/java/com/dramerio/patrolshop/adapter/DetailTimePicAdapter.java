/*
 * Shows the pictures of one check window, loading each url into a rounded image cell inside
 * DetailTimeAdapter's grid.
 */
package com.dramerio.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelDetailEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.patrolshop.R;

import java.util.List;

public class DetailTimePicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private final List<ModelDetailEntity.PicsDTO> mPic;

    public DetailTimePicAdapter(Context context, List<ModelDetailEntity.PicsDTO> pic) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mPic = pic;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_time_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        ModelDetailEntity.PicsDTO picsDTO = mPic.get(position);
        // The url is loaded with 4 passed as the rounding argument.
        ImageLoaderUtils.loadImageViewRound(mContext, picsDTO.url, h.img_pic, 4);



    }

    @Override
    public int getItemCount() {
        // A null picture list gives no cells.
        return mPic == null ? 0 : mPic.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_pic = itemView.findViewById(R.id.img_pic);





        }
    }
}
