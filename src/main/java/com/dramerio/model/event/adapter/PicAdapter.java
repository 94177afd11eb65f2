/*
 * Lists audited pictures in a RecyclerView, each with its image, sort number and a check box, and
 * holds the checked items in mChoose. Changing the box, or tapping the image, which toggles the
 * box, adds the item to mChoose or removes it. getChoose returns the checked items in the order of
 * the list, not the order in which they were checked.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.event.databinding.RowItemPicBinding;
import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The audited pictures of an event with a check box each; getChoose gives the checked ones, in
 * list order.
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicHolder> {

    private final Context mContext;
    private final List<EventDetailEntity.AuditInfo> mList;
    /**
     * Kept in check order; contains and remove use AuditInfo's equals.
     */
    private final List<EventDetailEntity.AuditInfo> mChoose = new ArrayList<>();

    public PicAdapter(Context context, ArrayList<EventDetailEntity.AuditInfo> list) {
        this.mContext = context;
        // Keeps the caller's list when one is given; null becomes an empty list.
        this.mList = list == null ? new ArrayList<>() : list;
    }

    public List<EventDetailEntity.AuditInfo> getChoose() {
        // Walks mList rather than mChoose so that the result follows list order: checking item 3
        // and then item 1 gives [1, 3]. A new list is built on each call.
        List<EventDetailEntity.AuditInfo> choose = new ArrayList<>();
        for (EventDetailEntity.AuditInfo info : mList) {
            if (mChoose.contains(info)) {
                choose.add(info);
            }
        }
        return choose;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(RowItemPicBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        final EventDetailEntity.AuditInfo info = mList.get(position);
        ImageLoaderUtils.loadImageView(mContext, info.pic_url, holder.binding.ivDetail);
        holder.binding.tvNumber.setText(info.pic_sort);
        // Detached first, so that setChecked on a recycled holder cannot run the old listener and
        // add or remove the item previously bound there.
        holder.binding.cbPic.setOnCheckedChangeListener(null);
        holder.binding.cbPic.setChecked(mChoose.contains(info));
        holder.binding.cbPic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Keeps mChoose free of duplicates if the box reports checked twice.
                if (!mChoose.contains(info)) {
                    mChoose.add(info);
                }
            } else {
                mChoose.remove(info);
            }
        });
        // toggle fires the check listener, so a tap on the image updates mChoose the same way a
        // tap on the box does.
        holder.binding.ivDetail.setOnClickListener(v -> holder.binding.cbPic.toggle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final RowItemPicBinding binding;

        PicHolder(RowItemPicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
