/*
 * Backs a ListView of stores. Each row shows an optional section letter, the store name, a count
 * of offline devices, and a three-column grid of that store's devices, filled by
 * StoreDeviceAdapter from a map keyed by store_id. The letter methods map between positions and
 * sortLetter values so a side letter bar can jump to a section. They also decide which row carries
 * the section header. updateAdapter must be given the stores in the order the letters should
 * group, because each header is drawn only on the first row with that letter.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList.DeviceChannelItem;
import com.dramerio.model.thridpart.http.manager.store.entity.Store.StoresBean;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.view.LetterSideBarView;
import com.dramerio.model.view.GridSpaceItemDecoration;
import com.dramerio.model.view.MaxRecyclerView;
import com.dramerio.view.adapter.v3.StoreDeviceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreModuleAdapter extends BaseAdapter {
	private List<StoresBean> mList = new ArrayList<>();
	private Context mContext;
	private OnClickStoreListener mListener;
	/**
	 * Holds the caller's map itself, not a copy, so devices the caller adds to it later appear the
	 * next time a row is drawn.
	 */
	private HashMap<String, List<DeviceChannelItem>> mStoreDevicesMap = new HashMap<>();

	private boolean mIsShowLetter = true;

	public StoreModuleAdapter(Context context, HashMap<String, List<DeviceChannelItem>> storeDevicesMap) {
		mContext = context;
		mList = new ArrayList<>();
		mStoreDevicesMap = storeDevicesMap;
	}

	public void setShowLetter(boolean show) {
		mIsShowLetter = show;
	}

	public void updateAdapter(ArrayList<StoresBean> list) {
		// The same list object is kept and refilled from the argument. A null argument leaves the
		// adapter empty.
		if (mList != null) {
			mList.clear();
		}
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void clearData() {
		if (mList != null) {
			mList.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * Linear scan for the first row whose sortLetter begins with the given character. Returns -1
	 * if no row has it.
	 */
	public int convertLetterS2P(int letter) {
		for (int i = 0; i < getCount(); i++) {
			if (mList.get(i).sortLetter.charAt(0) == letter) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Returns the first character of the row's sortLetter, or '#' for a position outside the list.
	 * This requires sortLetter to be non-empty.
	 */
	public int convertLetterP2S(int position) {
		if (isOutSideOfIndex(position)) {
			return '#';
		}

		return mList.get(position).sortLetter.charAt(0);
	}

	public String getSortLetter(int position) {
		if (isOutSideOfIndex(position)) {
			return "#";
		}
		return mList.get(position).sortLetter;
	}

	private boolean isOutSideOfIndex(int position) {
		return position < 0 || position >= getCount();
	}

	/**
	 * Keeps the order of LetterSideBarView.SORT_LETTER_ALLLIST, but lists only the letters that
	 * some store matches exactly. The inner break adds each letter at most once.
	 */
	public List<String> getSortLetterList() {
		List<String> list = new ArrayList<>();
		for (String letter : LetterSideBarView.SORT_LETTER_ALLLIST) {
			for (StoresBean dataBean : mList) {
				if (letter.equals(dataBean.sortLetter)) {
					list.add(letter);
					break;
				}
			}
		}
		return list;
	}

	public boolean isShowLetter() {
		return mIsShowLetter;
	}

	public void setOnClickStoreListener(OnClickStoreListener listener) {
		mListener = listener;
	}

	public interface OnClickStoreListener {
		void onClickStorePlayer(StoresBean storesBean);

		void onItemVideoClick(String store_id);
	}

	@Override
	public int getCount() {

		return mList.size();
	}

	@Override
	public StoresBean getItem(int position) {

		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View view;
		// Standard ListView recycling. A new row caches its views in a ViewHolder tag, and a
		// recycled row reuses it. For this reason every branch below sets visibility explicitly.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = View.inflate(mContext, R.layout.layout_itemview_store_module, null);
			viewHolder.titleRL = (LinearLayout) view.findViewById(R.id.rl_title);
			viewHolder.mTvSort = (TextView) view.findViewById(R.id.tvStoreStatus);
			viewHolder.mIvPlayer = (ImageView) view.findViewById(R.id.iv_itemview_store_all_list_player);
			viewHolder.mTvName = (TextView) view.findViewById(R.id.tv_name);

			viewHolder.device_offline_num = (TextView) view.findViewById(R.id.device_offline_num);
			viewHolder.divider_id = view.findViewById(R.id.divider_id);
			viewHolder.recyclerview = (MaxRecyclerView) view.findViewById(R.id.recyclerview);
			viewHolder.show_all = (TextView) view.findViewById(R.id.show_all);
			viewHolder.show_all_rl = (RelativeLayout) view.findViewById(R.id.show_all_rl);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		final StoresBean storesBean = mList.get(position);

		if (mIsShowLetter) {
			// The header shows only on the first row of its letter. For example, with letters A,
			// A, B, position 1 maps to 'A', whose first index is 0, so its header is hidden, while
			// position 2 maps to 'B' at index 2 and keeps its header.
			int sort = convertLetterP2S(position);
			int pos = convertLetterS2P(sort);
			if (position == pos) {
				viewHolder.mTvSort.setVisibility(View.VISIBLE);
				viewHolder.mTvSort.setText(storesBean.sortLetter);
			} else {
				viewHolder.mTvSort.setVisibility(View.GONE);
			}
		} else {
			viewHolder.mTvSort.setVisibility(View.GONE);
		}

		viewHolder.mTvName.setText(storesBean.store);


		// A value of -1 in either count means the counts are unknown, so the whole device section
		// is hidden.
		if (storesBean.online == -1 || storesBean.offline == -1) {
			viewHolder.device_offline_num.setVisibility(View.GONE);
			viewHolder.divider_id.setVisibility(View.GONE);
			viewHolder.show_all_rl.setVisibility(View.GONE);
			viewHolder.recyclerview.setVisibility(View.GONE);
		} else {
			if (storesBean.offline == 0) {
				// Zero offline devices gets a fixed string. Any other count is formatted into the
				// view_str_633 pattern.
				viewHolder.device_offline_num.setText(R.string.view_str_634);
			} else {
				viewHolder.device_offline_num.setText(String.format(mContext.getString(R.string.view_str_633), String.valueOf(storesBean.offline)));
			}

			// A store with no online and no offline devices hides the section even though the text
			// was just set.
			if ((storesBean.offline <= 0) && (storesBean.online <= 0)) {
				viewHolder.device_offline_num.setVisibility(View.GONE);
				viewHolder.divider_id.setVisibility(View.GONE);
				viewHolder.show_all_rl.setVisibility(View.GONE);
				viewHolder.recyclerview.setVisibility(View.GONE);
			} else {
				viewHolder.device_offline_num.setVisibility(View.VISIBLE);
				viewHolder.divider_id.setVisibility(View.VISIBLE);
				viewHolder.recyclerview.setVisibility(View.VISIBLE);

				// A new device adapter and layout manager are created on every bind, with the list
				// looked up by this store's store_id.
				StoreDeviceAdapter storeDeviceAdapter = new StoreDeviceAdapter(mContext, mStoreDevicesMap.get(storesBean.store_id));
				viewHolder.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));

				// Recycled rows keep their decorations, so the 5dp spacing is added only when none
				// exists yet. Without this check the gaps would grow each time the row is reused.
				if (viewHolder.recyclerview.getItemDecorationCount() <= 0) {
					viewHolder.recyclerview.addItemDecoration(new GridSpaceItemDecoration(DPUtils.dp2px(mContext, 5), DPUtils.dp2px(mContext, 5)));
				}
				viewHolder.recyclerview.setAdapter(storeDeviceAdapter);

				// For example, 4 online plus 3 offline gives 7, which shows the "show all" bar. A
				// total of exactly 6 hides it.
				if (storesBean.offline + storesBean.online > 6) {
					viewHolder.show_all_rl.setVisibility(View.VISIBLE);
				} else {
					viewHolder.show_all_rl.setVisibility(View.GONE);
				}
			}
		}

		// The player button is enabled only when at least one device is online. Its listener is
		// cleared otherwise so a recycled row cannot open the previous store.
		if (storesBean.online > 0) {
			viewHolder.mIvPlayer.setEnabled(true);
			viewHolder.mIvPlayer.setOnClickListener(v -> {
				if (mListener != null) {
					mListener.onClickStorePlayer(storesBean);
				}
			});
		} else {
			viewHolder.mIvPlayer.setEnabled(false);
			viewHolder.mIvPlayer.setOnClickListener(null);
		}

		viewHolder.titleRL.setOnClickListener(v -> {
			if (mListener != null) {
				mListener.onItemVideoClick(storesBean.store_id);
			}
		});


		return view;
	}

	private static class ViewHolder {
		LinearLayout titleRL;
		TextView mTvSort;
		TextView mTvName;
		TextView device_offline_num;
		ImageView mIvPlayer;
		View divider_id;
		TextView show_all;
		RelativeLayout show_all_rl;
		MaxRecyclerView recyclerview;

	}
}
