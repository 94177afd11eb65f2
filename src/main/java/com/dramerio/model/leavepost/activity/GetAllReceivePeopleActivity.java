/*
 * Multiple-choice list of users, built in code without a layout file. The ids from the intent seed
 * mCheckedIds. Each user list from CUserManager, whether from the local store or the server,
 * replaces the rows and ticks users again by id, so a second delivery keeps the user's choices.
 * The right title button walks the rows in order and turns the checked ones into the result.
 */
package com.dramerio.model.leavepost.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dramerio.library.model.leavepost.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.module.bean.IUserList;
import com.dramerio.model.thridpart.module.factory.IUserListCallback;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.model.CUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks the receivers of a plan made for several stores at once: every user of the business can
 * be chosen. Starts with the ids of "people_ids" checked and answers RESULT_OK with the chosen
 * "people_ids" and "people_name", each joined with commas.
 */
public class GetAllReceivePeopleActivity extends BaseTitleBarActivity implements IUserListCallback<List<IUserList>> {

    private ListView mListView;
    private ArrayAdapter<String> mAdapter;
    /**
     * Users in row order: row i of the list view is mUsers.get(i), which the result and the
     * re-ticking both rely on.
     */
    private final List<IUserList> mUsers = new ArrayList<>();
    /**
     * Ids to tick the next time rows are built: first those from the intent, later those ticked
     * just before a refresh.
     */
    private List<String> mCheckedIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ids = getIntent().getStringExtra("people_ids");
        if (!TextUtils.isEmpty(ids)) {
            // Example: "7,12" gives ["7","12"]. The ArrayList copy matters because the list from
            // Arrays.asList has a fixed size and clear() in showUsers would throw on it.
            mCheckedIds = new ArrayList<>(Arrays.asList(ids.split(",")));
        }
        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The rows show only real names; ids stay in mUsers.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        setContentView(mListView);
        // The user list can be delivered twice, from the local store and from the server, and both
        // deliveries go to showUsers.
        CUserManager.getInstance(this).deliveryUserList(this);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.leavepost_choose_receiver);
        txtRight.setText(android.R.string.ok);
        txtRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        // Example: rows A (id 3), B (id 5) and C (id 9) with A and C checked give "3,9" and "A,C";
        // the comma goes only before the second and later entries.
        for (int i = 0; i < mUsers.size(); i++) {
            if (checked.get(i)) {
                if (ids.length() > 0) {
                    ids.append(",");
                    names.append(",");
                }
                ids.append(mUsers.get(i).getUserID());
                names.append(mUsers.get(i).getRealName());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("people_ids", ids.toString());
        intent.putExtra("people_name", names.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showUsers(List<IUserList> users) {
        // the current ticks survive a refresh of the list
        if (!mUsers.isEmpty()) {
            // Read before the rows are replaced, while positions still match the old mUsers; on
            // the first delivery mUsers is empty and the intent's ids stay.
            SparseBooleanArray checked = mListView.getCheckedItemPositions();
            mCheckedIds.clear();
            for (int i = 0; i < mUsers.size(); i++) {
                if (checked.get(i)) {
                    mCheckedIds.add(mUsers.get(i).getUserID());
                }
            }
        }
        mUsers.clear();
        mAdapter.clear();
        if (users != null) {
            for (IUserList user : users) {
                mUsers.add(user);
                mAdapter.add(user.getRealName());
            }
        }
        // The old ticks are cleared because the new list may be ordered differently; a user who
        // moves from row 0 to row 2 stays ticked by id, not by position.
        mListView.clearChoices();
        for (int i = 0; i < mUsers.size(); i++) {
            mListView.setItemChecked(i, mCheckedIds.contains(mUsers.get(i).getUserID()));
        }
    }

    @Override
    public void onUserListDBSuccess(List<IUserList> data) {
        showUsers(data);
    }

    @Override
    public void onUserListHTTPSuccess(List<IUserList> data) {
        showUsers(data);
    }

    /**
     * After a failed load the rows from an earlier delivery, if any, stay as they are.
     */
    @Override
    public void onUserListHTTPFailed(VolleyEntity error) {
    }
}
