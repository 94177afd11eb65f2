/*
 * Shows the user accounts in a ListView row layout, labelled by each account's real name. Lists
 * from updateAdapter(List) are filtered by removeData and then appended to the public data list,
 * which getCount and getView read. updateAdapter(UserDetailEntity) and cleanData also change that
 * same list. None of these methods call notifyDataSetChanged, so the caller must do so after a
 * change for the rows to redraw.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.usermanager.entity.UserDetailEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class AnyanAccountManagerAdapter extends BaseAdapter {

    /**
     * Public and shared: other classes may read or replace it directly, and getView indexes into
     * it by row position.
     */
    public List<UserDetailEntity> data;

    public static int EDIT = 0;

    public static int DEL = 1;

    private Context mContext;

    public AnyanAccountManagerAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    public void updateAdapter(UserDetailEntity item) {
        if (item != null && data != null) {
            // List.remove(Object) drops only the first element that UserDetailEntity.equals
            // matches, and it does nothing if there is no match.
            data.remove(item);
        }
    }

    public void cleanData() {
        if (data != null) {
            data.clear();
        }
    }


    public void updateAdapter(List<UserDetailEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        // removeData works on the caller's list itself, so after this call the caller's list has
        // also lost the matching account.
        removeData(list);
        data.addAll(list);
    }

    // Drops the currently logged-in account from the list
    private void removeData(List<UserDetailEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        UserDetailEntity deleteUser = null;

        for (UserDetailEntity entity : list) {
            // The isEmpty check keeps a null or empty username out of equals; break means only the
            // first entry matching the current account is removed.
            if (!TextUtil.isEmpty(entity.username) && entity.username.equals(AppMgrUtils.getInstance().getAccount())) {
                deleteUser = entity;
                break;
            }
        }

        if (deleteUser != null) {
            list.remove(deleteUser);
        }

    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder vHolder = null;

        // A null view means a new row: inflate it and cache its TextView in a ViewHolder tag.
        // Recycled rows reuse the cached view instead of calling findViewById again.
        if (view == null) {
            view = View.inflate(mContext, R.layout.anyan_accountmanager, null);
            vHolder = new ViewHolder();
            vHolder.tvUserName = ((TextView) view.findViewById(R.id.tv_username_anyan));
            view.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) view.getTag();
        }

        UserDetailEntity entity = data.get(i);
        // If the entry is null, the recycled row keeps whatever text it last showed.
        if (entity != null) {
            vHolder.tvUserName.setText(entity.realname);
        }

        return view;
    }

    private class ViewHolder {
        TextView tvUserName;
    }

}
