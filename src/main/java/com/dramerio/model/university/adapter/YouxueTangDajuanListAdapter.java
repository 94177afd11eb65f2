/*
 * Lists earlier attempts at a paper, one row per ListDTO in the list given to the constructor.
 * Each row shows the score and start time formatted into string resources. Tapping the row's
 * layout passes the matching ListDTO to the OnItemClickListener, which setOnItemClickListener must
 * have set before any tap.
 */
package com.dramerio.model.university.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskPaperListEntity;
import com.dramerio.model.university.R;

import java.util.ArrayList;

public class YouxueTangDajuanListAdapter extends RecyclerView.Adapter<YouxueTangDajuanListAdapter.YouXueTangKejianViewHolder>{

    /**
     * Held by reference, so the caller must notify the adapter after changing it.
     */
    ArrayList<SchoolTaskPaperListEntity.ListDTO> mList;
    public YouxueTangDajuanListAdapter(ArrayList<SchoolTaskPaperListEntity.ListDTO> list) {
        mList = list;
    }

    @NonNull
    @Override
    public YouXueTangKejianViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YouXueTangKejianViewHolder(View.inflate(parent.getContext(), R.layout.item_dajuanlist,null));
    }

    @Override
    public void onBindViewHolder(@NonNull YouXueTangKejianViewHolder holder, int position) {
        SchoolTaskPaperListEntity.ListDTO listDTO = mList.get(position);
        holder.tv_defen.setText(holder.itemView.getContext().getString(R.string.youxuetang_string_38, listDTO.score));
        holder.tv_datitime.setText(holder.itemView.getContext().getString(R.string.youxuetang_string_39, listDTO.start_time));
        // The item is looked up again at tap time, so after list changes the row's current item is
        // delivered; NO_POSITION, as during removal, is ignored.
        holder.layout.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(mList.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    OnItemClickListener onItemClickListener;
    public static class YouXueTangKejianViewHolder extends RecyclerView.ViewHolder{

        TextView tv_defen;
        TextView tv_datitime;
        RelativeLayout layout;
        public YouXueTangKejianViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_defen = itemView.findViewById(R.id.tv_defen);
            tv_datitime = itemView.findViewById(R.id.tv_datitime);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public interface OnItemClickListener{
        /**
         * The argument is the tapped item itself, not an index.
         */
        void onItemClick(SchoolTaskPaperListEntity.ListDTO position);

    }
}
