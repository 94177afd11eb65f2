/*
 * RecyclerView adapter that shows ItemBean tags as chips labelled with their time text, with one
 * of two backgrounds chosen by isChecked. It holds the caller's list directly and only reports
 * clicks, with the row position, to ManagerClickListener; changing the checked state and
 * refreshing are left to the listener.
 */
package com.dramerio.model.thridpart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.view.UserListItemTagView;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonTagAdapter extends RecyclerView.Adapter<CommonTagAdapter.MyViewHolder> {

    private Context mContext;
    private List<UserListItemTagView.ItemBean> mList = new ArrayList<>();

    private ManagerClickListener mManagerClickListener;

    public CommonTagAdapter(Context context, List<UserListItemTagView.ItemBean> list) {
        super();
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Empties the list passed to the constructor, the same object the caller holds, then redraws.
     */
    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View iv = View.inflate(mContext, R.layout.comm_tag_item, null);
        MyViewHolder holder = new MyViewHolder(iv);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        UserListItemTagView.ItemBean itemBean = mList.get(position);
        // A null or empty time shows as empty text.
        holder.tv_name.setText(TextUtil.isEmpty(itemBean.time) ? "" : itemBean.time);
        // The background only reflects isChecked; the adapter never changes it, so the listener
        // must update the item and refresh.
        holder.lay_item.setBackgroundResource(itemBean.isChecked ? R.drawable.bg_dialog_custom_666666 : R.drawable.bg_dialog_custom_cccccc);

        holder.lay_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mManagerClickListener != null) {
                    // position is the value captured when this row was bound.
                    mManagerClickListener.itemClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout lay_item;
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            lay_item = (RelativeLayout) itemView.findViewById(R.id.lay_item);
            tv_name = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }

    public void setManagerListener(ManagerClickListener listener) {
        this.mManagerClickListener = listener;
    }

    public interface ManagerClickListener {
        void itemClick(int position, View view);
    }

}
