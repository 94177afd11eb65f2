/*
 * Shows the options of one answered question with result colors and no tap handling. Options whose
 * letter appears in answer are green, with a success mark when the user picked them; picked
 * options not in answer are red with a mark; the rest are gray. upAdapter replaces the list and
 * redraws, and the selection flags must already be set on the beans by the caller.
 */
package com.dramerio.model.university.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.university.R;

import java.util.ArrayList;

public class YouXueTangShijuanTiDetailAdapter extends RecyclerView.Adapter<YouXueTangShijuanTiDetailAdapter.YouXueTangDatiViewHolder> {

    Context context;
    public YouXueTangShijuanTiDetailAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public YouXueTangDatiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout parameters on the item's root in XML are not
        // applied.
        return new YouXueTangDatiViewHolder(View.inflate(parent.getContext(), R.layout.item_dati, null));
    }

    @Override
    public void onBindViewHolder(@NonNull YouXueTangDatiViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        XuanXiangBean xuanXiangBean = mList.get(adapterPosition);
        holder.tv_num.setText(xuanXiangBean.ziMu);
        holder.tv_content.setText(xuanXiangBean.content);
        // A substring test: with answer "BD", the B and D options take the correct style.
        if (xuanXiangBean.answer.contains(xuanXiangBean.ziMu)) {
            holder.rel_out.setBackgroundResource(R.drawable.yxt_shape_15percent_5ac0bb_10dp);
            holder.tv_num.setTextColor(Color.parseColor("#FF5AC0BB"));
            holder.tv_line.setBackgroundColor(Color.parseColor("#405AC0BB"));
            holder.tv_content.setTextColor(Color.parseColor("#FF5AC0BB"));
            // The mark shows only when the user chose this correct option.
            holder.img_right.setVisibility(xuanXiangBean.isSelect?View.VISIBLE : View.INVISIBLE);
            holder.img_right.setImageResource(R.drawable.youxuetang_kejian_success);

        } else {
            // A wrong option is highlighted only if the user picked it; otherwise it stays gray.
            if (xuanXiangBean.isSelect) {
                holder.rel_out.setBackgroundResource(R.drawable.yxt_shape_15percent_ed6f68_10dp);
                holder.tv_num.setTextColor(Color.parseColor("#ffED6F68"));
                holder.tv_line.setBackgroundColor(Color.parseColor("#40ED6F68"));
                holder.tv_content.setTextColor(Color.parseColor("#ffED6F68"));
                holder.img_right.setVisibility(View.VISIBLE);
                holder.img_right.setImageResource(R.drawable.youxuetang_kejian_subtract);
            } else {
                holder.rel_out.setBackgroundResource(R.drawable.yxt_shape_f5f5f5_10dp);
                holder.tv_num.setTextColor(Color.parseColor("#ff333333"));
                holder.tv_line.setBackgroundColor(Color.parseColor("#ffcccccc"));
                holder.tv_content.setTextColor(Color.parseColor("#ff333333"));
                holder.img_right.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class YouXueTangDatiViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rel_out;
        TextView tv_num;
        TextView tv_line;
        TextView tv_content;
        ImageView img_right;

        public YouXueTangDatiViewHolder(@NonNull View itemView) {
            super(itemView);
            rel_out = itemView.findViewById(R.id.rel_out);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_line = itemView.findViewById(R.id.tv_line);
            tv_content = itemView.findViewById(R.id.tv_content);
            img_right = itemView.findViewById(R.id.img_right);
        }
    }

    /**
     * Empty until upAdapter is called, so the list shows no rows before then.
     */
    ArrayList<XuanXiangBean> mList = new ArrayList<>();

    public void upAdapter(ArrayList<XuanXiangBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    String currentType;

    public void setCurrentType(String type) {
        currentType = type;
    }

    /**
     * A separate class from the bean in YouXueTangDatiAdapter, so lists of one cannot be passed to
     * the other adapter.
     */
    public static class XuanXiangBean{
        public XuanXiangBean(String content,String ziMu,String daAn){
            this.content = content;
            this.ziMu = ziMu;
            this.answer = daAn;
        }
        public String  answer;
        public String ziMu;
        public String content;
        /**
         * False unless the caller sets it to mark the user's choice.
         */
        public boolean isSelect;
    }
}
