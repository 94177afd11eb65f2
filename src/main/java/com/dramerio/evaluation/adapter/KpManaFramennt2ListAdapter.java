/*
 * Backs a list in KPManagerActivity with records held in an in-memory list. Each row shows a
 * status badge, the name, the title and a formatted time. Tapping a row opens the record's detail
 * screen, except when the record has status "2" and the current user is among its mission users.
 * In that case the first draft is fetched, and the screen that opens depends on whether a draft
 * exists and whether it has a usable screenshot channel. Status "1" rows can also show a button
 * that forwards the record to a CreateEventListener, which callers register through
 * setCreateEventListener.
 */
package com.dramerio.evaluation.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.evaluation.activity.KPManagerActivity;
import com.dramerio.evaluation.activity.KpStartActivity;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.evaluation.bean.KpManaFragBean.KpManaFragBeanData;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDraftEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KpManaFramennt2ListAdapter extends BaseAdapter {

    /**
     * The host activity is the inflater context and the source of strings. It also receives
     * startActivityForResult, so result codes reach KPManagerActivity.
     */
    private KPManagerActivity con;
    /**
     * Created empty in the constructor and never reassigned, so it is never null. Row positions
     * index straight into it.
     */
    private List<KpManaFragBeanData> mList;

    public KpManaFramennt2ListAdapter(KPManagerActivity con) {
        this.con = con;
        mList = new ArrayList<KpManaFragBean.KpManaFragBeanData>();
    }

    /**
     * Appends to the current rows, as for loading another page. A null argument changes nothing,
     * and records already present are appended again without any duplicate check.
     */
    public void updateAdapter(List<KpManaFragBeanData> mListline) {
        if (mList != null && mListline != null) {
            mList.addAll(mListline == null ? mList : mListline);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows with the given list. The boolean is never read; it only selects this
     * overload. A null argument keeps the old rows.
     */
    public void updateAdapter(List<KpManaFragBeanData> mListline, boolean upate) {
        if (mList != null && mListline != null) {
            mList.clear();
            mList.addAll(mListline == null ? mList : mListline);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and redraws, so getCount returns zero.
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
    public KpManaFragBeanData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts whenever rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates a row only when no recycled view is offered, and caches its child views in a
        // ViewHolder stored as the tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(con).inflate(R.layout.kpmanafragmentitem, null);

            holder.name = (TextView) convertView.findViewById(R.id.kpmanagerfrag_Name);
            holder.time = (TextView) convertView.findViewById(R.id.kpmanagerfrag_Time);
            holder.kpmanagerfrag_cb = (CheckBox) convertView.findViewById(R.id.kpmanagerfrag_cb);
            holder.kpmanagerfrag_bnt = (Button) convertView.findViewById(R.id.kpmanagerfrag_bnt);
            holder.kpmanagerfrag_model = (TextView) convertView.findViewById(R.id.kpmanagerfrag_model);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        KpManaFragBeanData kpManaFragBeanData = mList.get(position);
        // Every bound row is reset first, because a recycled view still carries the previous row's
        // badge and button. A null or unrecognized status therefore shows an empty badge with no
        // background and a hidden button.
        holder.kpmanagerfrag_cb.setVisibility(View.VISIBLE);
        holder.kpmanagerfrag_cb.setText("");
        holder.kpmanagerfrag_cb.setBackgroundResource(0);
        holder.kpmanagerfrag_bnt.setVisibility(View.GONE);
        if (kpManaFragBeanData.status != null) {
            if (kpManaFragBeanData.status.equals("0")) {
                holder.kpmanagerfrag_cb.setBackgroundResource(R.drawable.dramerio_shape_kp_state_yellow);
                holder.kpmanagerfrag_cb.setText(con.getString(R.string.kp_toaudit));
            } else if (kpManaFragBeanData.status.equals("1")) {
                holder.kpmanagerfrag_cb.setBackgroundResource(R.drawable.dramerio_shape_kp_state_green);
                holder.kpmanagerfrag_cb.setText(con.getString(R.string.kp_passed));

                holder.kpmanagerfrag_bnt.setText(con.getString(R.string.kp_str_new9));
                // The button appears only for status "1" with isShowCreateEventBtn set. Its
                // listener holds this record object rather than a position.
                holder.kpmanagerfrag_bnt.setVisibility(kpManaFragBeanData.isShowCreateEventBtn ? View.VISIBLE : View.GONE);
                holder.kpmanagerfrag_bnt.setOnClickListener(new BntClickLis2(kpManaFragBeanData));
            } else if (kpManaFragBeanData.status.equals("2")) {
                holder.kpmanagerfrag_cb.setBackgroundResource(R.drawable.dramerio_shape_kp_state_red);
                holder.kpmanagerfrag_cb.setText(con.getString(R.string.kp_manadetail_passno));
            }
        }
        holder.name.setText(kpManaFragBeanData.name);
        holder.kpmanagerfrag_model.setText(kpManaFragBeanData.title);
        // The raw time value is formatted through DateUtils.createDate before display.
        holder.time.setText(DateUtils.getInstance().createDate(kpManaFragBeanData.time));
        // A fresh listener is attached on every bind with the row position. The record is looked
        // up again from mList at click time, so it reads whatever sits at that index then.
        convertView.setOnClickListener(new BntClickLis(position));
        return convertView;
    }

    public class BntClickLis implements OnClickListener {
        private int pos;

        BntClickLis(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {

            // Reads the current user id from shared preferences, with "" as the default when none
            // is stored.
            String current_user_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
            final KpManaFragBeanData kpManaFragBeanData = mList.get(pos);
            // mission_userids is split on commas and compared element by element. For "5,12", user
            // "12" matches but user "1" does not, because this is not a substring test.
            if ("2".equals(mList.get(pos).status) &&
                    Arrays.asList(mList.get(pos).mission_userids.split(",")).contains(current_user_id)) {
                // Asks for page 1 with a count of 1, so at most one draft comes back for this
                // record's id as examine_id.
                NameValueUtils nameValueUtils = new NameValueUtils();
                nameValueUtils.put("count", 1);
                nameValueUtils.put("page", 1);
                nameValueUtils.put("examine_id", mList.get(pos).id);
                EvaluationManager.getInstance().kpmanagedraftList(nameValueUtils, new BaseIF<EvaluationManagerDraftEntity>() {
                    @Override
                    public void onSuccess(EvaluationManagerDraftEntity managerDraftEntity) {
                        // With no draft data, the click falls back to the record's detail screen.
                        if (managerDraftEntity.data == null || managerDraftEntity.data.items == null || managerDraftEntity.data.items.isEmpty()) {


                            ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, kpManaFragBeanData.id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                        } else {
                            // Only the first converted draft is used. This local shadows the outer
                            // record, so its id is the draft_id, not the record id.
                            final KpManaFragBeanData kpManaFragBeanData = manageDraftToKpManaFragBean(managerDraftEntity).get(0);
                            // KpStartActivity opens when the draft has no screenshot, when its
                            // channel id is null, empty or "0", or when scene_from is not "0".
                            // Otherwise the store's channels are requested so the screenshot's
                            // channel can be played.
                            if (kpManaFragBeanData.screenshot == null || kpManaFragBeanData.screenshot.channel_id == null
                                    || kpManaFragBeanData.screenshot.channel_id.length() == 0
                                    || kpManaFragBeanData.screenshot.channel_id.equals("0") || !kpManaFragBeanData.scene_from.equals("0")) {
                                Intent intent = new Intent(con, KpStartActivity.class);
                                intent.putExtra("id", kpManaFragBeanData.id);
                                intent.putExtra("kpType", kpManaFragBeanData.kpType);
                                intent.putExtra("dataType", 18);
                                intent.putExtra("storeName", kpManaFragBeanData.name);
                                intent.putExtra("positionType", 21);
                                // The result comes back to KPManagerActivity under request code
                                // 11120.
                                con.startActivityForResult(intent, 11120);
                            } else {
                                CStoreManager.getInstance().requestStoreChannel(kpManaFragBeanData.storeId, new IStoreChannelCallback<List<IStoreChannel>>() {
                                    @Override
                                    public void onStoreChannelSuccess(List<IStoreChannel> channelEntities) {
                                        // The play key is the channel matching the screenshot's
                                        // device and channel ids. If none matches, getStoreChannel
                                        // returns null and that null is passed on as is.
                                        new StorePlayerBuilder(con)
                                                .putPlayType(3)
                                                .putString("id", kpManaFragBeanData.id)
                                                .putPlayKey(getStoreChannel(channelEntities, kpManaFragBeanData.screenshot))
                                                .putString("storeId", kpManaFragBeanData.storeId)
                                                .putString("storeName", kpManaFragBeanData.name)
                                                .putInt("positionType", 22)
                                                .putInt("dataType", 18)
                                                .putInt("kpType", kpManaFragBeanData.kpType)
                                                .builder();
                                    }

                                    @Override
                                    public void onStoreChannelFailed(VolleyEntity result) {
                                        // If the channel request fails, a toast is shown and no
                                        // screen opens.
                                        Toast.makeText(con, R.string.kp_playfail, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity result) {
                        // If the draft request fails, the detail screen opens for the list record,
                        // using the outer variable and not a draft.
                        ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, kpManaFragBeanData.id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                    }
                });
            } else {
                ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, mList.get(pos).id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
            }
        }
    }

    public class BntClickLis2 implements OnClickListener {
        /**
         * Captured at bind time, so the click always reports the record this row was last bound
         * with.
         */
        KpManaFragBean.KpManaFragBeanData kp;

        BntClickLis2(KpManaFragBean.KpManaFragBeanData kp) {
            this.kp = kp;
        }

        @Override
        public void onClick(View v) {
            // Until setCreateEventListener is called, button taps do nothing.
            if (createEventListener != null) {
                createEventListener.createEvent(kp);
            }

        }
    }

    private class ViewHolder {
        TextView name, time, kpmanagerfrag_model;
        CheckBox kpmanagerfrag_cb;
        Button kpmanagerfrag_bnt;
    }

    /**
     * Does a linear search for the first channel whose device auto id and channel id both equal
     * the screenshot's. Returns null when the list is null, empty, or has no match.
     */
    private IStoreChannel getStoreChannel(List<IStoreChannel> channelEntities, EvaluationManagerDraftEntity.Screenshot screenshot) {
        if (channelEntities == null || channelEntities.size() == 0) {
            return null;
        }
        for (int i = 0; i < channelEntities.size(); i++) {
            if (channelEntities.get(i).getDeviceAutoId().equals(screenshot.device_auto_id) && channelEntities.get(i).getChannelID().equals(screenshot.channel_id)) {
                return channelEntities.get(i);
            }
        }
        return null;
    }


    /**
     * Shared by every row's BntClickLis2. It is read at click time, so setting it after binding
     * still takes effect.
     */
    private CreateEventListener createEventListener;

    public void setCreateEventListener(CreateEventListener createEventListener) {
        this.createEventListener = createEventListener;
    }

    public interface CreateEventListener {
        public void createEvent(KpManaFragBean.KpManaFragBeanData kp);
    }

    /**
     * Maps each draft item into a list-row bean so the click path can reuse the same fields.
     * Fields not copied here, such as status, mission_userids and isShowCreateEventBtn, keep their
     * defaults.
     */
    private List<KpManaFragBeanData> manageDraftToKpManaFragBean(EvaluationManagerDraftEntity managerDraftEntity) {
        List<KpManaFragBeanData> list = new ArrayList<>();
        for (EvaluationManagerDraftEntity.Items items : managerDraftEntity.data.items) {
            KpManaFragBeanData kpManaFragBeanData = new KpManaFragBeanData();
            kpManaFragBeanData.id = items.draft_id;
            kpManaFragBeanData.name = items.store_name;
            kpManaFragBeanData.time = items.create_time;
            kpManaFragBeanData.storeId = items.store_id;
            kpManaFragBeanData.type = items.type;
            kpManaFragBeanData.score = items.score;
            kpManaFragBeanData.total_score = items.total_score;
            kpManaFragBeanData.title = items.title;
            // A screenshot is copied into a new object only when the item has one. Otherwise the
            // bean's screenshot stays null, which sends the click path to KpStartActivity.
            if (items.screenshot != null) {
                EvaluationManagerDraftEntity.Screenshot screenshot = new EvaluationManagerDraftEntity.Screenshot();
                screenshot.channel_id = items.screenshot.channel_id;
                screenshot.device_auto_id = items.screenshot.device_auto_id;
                screenshot.screenshot_time = items.screenshot.screenshot_time;
                kpManaFragBeanData.screenshot = screenshot;
            }
            kpManaFragBeanData.scene_from = items.scene_from;
            // kpType is 20 only when mission_id is exactly "0". A null or any other mission_id
            // gives 19.
            if (items.mission_id != null && items.mission_id.equals("0")) {
                kpManaFragBeanData.kpType = 20;
            } else {
                kpManaFragBeanData.kpType = 19;
            }
            list.add(kpManaFragBeanData);
        }
        return list;
    }
}
