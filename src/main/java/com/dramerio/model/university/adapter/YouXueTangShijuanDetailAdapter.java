/*
 * Shows the question labels of a finished paper, each styled by whether it is in the error list.
 * updater replaces the labels and the error and right lists and redraws; a label present in error
 * gets the red style, every other label the green style. Tapping a label opens
 * YouXueTangShiJuanDaTiDetailActivity with the host activity's listdetail and the tapped position.
 */
package com.dramerio.model.university.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.university.R;
import com.dramerio.model.university.activity.YouXueTangShiJuanDaTiDetailActivity;
import com.dramerio.model.university.activity.YouXueTangShiJuanDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class YouXueTangShijuanDetailAdapter extends RecyclerView.Adapter<YouXueTangShijuanDetailAdapter.ShijuanDetailHolder> {
    /**
     * Empty until updater is called, so nothing shows before then.
     */
    ArrayList<String> list = new ArrayList<>();
    List<String> error = new ArrayList<>();

    YouXueTangShiJuanDetailActivity activity;
    public YouXueTangShijuanDetailAdapter(YouXueTangShiJuanDetailActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ShijuanDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShijuanDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shijuandetail,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ShijuanDetailHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        String s = list.get(adapterPosition);
        holder.num.setText(s);
        // Matching is by string equality, so error must hold the same strings used as labels; a
        // label absent from error is drawn green.
        holder.num.setBackgroundResource(error.contains(s) ? R.drawable.yxt_shape_shijuandetial_cuowu : R.drawable.yxt_shape_shijuandetial_zhegnque);
        holder.num.setTextColor(Color.parseColor(error.contains(s) ? "#f5635b" : "#5ac0bb"));
        holder.num.setOnClickListener(view -> {
            // The position passed is the one captured at bind time.
            YouXueTangShiJuanDaTiDetailActivity.openActivity(activity,activity.listdetail,position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updater(ArrayList<String> s,List<String> error,List<String> right) {
        list = s;
        this.error = error;
        this.right = right;
        notifyDataSetChanged();
    }

    public class ShijuanDetailHolder extends RecyclerView.ViewHolder{
        TextView num;
        public ShijuanDetailHolder(@NonNull View itemView) {
            super(itemView);
            num = itemView.findViewById(R.id.num);
        }
    }
    List<String> right = new ArrayList<>();
}
