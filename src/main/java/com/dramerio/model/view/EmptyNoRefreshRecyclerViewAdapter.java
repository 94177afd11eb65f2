/*
 * Wraps another RecyclerView adapter so that a single placeholder row with an optional tip text
 * appears when the wrapped adapter is null or empty. While the wrapped adapter has items, the
 * count, view types, holder creation and binding all pass straight through to it. The placeholder
 * is chosen by view type: getItemViewType returns EMPTY_VIEW only when there is no data, and
 * onCreateViewHolder and onBindViewHolder branch on that type and on the holder class.
 */
package com.dramerio.model.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.thridpart.R;

/**
 * 自定义adapter，解决无数据显示图片问题
 */
public class EmptyNoRefreshRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The value must not match any type the wrapped adapter returns, or a real item would be built
     * as the placeholder.
     */
    private final int EMPTY_VIEW = 100; //设置adapter里面有数据为空的item的type
    private RecyclerView.Adapter mAdapter; //含有数据的adapter
    private Context mContext;
    private int mTipR;

    //构造方法初始化数据
    public EmptyNoRefreshRecyclerViewAdapter(RecyclerView.Adapter adapter, Context context, int tipR) {
        mAdapter = adapter;
        mContext = context;
        // A tipR of -1 means the layout's own text is kept; any other value is passed to setText
        // as a string resource id.
        mTipR = tipR;
    }

    /**
     * 显示数据为空提示的holder
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv_none;

        public EmptyViewHolder(View view) {
            super(view);
            mTv_none = (TextView) view.findViewById(R.id.tv_none);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) { //如果view_type是EMPTY_VIEW类型时则设置为EmptyViewHolder 否则为原有的view
            return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.empty_no_refresh_recycle_view, parent, false));
        }
        // This is reached only when the wrapped adapter has items, so it always sees its own view
        // types and positions.
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            if (mTipR != -1)
                ((EmptyViewHolder) holder).mTv_none.setText(mTipR);
        } else {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // 返回的是数据的总长度，所以判断如果adapter里面有数据则返回adapter的长度否则返回1.
        return (null != mAdapter && mAdapter.getItemCount() > 0) ?
                mAdapter.getItemCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items, position 0 of the single-row count gets EMPTY_VIEW; for example, an empty
        // wrapped adapter gives count 1 and type 100.
        return  (null != mAdapter && mAdapter.getItemCount() > 0) ?
                mAdapter.getItemViewType(position) : EMPTY_VIEW;
    }
    /**
     * 刷新adapter
     */
    public void notifyAdapter() {
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        // This outer adapter is notified as well, because its count can switch between 1 and the
        // wrapped count.
        notifyDataSetChanged();
    }

}
