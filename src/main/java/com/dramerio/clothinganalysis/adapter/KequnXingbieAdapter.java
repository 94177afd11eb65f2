/*
 * Backs a legend list for a chart of statistics beans: each row shows a color tag chosen by
 * position, the bean's name and a percentage. The percentage is the bean's percent field when
 * present, otherwise value × 100 ÷ the item's total. Rows appear only after updateAdapter supplies
 * an item holding both the list and the total. Tapping a row opens a SummaryPop that echoes that
 * row's color, name and percentage.
 */
package com.dramerio.clothinganalysis.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.clothinganalysis.R;
import com.dramerio.clothinganalysis.pop.SummaryPop;
import com.dramerio.model.thridpart.http.manager.clothinganalysis.entity.ClothingAnaylsisStatisticsEntity;
import com.dramerio.model.thridpart.utils.Constant;
import com.dramerio.model.thridpart.view.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.RectView;

/**
 * --客群性别适配器
 *
 **/

public class KequnXingbieAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Starts empty so getCount returns 0 before the first updateAdapter call.
	 */
	private List<ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean> mList;

	public KequnXingbieAdapter(Context context){
		this.mContext = context;
		mList = new ArrayList<>();
	}

	/**
	 * Source of the total for the fallback percentage; while null, rows without percent show
	 * "0.00%".
	 */
	private ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsItem mData;

	/**
	 * data must be non-null because its list is read directly; a null list keeps the previous rows
	 * while mData, and so the total, is still replaced. The list is kept by reference, not copied.
	 */
	public void updateAdapter(ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsItem data){
		mData = data;
		if(mData.list != null) {
			mList = data.list;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// A row is inflated only when no recycled view is passed in; otherwise the holder stored
		// in the view's tag is reused.
		if(convertView == null){
			vh = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.kequn_xingbie_item, null);
			vh.item_rl = (RelativeLayout) convertView.findViewById(R.id.item_rl);
			vh.tag_cv = (RectView) convertView.findViewById(R.id.tag_cv);
			vh.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
			vh.rate_tv = (TextView) convertView.findViewById(R.id.rate_tv);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Positions 0 to 14 each get a fixed color; higher positions make no setColor call, so a
		// recycled row keeps the color it last showed.
		if(position == 0){
			vh.tag_cv.setColor(Color.parseColor("#6395FB"));
		} else if(position == 1){
			vh.tag_cv.setColor(Color.parseColor("#65D9AB"));
		} else if(position == 2){
			vh.tag_cv.setColor(Color.parseColor("#667698"));
		} else if(position == 3){
			vh.tag_cv.setColor(Color.parseColor("#F6C02C"));
		} else if(position == 4){
			vh.tag_cv.setColor(Color.parseColor("#7567FB"));
		} else if(position == 5){
			vh.tag_cv.setColor(Color.parseColor("#75CBED"));
		} else if(position == 6){
			vh.tag_cv.setColor(Color.parseColor("#9A67BD"));
		} else if(position == 7){
			vh.tag_cv.setColor(Color.parseColor("#FE9E50"));
		} else if(position == 8){
			vh.tag_cv.setColor(Color.parseColor("#309A99"));
		} else if(position == 9){
			vh.tag_cv.setColor(Color.parseColor("#FF9EC5"));
		} else if(position == 10){
			vh.tag_cv.setColor(Color.parseColor("#B1E8FF"));
		} else if(position == 11){
			vh.tag_cv.setColor(Color.parseColor("#FFE69B"));
		} else if(position == 12){
			vh.tag_cv.setColor(ChartUtils.COLOR_VIOLET);
		} else if(position == 13){
			vh.tag_cv.setColor(ChartUtils.COLOR_GREEN);
		} else if(position == 14){
			vh.tag_cv.setColor(ChartUtils.COLOR_ORANGE);
		}

		vh.name_tv.setText(mList.get(position).name);
		// 如果百分比字段存在，直接用；如果不存在，自己计算
		if(!TextUtils.isEmpty(mList.get(position).percent)){
			vh.rate_tv.setText(mList.get(position).percent + "%");
		} else {

			// The fallback runs only with a value and a total that is neither empty nor "0", so
			// the division below never uses a literal zero total.
			if (mData != null && !TextUtils.isEmpty(mList.get(position).value) &&
					!TextUtils.isEmpty(mData.total) && !"0".equals(mData.total)) {

				// Example: value "35" and total "200" give 35 × 100 / 200 = 17.5, passed as "17.5"
				// to Constant.getFloatValueV2 before "%" is appended; Float.valueOf throws if
				// either string is not numeric.
				vh.rate_tv.setText(Constant.getFloatValueV2(String.valueOf(Float.valueOf(mList.get(position).value) * 100 / Float.valueOf(mData.total))) + "%");
			} else {
				vh.rate_tv.setText("0.00%");
			}
		}

		final ViewHolder finalVh = vh;
		vh.item_rl.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				SummaryPop pop = new SummaryPop(mContext);
				// Color and both texts are read back from the row's views at tap time, so the
				// popup shows exactly what this bind put on screen.
				pop.updateData(finalVh.tag_cv.getColor(),
						finalVh.name_tv.getText().toString(),
						finalVh.rate_tv.getText().toString());
				// Vertical offset is minus half the row height minus half the popup height; a 100
				// px row and a 60 px popup give -50 - 30 = -80.
				pop.showPopup(v, 0, -v.getMeasuredHeight() / 2 - pop.getHeight() / 2);
			}
		});

		return convertView;
	}

	private class ViewHolder{
		RelativeLayout item_rl;
		RectView tag_cv;
		TextView name_tv;
		TextView rate_tv;
	}
}
