/*
 * Backs a list of evaluation records that show status badges, and sends each row tap to an audit
 * start screen, a draft replay or start screen, or a detail screen. Callers fill the list through
 * the one-argument updateAdapter, which appends, or the two-argument one, which replaces. getView
 * binds each record to a recycled row and gives the row a click listener that keeps its position.
 * On a tap, the listener reads the record at that position and branches on its status, calling the
 * server where needed. The network callbacks read mList again at the stored position when they
 * arrive.
 */
package com.dramerio.evaluation.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.evaluation.activity.KpStartActivity;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationAuditCheckEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDraftEntity;
import com.dramerio.model.thridpart.listener.NoDoubleClickListener;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.util.player.StorePlayerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KpManaFramenntKpshListAdapter extends BaseAdapter {
    /**
     * Created empty in the constructor and never reassigned here, so it is non-null for the
     * adapter's life. getView and every click handler read records from it by position.
     */
    private List<KpManaFragBean.KpManaFragBeanData> mList;
    /**
     * Host activity. It inflates rows, resolves strings, shows and hides the loading overlay, and
     * starts screens for a result, so those results come back to this activity.
     */
    private BaseActivity con;
    public KpManaFramenntKpshListAdapter(BaseActivity con) {
        this.con = con;
        mList = new ArrayList<>();
    }

    /**
     * Appends to the current items, for example a next page. A null list leaves the data untouched
     * and triggers no redraw.
     */
    public void updateAdapter(List<KpManaFragBean.KpManaFragBeanData> list) {
        if (mList != null && list != null) {
            mList.addAll(list == null ? mList : list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all items with the given list whatever isRefresh holds. Clearing first keeps a
     * refreshed first page from stacking on the old rows. A null list is ignored rather than
     * clearing the rows.
     */
    public void updateAdapter(List<KpManaFragBean.KpManaFragBeanData> list, boolean isRefresh) {
        if (mList != null && list != null) {
            mList.clear();
            mList.addAll(list == null ? mList : list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and redraws. Unlike passing null to updateAdapter, this does remove the
     * rows.
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public KpManaFragBean.KpManaFragBeanData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to records when items are
        // added or cleared.
        return position;
    }


    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private class ViewHolder {
        TextView name,time,kpmanagerfrag_realname;
        TextView kpmanagerfrag_model;
        CheckBox kpmanagerfrag_cb;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A row is inflated only when the list view offers none to recycle. Otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(con).inflate(R.layout.kpmanafragmentitem_kpsh, null);
            holder.name = (TextView) convertView.findViewById(R.id.kpmanagerfrag_Name);
            holder.kpmanagerfrag_realname = (TextView) convertView.findViewById(R.id.kpmanagerfrag_realname);
            holder.time = (TextView) convertView.findViewById(R.id.kpmanagerfrag_Time);
            holder.kpmanagerfrag_model = (TextView) convertView.findViewById(R.id.kpmanagerfrag_model);
            holder.kpmanagerfrag_cb = (CheckBox) convertView.findViewById(R.id.kpmanagerfrag_cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final KpManaFragBean.KpManaFragBeanData kpManaFragBeanData = mList.get(position);

        // Badge colour and text: "1" is green, "2" is red, and any other non-null status is
        // yellow. A null status shows no badge.
        holder.kpmanagerfrag_cb.setText("");
        // Text and background are cleared first because a recycled row may still show the previous
        // record's badge. With a null status they stay blank.
        holder.kpmanagerfrag_cb.setBackgroundResource(0);
        if (kpManaFragBeanData.status != null) {
            if (kpManaFragBeanData.status.equals("1")) {
                holder.kpmanagerfrag_cb.setBackgroundResource(R.drawable.dramerio_shape_kp_state_green);
                holder.kpmanagerfrag_cb.setText(con.getString(R.string.kp_passed));
            } else if (kpManaFragBeanData.status.equals("2")) {
                holder.kpmanagerfrag_cb.setBackgroundResource(R.drawable.dramerio_shape_kp_state_red);
                holder.kpmanagerfrag_cb.setText(con.getString(R.string.kp_manadetail_passno));
            } else {
                holder.kpmanagerfrag_cb.setBackgroundResource(R.drawable.dramerio_shape_kp_state_yellow);
                holder.kpmanagerfrag_cb.setText(con.getString(R.string.kp_toaudit));
            }
        }
        holder.name.setText(kpManaFragBeanData.name);
        holder.kpmanagerfrag_realname.setText(kpManaFragBeanData.real_name);
        holder.kpmanagerfrag_model.setText(kpManaFragBeanData.title);
        // A null or empty time shows "--" instead of a formatted date.
        if (!TextUtils.isEmpty(kpManaFragBeanData.time)) {
            holder.time.setText(DateUtils.getInstance().createDate(kpManaFragBeanData.time));
        } else {
            holder.time.setText("--");
        }
        // A fresh listener is attached on every bind, so a recycled row acts on the position it
        // now shows and not the one it was built for.
        convertView.setOnClickListener(new BntClickLis(position));
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false reports the long press as not handled by the row.
                return false;
            }
        });
        return convertView;
    }

    /**
     * Holds the row position it was built with and looks up the record in mList only when the row
     * is tapped.
     */
    public class BntClickLis extends NoDoubleClickListener {
        private int pos;

        BntClickLis(int pos) {
            this.pos = pos;
        }

        @Override
        public void onNoDoubleClick(View v) {
            KpManaFragBean.KpManaFragBeanData kmf = mList.get(pos);
            // Taps do nothing while the host reports a swipe menu open. With no checker set, every
            // tap goes ahead.
            if (openLis == null || !openLis.isOpen()) {
                // The signed-in user id comes from shared preferences with an empty default. Only
                // the status "2" branch compares it.
                String currentUserId = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
                if ("0".equals(mList.get(pos).status)) {
                    // Status "0" asks the server whether this user may audit the record, sending
                    // the record id as examine_id. The loading overlay stays up until one of the
                    // two callbacks hides it.
                    con.showViewStubLoading();
                    NameValueUtils utils = new NameValueUtils();
                    utils.put("examine_id", mList.get(pos).id);
                    EvaluationManager.getInstance().requestExamineAuditCheck(utils, new BaseIF<EvaluationAuditCheckEntity>() {
                        @Override
                        public void onSuccess(EvaluationAuditCheckEntity entity) {
                            con.hideViewStubLoading();
                            // A permitted audit opens the start screen with dataType 18. A null
                            // entity, a refusal or a failed request opens the detail screen with
                            // its flag false instead.
                            if (entity != null && entity.isCanAudit()) {
                                Intent intent = new Intent(con, KpStartActivity.class);
                                intent.putExtra("id", mList.get(pos).id);
                                intent.putExtra("dataType", 18);
                                intent.putExtra("kpType", mList.get(pos).kpType);
                                intent.putExtra("storeName", mList.get(pos).name);
                                intent.putExtra("storeId", mList.get(pos).storeId);
                                con.startActivityForResult(intent, RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_KpShenHe);
                            } else {
                                ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, mList.get(pos).id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                            }
                        }

                        @Override
                        public void onFailed(VolleyEntity entity) {
                            con.hideViewStubLoading();
                            ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, mList.get(pos).id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                        }
                    });

                } else if ("2".equals(mList.get(pos).status) && !TextUtils.isEmpty(mList.get(pos).mission_userids) && Arrays.asList(mList.get(pos).mission_userids.split(",")).contains(currentUserId)) {
                    // Reached only for status "2" when the user id is a whole comma-separated
                    // entry of mission_userids. With "12,34", user "34" matches but "3" does not.
                    // Only the first draft is requested (page 1, count 1).
                    NameValueUtils utils = new NameValueUtils();
                    utils.put("count", 1);
                    utils.put("page", 1);
                    utils.put("examine_id", mList.get(pos).id);
                    EvaluationManager.getInstance().kpmanagedraftList(utils, new BaseIF<EvaluationManagerDraftEntity>() {
                        @Override
                        public void onSuccess(EvaluationManagerDraftEntity entity) {

                            // A missing or empty draft list sends the user to the detail screen.
                            // Only the first converted draft is used, so bean.id is a draft id.
                            if (entity.data != null && entity.data.items != null && !entity.data.items.isEmpty()) {
                                final KpManaFragBean.KpManaFragBeanData bean = manageDraftToKpManaFragBean(entity).get(0);
                                // Replay from a store channel is tried only when the draft has a
                                // screenshot whose channel id is neither empty nor "0" and
                                // scene_from is "0". Otherwise the start screen opens directly.
                                if (bean.screenshot != null && bean.screenshot.channel_id != null && bean.screenshot.channel_id.length() != 0 && !bean.screenshot.channel_id.equals("0") && bean.scene_from.equals("0")) {
                                    CStoreManager.getInstance().requestStoreChannel(bean.storeId, new IStoreChannelCallback<List<IStoreChannel>>() {
                                        @Override
                                        public void onStoreChannelSuccess(List<IStoreChannel> iStoreChannels) {
                                            // The player opens only when one of the store's
                                            // channels matches the screenshot's device and
                                            // channel. It receives dataType 20 and positionType
                                            // 33. With no match, the start screen opens instead.
                                            if (getStoreChannel(iStoreChannels, bean.screenshot) != null) {
                                                new StorePlayerBuilder(con)
                                                        .putPlayType(3)
                                                        .putString("id", bean.id)
                                                        .putPlayKey(getStoreChannel(iStoreChannels, bean.screenshot))
                                                        .putString("storeId", bean.storeId)
                                                        .putString("storeName", bean.name)
                                                        .putInt("positionType", 33)
                                                        .putInt("dataType", 20)
                                                        .putInt("kpType", bean.kpType)
                                                        .builder();
                                            } else {
                                                startToLocationKp(bean);
                                            }
                                        }

                                        @Override
                                        public void onStoreChannelFailed(VolleyEntity entity) {
                                            // A failed channel request only shows a toast, and no
                                            // screen opens.
                                            Toast.makeText(con, R.string.kp_playfail, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else {
                                    startToLocationKp(bean);
                                }

                            } else {
                                ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, mList.get(pos).id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                            }
                        }

                        // Opens the start screen for a draft. This launch and the audit launch use
                        // the same request code.
                        private void startToLocationKp(KpManaFragBean.KpManaFragBeanData data) {
                            // The extras dataType 20 and positionType 32 set this launch apart
                            // from the audit launch, which sends dataType 18 and no positionType.
                            Intent intent = new Intent(con, KpStartActivity.class);
                            intent.putExtra("id", data.id);
                            intent.putExtra("kpType", data.kpType);
                            intent.putExtra("dataType", 20);
                            intent.putExtra("storeName", data.name);
                            intent.putExtra("storeId", data.storeId);
                            intent.putExtra("positionType", 32);
                            con.startActivityForResult(intent, RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_KpShenHe);
                        }

                        @Override
                        public void onFailed(VolleyEntity entity) {
                            // A failed draft request also falls back to the detail screen with its
                            // flag false.
                            ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, mList.get(pos).id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                        }
                    });
                } else if ("1".equals(mList.get(pos).status)) {
                    // Status "1" is the only case that opens the detail screen with its last flag
                    // true. A null status, any unlisted status, and status "2" without the user as
                    // an assignee all pass false.
                    ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, mList.get(pos).id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, true);
                } else {
                    ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, mList.get(pos).id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                }
            }
        }
    }

    /**
     * Linear search that returns the first channel whose device auto id and channel id both equal
     * the screenshot's. It returns null for a null, empty or unmatched list.
     */
    private IStoreChannel getStoreChannel(List<IStoreChannel> channels, EvaluationManagerDraftEntity.Screenshot screenshot) {
        if (channels == null || channels.size() == 0) {
            return null;
        }
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getDeviceAutoId().equals(screenshot.device_auto_id) && channels.get(i).getChannelID().equals(screenshot.channel_id)) {
                return channels.get(i);
            }
        }
        return null;
    }

    /**
     * Optional. Until it is set, openLis stays null and every row tap is handled.
     */
    public void setOpenLis(SwipemenuListViewIsOpen openLis) {
        this.openLis = openLis;
    }

    SwipemenuListViewIsOpen openLis;

    /**
     * Implemented by the host. While isOpen returns true, the click listener ignores row taps.
     */
    public interface SwipemenuListViewIsOpen {
        boolean isOpen();
    }

    /**
     * Builds list items from drafts. The id field takes the draft_id, so callers pass a draft id
     * onward, not an examine id. An item's screenshot, where it has one, is copied into a new one.
     */
    private List<KpManaFragBean.KpManaFragBeanData> manageDraftToKpManaFragBean(EvaluationManagerDraftEntity entity) {
        List<KpManaFragBean.KpManaFragBeanData> result = new ArrayList<>();
        // Each draft item becomes one list item, in the same order. The click path uses only the
        // first.
        for (EvaluationManagerDraftEntity.Items items : entity.data.items) {
            KpManaFragBean.KpManaFragBeanData data = new KpManaFragBean.KpManaFragBeanData();
            data.id = items.draft_id;
            data.name = items.store_name;
            data.time = items.create_time;
            data.storeId = items.store_id;
            data.type = items.type;
            data.score = items.score;
            data.total_score = items.total_score;
            data.title = items.title;
            // A draft with no screenshot leaves the item's screenshot null, and the click path
            // then skips the channel lookup.
            if (items.screenshot != null) {
                EvaluationManagerDraftEntity.Screenshot screenshot = new EvaluationManagerDraftEntity.Screenshot();
                screenshot.channel_id = items.screenshot.channel_id;
                screenshot.device_auto_id = items.screenshot.device_auto_id;
                screenshot.screenshot_time = items.screenshot.screenshot_time;
                data.screenshot = screenshot;
            }
            data.scene_from = items.scene_from;
            // kpType is 24 only when mission_id is exactly "0". A null mission_id or any other
            // value, such as "57", gives 23.
            if (items.mission_id != null && items.mission_id.equals("0")) {
                data.kpType = 24;
            } else {
                data.kpType = 23;
            }
            result.add(data);
        }
        return result;
    }

}
