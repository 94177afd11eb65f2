/*
 * Shows users as rows with a name and a checkbox icon, and flips a user's isSelect flag when its
 * row is tapped. The selection lives on the beans of the list passed in, not in the adapter, so
 * whoever holds that list sees the choices directly.
 */
package com.dramerio.staff.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.UserListByStoreIdsEntity;
import com.dramerio.staff.R;

import java.util.List;

public class MsgReceiverAdapter extends RecyclerView.Adapter<MsgReceiverAdapter.ViewHolder> {

    private Context mContext;
    private List<UserListByStoreIdsEntity.UserListByStoreIdsBean> mListData;

    public MsgReceiverAdapter(Context context, List<UserListByStoreIdsEntity.UserListByStoreIdsBean> listdata) {
        mContext = context;
        mListData = listdata;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.msg_receiver_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null entry returns early, leaving the recycled views and their earlier click listener
        // in place.
        final UserListByStoreIdsEntity.UserListByStoreIdsBean currentItem = mListData.get(position);
        if(null == currentItem) {
            return;
        }

        // The name falls back from real_name to user_name, then to default_empty_text when both
        // are empty.
        if(!TextUtils.isEmpty(currentItem.real_name)) {
            holder.item_name_tv.setText(currentItem.real_name);
        } else if(!TextUtils.isEmpty(currentItem.user_name)) {
            holder.item_name_tv.setText(currentItem.user_name);
        } else {
            holder.item_name_tv.setText(R.string.default_empty_text);
        }

        holder.item_choose_iv.setImageResource(currentItem.isSelect ? R.mipmap.img_checked_squre : R.mipmap.img_normal_squre);

        // Flips the flag and rebinds only this row, which redraws its icon from isSelect. The
        // position used is the one from this bind.
        holder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentItem.isSelect = !currentItem.isSelect;
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter. The three views are looked up
     * once and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout item_rl;
        TextView item_name_tv;
        ImageView item_choose_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            item_rl = itemView.findViewById(R.id.item_rl);
            item_name_tv = itemView.findViewById(R.id.item_name_tv);
            item_choose_iv = itemView.findViewById(R.id.item_choose_iv);
        }
    }
}
