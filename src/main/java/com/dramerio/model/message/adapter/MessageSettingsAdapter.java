/*
 * Backs a list of message-setting rows: each row shows a localized name derived from the entry's
 * title key, an on/off switch, a description and a divider. updateAdapter replaces the whole row
 * set and triggers a redraw. getView binds one entry to a recycled or freshly inflated row view,
 * caching its child views in a ViewHolder. When the user flips a row's switch, the new state and
 * that row's position are passed to the OnSlipClickListener given through setSlipClickListener.
 */
package com.dramerio.model.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.model.message.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.message.activity.MessageSettingsActivity;
import com.dramerio.model.message.http.entity.MessageSettingsEntity;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.view.SlipButton;

import java.util.ArrayList;
import java.util.List;

public class MessageSettingsAdapter extends BaseAdapter {

	/**
	 * Receives the switch's new checked state together with the adapter position of the row it
	 * belongs to.
	 */
	public interface OnSlipClickListener {
		public void OnSlipClick(boolean check, int position);
	}

	private Context mContext;

	private List<MessageSettingsEntity.MessageSettingInfo> mList;
	/**
	 * Shared across getView calls and reassigned on each one, so it only ever refers to the row
	 * currently being bound.
	 */
	ViewHolder holder = null;

	private OnSlipClickListener mSlipListener;

	public void setSlipClickListener(OnSlipClickListener listener) {
		mSlipListener = listener;
	}

	public MessageSettingsAdapter(Context context) {
		mContext = context;
		// The adapter owns this list; updateAdapter copies elements into it rather than keeping
		// the caller's list.
		mList = new ArrayList<MessageSettingsEntity.MessageSettingInfo>();
	}

	/**
	 * Clearing before the size check means a null or empty argument leaves the adapter with zero
	 * rows, and the list is still redrawn.
	 */
	public void updateAdapter(List<MessageSettingsEntity.MessageSettingInfo> list) {
		mList.clear();
		if (list != null && list.size() > 0) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public MessageSettingsEntity.MessageSettingInfo getItem(int arg0) {
		return mList.get(arg0);
	}

	@Override
	public long getItemId(int id) {
		// The row id is simply its position, so ids shift whenever updateAdapter changes the
		// order.
		return id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A null convertView means no recyclable row exists, so one is inflated and its child
		// lookups are stored as the view's tag for later reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.layout_itemview_message_settings, null);
			holder.mTvName = (TextView) convertView.findViewById(R.id.tv_itemview_message_name);
			holder.mTvText = (TextView) convertView.findViewById(R.id.tv_itemview_message_text);
			holder.mTvLine = (TextView) convertView.findViewById(R.id.tv_itemview_message_line);
			holder.mSlipBtn = (SlipButton) convertView.findViewById(R.id.guardsetSlip);
			holder.rel_item = (RelativeLayout) convertView.findViewById(R.id.rel_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MessageSettingsEntity.MessageSettingInfo info = mList.get(position);
		// The entry's title serves as a type key selecting the display name below.
		final String type = info.title;
		// A key matching none of the branches keeps this empty, so the name is blank and the
		// description shows only its prefix.
		String msgName = "";
		if ("system".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_system);
		} else if ("human_alarm".equals(type)) {
			msgName = mContext.getString(R.string.message_figure_alarm);
		} else if ("alarm".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_alarm);
		} else if ("event".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_event);
		} else if ("examine".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_evaluation);
		} else if ("shop_inspection".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_xundian);
		} else if ("detachment_detection".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_tuogang);
		} else if ("black_list".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_blacklist);
		} else if ("share".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_share);
		} else if ("face".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_face);
		} else if ("youxun_moveai".equals(type)) {
			// The plain string is used only when isHuidian is true and isTianYanXun is false;
			// every other combination falls back to the yxd variant.
			if (OtherConfigUtils.isHuidian(NewBaseApplication.getAppContext())) {
				if (OtherConfigUtils.getInstance().isTianYanXun()) {
					msgName = mContext.getString(R.string.message_list_title_youxun_moveai_yxd);
				} else {
					msgName = mContext.getString(R.string.message_list_title_youxun_moveai);
				}
			} else {
				msgName = mContext.getString(R.string.message_list_title_youxun_moveai_yxd);
			}
		} else if ("youxun_picai".equals(type)) {
			// Chooses between the picai strings the same way as the moveai branch above.
			if (OtherConfigUtils.isHuidian(NewBaseApplication.getAppContext())) {
				if (OtherConfigUtils.getInstance().isTianYanXun()) {
					msgName = mContext.getString(R.string.message_list_title_youxun_picai_yxd);
				} else {
					msgName = mContext.getString(R.string.message_list_title_youxun_picai);
				}
			} else {
				msgName = mContext.getString(R.string.message_list_title_youxun_picai_yxd);
			}
		} else if ("take_place".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_youxun_zwjw);
		} else if ("pos_trade".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_youzhanggui);
		} else if ("youqin".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_youqin);
		} else if ("face_mask".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_face_mask);
		} else if ("data_warning".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_data_warn);
		} else if ("import_user".equals(type)) {
			msgName = mContext.getString(R.string.message_list_title_key_person);
		} else if ("certificate_exceed".equals(type)) {
			msgName = mContext.getString(R.string.comm_thirdpart_cert_exceed);
		} else if ("aitagvideo".equals(type)) {
			msgName = mContext.getString(R.string.comm_thirdpart_ai_intelligent_alarm) ;
		} else if ("youschool".equals(type)) {
			msgName = mContext.getString(R.string.comm_thirdpart_youschool);
		} else if ("store_build".equals(type)) {
			msgName = mContext.getString(R.string.comm_thirdpart_store_build);
		} else if ("deivce_abnormal".equals(type)) {
			msgName = mContext.getString(R.string.comm_thirdpart_camera_image_exception);
		}

		holder.mTvName.setText(msgName);
		// status OPEN means the switch is on, and the description is built with message_hometab_tv2;
		// any other status uses tv3.
		holder.mSlipBtn.setCheck(info.status == MessageSettingsActivity.OPEN ? true : false);
		holder.mTvText.setText(info.status == MessageSettingsActivity.OPEN ? mContext.getString(R.string.message_hometab_tv2) + msgName : mContext.getString(R.string.message_hometab_tv3) + msgName);
		// Only the last row hides its divider; with 5 entries, position 4 is INVISIBLE. INVISIBLE
		// still keeps the divider's space in the layout.
		holder.mTvLine.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
		// The listener is replaced on every bind because a recycled row would otherwise report the
		// position of the entry it showed before.
		holder.mSlipBtn.SetOnChangedListener(new SlipButton.OnChangedListener() {
			@Override
			public void OnChanged(boolean checkState) {
				mSlipListener.OnSlipClick(checkState, position);
			}
		});
		return convertView;
	}

	/**
	 * Caches the row's child views so a recycled row needs no repeated findViewById lookups.
	 */
	private class ViewHolder {
		TextView mTvName;
		TextView mTvText;
		TextView mTvLine;

		SlipButton mSlipBtn;
		RelativeLayout rel_item;
		TextView tv_open;

	}
}
