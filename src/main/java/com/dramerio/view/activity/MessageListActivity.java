/*
 * Shows one row per message list, built from the first-page request of CMessageManager, and opens
 * a row's message when it is tapped. On success, each map entry becomes a row whose type is
 * replaced by the entry's key, while the item's own type is kept in mJumpTypes at the same index.
 * The adapter uses the key to name and draw the row, and onItemClick uses the kept type to choose
 * the jump. The adapter subclass adds a name and an icon for the one key it overrides.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.message.adapter.MessageListAdapter;
import com.dramerio.model.message.http.entity.MessageHomepageFirstEntity;
import com.dramerio.model.message.model.CMessageManager;
import com.dramerio.model.message.model.interf.IMessageFirstCallback;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.utils.ConstantUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The message lists opened from the home's message card: one row per list with its newest
 * message. A row opens that message as its row in the messages tab does.
 */
public class MessageListActivity extends BaseViewStubActivity implements AdapterView.OnItemClickListener {

    private MessageListAdapter mAdapter;
    /** The type each row's message jumps by; the row's own type names its list for the adapter. */
    private final List<String> mJumpTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        findViewById(R.id.tv_message_list_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.lv_message_list);
        mAdapter = new MessageListAdapter(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Runs after super.getView on every call, so the override also holds on a reused
                // row.
                View row = super.getView(position, convertView, parent);
                // the adapter names no training list: named as the messages tab names it, with its own mark
                if ("youschool".equals(getItem(position).type)) {
                    ((TextView) row.findViewById(R.id.tv_itemview_message_name)).setText(ConstantUtils.getStrId("youschool"));
                    ((ImageView) row.findViewById(R.id.iv_itemview_message_icon)).setImageResource(R.drawable.icon_message_list_youschool);
                }
                return row;
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        showViewStubLoading();
        CMessageManager.getInstance().requestMessageHomePageFirst(new IMessageFirstCallback<MessageHomepageFirstEntity>() {
            @Override
            public void onMessageFirstHTTPSuccess(MessageHomepageFirstEntity entity) {
                hideViewStubLoading();
                List<MessageItemInfo> list = new ArrayList<>();
                // Cleared in the same step that builds the new list, so indexes keep matching the
                // adapter's rows. If the entity or its data is null, both end up empty.
                mJumpTypes.clear();
                if (entity != null && entity.data != null) {
                    // Rows follow the map's iteration order, and mJumpTypes is filled in the same
                    // pass, so position i in both refers to the same entry.
                    for (Map.Entry<String, MessageItemInfo> entry : entity.data.entrySet()) {
                        MessageItemInfo info = entry.getValue();
                        mJumpTypes.add(info.type);
                        // The item is changed in place: after this line its type holds the key,
                        // not the jump type.
                        info.type = entry.getKey();
                        list.add(info);
                    }
                }
                mAdapter.updateAdapter(list);
            }

            @Override
            public void onMessageFirstHTTPFailed(VolleyEntity entity) {
                hideViewStubLoading();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageItemInfo info = mAdapter.getItem(position);
        int type = -1;
        try {
            // A jump type that is null, not a number, or missing at this index leaves type at -1,
            // which is passed on unchanged.
            type = Integer.parseInt(mJumpTypes.get(position));
        } catch (Exception e) {
        }
        // Only the first picture's URL is passed; an item with no pictures passes null.
        String url = info.images != null && info.images.length > 0 ? info.images[0] : null;
        ActivityRoute.MessageJumpUtils.messageJump(type, info.relation, info.text, url, info.create_time, false, this);
    }
}
