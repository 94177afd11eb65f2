/*
 * Lists StatusBean options as choice rows. A click clears the selection on the other items,
 * toggles the clicked item, redraws the list and then reports the clicked bean to the IChooseItem
 * listener. Selection lives in each bean's selected field, and the list is the caller's, so the
 * caller sees the current choice there.
 */
package com.dramerio.view.module.kaidianchoujian.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.view.module.kaidianchoujian.bean.StatusBean;

import java.util.List;

public class YuqiStatusAdapter extends RecyclerView.Adapter<YuqiStatusAdapter.MyHolder> {
    private IChooseItem listerner;
    private Context mContext;
    private List<StatusBean> mListDatas;

    public YuqiStatusAdapter(Context context, List<StatusBean> listDatas) {
        mContext = context;
        mListDatas = listDatas;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolder myholder = new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yuqi_status_layout, parent, false));
        return myholder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        StatusBean bean = mListDatas.get(position);
        // The icon and the name share the selected state, and a selected name is also drawn bold.
        holder.item_select.setSelected(bean.selected);
        holder.item_name.setSelected(bean.selected);
        holder.item_name.setTypeface(bean.selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.item_name.setText(bean.statusName);
        holder.rel_item.setOnClickListener(view -> {
            // Order matters here: the other items are cleared before the toggle. Clicking a
            // selected item therefore deselects it and leaves nothing chosen, while clicking
            // another item selects it. The listener sees the bean after the toggle.
            resetStatus(bean);
            bean.selected = !bean.selected;
            notifyDataSetChanged();
            if (null != listerner) {
                listerner.onChoose(bean);
            }
        });
    }

    /**
     * Items whose non-empty statusId equals the clicked one keep their state, and every other item
     * is cleared. If the clicked bean's statusId is empty, it is cleared too, so the toggle that
     * follows always selects it.
     */
    private void resetStatus(StatusBean statusBean) {
        if (null != mListDatas && !mListDatas.isEmpty()) {
            for (StatusBean item : mListDatas) {
                if ((!TextUtils.isEmpty(item.statusId)) && item.statusId.equals(statusBean.statusId)) {
                    // the clicked item keeps its state
                } else {
                    item.selected = false;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mListDatas.size();
    }

    public void setListerner(IChooseItem listerner) {
        this.listerner = listerner;
    }

    public interface IChooseItem {
        void onChoose(StatusBean bean);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView item_name;
        ImageView item_select;
        RelativeLayout rel_item;

        MyHolder(View itemView) {
            super(itemView);
            rel_item = itemView.findViewById(R.id.rel_item);
            item_name = itemView.findViewById(R.id.item_name);
            item_select = itemView.findViewById(R.id.item_select);
        }
    }
}
