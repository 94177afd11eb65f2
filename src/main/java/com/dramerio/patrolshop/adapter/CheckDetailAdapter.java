/*
 * Shows one row per model summary, with its name and four counts written straight into text views.
 * renderData swaps in the list and refreshes; until it is called the adapter reports zero rows.
 * The fifth value and two labels depend on decide_type: for "2" they show the violation count and
 * alternate captions, otherwise the unqualified rate as a percentage. Tapping a row reports the
 * model id and decide type to the listener.
 */
package com.dramerio.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelListEntity;
import com.dramerio.patrolshop.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CheckDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<ModelListEntity.ItemsBean> mItems;

    public CheckDetailAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to it need another renderData or notify
     * call.
     */
    public void renderData(ArrayList<ModelListEntity.ItemsBean> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_check_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ModelListEntity.ItemsBean itemsBean = mItems.get(position);
        viewHolder.name.setText(itemsBean.model_name);

        viewHolder.tv1.setText(itemsBean.store_count);

        viewHolder.tv2.setText(itemsBean.date_count);

        viewHolder.tv3.setText(itemsBean.unqualified_count);

        viewHolder.tv4.setText(itemsBean.total_count);

        // Pattern "0.00" always prints two decimals; a new formatter is built on each bind.
        DecimalFormat df = new DecimalFormat("0.00");

        // The listener field is read at click time, so one set after binding still receives
        // clicks; with none set a tap does nothing.
        viewHolder.root.setOnClickListener(v -> {
            if(null != mOnItemClickListener){
                mOnItemClickListener.onItemClick(itemsBean.model_id, itemsBean.decide_type);
            }
        });
        // Written so that a null decide_type takes the rate branch instead of failing.
        if ("2".equals(itemsBean.decide_type)) {
            viewHolder.show_bhg_wgs.setText(R.string.patrolshop_string_wgs);
            viewHolder.tv5.setText(itemsBean.violation_count);
            viewHolder.tv_3_left.setText(R.string.patrolshop_string_tip3_1);
            viewHolder.tv_4_left.setText(R.string.patrolshop_string_tip4_1);
        } else {
            viewHolder.show_bhg_wgs.setText(R.string.patrolshop_string_tip5);
            // The rate is a fraction scaled to percent, e.g. 0.125 gives 12.5, printed as
            // "12.50%".
            viewHolder.tv5.setText(df.format(itemsBean.unqualified_rate * 100) + "%");
            viewHolder.tv_3_left.setText(R.string.patrolshop_string_tip3);
            viewHolder.tv_4_left.setText(R.string.patrolshop_string_tip4);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Looks up every child view once when the holder is created, so binds only set text and
     * listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout root;

        private TextView name;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private TextView tv4;
        private TextView show_bhg_wgs;
        private TextView tv5;

        private TextView tv_3_left;

        private TextView tv_4_left;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            name = itemView.findViewById(R.id.tv_name);
            tv1 = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv_2);
            tv3 = itemView.findViewById(R.id.tv_3);
            tv4 = itemView.findViewById(R.id.tv_4);
            tv5 = itemView.findViewById(R.id.tv_5);
            tv_3_left = itemView.findViewById(R.id.tv_3_left);
            tv_4_left = itemView.findViewById(R.id.tv_4_left);
            show_bhg_wgs = itemView.findViewById(R.id.show_bhg_wgs);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String model_id, String decide_type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
