/*
 * Lists the user's evaluation missions, one row each. A row shows the title, validity range,
 * cycle, frequency, store counts, progress and report count, plus action buttons. Data comes in
 * through updateAdapter, which replaces or appends rows and also sets two permission flags that
 * decide which buttons getView shows; cleanData empties the list. The remote and locale buttons
 * start an evaluation flow with the mission id and the comma-joined store ids, but only when
 * exceed_status is "0"; otherwise they show a toast. The look button opens a detail screen, and
 * the title area opens the mission detail.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.evaluation.activity.AutoMyKpDetailActivity;
import com.dramerio.evaluation.activity.KpLoactionActivity;
import com.dramerio.evaluation.activity.KpRemoteChooseCameraActivity;
import com.dramerio.evaluation.activity.MyMissionDetailActivity;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMyMissionEntity;

import java.util.ArrayList;
import java.util.List;

public class KPMyMissionAdapter extends BaseAdapter {

    private Context context;
    private List<EvaluationMyMissionEntity.Item> list;
    /**
     * Both flags are written by updateAdapter and read in getView for each row.
     */
    boolean hasPermissionXianChang;
    boolean hasPermissionYuanCheng;

    public KPMyMissionAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * The flags are stored before the empty check, so a null or empty list still updates them, but
     * returns without a redraw. With isRefresh true the list is cleared before the add; with false
     * the new items are appended after the existing ones.
     */
    public void updateAdapter(List<EvaluationMyMissionEntity.Item> allData, boolean isRefresh, boolean permissionXianChang, boolean permissionYuanCheng) {
        hasPermissionXianChang = permissionXianChang;
        hasPermissionYuanCheng = permissionYuanCheng;
        if (allData == null || allData.size() == 0) {
            return;
        }
        if (isRefresh && this.list != null)
            this.list.clear();
        this.list.addAll(allData);
        notifyDataSetChanged();

    }

    public void cleanData() {
        if (this.list != null) {
            this.list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;

    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final EvaluationMyMissionEntity.Item item = list.get(position);
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.kpmymisson_item, null);
            holder.myMission_name = (TextView) convertView.findViewById(R.id.myMission_name);
            holder.myMission_time = (TextView) convertView.findViewById(R.id.myMission_time);
            holder.kp_mymissionCycle = (TextView) convertView.findViewById(R.id.kp_mymissionCycle);
            holder.kp_mymissionFrequency = (TextView) convertView.findViewById(R.id.kp_mymissionFrequency);
            holder.kp_mymissionStore = (TextView) convertView.findViewById(R.id.kp_mymissionStore);
            holder.kp_mymissionProgress = (TextView) convertView.findViewById(R.id.kp_mymissionProgress);
            holder.kp_mymissionStored = (TextView) convertView.findViewById(R.id.kp_mymissionStored);
            holder.kp_mymissionReport = (TextView) convertView.findViewById(R.id.kp_mymissionReport);

            holder.kpMymisson_remote = (Button) convertView.findViewById(R.id.kpMymisson_remote);
            holder.kpMymisson_locale = (Button) convertView.findViewById(R.id.kpMymisson_locale);
            holder.tv_look = (Button) convertView.findViewById(R.id.tv_look);
            holder.lay_all_button = (LinearLayout) convertView.findViewById(R.id.lay_all_button);
            holder.lay_title_out = (LinearLayout) convertView.findViewById(R.id.lay_title_out);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.myMission_name.setText(item.title);
        holder.myMission_time.setText(context.getString(R.string.kp_youxiaoqi) + item.start_time + " ~ " + item.end_time);


        // Cycle is matched as a string: "0" gives "--", "1" gives evaluation_str7, "2" gives
        // evaluation_str8, and any other value gives evaluation_str9. Calling equals on item.cycle
        // requires it to be non-null.
        if (item.cycle.equals("0")) {
            holder.kp_mymissionCycle.setText("--");
        } else if (item.cycle.equals("1")) {
            holder.kp_mymissionCycle.setText(context.getString(R.string.evaluation_str7));
        } else if (item.cycle.equals("2")) {
            holder.kp_mymissionCycle.setText(context.getString(R.string.evaluation_str8));
        } else {
            holder.kp_mymissionCycle.setText(context.getString(R.string.evaluation_str9));
        }

        // Frequency "0" shows "--", and any other value is shown as given.
        if (item.frequencg.equals("0")) {
            holder.kp_mymissionFrequency.setText("--");
        } else {
            holder.kp_mymissionFrequency.setText(item.frequencg);
        }

        // For example, three stores show "3" followed by evaluation_str10, while a null or empty
        // store list shows "--".
        int storeCount = countStore(item.store);
        if (storeCount == 0) {
            holder.kp_mymissionStore.setText("--");
        } else {
            holder.kp_mymissionStore.setText(storeCount + context.getString(R.string.evaluation_str10));
        }


        // Progress is examine_count × 100 / all_count in float, formatted to two decimals with the
        // default locale. For example, 3 of 8 gives "37.50%". Both strings must parse as integers,
        // and the "0" check on all_count keeps zero out of the divisor.
        if ("0".equals(item.all_count)) {
            holder.kp_mymissionProgress.setText("--");
        } else {
            float percent = (Integer.parseInt(item.examine_count) * 100.0f) / Integer.parseInt(item.all_count);
            String proStr = String.format("%.2f", percent);
            holder.kp_mymissionProgress.setText(proStr + "%");
        }
        holder.kp_mymissionReport.setText(item.examine_count);


        // Remote clicks use type 1 and locale clicks type 2; KpMymissionClick uses these values to
        // choose the target screen.
        holder.kpMymisson_remote.setVisibility(hasPermissionYuanCheng ? View.VISIBLE : View.GONE);
        holder.kpMymisson_locale.setVisibility(hasPermissionXianChang ? View.VISIBLE : View.GONE);
        holder.kpMymisson_remote.setOnClickListener(new KpMymissionClick(position, 1));
        holder.kpMymisson_locale.setOnClickListener(new KpMymissionClick(position, 2));

        // The look button appears only when examine_count is not "0".
        if ("0".equals(item.examine_count)) {
            holder.tv_look.setVisibility(View.GONE);
        } else {
            holder.tv_look.setVisibility(View.VISIBLE);
        }

        // The button bar is hidden only when all three buttons are hidden. It reads tv_look's
        // visibility, so it must run after that visibility has been set above.
        holder.lay_all_button.setVisibility((hasPermissionXianChang || hasPermissionYuanCheng || holder.tv_look.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);

        holder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                // Joins the store ids with commas and removes the trailing comma. For example, ids
                // 5 and 9 give "5,9", and no stores give an empty string.
                for (EvaluationMyMissionEntity.Store store : item.store) {
                    sb.append(store.store_id);
                    sb.append(",");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                view.getContext().startActivity(new Intent(view.getContext(), AutoMyKpDetailActivity.class)
                        .putExtra("template_ids", item.template_id)
                        .putExtra("mission_ids", item.mission_id)
                        .putExtra("template_title", item.template_title)
                        .putExtra("mission_title", item.title)
                        .putExtra("storeIds", sb.toString()));
            }
        });
        holder.kp_mymissionStored.setText(item.examine_store_count + context.getString(R.string.evaluation_str10));
        holder.lay_title_out.setOnClickListener(view -> MyMissionDetailActivity.startActivity(context, item));

        return convertView;
    }

    /**
     * 统计评估门店数
     */
    private int countStore(ArrayList<EvaluationMyMissionEntity.Store> store) {
        // A null list and an empty list both count as 0.
        if (store == null || store.size() == 0) return 0;
        return store.size();
    }


    private class ViewHolder {
        public TextView myMission_name, myMission_time, kp_mymissionCycle,
                kp_mymissionFrequency, kp_mymissionStore, kp_mymissionProgress,
                kp_mymissionStored, kp_mymissionReport;
        public Button kpMymisson_remote, kpMymisson_locale, tv_look;
        public LinearLayout lay_all_button;
        public LinearLayout lay_title_out;
    }

    /**
     * Keeps only the position and looks the item up when clicked, so the click acts on whatever
     * item is at that position in the list at that moment.
     */
    public class KpMymissionClick implements View.OnClickListener {
        private int position;
        private int type;

        KpMymissionClick(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            EvaluationMyMissionEntity.Item item = list.get(position);
            // Only exceed_status "0" starts a flow; any other value shows the kpmymission_notime
            // toast instead.
            if (item.exceed_status.equals("0")) {
                Intent intent = new Intent();
                intent.putExtra("missionId", item.mission_id);
                // kpType is 24 when mission_id is "0" and 23 otherwise; dataType is always 22.
                if (item.mission_id.equals("0")) {
                    intent.putExtra("kpType", 24);
                } else {
                    intent.putExtra("kpType", 23);
                }

                intent.putExtra("dataType", 22);
                // Type 1 opens KpRemoteChooseCameraActivity. Any other type opens
                // KpLoactionActivity, marked as coming from FROM_PAGE_XIANCHANG.
                if(type == 1){
                    intent.setClass(context, KpRemoteChooseCameraActivity.class);
                }else {
                    intent.putExtra(KpLoactionActivity.EXTRA_FROM_PAGE,KpLoactionActivity.FROM_PAGE_XIANCHANG);
                    intent.setClass(context, KpLoactionActivity.class);
                }

                // Builds the same comma-joined store id string as the look button.
                StringBuffer sb = new StringBuffer();
                for (EvaluationMyMissionEntity.Store store : item.store) {
                    sb.append(store.store_id).append(",");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }

                intent.putExtra("storeIds", sb.toString());
                context.startActivity(intent);
            } else {
                Toast.makeText(context, R.string.kpmymission_notime, Toast.LENGTH_SHORT).show();
            }
        }
    }


}
