package com.dramerio.model.thridpart.activity.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of MoreChooseStrActivity, single or multiple choice; the same row layout as
 * MoreChoseHttpStrAdapter.
 */
public class MoreChoseStrAdapter extends BaseAdapter {

	private List<MoreChooseStrBean> mList = new ArrayList<MoreChooseStrBean>();
	private Context mContext;
	private boolean singleChoose;

	public MoreChoseStrAdapter(Context context,boolean singleChoose){
		this.mContext = context;
		this.singleChoose = singleChoose;
	}

	/**
	 * Copies the references into the adapter's own list, so bean state is shared with the caller.
	 * A null list empties the adapter.
	 */
	public void updateAdapter(List<MoreChooseStrBean> list){
		mList.clear();
		if(list != null){
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public MoreChooseStrBean getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row reuses the views saved in its tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_more_select_http_choose, null);
			holder.name = (TextView) convertView.findViewById(R.id.createStoreName);
			holder.check = (ImageView) convertView.findViewById(R.id.createCheck);
			holder.mLayout = (RelativeLayout) convertView.findViewById(R.id.rl_click);
			holder.divider = convertView.findViewById(R.id.divider_id);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		MoreChooseStrBean chooseStoreBean = mList.get(position);
		holder.name.setText(chooseStoreBean.name);

		// Only the last row hides its divider.
		if (position == mList.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		// Single mode shows the radio icon, selected background, orange text and bold type only on
		// the chosen row. INVISIBLE keeps the icon's space so rows stay aligned.
		if (singleChoose) {
			holder.mLayout.setBackgroundResource(R.drawable.selector_white_orange_real_bg);
			holder.mLayout.setSelected(chooseStoreBean.isChoose);
			if (chooseStoreBean.isChoose) {
				holder.check.setVisibility(View.VISIBLE);
				holder.check.setImageResource(R.drawable.icon_seleted_radio);
			}else{
				holder.check.setVisibility(View.INVISIBLE);
			}
			holder.name.setTextColor(chooseStoreBean.isChoose ? mContext.getResources().getColor(R.color.textcolorFF860D) : mContext.getResources().getColor(R.color.textcolor333333));
			holder.name.setTypeface(chooseStoreBean.isChoose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		} else {
			// Multi mode only swaps the checkbox icon.
			holder.check.setImageResource(chooseStoreBean.isChoose ? R.drawable.icon_checkbox_checked_square : R.drawable.icon_checkbox_normal_square);
		}

		return convertView;
	}

	/**
	 * Returns the adapter's internal list itself, and callers change its beans directly.
	 */
	public List<MoreChooseStrBean> getAdapterList(){
		return mList;
	}

	private class ViewHolder{
		TextView name;
		ImageView check;
		RelativeLayout mLayout;
		View divider;
	}
}
