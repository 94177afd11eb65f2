/*
 * Shows a list of bulletin entries, binding each row's title and description through a generated
 * view binding, and hands the tapped entry to the callback set through setListener, if one is set.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.databinding.ItemUpdateLogDialogBinding;
import com.dramerio.model.thridpart.http.manager.log.entity.LogBulletinPopupEntity;

import java.util.ArrayList;
import java.util.List;

public class LogBulletinDialogAdapter extends RecyclerView.Adapter<LogBulletinDialogAdapter.MyHolder> {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's own list, so it must not be null:
     * getItemCount calls size on it.
     */
    private List<LogBulletinPopupEntity.LogBulletinPopupItem> mListDatas = new ArrayList<>();
    /**
     * Read when a row is tapped rather than when it is bound, so a listener set after binding
     * still receives the click.
     */
    private IOnClickCallback listener;

    public LogBulletinDialogAdapter(Context context, List<LogBulletinPopupEntity.LogBulletinPopupItem> datas) {
        this.mContext = context;
        this.mListDatas = datas;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params are resolved, but attachToParent is
        // false because RecyclerView adds the row itself.
        ItemUpdateLogDialogBinding binding = ItemUpdateLogDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MyHolder holder = new MyHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        LogBulletinPopupEntity.LogBulletinPopupItem item = mListDatas.get(position);
        holder.mView.itemTitle.setText(item.title);
        holder.mView.itemContent.setText(item.description);
        // The lambda captures the item bound at this position; rebinding the holder replaces the
        // listener with one for the new item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickItem(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListDatas.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder  {

        ItemUpdateLogDialogBinding mView;

        public MyHolder(@NonNull ItemUpdateLogDialogBinding itemView) {
            super(itemView.getRoot());
            mView = itemView;
        }
    }

    public void setListener(IOnClickCallback listener) {
        this.listener = listener;
    }

    public interface IOnClickCallback {
        void onClickItem(LogBulletinPopupEntity.LogBulletinPopupItem item);
    }
}
