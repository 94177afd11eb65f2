/*
 * Accumulates event rows page by page for a ListView. clearData empties the list, updateAdapter
 * appends a page, notifyData marks rewarded events and updateAdapterByDelEventId removes deleted
 * ones, and each ends with notifyDataSetChanged. getView binds a row through the helpers below,
 * which turn picture lists, status, appeal and score codes and the user list into text. Taps, long
 * presses and the reward action go to the callback. getStatusName is package-visible so the other
 * event list shares its wording.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dramerio.model.event.R;
import com.dramerio.model.event.databinding.EventCenterCountItemBinding;
import com.dramerio.model.event.db.bean.IEventList;
import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.event.http.entity.EventListEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rows of the event lists (management page, count detail): picture, store and device, properties,
 * source, status, handlers, score, overdue and appeal marks, unread count and the reward action.
 * Pages are appended as they arrive; clearData starts over.
 */
public class EventCountCenterAdapter extends BaseAdapter {

    public interface IEventItemCallback {
        void EventItemClick(IEventList iEventList);

        void EventItemLongClick(IEventList iEventList);

        /**
         * Called from the row's reward action, whether that action shows add or detail.
         */
        void AddJcItemClick(IEventList iEventList);
    }

    private final Context mContext;
    private final List<IEventList> mList = new ArrayList<>();
    private IEventItemCallback mCallback;

    public EventCountCenterAdapter(Context context) {
        this.mContext = context;
    }

    public void addItemCallback(IEventItemCallback callback) {
        this.mCallback = callback;
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends one page; null (a failed request) keeps the rows shown.
     */
    public void updateAdapter(List<IEventList> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A reward was added to this event.
     */
    public void notifyData(String eventId) {
        for (IEventList event : mList) {
            // Every row with that id is marked, so its action shows the detail text on the next
            // bind.
            if (TextUtils.equals(eventId, event.getEventID())) {
                event.setRewardState(true);
            }
        }
        notifyDataSetChanged();
    }

    public void updateAdapterByDelEventId(IEventList delEvent) {
        if (delEvent == null) {
            return;
        }
        // Removing through the iterator avoids the ConcurrentModificationException a for-each
        // removal would raise; every row with the deleted id goes.
        Iterator<IEventList> iterator = mList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(delEvent.getEventID(), iterator.next().getEventID())) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public IEventList getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventCenterCountItemBinding binding;
        if (convertView == null) {
            // Inflates only when there is no view to recycle; later binds take the binding from
            // the tag.
            binding = EventCenterCountItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (EventCenterCountItemBinding) convertView.getTag();
        }
        final IEventList event = mList.get(position);

        binding.PendingImg.setImageUrl(getPicUrl(event));
        // Appends the device alias when there is one, as in "Store A / Cam 2"; otherwise the store
        // name is shown alone.
        binding.tvStoreDevice.setText(TextUtils.isEmpty(event.getAlias()) ? event.getStoreName() : event.getStoreName() + " / " + event.getAlias());
        binding.tvPropertyName.setText(TextUtils.isEmpty(event.getPropertyNames()) ? "——" : event.getPropertyNames());
        binding.tvEventType.setText(event.getEventTypeName());
        binding.pendingTime.setText(event.getCreateTime());
        binding.tvHandleEventStatus.setText(getStatusName(mContext, event.getEventStatus()));
        // The red bar shows only for status "0", waiting for handling; INVISIBLE, unlike GONE,
        // keeps its space in the layout.
        binding.viewRedLeft.setVisibility("0".equals(event.getEventStatus()) ? View.VISIBLE : View.INVISIBLE);
        binding.tvHandleRen.setText(getHandlerNames(event.getUserList()));
        binding.tvScore.setText(getScore(event.getScore()));
        // an event without a score (none was given when it was made) shows no bare 分数 word
        ((View) binding.tvScore.getParent()).setVisibility(binding.tvScore.length() > 0 ? View.VISIBLE : View.GONE);
        binding.tvCaoqi.setVisibility("1".equals(event.getLifeStatus()) ? View.VISIBLE : View.GONE);

        // Zero means no resource; it covers "1", null and unknown codes alike.
        int appealName = getAppealName(event.getAppeal_status());
        binding.tvsszt.setVisibility(appealName == 0 ? View.GONE : View.VISIBLE);
        if (appealName != 0) {
            // setText with an int takes a resource id, not the number itself.
            binding.tvsszt.setText(appealName);
        }

        int unread = event.getReadStatusCount();
        // The unread badge appears only for a positive count.
        binding.relReadFlag.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        binding.tvReadFlag.setText(String.valueOf(unread));

        // The reward label follows the row's reward state, which notifyData can set.
        binding.tvAddjc.setText(event.getRewardState() ? R.string.event_reward_detail : R.string.event_reward_add);
        binding.tvAddjc.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.AddJcItemClick(event);
            }
        });
        // Listeners are rebound on each call, so a recycled row reports the event it now shows.
        binding.llItemviewEventClick.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.EventItemClick(event);
            }
        });
        binding.llItemviewEventClick.setOnLongClickListener(v -> {
            if (mCallback != null) {
                mCallback.EventItemLongClick(event);
            }
            // Consumes the long press so no click follows it.
            return true;
        });
        return convertView;
    }

    /**
     * The first picture of the event, else its single picture.
     */
    private String getPicUrl(IEventList event) {
        List<EventListEntity.EventPicInfo> pics = event.getPicInfoList();
        // The list is used only if its first entry has a URL; an empty URL falls back to the
        // single picture.
        if (pics != null && !pics.isEmpty() && !TextUtils.isEmpty(pics.get(0).getPic_url())) {
            return pics.get(0).getPic_url();
        }
        return event.getPicUrl();
    }

    /**
     * Event status: "0" waits for handling, "2" for acceptance, "1" is handled.
     */
    static String getStatusName(Context context, String status) {
        // Calling equals on the constant handles a null status, which gives "" like any other
        // unknown code.
        if ("0".equals(status)) {
            return context.getString(R.string.event_status_wait_deal);
        } else if ("2".equals(status)) {
            return context.getString(R.string.event_status_wait_accept);
        } else if ("1".equals(status)) {
            return context.getString(R.string.event_status_dealed);
        }
        return "";
    }

    /**
     * Appeal status "2" to "5" (waiting for audit, passed, rejected, reassigned); "1" (none) shows
     * nothing.
     */
    private int getAppealName(String appealStatus) {
        if ("2".equals(appealStatus)) {
            return R.string.comm_select_event_sszt3;
        } else if ("3".equals(appealStatus)) {
            return R.string.comm_select_event_sszt4;
        } else if ("4".equals(appealStatus)) {
            return R.string.comm_select_event_sszt5;
        } else if ("5".equals(appealStatus)) {
            return R.string.comm_select_event_sszt6;
        }
        return 0;
    }

    /**
     * The assignees (user_type 1), joined with a full-width comma.
     */
    private String getHandlerNames(List<EventDetailEntity.EventUserInfo> users) {
        StringBuilder names = new StringBuilder();
        if (users != null) {
            for (EventDetailEntity.EventUserInfo user : users) {
                // Users A (type 1), B (type 2) and C (type 1) give "A，C"; a type 1 user with an
                // empty name is skipped.
                if (user.getUser_type() == 1 && !TextUtils.isEmpty(user.getReal_name())) {
                    if (names.length() > 0) {
                        names.append("，");
                    }
                    names.append(user.getReal_name());
                }
            }
        }
        // No assignee gives the "——" placeholder, the same one shown for missing properties.
        return names.length() > 0 ? names.toString() : "——";
    }

    /**
     * Same forms as the detail: type "0" score of total, "1" no score, "2" deduction.
     */
    private String getScore(EventListEntity.ScoreInfo scoreInfo) {
        // A null score or type gives "", which getView uses to hide the score row.
        if (scoreInfo == null || TextUtils.isEmpty(scoreInfo.getType())) {
            return "";
        } else if (scoreInfo.getType().equals("0")) {
            // Type "0" fills event_str_26 with the score gained and the total.
            return String.format(mContext.getString(R.string.event_str_26), scoreInfo.getGet_score(), scoreInfo.getTotal());
        } else if (scoreInfo.getType().equals("1")) {
            return mContext.getString(R.string.event_string_44);
        } else if (scoreInfo.getType().equals("2")) {
            return String.format(mContext.getString(R.string.event_str_27), scoreInfo.getGet_score());
        }
        return "";
    }
}
