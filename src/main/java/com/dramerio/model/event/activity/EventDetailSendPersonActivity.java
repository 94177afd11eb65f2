/*
 * Loads the users an event can be sent to, lets the user choose some of them in the list, and
 * returns their ids and names to the calling screen. initData reads event_id from the Intent and
 * asks CEventManager for the user list, and the reply fills EventDetailSendAdapter. On confirm,
 * the users chosen in the adapter are joined into two comma-separated strings and returned with
 * RESULT_OK.
 */
package com.dramerio.model.event.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.event.R;
import com.dramerio.model.event.adapter.EventDetailSendAdapter;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.event.CEventManager;
import com.dramerio.model.thridpart.http.manager.event.entity.EventDetailUserInfo;
import com.dramerio.model.thridpart.http.manager.event.entity.EventDetailUserInfoEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.Map;

public class EventDetailSendPersonActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private EventDetailSendAdapter adapter;

    private Button btn_confirm;
    private ListView mListView;

    /**
     * Taken from the event_id extra; it is null when the caller does not pass one.
     */
    private String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_detail_send_person);

        initViews();
        initData();
        registListener();
    }

    private void initViews() {
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.listview);
    }



    private void initData() {
        adapter = new EventDetailSendAdapter(this);
        mListView.setAdapter(adapter);

        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        eventId = getIntent().getStringExtra("event_id");
        nameValueUtils.put("event_id", eventId);
        // The loading view is hidden in onSuccess and onFailed.
        CEventManager.getInstance().getEventPushUserList(nameValueUtils, new BaseIF<EventDetailUserInfoEntity>() {
            @Override
            public void onSuccess(EventDetailUserInfoEntity response) {
                hideViewStubLoading();
                // A null or unsuccessful response leaves the list unchanged and shows no message.
                if(response != null && response.isSuccess){
                    adapter.updateAdapter(response.data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // On failure the list stays empty and only a request-failed toast is shown.
                hideViewStubLoading();
                showToastTip(R.string.comm_thirdpart_str_request_fail);
            }
        });
    }

    private void registListener() {
        btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvLeft, TextView tvRight) {
        super.onChangedTitleBarStyle(tvTitle, tvLeft, tvRight);
        tvTitle.setText(R.string.event_str_18);

    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm){
            StringBuilder userIds = new StringBuilder();
            StringBuffer userNames = new StringBuffer();
            // Ids and names are appended in the same loop, so the n-th id always matches the n-th
            // name, in the map's iteration order.
            for (Map.Entry<String, EventDetailUserInfo> myEntry : adapter.getChooseUser().entrySet()) {
                EventDetailUserInfo user = myEntry.getValue();
                userIds.append(user.user_id + ",");
                userNames.append(user.real_name + ",");
            }
            // With no user chosen, a toast is shown and the screen stays open without setting a
            // result.
            if(userIds.length() == 0){
                Toast.makeText(this,R.string.event_str_30,Toast.LENGTH_SHORT).show();
                return;
            }
            // Removes the trailing comma; for example, users 7 and 9 build "7,9," which becomes
            // "7,9", and the names are trimmed the same way.
            String userIdsStr = userIds.substring(0,userIds.length()-1);
            String userNamesStr = userNames.substring(0,userNames.length()-1);
            Intent mIntent = new Intent();
            mIntent.putExtra("event_detail_person",userIdsStr);
            mIntent.putExtra("event_detail_person_name",userNamesStr);
            // The caller reads the ids from event_detail_person and the names from
            // event_detail_person_name.
            setResult(RESULT_OK,mIntent);
            finish();
        }
    }
}
