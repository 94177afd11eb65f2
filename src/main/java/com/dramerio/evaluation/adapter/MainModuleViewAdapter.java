/*
 * Binds a caller-owned list of MainModuleViewBean tiles to a RecyclerView through view binding.
 * Each tile's icon, selected state and name come from its bean. The arrival time is fixed at
 * construction and is appended only to the clock tile. A tap passes the tile's bean to the
 * listener, if one is set.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.evaluation.databinding.ItemMainModuleViewBinding;

import java.util.List;

/**
 * Tiles of MainModuleView: icon and name; the clock tile shows its selected (arrived) state and
 * the arrival time. A tap goes to the listener.
 */
public class MainModuleViewAdapter extends RecyclerView.Adapter<MainModuleViewAdapter.Holder> {
    private final Context mContext;
    private final List<MainModuleViewBean> mList;
    /**
     * Fixed for the adapter's lifetime; a new arrival time needs a new adapter.
     */
    private final String arriveTime;
    private final IOnItemClickListener listener;

    public MainModuleViewAdapter(Context context, List<MainModuleViewBean> list, String arriveTime, IOnItemClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.arriveTime = arriveTime;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemMainModuleViewBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MainModuleViewBean bean = mList.get(position);
        holder.binding.imgIcon.setImageResource(bean.icon);
        // The selected flag lets the icon show its selected-state drawable for an arrived clock
        // tile.
        holder.binding.imgIcon.setSelected(bean.select);
        // The top-right badge is hidden on every tile.
        holder.binding.imgRightTop.setVisibility(View.GONE);
        // Only the clock tile with a non-empty time shows two lines, e.g. "name" on the first line
        // and "10:30" on the second.
        if (bean.isDaka && !TextUtils.isEmpty(arriveTime)) {
            holder.binding.tvName.setText(bean.name + "\n" + arriveTime);
        } else {
            holder.binding.tvName.setText(bean.name);
        }
        // The listener is read at tap time, and a null listener makes taps do nothing.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tiles.
        return mList == null ? 0 : mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemMainModuleViewBinding binding;

        Holder(ItemMainModuleViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * One tile: id is a MainModuleView.MuduleType, icon a drawable resource, num a badge text
     * (kept for the tile; not shown), select the clock tile's arrived state.
     */
    public static class MainModuleViewBean {
        public int id;
        public String name;
        public int icon;
        public String num;
        public boolean isDaka;
        public boolean select;

        /**
         * Tiles built this way are not the clock tile, and select starts false on every tile until
         * the caller sets it.
         */
        public MainModuleViewBean(int id, String name, int icon, String num) {
            this(id, name, icon, num, false);
        }

        public MainModuleViewBean(int id, String name, int icon, String num, boolean isDaka) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.num = num;
            this.isDaka = isDaka;
        }
    }

    public interface IOnItemClickListener {
        void onItemClick(MainModuleViewBean bean);
    }
}
