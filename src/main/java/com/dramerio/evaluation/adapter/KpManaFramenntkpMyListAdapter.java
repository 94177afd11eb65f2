/*
 * Shows the current user's evaluation records in a list, each row with a status badge, store name,
 * title and formatted time, and routes row taps by status. A tap on a rejected record ("2") whose
 * mission_userids contain the stored current user id goes through weiTongguo. weiTongguo fetches
 * the first draft for that examine id and then plays a matching store channel, opens
 * KpStartActivity, or falls back to the evaluation detail screen. Other taps open the detail
 * screen directly. Passed rows can show a button that hands the row bean to the
 * CreateEventListener given to setCreateEventListener.
 */
package com.dramerio.evaluation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDraftEntity;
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

public class KpManaFramenntkpMyListAdapter extends BaseAdapter {

    private BaseActivity con;
    /**
     * Backing rows; created empty in the constructor and only changed in place afterwards, so
     * getCount, getItem and the click handlers always read this same list.
     */
    private List<KpManaFragBean.KpManaFragBeanData> mList;
    /**
     * Null until setCreateEventListener is called; while null, taps on the create-event button are
     * ignored.
     */
    private CreateEventListener createEventListener;

    public KpManaFramenntkpMyListAdapter(BaseActivity activity) {
        con = activity;
        mList = new ArrayList<>();
    }

    /**
     * Appends a page of rows after the existing ones; a null result changes nothing and skips the
     * refresh.
     */
    public void updateAdapter(List<KpManaFragBean.KpManaFragBeanData> result) {
        if (mList != null && result != null) {
            mList.addAll(result == null ? mList : result);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows with result; the flag is not read, and choosing this overload is what
     * selects replacing over appending. A null result keeps the old rows instead of clearing them.
     */
    public void updateAdapter(List<KpManaFragBean.KpManaFragBeanData> result,boolean isRefresh) {
        if (mList != null && result != null) {
            mList.clear();
            mList.addAll(result == null ? mList : result);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        this.mList.clear();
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
        // The position is the id, so ids shift whenever rows are added in front or the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the row layout's root layout params are not taken
            // from the list.
            convertView = LayoutInflater.from(con).inflate(R.layout.kpmanafragmentitem, null);
            holder.name = (TextView) convertView.findViewById(R.id.kpmanagerfrag_Name);
            holder.time = (TextView) convertView.findViewById(R.id.kpmanagerfrag_Time);
            holder.kpmanagerfrag_cb = (CheckBox) convertView.findViewById(R.id.kpmanagerfrag_cb);
            holder.kpmanagerfrag_bnt = (Button) convertView.findViewById(R.id.kpmanagerfrag_bnt);
            holder.kpmanagerfrag_model = (TextView) convertView.findViewById(R.id.kpmanagerfrag_model);
            holder.tv_fenshu = (TextView) convertView.findViewById(R.id.tv_fenshu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        KpManaFragBean.KpManaFragBeanData item = mList.get(position);
        // Reset the row to defaults before applying the status, because a recycled view otherwise
        // keeps the badge, button or score state of the row it showed before.
        holder.kpmanagerfrag_cb.setVisibility(View.VISIBLE);
        holder.kpmanagerfrag_cb.setText("");
        holder.kpmanagerfrag_cb.setBackgroundResource(0);
        holder.kpmanagerfrag_bnt.setVisibility(View.GONE);
        holder.tv_fenshu.setVisibility(View.GONE);
        // Status "0" gets a yellow to-audit badge, "1" a green passed badge, and "2" a red
        // not-passed badge. Any other value, or null, leaves the badge empty.
        if (item.status != null) {
            if (item.status.equals("0")) {
                holder.kpmanagerfrag_cb.setBackgroundResource(R.drawable.dramerio_shape_kp_state_yellow);
                holder.kpmanagerfrag_cb.setText(con.getString(R.string.kp_toaudit));
            } else if (item.status.equals("1")) {
                holder.kpmanagerfrag_cb.setBackgroundResource(R.drawable.dramerio_shape_kp_state_green);
                holder.kpmanagerfrag_cb.setText(con.getString(R.string.kp_passed));
                holder.kpmanagerfrag_bnt.setText(con.getString(R.string.kp_str_new9));
                // The button shows only on passed rows whose bean has isShowCreateEventBtn set;
                // its listener is rebound on every bind so a recycled row carries its current
                // bean.
                holder.kpmanagerfrag_bnt.setVisibility(item.isShowCreateEventBtn ? View.VISIBLE : View.GONE);
                holder.kpmanagerfrag_bnt.setOnClickListener(new BntClickLis2(item));
            } else if (item.status.equals("2")) {
                holder.kpmanagerfrag_cb.setBackgroundResource(R.drawable.dramerio_shape_kp_state_red);
                holder.kpmanagerfrag_cb.setText(con.getString(R.string.kp_manadetail_passno));
            }
        }
        holder.name.setText(item.name);
        holder.kpmanagerfrag_model.setText(item.title);

        // A null or empty time shows "--" instead of being formatted by DateUtils.
        if (!TextUtils.isEmpty(item.time)) {
            holder.time.setText(DateUtils.getInstance().createDate(item.time));
        } else {
            holder.time.setText("--");
        }


        // The listener keeps the position rather than the bean, so BntClickLis reads mList at tap
        // time.
        convertView.setOnClickListener(new BntClickLis(position));
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView time;
        CheckBox kpmanagerfrag_cb;
        Button kpmanagerfrag_bnt;
        TextView kpmanagerfrag_model;
        TextView tv_fenshu;
    }

    /**
     * Holds the bean from the most recent bind of the row and forwards it to createEventListener
     * when one is set.
     */
    public class BntClickLis2 implements View.OnClickListener {
        KpManaFragBean.KpManaFragBeanData kp;

        BntClickLis2(KpManaFragBean.KpManaFragBeanData k) {
            kp = k;
        }

        @Override
        public void onClick(View arg0) {
            if (createEventListener != null) {
                createEventListener.createEvent(kp);
            }
        }
    }

    public class BntClickLis implements View.OnClickListener {
        private int pos;

        BntClickLis(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View arg0) {

            // The current user id comes from shared preferences and is an empty string when none
            // is stored.
            String user_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
            KpManaFragBean.KpManaFragBeanData kpManaFragBeanData = mList.get(pos);
            // mission_userids is split on commas and matched as whole ids: with "12,34" and user
            // id "34" the draft flow runs, while "345" would not match. Only rejected rows
            // assigned to this user take that path.
            if ("2".equals(mList.get(pos).status) && !TextUtils.isEmpty(mList.get(pos).mission_userids) && Arrays.asList(mList.get(pos).mission_userids.split(",")).contains(user_id)) {

                weiTongguo(con, mList.get(pos).id, RequestCodeUtils.REQUEST_CODE_KPGL_FRAGMENT_KpMy);
            } else {
                // The detail jump's last argument is true only for passed rows; all other statuses
                // pass false.
                if ("1".equals(mList.get(pos).status)) {

                    ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, mList.get(pos).id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, true);
                } else {
                    ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, mList.get(pos).id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                }

            }
        }

    }

    public void setCreateEventListener(CreateEventListener createEventListener) {
        this.createEventListener = createEventListener;
    }

    public interface CreateEventListener {
        void createEvent(KpManaFragBean.KpManaFragBeanData kpManaFragBeanData);
    }

    /**
     * Static so it can be called with any Activity; requestCode is passed on to
     * startActivityForResult when the flow opens KpStartActivity, so the caller's onActivityResult
     * receives it.
     */
    public static void weiTongguo(final Activity con, final String examine_id, int requestCode) {

        NameValueUtils nvu = new NameValueUtils();
        // One item on page 1 is requested, so at most the first draft for this examine id is used.
        nvu.put("count", 1);
        nvu.put("page", 1);
        nvu.put("examine_id", examine_id);
        EvaluationManager.getInstance().kpmanagedraftList(nvu, new BaseIF<EvaluationManagerDraftEntity>() {
            @Override
            public void onSuccess(EvaluationManagerDraftEntity response) {

                if (response.data != null && response.data.items != null && !response.data.items.isEmpty()) {

                    // Only the first converted draft is used; its id is the draft_id rather than
                    // examine_id.
                    final KpManaFragBean.KpManaFragBeanData kpBean = manageDraftToKpManaFragBean(response).get(0);
                    // A missing, empty or "0" screenshot channel, or a scene_from other than "0",
                    // starts the evaluation in KpStartActivity instead of the player.
                    if (kpBean.screenshot == null || kpBean.screenshot.channel_id == null || kpBean.screenshot.channel_id.length() == 0 || kpBean.screenshot.channel_id.equals("0") || !kpBean.scene_from.equals("0")) {
                        startLocationKp(kpBean);
                        return;
                    }
                    // Fetches the store's channels to find the one recorded in the draft's
                    // screenshot.
                    CStoreManager.getInstance().requestStoreChannel(kpBean.storeId, new IStoreChannelCallback<List<IStoreChannel>>() {
                        @Override
                        public void onStoreChannelSuccess(List<IStoreChannel> response1) {
                            if (getStoreChannel(response1, kpBean.screenshot) != null) {
                                // The player gets playType 3, positionType 33 and dataType 20 with
                                // the draft id and kpType; the local start path uses positionType
                                // 32 with the same dataType.
                                new StorePlayerBuilder(con).putPlayType(3).putString("id", kpBean.id).putPlayKey(getStoreChannel(response1, kpBean.screenshot))
                                        .putString("storeId", kpBean.storeId).putString("storeName", kpBean.name)
                                        .putInt("positionType", 33).putInt("dataType", 20)
                                        .putInt("kpType", kpBean.kpType).builder();
                            } else {
                                // No channel matching both device_auto_id and channel_id falls
                                // back to starting the evaluation locally.
                                startLocationKp(kpBean);
                            }
                        }

                        @Override
                        public void onStoreChannelFailed(VolleyEntity resultEntity) {
                            // A failed channel request only shows a toast; neither the player nor
                            // KpStartActivity opens.
                            Toast.makeText(con, R.string.kp_playfail, Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    // With no draft, the detail screen opens for the examine id itself, with the
                    // same false flag used for non-passed rows.
                    ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, examine_id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                }
            }

            // A failed draft request opens the detail screen, as when there is no draft.
            @Override
            public void onFailed(VolleyEntity resultEntity) {
                ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, examine_id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
            }

            // Opens the evaluation screen for the draft, passing id, kpType, store name and store
            // id, and returns its result under the caller's requestCode.
            private void startLocationKp(KpManaFragBean.KpManaFragBeanData kpBean) {
                Intent drartIntent = new Intent(con, KpStartActivity.class);
                drartIntent.putExtra("id", kpBean.id);
                drartIntent.putExtra("kpType", kpBean.kpType);
                drartIntent.putExtra("dataType", 20);
                drartIntent.putExtra("storeName", kpBean.name);
                drartIntent.putExtra("storeId", kpBean.storeId);
                drartIntent.putExtra("positionType", 32);
                con.startActivityForResult(drartIntent, requestCode);
            }


        });
    }

    /**
     * Converts draft items into row beans. The bean id is the draft_id, not the examine id. An
     * item's screenshot, where it has one, is copied field by field into a new Screenshot.
     */
    private static List<KpManaFragBean.KpManaFragBeanData> manageDraftToKpManaFragBean(EvaluationManagerDraftEntity response) {

        List<KpManaFragBean.KpManaFragBeanData> data = new ArrayList<>();
        for (EvaluationManagerDraftEntity.Items items : response.data.items) {
            KpManaFragBean.KpManaFragBeanData kpBean = new KpManaFragBean.KpManaFragBeanData();
            kpBean.id = items.draft_id;
            kpBean.name = items.store_name;
            kpBean.time = items.create_time;
            kpBean.storeId = items.store_id;
            kpBean.type = items.type;
            kpBean.score = items.score;
            kpBean.total_score = items.total_score;
            kpBean.title = items.title;
            if (items.screenshot != null) {
                EvaluationManagerDraftEntity.Screenshot screenshot = new EvaluationManagerDraftEntity.Screenshot();
                screenshot.channel_id = items.screenshot.channel_id;
                screenshot.device_auto_id = items.screenshot.device_auto_id;
                screenshot.screenshot_time = items.screenshot.screenshot_time;
                kpBean.screenshot = screenshot;
            }
            kpBean.scene_from = items.scene_from;

            // A mission_id of "0" gives kpType 24; any other value, including null, gives 23. This
            // kpType is what both the player and KpStartActivity receive.
            if (items.mission_id != null && items.mission_id.equals("0")) {
                kpBean.kpType = 24;
            } else {
                kpBean.kpType = 23;
            }
            data.add(kpBean);
        }
        return data;
    }

    /**
     * Returns the first channel whose device_auto_id and channel_id both equal the screenshot's,
     * or null for a null or empty list or no match. onStoreChannelSuccess calls it twice, once to
     * test and once to pass the result on.
     */
    private static IStoreChannel getStoreChannel(List<IStoreChannel> list, EvaluationManagerDraftEntity.Screenshot screenshot) {
        if (null == list || list.size() == 0) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDeviceAutoId().equals(screenshot.device_auto_id) && list.get(i).getChannelID().equals(screenshot.channel_id)) {
                return list.get(i);
            }
        }
        return null;
    }
}
