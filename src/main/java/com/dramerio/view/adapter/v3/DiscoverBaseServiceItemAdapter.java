/*
 * Turns a list of BaseBean entries into grid tiles, each a quarter of the host activity's screen
 * width, showing the bean's icon and text through a ModuleFindView. getView builds a fresh tile
 * for each position and attaches a click handler that starts the bean's targetClass activity, with
 * the package set by ActivityStackUtils. The list given to the constructor is kept by reference,
 * so getCount and getItem follow any later changes the caller makes to it.
 */
package com.dramerio.view.adapter.v3;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.listener.NoDoubleClickListener;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.view.ModuleFindView;
import com.dramerio.model.thridpart.view.badgeview.BGABadgeLinearLayout;
import com.dramerio.view.entity.BaseBean;

import java.util.ArrayList;

public class DiscoverBaseServiceItemAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<BaseBean> mList = new ArrayList<>();

    public DiscoverBaseServiceItemAdapter(Context context, ArrayList<BaseBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BaseBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // A new tile is inflated on every call, and convertView is replaced, so no tile layout
        // carries over between positions.
        convertView = View.inflate(mContext, R.layout.item_grid_discover, null);
        holder.ll_itemview_find = (BGABadgeLinearLayout) convertView.findViewById(R.id.ll_itemview_find);

        // Requires mContext to be a BaseActivity; any other Context makes this cast throw
        // ClassCastException.
        int width = ((BaseActivity)mContext).mScreenWidth;
        // Integer division fits four tiles across the screen; for example, a 1080 px width gives
        // 270 px per tile.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width/4, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.ll_itemview_find.setLayoutParams(layoutParams);
        convertView.setTag(holder);

        holder.ll_itemview_find.removeAllViews();
        final BaseBean baseBean = mList.get(position);
        View baseview = View.inflate(mContext,R.layout.layout_baseservice_find_view , null);
        ModuleFindView module_mfv = (ModuleFindView) baseview.findViewById(com.dramerio.library.view.R.id.findview_id);
        module_mfv.updateInfo(baseBean.iconId,baseBean.strId);
        holder.ll_itemview_find.addView(baseview);
        holder.ll_itemview_find.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // baseBean is captured as final, so each tile's listener launches the activity of
                // its own position.
                Intent intent = new Intent(mContext,baseBean.targetClass);
                ActivityStackUtils.setPackageName(intent,mContext);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        BGABadgeLinearLayout ll_itemview_find;
    }
}
