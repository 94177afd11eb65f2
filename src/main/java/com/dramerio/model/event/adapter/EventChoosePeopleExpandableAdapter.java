/*
 * Feeds an expandable list where each group is an IStoreUser carrying a role ID and name, and each
 * child is one of its IUserList entries with a checkbox. Selection lives in two maps keyed by user
 * ID: one holds the chosen entry, the other the role ID of the group it was chosen under.
 * updateAdapter reloads both maps and preselects the current user, seachUser swaps only the rows,
 * and each click toggles the maps and redraws. After each reload the registered callback receives
 * the new group list.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.module.bean.IStoreUser;
import com.dramerio.model.thridpart.module.bean.IUserList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventChoosePeopleExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Groups shown, in display order; every position-based getter indexes into this list.
	 */
	private List<IStoreUser> mList;
	/**
	 * ID of the user that updateAdapter preselects.
	 */
	private String mUserID;
	private Context mContext;
	private IExpandGroupCallback mCallback;

	/**
	 * Chosen users keyed by user ID; a key counts as selected only while its value is non-null.
	 */
	private Map<String, IUserList> mChoose;
	/**
	 * Role ID of the group each chosen user was picked in, with the same keys as mChoose; the
	 * checkbox needs both maps to agree.
	 */
	private Map<String, String> mChooseRole;

	public EventChoosePeopleExpandableAdapter(Context context, String userId) {
		this.mContext = context;
		this.mUserID = userId;
		mList = new ArrayList<>();
		mChoose = new HashMap<>();
		mChooseRole = new HashMap<>();
	}

	public void updateAdapter(List<IStoreUser> list, Map<String, IUserList> isChooseMap, Map<String, String> isChooseRole) {
		mList.clear();
		mChoose.clear();
		mChooseRole.clear();

		// The collections were just cleared, so a null argument adds the emptied collection to
		// itself and leaves it empty; the same holds for both maps below.
		mList.addAll(list == null ? mList : list);
		mChoose.putAll(isChooseMap == null ? mChoose : isChooseMap);
		mChooseRole.putAll(isChooseRole == null ? mChooseRole : isChooseRole);

		// Preselects the current user: the first group whose user list holds mUserID records that
		// entry and the group's role ID, overriding what the passed maps said for that ID. The
		// labelled break stops the scan there, so later groups containing the same user are
		// ignored.
		HAVE:
		for (IStoreUser s : mList) {
			boolean isHave = false;
			for (IUserList u : s.getUserList()) {
				if (u.getUserID().equals(mUserID)) {
					mChoose.put(mUserID, u);
					isHave = true;
					break;
				}
			}
			if (isHave) {
				mChooseRole.put(mUserID, s.getRoleID());
				break HAVE;
			}
		}

		notifyDataSetChanged();

		// Runs after the views were told to refresh, so the host can act on the new groups, for
		// example by expanding them.
		if (mCallback != null)
			mCallback.onExpandGroup(mList);
	}

	/**
	 * Replaces only the rows and keeps both selection maps, so choices survive a filtered list; a
	 * null list leaves the adapter empty.
	 */
	public void seachUser(List<IStoreUser> list) {
		mList.clear();
		mList.addAll(list == null ? mList : list);
		notifyDataSetChanged();
		if (mCallback != null)
			mCallback.onExpandGroup(mList);
	}

	/**
	 * Returns the live map itself, so later clicks show up in it.
	 */
	public Map<String, IUserList> getChoose() {
		return mChoose;
	}

	public String getChooseRoleID(String userid) {
		return mChooseRole.get(userid);
	}

	public void addExpandGroupCallback(IExpandGroupCallback callback) {
		this.mCallback = callback;
	}

	public interface IExpandGroupCallback {
		void onExpandGroup(List<IStoreUser> list);
	}

	@Override
	public int getGroupCount() {
		return mList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mList.get(groupPosition).getUserList().size();
	}

	@Override
	public IStoreUser getGroup(int groupPosition) {
		return mList.get(groupPosition);
	}

	@Override
	public IUserList getChild(int groupPosition, int childPosition) {
		return mList.get(groupPosition).getUserList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.layout_itemview_choosepeople, null);
			holder = new GroupViewHolder();
			holder.store = (TextView) convertView.findViewById(R.id.groupstore);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		holder.store.setText(mList.get(groupPosition).getRoleName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		PositionViewHolder holder;
		if (convertView == null) {
			holder = new PositionViewHolder();
			convertView = View.inflate(mContext, R.layout.layout_itemview_choosepeople_item_v3, null);
			holder.name = (TextView) convertView.findViewById(R.id.createPositionName);
			holder.check = (CheckBox) convertView.findViewById(R.id.createCheck);
			holder.mLayout = (RelativeLayout) convertView.findViewById(R.id.rl_click);
			convertView.setTag(holder);
		} else {
			holder = (PositionViewHolder) convertView.getTag();
		}

		IStoreUser group = mList.get(groupPosition);
		IUserList user = group.getUserList().get(childPosition);
		holder.name.setText(user.getRealName());
		String chooseRole = mChooseRole.get(user.getUserID());
		// Checked only when the user is chosen and was chosen under this group's role; if one user
		// ID appears in groups A and B and was picked in B, only B's row is checked.
		holder.check.setChecked(mChoose.get(user.getUserID()) != null && group.getRoleID().equals(chooseRole));

		// The checkbox and the whole row share the same toggle, each with a fresh listener bound
		// to this row's group and user.
		holder.check.setOnClickListener(new CheckOnClick(group, user));
		holder.mLayout.setOnClickListener(new CheckOnClick(group, user));

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public class GroupViewHolder {
		TextView store;
	}

	public class PositionViewHolder {
		CheckBox check;
		TextView name;
		RelativeLayout mLayout;
	}

	private class CheckOnClick implements View.OnClickListener {
		private IUserList mIUserList;
		private IStoreUser mIStoreUser;

		public CheckOnClick(IStoreUser mIStoreUser, IUserList mIUserList) {
			this.mIUserList = mIUserList;
			this.mIStoreUser = mIStoreUser;
		}

		@Override
		public void onClick(View view) {
			// Toggles by user ID: if the user is chosen under any group, the click removes the
			// user; otherwise the user is chosen with this row's group role. notifyDataSetChanged
			// then redraws every checkbox from the maps.
			if (mChoose.get(mIUserList.getUserID()) != null) {
				mChoose.remove(mIUserList.getUserID());
				mChooseRole.remove(mIUserList.getUserID());
			} else {
				mChoose.put(mIUserList.getUserID(), mIUserList);
				mChooseRole.put(mIUserList.getUserID(), mIStoreUser.getRoleID());
			}
			notifyDataSetChanged();
		}
	}
}
