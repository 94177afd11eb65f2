package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;

import java.util.List;

/**
 * The player's title, one page a camera of the store: the camera's name over the store's.
 */
public class StorePlayerTitleAdapter extends PagerAdapter {

    private Context mContext;
    private List<IStoreChannel> mList;

    /**
     * Keeps the caller's list, so its changes show after notifyDataSetChanged.
     */
    public StorePlayerTitleAdapter(Context context, List<IStoreChannel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_storeplayer_title, container, false);
        IStoreChannel channel = mList.get(position);
        ((TextView) view.findViewById(R.id.tv_titlebar_title)).setText(channel.getAlias());
        ((TextView) view.findViewById(R.id.tv_titlebar_title_small)).setText(channel.getStoreName());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on every notify, so a changed list shows at once.
        return POSITION_NONE;
    }
}
