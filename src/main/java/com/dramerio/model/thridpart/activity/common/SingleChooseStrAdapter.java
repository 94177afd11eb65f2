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
 * Rows of SingleChooseStrActivity: the chosen option is marked with the radio icon, orange bold
 * text and the selected background.
 */
public class SingleChooseStrAdapter extends BaseAdapter {

	private final List<SingleChooseStrBean> mList = new ArrayList<SingleChooseStrBean>();
	private final Context mContext;

	public SingleChooseStrAdapter(Context context) {
		this.mContext = context;
	}

	/**
	 * Keeps the caller's beans, so choices set on them show here.
	 */
	public void updateAdapter(List<SingleChooseStrBean> list) {
		mList.clear();
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public SingleChooseStrBean getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_more_select_http_choose, null);
			holder.name = (TextView) convertView.findViewById(R.id.createStoreName);
			holder.check = (ImageView) convertView.findViewById(R.id.createCheck);
			holder.mLayout = (RelativeLayout) convertView.findViewById(R.id.rl_click);
			holder.divider = convertView.findViewById(R.id.divider_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SingleChooseStrBean bean = mList.get(position);
		holder.name.setText(bean.name);
		holder.divider.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
		holder.mLayout.setBackgroundResource(R.drawable.selector_white_orange_real_bg);
		holder.mLayout.setSelected(bean.isChoose);
		if (bean.isChoose) {
			holder.check.setVisibility(View.VISIBLE);
			holder.check.setImageResource(R.drawable.icon_seleted_radio);
		} else {
			holder.check.setVisibility(View.INVISIBLE);
		}
		holder.name.setTextColor(mContext.getResources().getColor(bean.isChoose ? R.color.textcolorFF860D : R.color.textcolor333333));
		holder.name.setTypeface(bean.isChoose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		return convertView;
	}

	private static class ViewHolder {
		TextView name;
		ImageView check;
		RelativeLayout mLayout;
		View divider;
	}
}
