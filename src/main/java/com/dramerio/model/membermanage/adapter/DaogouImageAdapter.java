/*
 * Lists guides, each with an avatar and a name, and lets the user pick one at a time. Selection is
 * stored as the isSelect flag on the GuiderBean objects in the given list. A tap clears every
 * flag, sets the tapped one and redraws, so reading isSelect from the list gives the current
 * choice.
 */
package com.dramerio.model.membermanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.thridpart.http.manager.customer.entity.GuiderBean;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;

public class DaogouImageAdapter extends BaseAdapter {
	private Context context;

    /**
     * Holds the caller's list by reference, so selection changes made here show up in the caller's
     * GuiderBean objects.
     */
    ArrayList<GuiderBean>list = new ArrayList<>();
    public DaogouImageAdapter(Context context, ArrayList<GuiderBean> list){
        this.list = list;
        this.context = context;
    }
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public GuiderBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflates and caches the child views only for a new row; a recycled convertView reuses
		// the ViewHolder kept in its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_daogouyuan, null);
			viewHolder.imageview = (ImageView)convertView.findViewById(R.id.imageview);
			viewHolder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
			viewHolder.lay_choose = (LinearLayout)convertView.findViewById(R.id.lay_choose);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		final GuiderBean bean = list.get(position);
		// Loads the remote avatar when a URL is present, with the default head image shown while
		// loading and on error; otherwise the default image is set directly.
		if(bean!=null && !TextUtils.isEmpty(bean.img_url)){
            ImageLoaderUtils.loadImageViewLoading(context, bean.img_url, viewHolder.imageview, R.drawable.morentouxiang_fang, R.drawable.morentouxiang_fang);
        }else{
            ImageLoaderUtils.loadImageViewRes(context, R.drawable.morentouxiang_fang, viewHolder.imageview);
        }

        viewHolder.tv_name.setText(bean.name);
        // The selected state drives how the name is drawn, taken from isSelect on every bind.
        viewHolder.tv_name.setSelected(bean.isSelect);
        viewHolder.lay_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single selection: clear all, then mark this guide
                for(GuiderBean b:list){
                    b.isSelect = false;
                }
                bean.isSelect = true;
                // Redraws every row so the previously selected name loses its selected look.
                notifyDataSetChanged();
            }
        });
		return convertView;
	}
	
	/**
	 * Caches the three child views per row so findViewById runs only at inflation.
	 */
	public static class ViewHolder{
	    ImageView imageview;
	    TextView tv_name;
	    LinearLayout lay_choose;
	}
}
