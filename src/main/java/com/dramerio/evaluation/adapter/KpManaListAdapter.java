/*
 * Holds the rows in mList, which is filled by appending a page or by replacing everything. getView
 * binds each recycled row in full from its item and routes taps to the subclass's onRowClick.
 * openDraft is a shared static helper the draft subclasses call. For camera drafts it fetches the
 * store's channels asynchronously and picks either the player or KpStartActivity.
 */
package com.dramerio.evaluation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.evaluation.activity.KpStartActivity;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the evaluation management lists (records, audits, drafts): status badge (when the row
 * has one), store, template, score and time. A tap, unless it only closes an open swipe menu,
 * goes to onRowClick.
 */
public abstract class KpManaListAdapter extends BaseAdapter {
    /**
     * Context for inflating rows; subclasses also use it to start screens.
     */
    protected final Context con;
    /**
     * Backing rows; they are changed only through the update and clear methods, each of which
     * notifies the list.
     */
    protected final List<KpManaFragBean.KpManaFragBeanData> mList = new ArrayList<>();
    /**
     * Optional check for an open swipe menu; while it is null every tap counts.
     */
    private SwipemenuListViewIsOpen openLis;

    protected KpManaListAdapter(Context con) {
        this.con = con;
    }

    /**
     * Appends a page; null changes nothing.
     */
    public void updateAdapter(List<KpManaFragBean.KpManaFragBeanData> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows; null changes nothing.
     */
    public void updateAdapter(List<KpManaFragBean.KpManaFragBeanData> list, boolean isRefresh) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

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
        // Ids are plain positions, so they do not stay with an item when rows are replaced.
        return position;
    }

    public void setOpenLis(SwipemenuListViewIsOpen openLis) {
        this.openLis = openLis;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view below is set on each bind to clear values left by the
        // previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(con).inflate(R.layout.kpmanafragmentitem, parent, false);
        }
        final KpManaFragBean.KpManaFragBeanData item = mList.get(position);
        TextView status = convertView.findViewById(R.id.kpmanagerfrag_cb);
        // A null status hides the badge. Otherwise "1" shows green passed, "2" shows red not
        // passed, and any other value shows yellow awaiting audit.
        status.setVisibility(item.status == null ? View.GONE : View.VISIBLE);
        if ("1".equals(item.status)) {
            status.setBackgroundResource(R.drawable.dramerio_shape_kp_state_green);
            status.setText(R.string.kp_passed);
        } else if ("2".equals(item.status)) {
            status.setBackgroundResource(R.drawable.dramerio_shape_kp_state_red);
            status.setText(R.string.kp_manadetail_passno);
        } else if (item.status != null) {
            status.setBackgroundResource(R.drawable.dramerio_shape_kp_state_yellow);
            status.setText(R.string.kp_toaudit);
        }
        // The row's button is hidden on every row of these lists.
        convertView.findViewById(R.id.kpmanagerfrag_bnt).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.kpmanagerfrag_Name)).setText(item.name);
        ((TextView) convertView.findViewById(R.id.kpmanagerfrag_model)).setText(item.title);
        TextView score = convertView.findViewById(R.id.tv_fenshu);
        // An empty score hides the score view. Otherwise it reads score over total, e.g. "85/100".
        score.setVisibility(TextUtils.isEmpty(item.score) ? View.GONE : View.VISIBLE);
        score.setText(item.score + "/" + item.total_score);
        ((TextView) convertView.findViewById(R.id.kpmanagerfrag_Time)).setText(TextUtils.isEmpty(item.time) ? "--" : DateUtils.getInstance().createDate(item.time));
        // The listener is set again on each bind so that it captures this position's item, not the
        // item from the row's earlier use.
        convertView.setOnClickListener(view -> {
            // While a swipe menu is open the tap is ignored here, so it does not also open the
            // row.
            if (openLis == null || !openLis.isOpen()) {
                onRowClick(item);
            }
        });
        return convertView;
    }

    protected abstract void onRowClick(KpManaFragBean.KpManaFragBeanData item);

    /**
     * Reopens a draft row (its id is the draft id) for editing. A draft made on a camera
     * (scene_from "0" with a screenshot channel) reopens in the player on that channel when the
     * store still has it; any other draft reopens in KpStartActivity, on site or, for a self-check
     * draft, as inspection.
     */
    public static void openDraft(final Activity activity, final KpManaFragBean.KpManaFragBeanData draft, final boolean isSelfCheck, final int requestCode) {
        // The same intent serves as the fallback in every branch below, including when the channel
        // lookup finds no match.
        final Intent intent = new Intent(activity, KpStartActivity.class);
        intent.putExtra("id", draft.id);
        intent.putExtra("kpType", draft.kpType);
        // Self-check drafts get dataType 21 and positionType 34; all other drafts get 20 and 32.
        intent.putExtra("dataType", isSelfCheck ? 21 : 20);
        intent.putExtra("storeName", draft.name);
        intent.putExtra("storeId", draft.storeId);
        intent.putExtra("positionType", isSelfCheck ? 34 : 32);
        // Any of these sends the draft straight to KpStartActivity: a self-check draft, no
        // screenshot, an empty or "0" channel id, or a scene_from other than "0". For example,
        // scene_from "1" with a channel never reaches the channel lookup.
        if (isSelfCheck || draft.screenshot == null || TextUtils.isEmpty(draft.screenshot.channel_id)
                || "0".equals(draft.screenshot.channel_id) || !"0".equals(draft.scene_from)) {
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        // The store's channels are fetched asynchronously, and the draft is opened only when the
        // callback arrives.
        CStoreManager.getInstance().requestStoreChannel(draft.storeId, new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> channels) {
                IStoreChannel channel = null;
                if (channels != null) {
                    for (IStoreChannel c : channels) {
                        // A channel matches only when both its device auto id and its channel id
                        // equal the screenshot's.
                        if (c.getDeviceAutoId().equals(draft.screenshot.device_auto_id) && c.getChannelID().equals(draft.screenshot.channel_id)) {
                            channel = c;
                            break;
                        }
                    }
                }
                // If the channel is gone from the store, or the list is null, the draft opens in
                // KpStartActivity instead.
                if (channel == null) {
                    activity.startActivityForResult(intent, requestCode);
                    return;
                }
                // On a match the player opens on that channel with play type 3, positionType 33
                // and dataType 20, and the request code is not used in this branch.
                new StorePlayerBuilder(activity).putPlayType(3).putString("id", draft.id).putPlayKey(channel)
                        .putString("storeId", draft.storeId).putString("storeName", draft.name)
                        .putInt("positionType", 33).putInt("dataType", 20)
                        .putInt("kpType", draft.kpType).builder();
            }

            @Override
            public void onStoreChannelFailed(VolleyEntity error) {
                // A failed channel request only shows a toast, and no screen opens.
                Toast.makeText(activity, R.string.kp_playfail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface SwipemenuListViewIsOpen {
        boolean isOpen();
    }
}
