/*
 * Feeds an expandable list whose groups are role groups and whose children are users with their
 * count of events waiting to be handled. The group list is replaced through updateAdapter, which
 * also notifies the registered callback and refreshes the view, so addExpandGroupCallback has to
 * be called before the first update. Group rows show the role name, and when expanded they rotate
 * the arrow and reveal a title strip. Child rows show a user name and a count followed by a
 * localized suffix.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.http.manager.event.entity.WaitHandlEventCountEntity;

import java.util.ArrayList;
import java.util.List;

public class WaitHandleAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Starts as an empty list so the count methods work before the first update; it may later be
     * set to null, which the count and lookup methods treat as no groups.
     */
    public List<WaitHandlEventCountEntity.GroupUser> data;
    /**
     * Overwritten in getChildView with the users of the group being drawn, so it only holds the
     * list for the most recent child row.
     */
    private List<WaitHandlEventCountEntity.WaitHandleUserInfo> users;

    private IExpandGroupCallback mCallback;

    public WaitHandleAdapter(Context context) {
        this.mContext = context;
        this.data = new ArrayList<>();
        this.users = new ArrayList<>();
    }

    /**
     * The old list is cleared only when a different list instance arrives, because clearing the
     * same instance would wipe the incoming data. mCallback has no null check here, so it must be
     * registered first.
     */
    public void updateAdapter(List<WaitHandlEventCountEntity.GroupUser> data) {
        if (this.data != null && this.data != data) {
            this.data.clear();
        }
        this.data = data;
        mCallback.onExpandGroup();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list, a null group entry or a null users list all count as zero children, so no
        // child row is requested for such a group.
        return (data == null || data.get(groupPosition) == null || data.get(groupPosition).users == null) ? 0 : data.get(groupPosition).users.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data == null ? null : data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (data == null || data.get(groupPosition) == null || data.get(groupPosition).users == null) ? null : data.get(groupPosition).users.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0 and hasStableIds returns false, so rows cannot be
        // matched across data changes by id.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.wait_handle_layout, null);
            holder = new GroupViewHolder();
            holder.tvGroup = (TextView) convertView.findViewById(R.id.tvGroup);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.layTitle = (LinearLayout) convertView.findViewById(R.id.layTitle);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The title strip is shown only while the group is expanded, and the arrow turns 180
        // degrees to point the other way.
        holder.layTitle.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.imageView.setRotation(isExpanded ? 180f : 0);
        // Unlike getGroup, this reads data with no null check, relying on the position being below
        // getGroupCount.
        holder.tvGroup.setText(data.get(groupPosition).roles_name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PositionViewHolder holder ;
        if (convertView == null) {
            holder = new PositionViewHolder();
            convertView = View.inflate(mContext, R.layout.wait_handle_item_layout, null);
            holder.tvWaitHandleUser = (TextView) convertView.findViewById(R.id.tvWaitHandleUser);
            holder.tvWaitHandleEventNum = (TextView) convertView.findViewById(R.id.tvWaitHandleEventNum);
            convertView.setTag(holder);
        }else {
            holder = (PositionViewHolder) convertView.getTag();
        }
        users = data.get(groupPosition).users;
        final WaitHandlEventCountEntity.WaitHandleUserInfo bean = users.get(childPosition);

        holder.tvWaitHandleUser.setText(bean.user_name);
        // The count and the string resource are joined with no separator, so a waitHandle of 3
        // shows as "3" followed directly by that text.
        holder.tvWaitHandleEventNum.setText(bean.waitHandle + mContext.getString(R.string.event_str_29));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void addExpandGroupCallback(IExpandGroupCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Of its three methods, only the no-argument onExpandGroup is invoked in this adapter, once
     * per updateAdapter call.
     */
    public interface IExpandGroupCallback {
        void onExpandGroup();
        void onExpandGroup(List<WaitHandlEventCountEntity.GroupUser> groupUsers);
        void onClick(WaitHandlEventCountEntity.GroupUser user, String total);
    }

    /**
     * Holders are stored as the row view's tag, so recycled convertViews skip the findViewById
     * lookups.
     */
    public class GroupViewHolder {
        TextView tvGroup;
        ImageView imageView;
        LinearLayout layTitle;
    }

    public class PositionViewHolder {
        TextView tvWaitHandleUser;
        TextView tvWaitHandleEventNum;
    }
}
