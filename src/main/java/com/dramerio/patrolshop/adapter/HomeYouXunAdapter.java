package com.dramerio.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.permission.http.bean.SortJsonEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.YouXunSummaryEntity;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.utils.PatrolShopUtls;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the patrol home card: one per AI model summary (name, devices, alarms or violations,
 * the store with most). Folded it shows the first FOLD_COUNT rows and a more/less row; with no
 * data it shows one empty row.
 */
public class HomeYouXunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int FOLD_COUNT = 2;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_MORE = 2;
    private static final int TYPE_EMPTY = 3;

    public interface ItemClickListener {
        void clickModel(YouXunSummaryEntity.ItemsBean itemsBean);

        void clickMore();

        void clickEmpty();
    }

    private final Context mContext;
    private final ItemClickListener mListener;
    private final List<YouXunSummaryEntity.ItemsBean> mList = new ArrayList<>();
    /**
     * True while folded (only the first rows shown).
     */
    private boolean mShowSencend = true;

    /**
     * sort is the card's home setting; the rows depend only on the summary data.
     */
    public HomeYouXunAdapter(Context context, ItemClickListener listener, SortJsonEntity sort) {
        mContext = context;
        mListener = listener;
    }

    public void setShowSencend(boolean showSencend) {
        mShowSencend = showSencend;
        notifyDataSetChanged();
    }

    public void changeShowSencendFlag() {
        setShowSencend(!mShowSencend);
    }

    /**
     * Copies the items, so the caller may clear its list and fill it again.
     */
    public void setData(List<YouXunSummaryEntity.ItemsBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    private boolean hasMoreRow() {
        return mList.size() > FOLD_COUNT;
    }

    private int shownItems() {
        return mShowSencend ? Math.min(FOLD_COUNT, mList.size()) : mList.size();
    }

    @Override
    public int getItemCount() {
        if (mList.isEmpty()) {
            return 1;
        }
        return shownItems() + (hasMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.isEmpty()) {
            return TYPE_EMPTY;
        }
        return position < shownItems() ? TYPE_ITEM : TYPE_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_ITEM) {
            return new ItemHolder(inflater.inflate(R.layout.item_home_youxun, parent, false));
        } else if (viewType == TYPE_MORE) {
            return new SimpleHolder(inflater.inflate(R.layout.item_home_youxun_more, parent, false));
        }
        return new SimpleHolder(inflater.inflate(R.layout.item_home_youxun_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            final YouXunSummaryEntity.ItemsBean bean = mList.get(position);
            ItemHolder h = (ItemHolder) holder;
            h.tv_model_name.setText(PatrolShopUtls.getStr(bean.model_name));
            h.tv_device_count.setText(mContext.getString(R.string.patrolshop_home_device_count, PatrolShopUtls.getIntStr(bean.device_count)));
            // A several-times model (decide_type "2") counts violations, the others alarms.
            if (bean.isDuoCi()) {
                h.tv_count.setText(mContext.getString(R.string.patrolshop_home_violation_count, PatrolShopUtls.getIntStr(bean.violation_count)));
            } else {
                h.tv_count.setText(mContext.getString(R.string.patrolshop_home_alarm_count, PatrolShopUtls.getIntStr(bean.alarm_count)));
            }
            h.tv_most_store.setText(bean.most_store == null ? "--" : PatrolShopUtls.getStr(bean.most_store.store_name));
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.clickModel(bean);
                }
            });
        } else if (type == TYPE_MORE) {
            SimpleHolder h = (SimpleHolder) holder;
            h.tv_text.setText(mShowSencend ? R.string.patrolshop_home_more : R.string.patrolshop_home_less);
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.clickMore();
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.clickEmpty();
                }
            });
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tv_model_name, tv_device_count, tv_count, tv_most_store;

        ItemHolder(View itemView) {
            super(itemView);
            tv_model_name = itemView.findViewById(R.id.tv_model_name);
            tv_device_count = itemView.findViewById(R.id.tv_device_count);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_most_store = itemView.findViewById(R.id.tv_most_store);
        }
    }

    private static class SimpleHolder extends RecyclerView.ViewHolder {
        TextView tv_text;

        SimpleHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
