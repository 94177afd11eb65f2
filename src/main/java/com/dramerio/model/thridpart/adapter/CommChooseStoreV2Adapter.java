/*
 * RecyclerView adapter for a list of groups that can be picked one at a time or several at once.
 * Selection lives in each Data's isSelect flag, on the same objects as the list passed in, so the
 * caller can read the result from its own list. A row click toggles its item, then in single mode
 * resetStatus clears the others. After that the listener is told and the whole list is redrawn.
 */
package com.dramerio.model.thridpart.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity;

import java.util.ArrayList;

public class CommChooseStoreV2Adapter extends RecyclerView.Adapter<CommChooseStoreV2Adapter.MyHolder> {


    private Context mContext;
    private ArrayList<ViewMultilevelEntity.Data> allDatas = new ArrayList<>();
    /**
     * False gives single-selection styling with a radio icon; true shows square checkboxes and
     * allows several selections.
     */
    private boolean isMoreSelect = false;

    public CommChooseStoreV2Adapter(Context mContext, ArrayList<ViewMultilevelEntity.Data> datas, boolean isMoreSelect) {
        super();
        this.mContext = mContext;
        this.allDatas = datas;
        this.isMoreSelect = isMoreSelect;
    }

    @Override
    public CommChooseStoreV2Adapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's layout params come from RecyclerView defaults
        // rather than the XML root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comm_choose_store_v2,
                null, false);
        CommChooseStoreV2Adapter.MyHolder myHolder = new CommChooseStoreV2Adapter.MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(CommChooseStoreV2Adapter.MyHolder holder, int position) {
        final ViewMultilevelEntity.Data data = allDatas.get(position);
        holder.item_info_tv.setText(data.group_name);
        // The last row hides its divider.
        if (position == allDatas.size() - 1) {
            holder.divide_view.setVisibility(View.GONE);
        } else {
            holder.divide_view.setVisibility(View.VISIBLE);
        }
        if (!isMoreSelect) {
            holder.item_rl.setBackgroundResource(R.drawable.selector_white_orange_real_bg);
            holder.item_rl.setSelected(data.isSelect);
            // Resource 0 clears the image, so unselected rows show no radio icon.
            holder.imageView.setImageResource(data.isSelect ? R.drawable.icon_seleted_radio : 0);
            holder.item_info_tv.setTextColor(data.isSelect ? mContext.getResources().getColor(R.color.textcolorFF860D) : mContext.getResources().getColor(R.color.textcolor333333));
            holder.item_info_tv.setTypeface(data.isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else {
            holder.imageView.setImageResource(data.isSelect ? R.drawable.icon_checkbox_checked_square : R.drawable.icon_checkbox_normal_square);
        }
        holder.item_rl.setOnClickListener(v -> {
            // Clicking toggles, so in single mode tapping the selected row deselects it and leaves
            // nothing selected.
            data.isSelect = !data.isSelect;
            if (!isMoreSelect) {
                // resetStatus clears the other rows; rows sharing the clicked group_id keep their
                // state, and an empty group_id clears all rows, the clicked one included.
                resetStatus(data.group_id);
            }
            if (mListener != null) {
                mListener.onClickItem(data);
            }
            // The whole list is redrawn because other rows may have changed too.
            notifyDataSetChanged();
        });
    }

    /**
     * Works on the shared Data objects, so the caller's list sees the cleared flags.
     */
    private void resetStatus(String group_id) {
        if (!allDatas.isEmpty()) {
            for (ViewMultilevelEntity.Data ccd : allDatas) {
                if (TextUtils.isEmpty(group_id) || !group_id.equals(ccd.group_id)) {
                    ccd.isSelect = false;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return allDatas.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        View divide_view;
        TextView item_info_tv;
        ImageView imageView;
        RelativeLayout item_rl;

        MyHolder(View itemView) {
            super(itemView);
            item_info_tv = itemView.findViewById(R.id.item_info_tv);
            imageView = itemView.findViewById(R.id.imageView);
            divide_view = itemView.findViewById(R.id.divide_view);
            item_rl = itemView.findViewById(R.id.item_rl);
        }
    }

    private IOnClickItemListener mListener;

    /**
     * Called after the toggle and reset, with the clicked item's new isSelect.
     */
    public interface IOnClickItemListener {
        public void onClickItem(ViewMultilevelEntity.Data data);
    }

    public void setListener(IOnClickItemListener listener) {
        this.mListener = listener;
    }

}
