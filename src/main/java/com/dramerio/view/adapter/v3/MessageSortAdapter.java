/*
 * Shows message types as a reorderable list whose rows carry the type's string resource and a
 * divider. It implements ItemTouchStatus so that drag and swipe callbacks change the backing list
 * in place. onItemMove swaps two entries, notifies the RecyclerView and tells an optional
 * TouchMoveListener, while onItemRemove drops an entry. The constructor's list is kept by
 * reference, so the caller sees the new order and any removals directly.
 */
package com.dramerio.view.adapter.v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.view.entity.MessageSortBean;
import com.dramerio.view.utils.ConstantUtils;
import com.dramerio.view.view.recyclerView.ItemTouchStatus;

import java.util.ArrayList;
import java.util.Collections;

public class MessageSortAdapter extends RecyclerView.Adapter<MessageSortAdapter.MyHolder> implements ItemTouchStatus {

    private Context mContext;
    private ArrayList<MessageSortBean> mListDatas = new ArrayList<>();
    private TouchMoveListener mTouchMoveListener;

    public MessageSortAdapter(Context context, ArrayList<MessageSortBean> listDatas) {
        mContext = context;
        mListDatas = listDatas;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        MessageSortBean bean = mListDatas.get(position);
        holder.item_name.setText(ConstantUtils.getStrId(mListDatas.get(position).getType()));
        // The first row hides its divider, so dividers appear only between rows.
        holder.divider_id.setVisibility(position == 0?View.GONE:View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return mListDatas.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges only the two positions; for example, moving 0 to 1 in [A, B,
        // C] gives [B, A, C].
        Collections.swap(mListDatas, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // The listener is optional; without one, moves still change the list.
        if (mTouchMoveListener != null) {
            mTouchMoveListener.touchMove();
        }
        // Both callbacks always return true, reporting every move or removal as handled.
        return true;
    }

    @Override
    public boolean onItemRemove(int position) {
        mListDatas.remove(position);
        notifyItemRemoved(position);
        return true;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView item_name;
        View divider_id;
        MyHolder(View itemView) {
            super(itemView);
            item_name = (TextView) itemView.findViewById(R.id.item_name);
            divider_id = itemView.findViewById(R.id.divider_id);
        }
    }

    public interface TouchMoveListener {
        void touchMove();
    }

    public void setTouchMoveListener(TouchMoveListener listener) {
        mTouchMoveListener = listener;
    }

}
