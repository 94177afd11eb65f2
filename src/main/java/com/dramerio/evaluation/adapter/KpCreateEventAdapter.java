/*
 * Shows one list row per KpEventBean with a selection checkbox, event details, the chosen people
 * for two assignee fields and a priority label. Rows keep their state on the beans in mList, so a
 * checkbox change, a list set through the position-based updateAdapter overload or
 * updateGzrAdapter, or a priority pick changes the bean and then redraws every row with
 * notifyDataSetChanged. Tapping an assignee field starts CommChooseAssignorActivity for a result
 * from the host Activity, with request code 1 or 2 and the row position in the "pos" extra. The
 * adapter does not read that result itself. Call setShopowner, setIsScore and the priorityEntity
 * field before rows are bound, because getView and the click handlers read them then.
 */
package com.dramerio.evaluation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.evaluation.bean.KpEventBean;
import com.dramerio.evaluation.dialog.PriorityDialog;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorActivity;
import com.dramerio.model.thridpart.http.entity.PriorityEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity;
import com.dramerio.model.thridpart.module.bean.Shopowner;
import com.dramerio.model.thridpart.view.CacheImageView;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;
import java.util.List;

public class KpCreateEventAdapter extends BaseAdapter {
    /**
     * Kept as an Activity, not a plain Context, because the assignee clicks call
     * startActivityForResult on it, which sends the result back to this Activity.
     */
    private Activity mContext;
    /**
     * The adapter changes these beans in place (isChoose, treeBeen, treeGzrBeen, serious_type), so
     * a caller holding the same list sees those changes.
     */
    public List<KpEventBean> mList = new ArrayList<>();
    /**
     * Supplies the assignee name shown when a row has no chosen assignees. It also supplies the
     * person preselected when the assignee picker opens.
     */
    private Shopowner shopowner;
    private String isScore;
    /**
     * True shows the remark sections and hides the time and status. False shows the time and
     * status and hides both remark sections.
     */
    private boolean isCreate;
    private ChooseListener chooseListener;

    public void setShopowner(Shopowner shopowner) {
        this.shopowner = shopowner;
    }

    public void setIsScore(String isScore) {
        this.isScore = isScore;
    }

    public KpCreateEventAdapter(Activity context, boolean iscreate) {
        this.mContext = context;
        this.isCreate = iscreate;
    }


    /**
     * A null or empty list keeps the current rows but still refreshes them. For example,
     * updateAdapter(new ArrayList<>()) after three rows still shows three rows.
     */
    public void updateAdapter(List<KpEventBean> list) {
        if (list != null && list.size() != 0) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the assignees picked for one row. A position at or past the end of the list is
     * ignored and nothing is redrawn.
     */
    public void updateAdapter(int pos, ArrayList<TreeBean> treeBeen) {
        if (mList != null && mList.size() > pos) {
            mList.get(pos).treeBeen = treeBeen;
            notifyDataSetChanged();
        }
    }

    /**
     * Same as the position-based updateAdapter, but for the second assignee field (treeGzrBeen).
     */
    public void updateGzrAdapter(int pos, ArrayList<TreeBean> treeBeen) {
        if (mList != null && mList.size() > pos) {
            mList.get(pos).treeGzrBeen = treeBeen;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public KpEventBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row reuses the views found when it was first inflated, taken from the holder
        // stored as its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.kpcreateevent_item, null);
            holder.kpCreateEvent_Check = convertView.findViewById(R.id.kpCreateEvent_Check);
            holder.kpCreateEvent_pic = convertView.findViewById(R.id.kpCreateEvent_pic);
            holder.kpCreateEvent_name = convertView.findViewById(R.id.kpCreateEvent_name);
            holder.kpCreateEvent_time = convertView.findViewById(R.id.kpCreateEvent_time);
            holder.kpCreateEvent_score = convertView.findViewById(R.id.kpCreateEvent_score);
            holder.kpCreateEvent_score_unit = convertView.findViewById(R.id.kpCreateEvent_score_unit);
            holder.kpCreateEvent_address = convertView.findViewById(R.id.kpCreateEvent_address);
            holder.kpCreateEvent_remark = convertView.findViewById(R.id.kpCreateEvent_remark);
            holder.kpCreateEvent_status = convertView.findViewById(R.id.kpCreateEvent_status);
            holder.kpCreateEvent_designate = convertView.findViewById(R.id.kpCreateEvent_designate);
            holder.kpCreateEvent_remark_ll = convertView.findViewById(R.id.kpCreateEvent_remark_ll);
            holder.kpCreateEvent_designate_gzr = convertView.findViewById(R.id.kpCreateEvent_designate_gzr);
            holder.kpCreateEvent_remark_ll_gzr = convertView.findViewById(R.id.kpCreateEvent_remark_ll_gzr);
            holder.kpCreateEvent_hide = convertView.findViewById(R.id.kpCreateEvent_hide);
            holder.laykpCreateEvent_youxianji = convertView.findViewById(R.id.laykpCreateEvent_youxianji);
            holder.tvkpCreateEvent_youxianji = convertView.findViewById(R.id.tvkpCreateEvent_youxianji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final KpEventBean kpEventBean = mList.get(position);
        // The listener is removed before setChecked. Otherwise, binding a recycled row would fire
        // the listener of the row it last showed, write this row's value into that other bean and
        // call choose().
        holder.kpCreateEvent_Check.setOnCheckedChangeListener(null);

        holder.kpCreateEvent_Check.setChecked(kpEventBean.isChoose);
        // The section shown only for checked rows follows isChoose, so it appears or hides when
        // the toggle below redraws the list.
        holder.kpCreateEvent_hide.setVisibility(kpEventBean.isChoose ? View.VISIBLE : View.GONE);
        holder.kpCreateEvent_pic.setImageUrl(kpEventBean.picUrl);

        // A toggle saves the state on this row's bean and redraws every row so the section shown
        // for checked rows updates. It then tells the listener, if one is set.
        holder.kpCreateEvent_Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                kpEventBean.isChoose = isChecked;
                notifyDataSetChanged();
                if (chooseListener != null) {
                    chooseListener.choose();
                }
            }
        });

        holder.kpCreateEvent_name.setText(kpEventBean.name);

        if (!isCreate) {
            holder.kpCreateEvent_time.setText(kpEventBean.time);
        } else {
            holder.kpCreateEvent_time.setVisibility(View.GONE);
        }

        // A value_type of "1" shows the disqualification text without a unit. Any other value,
        // null included, shows the bean's score followed by the unit.
        if ("1".equals(kpEventBean.value_type)) {
            holder.kpCreateEvent_score.setText(R.string.kp_disqualification);
            holder.kpCreateEvent_score_unit.setVisibility(View.GONE);
        } else {
            holder.kpCreateEvent_score.setText(kpEventBean.score);
            holder.kpCreateEvent_score_unit.setVisibility(View.VISIBLE);
        }

        if (EvaluationMissionDetailEntity.Template.isFenzhi(isScore) || EvaluationMissionDetailEntity.Template.isPanduan(isScore) || EvaluationMissionDetailEntity.Template.isZonghe(isScore)) {
        }
        holder.kpCreateEvent_address.setText(kpEventBean.address);

        holder.kpCreateEvent_remark.setText(kpEventBean.remark);

        if (isCreate) {
            holder.kpCreateEvent_remark.setText(kpEventBean.remark);
        } else {
            holder.kpCreateEvent_remark_ll.setVisibility(View.GONE);
            holder.kpCreateEvent_remark_ll_gzr.setVisibility(View.GONE);
        }

        if (!isCreate) {
            // Only status values 0, 1 and 2 set text and a background. Any other value leaves
            // whatever a recycled view last showed.
            if (kpEventBean.status == 0) {
                holder.kpCreateEvent_status.setText(mContext.getString(R.string.kpevent_needdeal));
                holder.kpCreateEvent_status.setBackgroundResource(R.drawable.dramerio_shape_radiogroup_left_right_f76360);
            } else if (kpEventBean.status == 1) {
                holder.kpCreateEvent_status.setText(mContext.getString(R.string.kpevent_dealed));
                holder.kpCreateEvent_status.setBackgroundResource(R.drawable.dramerio_shape_radiogroup_left_right_5ac0bb);
            } else if (kpEventBean.status == 2) {
                holder.kpCreateEvent_status.setText(mContext.getString(R.string.kpevent_acceptance));
                holder.kpCreateEvent_status.setBackgroundResource(R.drawable.dramerio_shape_radiogroup_left_right_589dda);
            }
        } else {
            holder.kpCreateEvent_status.setVisibility(View.GONE);
        }

        // Joins the titles with commas, then cuts off the last character to drop the trailing
        // comma. For example, titles "A" and "B" build "A,B," and then show as "A,B".
        if (kpEventBean.treeBeen != null && kpEventBean.treeBeen.size() > 0) {
            ArrayList<TreeBean> beens = kpEventBean.treeBeen;
            StringBuffer names = new StringBuffer();
            for (TreeBean bean : beens) {
                names.append(bean.itemtitle).append(",");
            }
            holder.kpCreateEvent_designate.setText(names.substring(0, names.length() - 1));
        } else {
            // The shop owner's name is only displayed here. The bean's treeBeen stays empty until
            // the picker returns a choice.
            if (shopowner != null && shopowner.ownerName != null) {
                holder.kpCreateEvent_designate.setText(shopowner.ownerName);
            } else {
                holder.kpCreateEvent_designate.setText("");
            }
        }

        if (kpEventBean.treeGzrBeen != null && kpEventBean.treeGzrBeen.size() > 0) {
            ArrayList<TreeBean> beens = kpEventBean.treeGzrBeen;
            StringBuffer names = new StringBuffer();
            for (TreeBean bean : beens) {
                names.append(bean.itemtitle).append(",");
            }
            holder.kpCreateEvent_designate_gzr.setText(names.substring(0, names.length() - 1));
        } else {
            holder.kpCreateEvent_designate_gzr.setText("");
        }
        // New listeners are attached on every bind so each one holds the position this view shows
        // now, not the one it showed before recycling.
        holder.kpCreateEvent_designate.setOnClickListener(new DesignateUserClick(position));
        holder.kpCreateEvent_designate_gzr.setOnClickListener(new DesignateGzrUserClick(position));
        holder.tvkpCreateEvent_youxianji.setOnClickListener(new DesignateYxjClick(position));

        String youxianjiName = getYouxianjiName(kpEventBean);
        holder.tvkpCreateEvent_youxianji.setText(youxianjiName);
        return convertView;
    }

    /**
     * Maps serious_type "1" to "4" to four label strings. Null, empty or any other value falls
     * back to the same label as "2".
     */
    private String getYouxianjiName(KpEventBean kpEventBean) {
        if (!TextUtils.isEmpty(kpEventBean.serious_type)) {
            if (kpEventBean.serious_type.equals("1")) {
                return mContext.getResources().getString(R.string.kp_str_new18);
            } else if (kpEventBean.serious_type.equals("2")) {
                return mContext.getResources().getString(R.string.kp_str_new19);
            } else if (kpEventBean.serious_type.equals("3")) {
                return mContext.getResources().getString(R.string.kp_str_new20);
            } else if (kpEventBean.serious_type.equals("4")) {
                return mContext.getResources().getString(R.string.kp_str_new21);
            }
        }
        return mContext.getResources().getString(R.string.kp_str_new19);
    }

    /**
     * Passed unchanged to PriorityDialog when a priority label is tapped. It may still be null if
     * the caller never sets it.
     */
    public PriorityEntity priorityEntity;

    private class ViewHolder {
        CheckBox kpCreateEvent_Check;
        CacheImageView kpCreateEvent_pic;
        TextView kpCreateEvent_name;
        TextView kpCreateEvent_time;
        TextView kpCreateEvent_score;
        TextView kpCreateEvent_score_unit;
        TextView kpCreateEvent_address;
        TextView kpCreateEvent_remark;
        TextView kpCreateEvent_status;
        TextView kpCreateEvent_designate;
        LinearLayout kpCreateEvent_hide;
        public TextView kpCreateEvent_designate_gzr;
        LinearLayout kpCreateEvent_remark_ll;
        public LinearLayout kpCreateEvent_remark_ll_gzr;
        LinearLayout laykpCreateEvent_youxianji;
        TextView tvkpCreateEvent_youxianji;
    }

    private class DesignateUserClick implements View.OnClickListener {
        private int pos;

        public DesignateUserClick(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            ArrayList<TreeBean> treeBeen = mList.get(pos).treeBeen;

            // With no assignee chosen yet, preselect the shop owner
            if (treeBeen == null || treeBeen.size() == 0) {
                if (shopowner != null && shopowner.ownerId != null && shopowner.ownerId.length() > 0) {
                    // A null list is replaced by a new local list that goes only into the Intent.
                    // If the row already has an empty list, the owner is added to that bean's own
                    // list and stays there after the picker closes.
                    if (treeBeen == null) {
                        treeBeen = new ArrayList<>();
                    }
                    treeBeen.add(new TreeBean(shopowner.ownerId, shopowner.ownerName));
                }
            }


            KpEventBean kpEventBean = mList.get(pos);
            Intent intent = new Intent(mContext, CommChooseAssignorActivity.class);
            // The row's id travels as EXTRA_STORE_ID, and "pos" lets the result be matched back to
            // this row.
            intent.putExtra("EXTRA_LIST", treeBeen);
            intent.putExtra("EXTRA_STORE_ID", kpEventBean.id);
            intent.putExtra("EXTRA_TITLE", mContext.getString(R.string.comm_thirdpart_kp_xdt_7));
            intent.putExtra("pos", pos);
            // Request code 1 marks the main assignee field, so the result can be told apart from
            // the code 2 used for the second field.
            mContext.startActivityForResult(intent, 1);
        }
    }

    /**
     * Called after each checkbox change, once the bean is updated and the list redraw has been
     * requested.
     */
    public interface ChooseListener {
        void choose();
    }

    private class DesignateGzrUserClick implements View.OnClickListener {
        private int pos;

        public DesignateGzrUserClick(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            // Unlike the main field, no default person is added here, so the list may be sent as
            // null.
            ArrayList<TreeBean> treeBeen = mList.get(pos).treeGzrBeen;
            KpEventBean kpEventBean = mList.get(pos);

            Intent intent = new Intent(mContext, CommChooseAssignorActivity.class);
            intent.putExtra("EXTRA_LIST", treeBeen);
            intent.putExtra("EXTRA_STORE_ID", kpEventBean.id);
            intent.putExtra("EXTRA_TITLE", mContext.getString(R.string.comm_thirdpart_kp_xdt_8));
            intent.putExtra("pos", pos);
            // Request code 2 marks the second assignee field.
            mContext.startActivityForResult(intent, 2);
        }
    }

    private class DesignateYxjClick implements View.OnClickListener {
        private int pos;

        public DesignateYxjClick(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {

            PriorityDialog priorityDialog = new PriorityDialog(v.getContext());
            // The dialog starts from the row's current serious_type. Its callback saves the chosen
            // value and redraws, so getYouxianjiName shows the new label.
            priorityDialog.showPop(mList.get(pos).serious_type, priorityEntity, s -> {
                mList.get(pos).serious_type = s;
                notifyDataSetChanged();
            });

        }
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }
}
