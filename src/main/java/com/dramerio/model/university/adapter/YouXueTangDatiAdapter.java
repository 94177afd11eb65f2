/*
 * Shows the answer options of one question in a RecyclerView and tracks which ones the user picks.
 * While isDaTiIng is true, selected rows are drawn orange and others gray, and a tap toggles
 * selection, alone for type "3" and exclusively for any other type, then redraws every row and
 * notifies the OnItemClickListner. When isDaTiIng is false, rows are drawn as a result: options
 * whose letter appears in answer are green, selected wrong options are red with a mark, others
 * gray, and taps change nothing. upAdapter supplies the beans, setCurrentType sets the type that
 * taps read, and hasSelect and getSelectZiMu report the current selection.
 */
package com.dramerio.model.university.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.university.R;

import java.util.ArrayList;

public class YouXueTangDatiAdapter extends RecyclerView.Adapter<YouXueTangDatiAdapter.YouXueTangDatiViewHolder> {

    Context context;
    /**
     * Read on every bind and every tap; after changing it the caller must trigger a redraw for
     * rows to switch style.
     */
    public boolean isDaTiIng = true;
    public YouXueTangDatiAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public YouXueTangDatiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YouXueTangDatiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dati, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull YouXueTangDatiViewHolder holder, int position) {
        // Data is looked up by adapter position, while the tap handler below compares indices
        // against the bind-time position.
        int adapterPosition = holder.getAdapterPosition();
        XuanXiangBean xuanXiangBean = mList.get(adapterPosition);
        holder.tv_num.setText(xuanXiangBean.ziMu);
        holder.tv_content.setText(xuanXiangBean.content);

        if (isDaTiIng) {
            holder.img_right.setVisibility(View.INVISIBLE);
            if (xuanXiangBean.isSelect) {
                holder.rel_out.setBackgroundResource(R.drawable.yxt_shape_15percent_ff860d_10dp);
                holder.tv_num.setTextColor(Color.parseColor("#FFFF860D"));
                holder.tv_line.setBackgroundColor(Color.parseColor("#40FF860D"));
                holder.tv_content.setTextColor(Color.parseColor("#FFFF860D"));
            } else {
                holder.rel_out.setBackgroundResource(R.drawable.yxt_shape_f5f5f5_10dp);
                holder.tv_num.setTextColor(Color.parseColor("#ff333333"));
                holder.tv_line.setBackgroundColor(Color.parseColor("#ffcccccc"));
                holder.tv_content.setTextColor(Color.parseColor("#ff333333"));
            }
        } else {
            // A substring test, so with answer "AC" both the A and C options are drawn as correct
            // without parsing the answer.
            if (xuanXiangBean.answer.contains(xuanXiangBean.ziMu)) {
                holder.rel_out.setBackgroundResource(R.drawable.yxt_shape_15percent_5ac0bb_10dp);
                holder.tv_num.setTextColor(Color.parseColor("#FF5AC0BB"));
                holder.tv_line.setBackgroundColor(Color.parseColor("#405AC0BB"));
                holder.tv_content.setTextColor(Color.parseColor("#FF5AC0BB"));
                // The success mark appears only on a correct option the user actually chose.
                holder.img_right.setVisibility(xuanXiangBean.isSelect ? View.VISIBLE : View.INVISIBLE);
                holder.img_right.setImageResource(R.drawable.youxuetang_kejian_success);
            } else {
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

        // Replaced on every bind; the lambda keeps this bind's bean and position.
        holder.rel_out.setOnClickListener(view -> {
            if (isDaTiIng) {
                // Type "3" allows multiple selections; otherwise only one option can be selected
                if ("3".equals(currentType)) {
                    xuanXiangBean.isSelect = !xuanXiangBean.isSelect;
                } else {
                    // Single-choice toggle: tapping a selected option clears it, so none may end
                    // up selected. Example: B selected, tap C clears B and sets C; tap C again
                    // clears C.
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == position) {
                            mList.get(i).isSelect = !mList.get(i).isSelect;
                        } else {
                            mList.get(i).isSelect = false;
                        }
                    }

                }
                // A full refresh is needed because in single-choice mode rows other than the
                // tapped one may have changed.
                notifyDataSetChanged();
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClick();
                }
            }

        });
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
     * Starts empty so getItemCount returns 0 until upAdapter is called.
     */
    ArrayList<XuanXiangBean> mList = new ArrayList<>();

    /**
     * Kept by reference, so selection flags are written into the caller's beans.
     */
    public void upAdapter(ArrayList<XuanXiangBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Null until setCurrentType is called; null counts as single choice because only an exact "3"
     * enables multiple selection.
     */
    String currentType;

    public void setCurrentType(String type) {
        currentType = type;
    }

    public static class XuanXiangBean {
        public XuanXiangBean(String content, String ziMu, String daAn) {
            this.content = content;
            this.ziMu = ziMu;
            this.answer = daAn;
        }

        public String answer;
        public String ziMu;
        public String content;
        /**
         * False by default; set by the tap handler or by the caller.
         */
        public boolean isSelect;
    }

    public boolean hasSelect() {
        for (XuanXiangBean xuanXiangBean : mList) {
            if (xuanXiangBean.isSelect) {
                return true;
            }
        }
        return false;
    }


    /**
     * Joins selected letters in list order with commas: A and C selected gives "A,C", none gives
     * "". Every non-empty builder ends with a comma after the loop, so the check always removes
     * that last comma.
     */
    public String getSelectZiMu() {
        StringBuilder sb = new StringBuilder();
        for (XuanXiangBean xuanXiangBean : mList) {
            if (xuanXiangBean.isSelect) {
                sb.append(xuanXiangBean.ziMu);
                sb.append(",");
            }
        }
        if(sb.length() > 0 && sb.lastIndexOf(",") == sb.length()-1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }


    public interface OnItemClickListner {
        void onItemClick();
    }

    OnItemClickListner onItemClickListner;

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }
}
