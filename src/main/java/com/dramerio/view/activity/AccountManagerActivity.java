/*
 * Shows the business's user accounts in a list that cannot be pulled. requestUserList asks
 * CUserManager for them, and the answer can come twice: first the stored copy through the DB
 * callback, then the server's copy through the HTTP callback. Each call of showUsers replaces the
 * whole list. The loading view stays up until the HTTP answer or the HTTP failure, so a DB result
 * on its own does not hide it.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.usermanager.entity.UserDetailEntity;
import com.dramerio.model.thridpart.module.bean.IUserList;
import com.dramerio.model.thridpart.module.factory.IUserListCallback;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.view.adapter.AnyanAccountManagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The business's sub-accounts (the signed-in account left out). The stored list shows first, then
 * the server's answer replaces it.
 */
public class AccountManagerActivity extends BaseTitleBarActivity {

    private AnyanAccountManagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_manager);
        PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
        // Both pull directions are off, so the list loads only once, when the screen is created.
        listView.setCanPullUpAndDowm(false, false);
        mAdapter = new AnyanAccountManagerAdapter(this);
        listView.setAdapter(mAdapter);
        requestUserList();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.anyan_account_manager);
    }

    private void requestUserList() {
        showViewStubLoading();
        CUserManager.getInstance(this).deliveryUserList(new IUserListCallback<List<IUserList>>() {
            @Override
            public void onUserListDBSuccess(List<IUserList> data) {
                showUsers(data);
            }

            @Override
            public void onUserListHTTPSuccess(List<IUserList> data) {
                hideViewStubLoading();
                showUsers(data);
            }

            @Override
            public void onUserListHTTPFailed(VolleyEntity error) {
                hideViewStubLoading();
            }
        });
    }

    /**
     * Copies only the user name and real name of each entry into new UserDetailEntity objects for
     * the adapter, and a null list gives an empty screen. The adapter is cleared first, so the
     * second delivery replaces the first instead of adding to it.
     */
    private void showUsers(List<IUserList> data) {
        List<UserDetailEntity> users = new ArrayList<>();
        if (data != null) {
            for (IUserList user : data) {
                UserDetailEntity entity = new UserDetailEntity();
                entity.username = user.getUserName();
                entity.realname = user.getRealName();
                users.add(entity);
            }
        }
        mAdapter.cleanData();
        mAdapter.updateAdapter(users);
        mAdapter.notifyDataSetChanged();
    }
}
