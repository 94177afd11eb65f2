/*
 * Wraps another RecyclerView adapter and, when that adapter is null or empty, shows one
 * full-screen placeholder row with a logo and a tappable refresh view. Otherwise it delegates the
 * count, view types, holder creation and binding to the wrapped adapter. Taps on the placeholder
 * go to an OnClickRefreshCallback set through setEmptyCallBack. The callback is read when the tap
 * happens, so it can be set after the holder exists. notifyAdapter refreshes the wrapped adapter
 * and then this wrapper.
 */
package com.dramerio.model.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;

/**
 * 自定义adapter，解决无数据显示图片问题
 */
public class EmptyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The value must not match any type the wrapped adapter returns, or a real item would be built
     * as the placeholder.
     */
    private final int EMPTY_VIEW = 100; //设置adapter里面有数据为空的item的type
    private RecyclerView.Adapter mAdapter; //含有数据的adapter
    private Context mContext;

    //构造方法初始化数据
    public EmptyRecyclerViewAdapter(RecyclerView.Adapter adapter, Context context) {
        mAdapter = adapter;
        mContext = context;
    }

    /**
     * 显示数据为空提示的holder
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder

    {
        /**
         * All content of the placeholder is set here when the holder is built, which is why
         * onBindViewHolder has nothing to bind for it.
         */
        private TextView mTv_none,  mTvClick, mTvDistance;
        private ImageView mIvNoneLogo;
        private LinearLayout layout;

        public EmptyViewHolder(View view) {
            super(view);
            mTvClick = view.findViewById(R.id.tv_click);
            layout = view.findViewById(R.id.layout);
            mTv_none = (TextView) view.findViewById(R.id.tv_none);
            mTvDistance = view.findViewById(R.id.tv_distance);
            mIvNoneLogo = view.findViewById(R.id.iv_none);
            // The logo comes from an app-wide setting rather than from the layout, so every
            // placeholder shows the image configured there.
            mIvNoneLogo.setImageResource(AppMgrUtils.getInstance().getNoneLogoID());
            // The spacer is as wide as the screen and 1.5/8 of its height; for example, a 1600 px
            // high screen gives (int)(1600 × 0.1875) = 300 px.
            mTvDistance.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(view.getContext()), (int) ( ScreenUtils.getScreenHeight(view.getContext())*1.5f/8f)));
            // The container takes the full screen width and height, so the placeholder fills the
            // list area however the RecyclerView is sized.
            layout.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(view.getContext()), (int) ( ScreenUtils.getScreenHeight(view.getContext())*1f)));

            mTvClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a registered callback, a tap on the refresh view does nothing.
                    if (callback != null)
                        callback.onClickRefresh(view);
                }
            });
        }
    }

    /**
     * Returns the wrapped adapter, which may be null if one was passed in.
     */
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) { //如果view_type是EMPTY_VIEW类型时则设置为EmptyViewHolder 否则为原有的view
            return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.empty_recycle_view, parent, false));
        }

        // This is reached only when the wrapped adapter has items, because EMPTY_VIEW is returned
        // only when it has none.
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            //empty_view holder do nothing;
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
        // An empty or null wrapped adapter gives count 1 and type 100 at position 0, which builds
        // the placeholder holder.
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
        // The wrapper is notified too, because its count switches between 1 and the wrapped count
        // as data appears or disappears.
        notifyDataSetChanged();
    }

    /**
     * the listener of the refresh click in the empty view
     */
    OnClickRefreshCallback callback;

    public interface OnClickRefreshCallback {

        void onClickRefresh(View view);
    }

    public void setEmptyCallBack(OnClickRefreshCallback callback) {
        this.callback = callback;
    }
}
