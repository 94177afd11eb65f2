/*
 * Binds a list of EvaluationManagerDetailEntity.Content groups, each with its Items children, to
 * an expandable list. Each item is rated with a status radio group or a score, and can carry a
 * remark, an audit remark and pictures. Data arrives through the list-taking updateAdapter, which
 * links pictures to video URLs and derives each isPanDuan item's status from its score. Bulk
 * setters, the radio listener, the dialogs and the picture callbacks all change the shared items
 * in place and then call nofifyAdapter, which rebinds rows and tells the NotifyListener. Group
 * headers total their children on every bind, and dataType switches rows into read-only modes. Two
 * mutually exclusive highlight modes and the commit checks guide the user to items that are
 * unscored, unphotographed or below full marks.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hzw.graffiti.GraffitiActivity;
import cn.hzw.graffiti.GraffitiParams;

import com.frame.lib.utils.JUtils;
import com.frame.lib.utils.Util;
import com.dramerio.evaluation.bean.KPStartPosValue;
import com.dramerio.evaluation.dialog.BiaozhunDialog;
import com.dramerio.evaluation.dialog.SetBeizhuDialog;
import com.dramerio.evaluation.dialog.SetFenshuDialog;
import com.dramerio.evaluation.fragment.KpStartFreeNewFrament;
import com.dramerio.evaluation.pop.ShowTipPopwindow;
import com.dramerio.evaluation.view.CustomLayoutEvDetailTitle3;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.activity.common.picvideo.PictureBean;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.BatchSignedEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionReqEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.StringUtils;
import com.dramerio.model.view.CustSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * mList is the only model: group and child positions index mList and each group's items, so every
 * mutation must be followed by nofifyAdapter for rows and headers to rebind from it.
 */
public class KpStartExpandableAdapter extends BaseExpandableListAdapter {
    private BaseActivity mContext;
    /**
     * updateAdapter assigns the caller's list by reference, so the caller and this adapter work on
     * the same item objects, and getmList hands that same list back.
     */
    private List<EvaluationManagerDetailEntity.Content> mList = new ArrayList();
    /**
     * Template-level value type, set only by the list-taking updateAdapter and null before it;
     * passed to isPanDuan, isJinji and the Template.isFenzhi/isPanduan/isZonghe checks that pick
     * between status radios and scores.
     */
    private String value_type;
    ShowTipPopwindow pop;
    /**
     * Read only by isNumeric, where 23 or 25 lets a status string contain a decimal point.
     */
    private int kpType;
    /**
     * Checked in getChildView: 21 and 25 lock scoring and hide the audit remark, 36 locks scoring
     * but shows the audit remark, and 19 locks remark and pictures while making the audit remark
     * editable.
     */
    private int dataType;
    private boolean isRemote;

    public boolean isRemote() {
        return isRemote;
    }

    private static String TAG = "KpStartExpandableAdapter";
    private String startTime;
    private String endTime;
    private int positionType;

    public String getValue_type() {
        return value_type;
    }

    public void setKpType(int kpType) {
        this.kpType = kpType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    /**
     * Codes stored in Items.status and compared by setCheckStatus, getChildView and
     * Kp_CheckChange; an empty string means no choice, and setCheckStatus then clears the radio
     * group.
     */
    public interface StatusState {
        public String kp_invalid = "1";
        public String kp_disqualification = "2";
        public String kp_qualified = "3";
    }

    public KpStartExpandableAdapter(BaseActivity context) {
        this.mContext = context;
    }

    /**
     * True only when is_default_zero is exactly "1"; any other value, including the initial "0"
     * that clearData restores, gives false.
     */
    public boolean noHasDefalutValue() {
        return "1".equals(is_default_zero);
    }

    /**
     * Compared numerically by floatEqual in allShifenHasPhotoItem, so a value_type "2" item scored
     * "0" or "0.0" needs no photo.
     */
    public static final String DEFALUT_VALUE = "0";
    public String is_default_zero = "0";//1不设置为0        0设置为默认值
    public String is_up_source = "2";
    public String source_type = "1,2";
    public String source_watemark = "2";

    public void setIs_default_zero(String value) {
        //0设置为默认值
        this.is_default_zero = value;
    }

    public void set_is_up_source(String value) {
        Log.i(TAG, "is_up_source=" + value);
        this.is_up_source = value;
    }

    public void set_source_type(String value) {
        Log.i(TAG, "source_type=" + value);
        this.source_type = value;
    }

    public void set_source_watemark(String value) {
        Log.i(TAG, "source_watemark=" + value);
        this.source_watemark = value;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<EvaluationManagerDetailEntity.Content> getmList() {
        return mList;
    }

    /**
     * Resets every item to unscored: ignore "0" and score "". Items for which
     * isPanDuan(value_type) holds also get an empty status, while the other items keep their
     * status. Both highlight modes are cleared first so no red tint survives. Every group must
     * have a non-null items list here.
     */
    public void clearDefalutValue() {
        clearShifen();
        clearNullfen();
        for (int i = 0; i < mList.size(); i++) {
            List<EvaluationManagerDetailEntity.Items> items = mList.get(i).items;
            for (int j = 0; j < items.size(); j++) {
                EvaluationManagerDetailEntity.Items items1 = items.get(j);
                if (items1.isPanDuan(value_type)) {
                    items1.ignore = String.valueOf(0);
                    items1.status = "";
                    items1.score = "";
                } else {
                    items1.ignore = String.valueOf(0);
                    items1.score = "";
                }
            }
        }
        nofifyAdapter(true);
    }

    /**
     * Fills every item with its best value, chosen by the item's own value_type and not by
     * isPanDuan. "1" gets kp_qualified with score "1". "2", whose score is subtracted in the
     * header, gets "0". Any other type gets its total_score, so an item with total "10" becomes
     * "10". Only "1" items get a status written.
     */
    public void setMaxValue() {
        clearShifen();
        clearNullfen();
        for (int i = 0; i < mList.size(); i++) {
            List<EvaluationManagerDetailEntity.Items> items = mList.get(i).items;
            for (int j = 0; j < items.size(); j++) {
                EvaluationManagerDetailEntity.Items items1 = items.get(j);
                KPStartPosValue kpStartPosValue = new KPStartPosValue(i, j);
                if ("1".equals(items1.value_type)) {
                    items1.ignore = String.valueOf(0);
                    items1.status = StatusState.kp_qualified;
                    items1.score = "1";
                } else if ("2".equals(items1.value_type)) {
                    items1.ignore = String.valueOf(0);
                    items1.score = "0";
                } else {
                    items1.ignore = String.valueOf(0);
                    items1.score = items1.total_score;
                }
            }
        }
        nofifyAdapter(true);
    }

    /**
     * Mirror of setMaxValue with the worst value. "1" gets kp_disqualification with score "0". "2"
     * gets its full total_score, the largest amount subtracted. Any other type gets "0". All items
     * are un-ignored.
     */
    public void setMinValue() {
        clearShifen();
        clearNullfen();
        for (int i = 0; i < mList.size(); i++) {
            List<EvaluationManagerDetailEntity.Items> items = mList.get(i).items;
            for (int j = 0; j < items.size(); j++) {
                EvaluationManagerDetailEntity.Items items1 = items.get(j);
                KPStartPosValue kpStartPosValue = new KPStartPosValue(i, j);
                if ("1".equals(items1.value_type)) {
                    items1.ignore = String.valueOf(0);
                    items1.status = StatusState.kp_disqualification;
                    items1.score = "0";
                } else if ("2".equals(items1.value_type)) {
                    items1.ignore = String.valueOf(0);
                    items1.score = items1.total_score;
                } else {
                    items1.ignore = String.valueOf(0);
                    items1.score = "0";
                }
            }
        }
        nofifyAdapter(true);
    }

    /**
     * Because mList may be the caller's list, clear() also empties that list for the caller.
     * is_default_zero goes back to "0" so noHasDefalutValue is false again.
     */
    public void clearData() {
        clearShifen();
        clearNullfen();
        mList.clear();
        setIs_default_zero("0");
        nofifyAdapter(true);
    }

    /**
     * Public and also set by setNofityListener; nofifyAdapter calls it on every notify, forced or
     * not.
     */
    public NotifyListener adapterNotifyListener;

    /**
     * First pass: for each picture with an examine_pic_id, a URL from videoList with the same id
     * wins. Otherwise the picture's own url is copied into video_url when Util.isVideo accepts it,
     * and otherwise video_url is left as it was. Null groups, items, picture lists and pictures
     * are skipped in this pass only.
     */
    public void updateAdapter(List<EvaluationManagerDetailEntity.VideoList> videoList, List<EvaluationManagerDetailEntity.Content> list, String value_type, boolean isRemote) {
        for (EvaluationManagerDetailEntity.Content item : list) {
            if (item == null || item.items == null) {
                continue;
            }
            for (EvaluationManagerDetailEntity.Items item_1 : item.items) {
                if (item_1 == null || item_1.pic_list == null) {
                    continue;
                }
                for (EvaluationManagerDetailEntity.Pic_list imgPath : item_1.pic_list) {
                    if (imgPath == null || TextUtils.isEmpty(imgPath.examine_pic_id)) {
                        continue;
                    }
                    String videoUrl = getVideoUrl(videoList, imgPath.examine_pic_id);
                    if (!TextUtils.isEmpty(videoUrl)) {
                        imgPath.video_url = videoUrl;
                    } else {
                        if (Util.isVideo(imgPath.url)) {
                            imgPath.video_url = imgPath.url;
                        }
                    }
                }
            }

        }
        // Any highlight from a previous data set would point at positions that may no longer
        // exist, so both modes are cleared before the new list is installed.
        clearShifen();
        clearNullfen();
        this.value_type = value_type;
        this.isRemote = isRemote;
        this.mList = list;
        // Second pass derives status for isPanDuan items only, and unlike the first pass it needs
        // every group's items list to be non-null. Ignore "1" gives status "1" (kp_invalid), an
        // empty score gives "", and otherwise the score decides between "3" and "2".
        for (int i = 0; i < mList.size(); i++) {
            List<EvaluationManagerDetailEntity.Items> items = mList.get(i).items;
            for (int j = 0; j < items.size(); j++) {
                EvaluationManagerDetailEntity.Items items1 = items.get(j);
                KPStartPosValue kpStartPosValue = new KPStartPosValue(i, j);
                if (items1.isPanDuan(value_type)) {
                    if (items1.ignore != null && items1.ignore.equals("1")) {
                        items1.status = "1";
                    } else {
                        // A non-empty score that neither scoreIsHeGe nor scoreIsNoHeGe accepts
                        // leaves whatever status the item already had.
                        if (!TextUtils.isEmpty(items1.score)) {
                            if (StringUtils.scoreIsHeGe(items1.score)) {
                                items1.status = "3";
                            } else if (StringUtils.scoreIsNoHeGe(items1.score)) {
                                items1.status = "2";
                            }

                        } else {
                            items1.status = "";
                        }
                    }
                }
            }
        }
        nofifyAdapter(true);
    }

    /**
     * Linear search in list order where the first entry whose examine_pic_id equals the given id
     * wins. Returns null for a null or empty list, an empty id, or no match; null entries are
     * skipped.
     */
    private String getVideoUrl(List<EvaluationManagerDetailEntity.VideoList> videoLists, String examine_Id) {
        if (videoLists == null || videoLists.isEmpty()) {
            return null;
        }
        for (EvaluationManagerDetailEntity.VideoList videoBean : videoLists) {
            if (videoBean == null || TextUtils.isEmpty(examine_Id)) {
                continue;
            }
            if (examine_Id.equals(videoBean.examine_pic_id)) {
                return videoBean.url;
            }
        }
        return null;
    }


    /**
     * Turns off the red tint for below-full items; -1 marks both stored positions as unset.
     */
    private void clearShifen() {
        isShowFirstShiFen = false;
        firstShifenGroupPosition = -1;
        firstShifenChildPosition = -1;
    }

    /**
     * Turns off the red tint for unscored items; -1 marks both stored positions as unset.
     */
    private void clearNullfen() {
        isShowFirstNull = false;
        mFirstNullChildPosition = -1;
        mFirstNullGroupPosition = -1;
    }

    /**
     * Callers that have already written the new text into the row pass false, which skips the
     * rebind but still informs adapterNotifyListener so the owner can react to the change.
     */
    public void nofifyAdapter(boolean isForce) {
        Log.i("kpaaaaaaaaa", "nofifyAdapter=" + isForce);
        if (isForce) {
            notifyDataSetChanged();
        }
        if (adapterNotifyListener != null) {
            adapterNotifyListener.adapterNotify();
        }
    }

    public interface NotifyListener {
        void adapterNotify();
    }

    /**
     * Appends one Pic_list per PictureBean, copying url and videourl and stamping every new entry
     * with the same audioId as device_auto_id and fileId as channel_id. A missing pic_list is
     * created and stored on the item first. Both positions must be valid indexes into mList and
     * the group's items.
     */
    public void updateAdapter(int groupposition, int childPosition, List<PictureBean> list_Picturebeans, String audioId, String fileId) {

        List<EvaluationManagerDetailEntity.Pic_list> list = mList.get(groupposition).items.get(childPosition).pic_list;
        if (list == null) {
            list = new ArrayList();
            mList.get(groupposition).items.get(childPosition).pic_list = list;
        }
        for (PictureBean picture : list_Picturebeans) {

            EvaluationManagerDetailEntity.Pic_list pic_list = new EvaluationManagerDetailEntity.Pic_list();
            pic_list.url = picture.url;
            pic_list.video_url = picture.videourl;
            pic_list.device_auto_id = audioId;
            pic_list.channel_id = fileId;
            list.add(pic_list);
        }
        myUpdateData(groupposition, childPosition);
    }

    /**
     * The positions are only used to build a local value; the only visible effect is a forced
     * refresh.
     */
    private void myUpdateData(int groupposition, int childPosition) {
        KPStartPosValue kpStartPosValue = new KPStartPosValue(groupposition, childPosition);
        nofifyAdapter(true);
    }

    /**
     * Adds or replaces one picture at the given positions. If op is below 0, the picture is
     * appended. If op is a valid index, the old picture there is removed and the new one is
     * inserted at the same index, so with 3 pictures and op 1 the size stays 3. If op equals the
     * size, nothing is removed and the picture is appended. If op is larger than the size,
     * List.add throws IndexOutOfBoundsException. video_url is not set on this path.
     */
    public void updateAdapter(int groupposition, int childPosition, int op, String image_url, String audioId, String fileId) {

        List<EvaluationManagerDetailEntity.Pic_list> list = mList.get(groupposition).items.get(childPosition).pic_list;
        if (list == null) {
            list = new ArrayList();
            mList.get(groupposition).items.get(childPosition).pic_list = list;
        }
        if (op >= 0) {
            if (list.size() > op) {
                list.remove(op);
            }
        }
        EvaluationManagerDetailEntity.Pic_list pic_list = new EvaluationManagerDetailEntity.Pic_list();
        pic_list.url = image_url;
        pic_list.device_auto_id = audioId;
        pic_list.channel_id = fileId;
        if (op < 0) {
            list.add(pic_list);
        } else {
            list.add(op, pic_list);
        }
        myUpdateData(groupposition, childPosition);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mList.get(groupPosition).items.size();
    }


    @Override
    public EvaluationManagerDetailEntity.Content getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public EvaluationManagerDetailEntity.Items getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids repeat across groups, for example child 0 of every group has id 0; hasStableIds
     * returning false tells the list not to rely on ids to keep state.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Recycles convertView through the GroupViewHolder stored in its tag. The icon, title and
     * score text are recalculated on every bind, so header totals follow any item change after a
     * notify.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.kpstartitem_v2, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.allfenshu = (TextView) convertView.findViewById(R.id.allfenshu);
            groupViewHolder.kpstartCustomLayout = (CustomLayoutEvDetailTitle3) convertView.findViewById(R.id.kpstartCustomLayout);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        setGroupDrawableTitle(groupViewHolder.kpstartCustomLayout, groupViewHolder.allfenshu, groupPosition);
        return convertView;
    }

    /**
     * Cached views for a group row, stored in the row's tag by getGroupView.
     */
    public class GroupViewHolder {
        CustomLayoutEvDetailTitle3 kpstartCustomLayout;
        TextView allfenshu;
    }

    /**
     * Cached views for a child row. A recycled row keeps the holder while the item changes, so
     * listeners find their item through the tag on kpstart_statusRG instead of capturing positions
     * in the holder.
     */
    public class PositionViewHolder {
        TextView kpstart_scoreStandard;
        RecyclerView kp_start_img;
        RadioButton kp_invalid;
        RadioButton kp_disqualification;
        RadioButton kp_qualified;
        RadioGroup kpstart_statusRG;
        CustomLayoutEvDetailTitle3 kpstartItemCustomLayout;
        TextView kpstart_score;
        LinearLayout llContent;
        RelativeLayout rel_beizhu;
        TextView tv_benzhu;
        TextView tv_biaozhuntu;
        ImageView img_biaozhunleft;
        TextView tv_lastbuhege;
        LinearLayout lay_fenshu;
        ImageView img_paizhao;

        RelativeLayout rel_shenhebeizhu;
        TextView tv_shenhebeizhu;
    }

    /**
     * Rebinds a child row completely on every call: status or score controls, highlight, the
     * marker for the previous result, title, remarks, the link that opens BiaozhunDialog, and the
     * picture strip. dataType overrides are applied last so they win over the state-based enabling
     * above them.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // localView keeps the original convertView; in the reuse branch the holder is read from
        // it, which is the same object as convertView.
        View localView = convertView;
        final EvaluationManagerDetailEntity.Items item = mList.get(groupPosition).items.get(childPosition);
        final PositionViewHolder holder;
        if (convertView == null) {
            holder = new PositionViewHolder();
            convertView = View.inflate(mContext, R.layout.kpstartexpanditem, null);
            holder.tv_lastbuhege = (TextView) convertView.findViewById(R.id.tv_lastbuhege);
            holder.img_biaozhunleft = (ImageView) convertView.findViewById(R.id.img_biaozhunleft);
            holder.tv_biaozhuntu = (TextView) convertView.findViewById(R.id.tv_biaozhuntu);
            holder.kpstartItemCustomLayout = (CustomLayoutEvDetailTitle3) convertView.findViewById(R.id.kpstartItemCustomLayout);
            holder.kpstart_scoreStandard = (TextView) convertView.findViewById(R.id.kpstart_scoreStandard);
            holder.kp_start_img = (RecyclerView) convertView.findViewById(R.id.kp_start_img);

            holder.kp_invalid = (RadioButton) convertView.findViewById(R.id.kp_invalid);
            holder.kp_disqualification = (RadioButton) convertView.findViewById(R.id.kp_disqualification);
            holder.kp_qualified = (RadioButton) convertView.findViewById(R.id.kp_qualified);
            holder.kpstart_statusRG = (RadioGroup) convertView.findViewById(R.id.kpstart_statusRG);
            holder.kpstart_score = (TextView) convertView.findViewById(R.id.kpstart_score);
            holder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.rel_beizhu = (RelativeLayout) convertView.findViewById(R.id.rel_beizhu);

            holder.rel_shenhebeizhu = (RelativeLayout) convertView.findViewById(R.id.rel_shenhebeizhu);
            holder.tv_shenhebeizhu = (TextView) convertView.findViewById(R.id.tv_shenhebeizhu);

            holder.tv_benzhu = (TextView) convertView.findViewById(R.id.tv_benzhu);
            holder.lay_fenshu = (LinearLayout) convertView.findViewById(R.id.lay_fenshu);
            holder.img_paizhao = (ImageView) convertView.findViewById(R.id.img_paizhao);
            convertView.setTag(holder);
        } else {
            holder = (PositionViewHolder) localView.getTag();
        }
        // A recycled row may still show another item's audit remark or red background, so both are
        // reset before the item-specific code decides again.
        holder.rel_shenhebeizhu.setVisibility(View.GONE);
        KPStartPosValue kpStartPosValue = new KPStartPosValue(groupPosition, childPosition);
        holder.llContent.setBackgroundResource(R.drawable.bg_ffffff_6dp);
        // isPanDuan items show only the radio group; the score panel stays hidden.
        if (item.isPanDuan(value_type)) {
            holder.kpstart_statusRG.setVisibility(View.VISIBLE);
            holder.lay_fenshu.setVisibility(View.GONE);
            // The listener is detached before setCheckStatus checks a button in code, otherwise
            // Kp_CheckChange would fire and rewrite this item's score and force another refresh
            // during the bind.
            holder.kpstart_statusRG.setOnCheckedChangeListener(null);
            if (!TextUtils.isEmpty(item.status)) {
                if (item.status.equals(StatusState.kp_invalid)) {
                    setCheckStatus(holder, StatusState.kp_invalid);
                } else if (item.status.equals(StatusState.kp_disqualification)) {
                    setCheckStatus(holder, StatusState.kp_disqualification);
                } else if (item.status.equals(StatusState.kp_qualified)) {
                    setCheckStatus(holder, StatusState.kp_qualified);
                }
            } else {
                setCheckStatus(holder, "");
            }
            // The tag is refreshed with the current positions so a later click on this recycled
            // row edits the item now shown and not the one bound earlier.
            holder.kpstart_statusRG.setTag(kpStartPosValue);
            holder.kpstart_statusRG.setOnCheckedChangeListener(new Kp_CheckChange(holder));
            // Every row matching the condition is tinted, not only the stored first position: in
            // the below-full mode a kp_disqualification status, and in the unscored mode an empty
            // score.
            if (isShowFirstShiFen) {
                if (StatusState.kp_disqualification.equals(item.status)) {
                    holder.llContent.setBackgroundResource(R.drawable.bg_f5635b_6dp);
                }
            }
            if (isShowFirstNull) {
                if (TextUtils.isEmpty(item.score)) {
                    holder.llContent.setBackgroundResource(R.drawable.bg_f5635b_6dp);
                }
            }
            // Marks an item whose previous result was not ignored and scored exactly "0".
            holder.tv_lastbuhege.setVisibility(View.GONE);
            if (String.valueOf(0).equals(item.lastIgnore) && "0".equals(item.lastScore)) {
                holder.tv_lastbuhege.setVisibility(View.VISIBLE);
            }
        } else {
            holder.lay_fenshu.setVisibility(View.VISIBLE);
            holder.kpstart_statusRG.setVisibility(View.VISIBLE);
            // value_type "2" totals get a leading minus, so total "5" shows "/-5". The score "2"
            // shows "-2", but "0" shows "0" without a sign.
            if ("2".equals(item.value_type)) {
                holder.kpstart_scoreStandard.setText("/-" + item.total_score);
            } else {
                holder.kpstart_scoreStandard.setText("/" + item.total_score);
            }
            if (!TextUtils.isEmpty(item.score)) {
                String minusSign = "2".equals(item.value_type) ? "-" : "";
                holder.kpstart_score.setText((StringUtils.strToFloat(item.score) != 0 ? minusSign : "") + item.score);
            } else {
                holder.kpstart_score.setText("--");
            }
            if (dataType == 25) {

            }
            holder.kpstart_statusRG.setOnCheckedChangeListener(null);
            // An ignored item shows kp_invalid and hides the score panel. Otherwise an empty score
            // clears the radio, a full score selects kp_qualified in grey with the panel disabled,
            // and a partial score selects kp_disqualification, underlined in orange with the panel
            // enabled. For value_type "2", full means a score of 0; for example a total of 10 with
            // a score of 7 is partial.
            if (item.isIgnore()) {
                setCheckStatus(holder, StatusState.kp_invalid);
                holder.lay_fenshu.setVisibility(View.GONE);
            } else {
                holder.lay_fenshu.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.score)) {
                    setCheckStatus(holder, "");
                    holder.kpstart_score.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    holder.kpstart_score.getPaint().setAntiAlias(true);
                    holder.lay_fenshu.setEnabled(false);
                    holder.kpstart_score.setTextColor(mContext.getResources().getColor(R.color.textcolor_999999));
                } else if ("2".equals(item.value_type)) {
                    if (StringUtils.strToFloat(item.score) == 0) {
                        setCheckStatus(holder, StatusState.kp_qualified);
                        holder.kpstart_score.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                        holder.kpstart_score.getPaint().setAntiAlias(true);
                        holder.lay_fenshu.setEnabled(false);
                        holder.kpstart_score.setTextColor(mContext.getResources().getColor(R.color.textcolor_999999));
                    } else {
                        setCheckStatus(holder, StatusState.kp_disqualification);
                        holder.kpstart_score.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        holder.kpstart_score.getPaint().setAntiAlias(true);
                        holder.lay_fenshu.setEnabled(true);
                        holder.kpstart_score.setTextColor(mContext.getResources().getColor(R.color.textcolorFF860D));
                    }
                } else {
                    if (StringUtils.strToFloat(item.score) == StringUtils.strToFloat(item.total_score)) {
                        setCheckStatus(holder, StatusState.kp_qualified);
                        holder.kpstart_score.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                        holder.kpstart_score.getPaint().setAntiAlias(true);
                        holder.lay_fenshu.setEnabled(false);
                        holder.kpstart_score.setTextColor(mContext.getResources().getColor(R.color.textcolor_999999));
                    } else {
                        setCheckStatus(holder, StatusState.kp_disqualification);
                        holder.kpstart_score.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        holder.kpstart_score.getPaint().setAntiAlias(true);
                        holder.lay_fenshu.setEnabled(true);
                        holder.kpstart_score.setTextColor(mContext.getResources().getColor(R.color.textcolorFF860D));
                    }
                }
                // The dialog writes the new score straight into the item, then forces a refresh so
                // the radio choice and the group header total are derived again from that score.
                holder.lay_fenshu.setOnClickListener(v -> {
                    new SetFenshuDialog(mContext).showPop(item, new SetFenshuDialog.CallBackListener() {
                        @Override
                        public void callBack(String fenshu) {
                            item.score = fenshu;
                            String minusSign = "2".equals(item.value_type) ? "-" : "";
                            holder.kpstart_score.setText((StringUtils.strToFloat(item.score) != 0 ? minusSign : "") + item.score);
                            nofifyAdapter(true);
                        }
                    });
                });
            }
            // Reattached only after setCheckStatus above, for the same reason as in the isPanDuan
            // branch.
            holder.kpstart_statusRG.setTag(kpStartPosValue);
            holder.kpstart_statusRG.setOnCheckedChangeListener(new Kp_CheckChange(holder));
            // In the below-full mode a non-ignored, scored item is tinted when it lost points. For
            // value_type "2" that is any positive score, because value is its negation. For other
            // types it is a score below total_score: with a total of 10, a score of 9.5 is tinted
            // and 10 is not.
            if (!item.isIgnore()) {
                if (isShowFirstShiFen && !TextUtils.isEmpty(item.score)) {
                    if ("2".equals(item.value_type)) {
                        float value = -StringUtils.strToFloat(item.score);
                        if (value < 0) {
                            holder.llContent.setBackgroundResource(R.drawable.bg_f5635b_6dp);
                        }
                    } else {
                        float value = StringUtils.strToFloat(item.score);
                        if (value < StringUtils.strToFloat(item.total_score)) {
                            holder.llContent.setBackgroundResource(R.drawable.bg_f5635b_6dp);
                        }
                    }
                }
            }
            if (isShowFirstNull) {
                if (TextUtils.isEmpty(item.score)) {
                    holder.llContent.setBackgroundResource(R.drawable.bg_f5635b_6dp);
                }
            }
            // Shows the marker for a previous result when the last record was not ignored and its
            // lastScore lost points, using the same rule as the tint above. An empty lastScore
            // never shows it.
            holder.tv_lastbuhege.setVisibility(View.GONE);
            if (String.valueOf(0).equals(item.lastIgnore)) {
                if ("2".equals(item.value_type)) {
                    if (!TextUtils.isEmpty(item.lastScore)) {
                        float value = -StringUtils.strToFloat(item.lastScore);
                        if (value < 0) {
                            holder.tv_lastbuhege.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(item.lastScore)) {
                        float value = StringUtils.strToFloat(item.lastScore);
                        if (value < StringUtils.strToFloat(item.total_score)) {
                            holder.tv_lastbuhege.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        setChildDrawableTitle(item, holder.kpstartItemCustomLayout);

        // Both remark views are always assigned, even to "", so a recycled row never keeps the
        // previous item's text.
        String remark = item.remark;
        if (!TextUtils.isEmpty(remark)) {
            holder.tv_benzhu.setText(remark);
        } else {
            holder.tv_benzhu.setText("");
        }

        String audit_remark = item.audit_remark;
        if (!TextUtils.isEmpty(audit_remark)) {
            holder.tv_shenhebeizhu.setText(audit_remark);
        } else {
            holder.tv_shenhebeizhu.setText("");
        }


        holder.tv_biaozhuntu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tv_biaozhuntu.getPaint().setAntiAlias(true);
        // A new BiaozhunListener is built on each bind so it holds the item currently shown, not
        // one from an earlier bind of this row.
        BiaozhunListener biaozhunListener = new BiaozhunListener(item);
        holder.img_biaozhunleft.setOnClickListener(biaozhunListener);
        holder.tv_biaozhuntu.setOnClickListener(biaozhunListener);

        // The link and its icon are hidden only when the item has neither an explanation nor any
        // criterion images.
        if (TextUtils.isEmpty(item.explanation) && (item.criterion_image == null || item.criterion_image.size() <= 0)) {
            holder.tv_biaozhuntu.setVisibility(View.GONE);
            holder.img_biaozhunleft.setVisibility(View.GONE);
        } else {
            holder.tv_biaozhuntu.setVisibility(View.VISIBLE);
            holder.img_biaozhunleft.setVisibility(View.VISIBLE);
        }
        holder.kp_start_img.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A recycled RecyclerView keeps its decorations, so all of them are removed before one
        // spacing decoration is added; without this, spacing would grow on each rebind.
        while (holder.kp_start_img.getItemDecorationCount() > 0) {
            holder.kp_start_img.removeItemDecorationAt(0);
        }
        // pic_lists is a new list that holds the same Pic_list objects, so the strip adapter can
        // change its own list without changing item.pic_list; deletion in onDel acts on
        // item.pic_list and then rebinds.
        List<EvaluationManagerDetailEntity.Pic_list> pic_lists = new ArrayList<EvaluationManagerDetailEntity.Pic_list>();
        if (item.pic_list != null && item.pic_list.size() > 0) {
            for (EvaluationManagerDetailEntity.Pic_list kp_item : item.pic_list) {
                EvaluationManagerDetailEntity.Pic_list pic_list = kp_item;
                pic_lists.add(pic_list);
            }
        }
        // The add-photo button is hidden once the item holds 6 or more pictures; with 5 it stays
        // visible.
        holder.img_paizhao.setVisibility(View.VISIBLE);
        if (item.pic_list != null && item.pic_list.size() >= 6) {
            holder.img_paizhao.setVisibility(View.GONE);
        }
        holder.kp_start_img.setVisibility(View.GONE);
        if (item.pic_list != null && item.pic_list.size() > 0) {
            holder.kp_start_img.setVisibility(View.VISIBLE);
        }

        holder.kp_start_img.addItemDecoration(new CustSpaceItemDecoration(DPUtils.dp2px(mContext, 6), 0, false));
        // Strip callbacks: onAdd does nothing here; onDel only acts in edit mode and removes the
        // picture at position from the item; onEdit opens GraffitiActivity with request code 9 and
        // extras for the group, child and picture index.
        KpStartImgAdapter kpStartImgAdapter = new KpStartImgAdapter(mContext, pic_lists, groupPosition, childPosition, new KpStartImgAdapter.IAddDelEditCallback() {
            @Override
            public void onAdd(int group, int child, boolean isEdit) {

            }

            @Override
            public void onDel(int group, int child, int position, boolean isEdit) {
                if (!isEdit) {
                    return;
                }

                if (item.pic_list.size() > 0) {
                    item.pic_list.remove(position);
                }
                KPStartPosValue kpStartPosValue = new KPStartPosValue(groupPosition, childPosition);
                nofifyAdapter(true);
            }

            @Override
            public void onEdit(int group, int child, int position, boolean isEdit) {

                GraffitiParams graffitiParams = new GraffitiParams();
                // With no pictures there is nothing to open, so a toast is shown instead of
                // starting the activity.
                if (item.pic_list != null && item.pic_list.size() > 0) {
                    graffitiParams.mImagePath = item.pic_list.get(position).url;
                    Intent intent1 = new Intent(mContext, GraffitiActivity.class);
                    intent1.putExtra("groupPosition", groupPosition);
                    intent1.putExtra("childPosition", childPosition);
                    intent1.putExtra("num", position);
                    intent1.putExtra("key_graffiti_params", graffitiParams);
                    intent1.putExtra("KEY_canEdit", isEdit);
                    mContext.startActivityForResult(intent1, 9);
                } else {
                    Toast.makeText(mContext, R.string.picnonull, Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.kp_start_img.setAdapter(kpStartImgAdapter);
        // Taps do nothing when the strip adapter is not editable, for example after
        // setEditable(false, ...) in dataType 19; otherwise the owner's IAddPhoto receives the
        // positions to attach new pictures to.
        holder.img_paizhao.setOnClickListener(v -> {
            if (!kpStartImgAdapter.canEdit) {
                return;
            }
            if (mAddPhotoListener != null) {
                mAddPhotoListener.onAddPhoto(groupPosition, childPosition);
            }
        });
        // Re-enabled on every bind because dataType 19 disables it, and a recycled row could
        // otherwise stay locked.
        holder.tv_benzhu.setEnabled(true);
        holder.tv_benzhu.setOnClickListener((v) -> {
            new SetBeizhuDialog(mContext).showPop(item.remark, new SetBeizhuDialog.CallBackListener() {
                @Override
                public void callBack(String remark) {
                    item.remark = remark;
                    holder.tv_benzhu.setText(remark);
                    // The text is already written into the row, so only the listener is told and
                    // the list is not rebound.
                    nofifyAdapter(false);
                }
            });
        });

        // dataType 21 and 25 allow remark editing only: the score panel and all three radios are
        // disabled and the audit remark is hidden.
        if (dataType == 25 || dataType == 21) {
            holder.tv_benzhu.setHint(R.string.evaluation_xdtnew3);
            holder.lay_fenshu.setEnabled(false);
            holder.kp_invalid.setEnabled(false);
            holder.kp_disqualification.setEnabled(false);
            holder.kp_qualified.setEnabled(false);

            holder.rel_shenhebeizhu.setVisibility(View.GONE);
            holder.tv_shenhebeizhu.setOnClickListener(null);
            holder.tv_shenhebeizhu.setEnabled(false);
        }

        // dataType 36 locks scoring the same way but shows the audit remark read-only.
        if (dataType == 36) {
            holder.tv_benzhu.setHint(R.string.evaluation_xdtnew3);
            holder.lay_fenshu.setEnabled(false);
            holder.kp_invalid.setEnabled(false);
            holder.kp_disqualification.setEnabled(false);
            holder.kp_qualified.setEnabled(false);

            holder.rel_shenhebeizhu.setVisibility(View.VISIBLE);
            holder.tv_shenhebeizhu.setOnClickListener(null);
            holder.tv_shenhebeizhu.setEnabled(false);
        }

        // dataType 19 replaces the remark text with a fixed string and locks it, makes pictures
        // non-editable, enables the score panel and lets the audit remark be edited through a
        // dialog.
        if (dataType == 19) {
            holder.tv_benzhu.setText(R.string.evaluation_xdtnew3);
            holder.lay_fenshu.setEnabled(true);

            kpStartImgAdapter.setEditable(false, holder.kp_start_img);

            holder.tv_benzhu.setEnabled(false);
            holder.tv_benzhu.setOnClickListener(null);

            holder.rel_shenhebeizhu.setVisibility(View.VISIBLE);
            holder.tv_shenhebeizhu.setEnabled(true);
            holder.tv_shenhebeizhu.setOnClickListener((v) -> {
                new SetBeizhuDialog(mContext).showPop(item.audit_remark, new SetBeizhuDialog.CallBackListener() {
                    @Override
                    public void callBack(String audit_remark) {
                        item.audit_remark = audit_remark;
                        holder.tv_shenhebeizhu.setText(audit_remark);
                        nofifyAdapter(false);
                    }
                });
            });

        }


        return convertView;
    }

    /**
     * Opens BiaozhunDialog for one item. Without criterion images it opens at once with a null URL
     * list. Otherwise the image paths are joined with commas, so ["a","b"] becomes "a,b", and sent
     * with type 8 to getbatchsigned_url. The dialog is shown with the returned files_url, and a
     * toast appears on failure or an empty result. The loading view is hidden on both outcomes.
     */
    public class BiaozhunListener extends OnMultiClickListener {

        EvaluationManagerDetailEntity.Items item;

        BiaozhunListener(EvaluationManagerDetailEntity.Items item) {
            this.item = item;
        }

        @Override
        public void onMultiClick(View v) {
            if (item.criterion_image == null || item.criterion_image.size() <= 0) {
                showPop(v.getContext(), item, null);
            } else {
                List<String> list_url = new ArrayList<>();
                for (EvaluationManagerDetailEntity.CriterionImg criterionImg : item.criterion_image) {
                    list_url.add(criterionImg.image_path);
                }
                mContext.showViewStubLoading();
                NameValueUtils nameValueUtils = new NameValueUtils();
                StringBuilder stringBuilder = new StringBuilder();
                for (String url : list_url) {
                    stringBuilder.append(url);
                    stringBuilder.append(",");
                }
                // The list is non-empty in this branch, so there is always a trailing comma to
                // drop.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                nameValueUtils.put("files_url", stringBuilder.toString());
                nameValueUtils.put("type", 8);
                EvaluationManager.getInstance().getbatchsigned_url(nameValueUtils, new BaseIF<BatchSignedEntity>() {

                    @Override
                    public void onSuccess(BatchSignedEntity baseEntity) {
                        mContext.hideViewStubLoading();
                        if (baseEntity.data == null || baseEntity.data.files_url == null || baseEntity.data.files_url.size() <= 0) {
                            Toast.makeText(mContext, mContext.getString(R.string.evaluation_str12), Toast.LENGTH_SHORT).show();
                        } else {
                            showPop(v.getContext(), item, baseEntity.data.files_url);
                        }

                    }

                    @Override
                    public void onFailed(VolleyEntity volleyEntity) {
                        mContext.hideViewStubLoading();
                        Toast.makeText(mContext, mContext.getString(R.string.evaluation_str12), Toast.LENGTH_SHORT).show();

                    }
                });

            }
        }

        private void showPop(Context context, EvaluationManagerDetailEntity.Items item, List<String> list_url) {
            new BiaozhunDialog(context).showPop(item, list_url);
        }
    }

    /**
     * Without a listener the add-photo button does nothing.
     */
    public void setAddPhotoListener(IAddPhoto addPhotoListener) {
        this.mAddPhotoListener = addPhotoListener;
    }

    private IAddPhoto mAddPhotoListener;

    public interface IAddPhoto {
        void onAddPhoto(int groupPosition, int childPosition);
    }

    /**
     * State of the two highlight modes. showFirstShiFen and showFirstNull each clear the other
     * first, so at most one mode is on at a time; any bulk reset or new data clears both.
     */
    boolean isShowFirstShiFen = false;
    int firstShifenGroupPosition = -1;
    int firstShifenChildPosition = -1;

    boolean isShowFirstNull = false;
    int mFirstNullGroupPosition = -1;
    int mFirstNullChildPosition = -1;

    /**
     * Calls notifyDataSetChanged directly, so adapterNotifyListener is not informed of a highlight
     * change.
     */
    public void showFirstShiFen(boolean isShowFirstShiFen, int firstShifenGroupPosition, int firstShifenChildPosition) {
        clearNullfen();
        this.isShowFirstShiFen = isShowFirstShiFen;
        this.firstShifenGroupPosition = firstShifenGroupPosition;
        this.firstShifenChildPosition = firstShifenChildPosition;
        notifyDataSetChanged();
    }

    /**
     * Any value other than the three codes, including "", clears the whole radio group.
     */
    private void setCheckStatus(PositionViewHolder holder, String status) {
        if (StatusState.kp_invalid.equals(status)) {
            holder.kp_invalid.setChecked(true);
        } else if (StatusState.kp_disqualification.equals(status)) {
            holder.kp_disqualification.setChecked(true);
        } else if (StatusState.kp_qualified.equals(status)) {
            holder.kp_qualified.setChecked(true);
        } else {
            holder.kpstart_statusRG.clearCheck();
        }
    }

    /**
     * Blocks submission and returns false when the list is empty, when every group has no items,
     * or when any item has an empty score. The only path to true is a non-empty list where every
     * item has a score. In the unscored case a dialog gives a count and returns false at once, so
     * the caller must check again after the user chooses. For example, 3 unscored items with the
     * first at group 1, child 2 produce a count of 3, and cancelling scrolls to (1, 2).
     */
    public boolean isCanCommit(boolean isShowError, KpStartFreeNewFrament kpStartFreeNewFrament) {
        if (mList == null || mList.size() == 0) {
            if (isShowError) {
                kpStartFreeNewFrament.showDialog(mContext.getString(R.string.evaluation_str13), mContext.getString(R.string.evaluation_xdt_136), "");
            }
            return false;
        }
        int emptyScorePosition = -1;
        int emptyScoreChildPosition = -1;
        int emptyCount = 0;
        int emptyScoreNum = 0;


        for (int i = 0; i < mList.size(); i++) {
            EvaluationManagerDetailEntity.Content listedOrFreeTemplate = mList.get(i);
            if (listedOrFreeTemplate.items == null || listedOrFreeTemplate.items.size() == 0) {
                emptyCount++;
                continue;
            }
            for (int j = 0; j < listedOrFreeTemplate.items.size(); j++) {
                EvaluationManagerDetailEntity.Items item = listedOrFreeTemplate.items.get(j);
                if (TextUtils.isEmpty(item.score)) {
                    emptyScoreNum++;
                    // Only the first empty score in list order is kept; it is the target of the
                    // highlight and the scroll.
                    if (emptyScorePosition < 0) {
                        emptyScorePosition = i;
                        emptyScoreChildPosition = j;
                    }
                }
            }
        }
        if (emptyCount == mList.size()) {
            if (isShowError) {
                kpStartFreeNewFrament.showDialog(mContext.getString(R.string.evaluation_str14), mContext.getString(R.string.evaluation_xdt_136), "");
            }
            return false;
        } else {
            if (emptyScoreNum > 0) {
                String message = mContext.getString(R.string.evaluation_xdtnew14, emptyScoreNum);
                int finalEmptyScorePosition = emptyScorePosition;
                int finalEmptyScoreChildPosition = emptyScoreChildPosition;
                new DialogBuilder(mContext).title(mContext.getString(R.string.evaluation_xdt_69))
                        .sureText(mContext.getString(R.string.evaluation_xdtnew16)).cancelText(mContext.getString(R.string.evaluation_xdtnew15))
                        .message(message)
                        .setSureOnClickListener((view, dialog1) -> {
                            if (dialog1 != null) {
                                dialog1.dismiss();
                            }
                            // 未打分的项全部按满分处理
                            for (EvaluationManagerDetailEntity.Content current_freeTemplate : mList) {
                                // isPanDuan items become kp_qualified with score "1", items where
                                // isJinji holds get "0", and the rest get total_score; items that
                                // already have a score are not touched.
                                for (EvaluationManagerDetailEntity.Items item : current_freeTemplate.items) {
                                    if (TextUtils.isEmpty(item.score)) {
                                        if (item.isPanDuan(value_type)) {
                                            item.status = StatusState.kp_qualified;
                                            item.ignore = String.valueOf(0);
                                            item.score = "1";
                                        } else {
                                            if (item.isJinji(value_type, current_freeTemplate)) {
                                                item.ignore = String.valueOf(0);
                                                item.score = "0";
                                            } else {
                                                item.ignore = String.valueOf(0);
                                                item.score = item.total_score;
                                            }

                                        }
                                    }
                                }
                            }
                            nofifyAdapter(true);
                        })
                        .setCancelOnClickListener((view, dialog1) -> {
                            if (dialog1 != null) {
                                dialog1.dismiss();
                            }
                            // Turns on the unscored highlight, which clears the below-full one,
                            // then scrolls the fragment's list to the first unscored item.
                            showFirstNull(true, finalEmptyScorePosition, finalEmptyScoreChildPosition);
                            kpStartFreeNewFrament.scroll(kpStartFreeNewFrament.kpstart_expandlistview, finalEmptyScorePosition, finalEmptyScoreChildPosition);
                        }).build().show();

                return false;
            }


            return true;
        }
    }

    /**
     * Like showFirstShiFen, this refreshes without informing adapterNotifyListener.
     */
    public void showFirstNull(boolean isShowFirstNull, int mFirstNullGroupPosition, int mFirstNullChildPosition) {
        clearShifen();
        this.isShowFirstNull = isShowFirstNull;
        this.mFirstNullGroupPosition = mFirstNullGroupPosition;
        this.mFirstNullChildPosition = mFirstNullChildPosition;
        notifyDataSetChanged();
    }

    /**
     * True when at least one group has items and every item either has a picture or is exempt:
     * value_type "1" items by status kp_invalid, others by isIgnore(). It returns false at the
     * first item that has neither. value_type "1" items need a non-null status here.
     */
    public boolean hasPhotoEveryItem() {
        if (mList == null || mList.size() == 0) {
            return false;
        }
        int emptyCount = 0;
        for (EvaluationManagerDetailEntity.Content current_freeTemplate : mList) {
            if (current_freeTemplate.items == null || current_freeTemplate.items.size() == 0) {
                emptyCount++;
            } else {
                for (EvaluationManagerDetailEntity.Items item : current_freeTemplate.items) {
                    if ("1".equals(item.value_type)) {
                        if (item.status.equals(StatusState.kp_invalid) || (item.pic_list != null && !item.pic_list.isEmpty())) {
                            continue;
                        }
                    } else if ("2".equals(item.value_type)) {
                        if (item.isIgnore() || (item.pic_list != null && !item.pic_list.isEmpty())) {
                            continue;
                        }
                    } else {
                        if (item.isIgnore() || (item.pic_list != null && !item.pic_list.isEmpty())) {
                            continue;
                        }
                    }
                    return false;
                }
            }
        }
        if (emptyCount == mList.size()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only items that lost points need a picture. value_type "1" needs one only when its status is
     * kp_disqualification. "2" is exempt when ignored or scored 0. Other types are exempt when
     * ignored or scored at total_score. For example, total "10" and score "10.0" are equal and
     * exempt, while an empty score fails to parse, counts as lost points and returns false without
     * a picture.
     */
    public boolean allShifenHasPhotoItem() {
        if (mList == null || mList.size() == 0) {
            return false;
        }
        int emptyCount = 0;
        for (EvaluationManagerDetailEntity.Content current_freeTemplate : mList) {
            if (current_freeTemplate.items == null || current_freeTemplate.items.size() == 0) {
                emptyCount++;
            } else {
                for (EvaluationManagerDetailEntity.Items item : current_freeTemplate.items) {
                    if ("1".equals(item.value_type)) {
                        if (item.status.equals(StatusState.kp_invalid)) {
                            continue;
                        } else if (!TextUtils.isEmpty(item.status) && item.status.equals(StatusState.kp_disqualification) && (item.pic_list == null || item.pic_list.isEmpty())) {
                            return false;
                        }
                        continue;
                    } else if ("2".equals(item.value_type)) {
                        if (item.isIgnore() || floatEqual(DEFALUT_VALUE, item.score) || (!(item.pic_list == null || item.pic_list.isEmpty()))) {
                            continue;
                        }
                    } else {
                        if (item.isIgnore() || floatEqual(item.total_score, item.score) || (!(item.pic_list == null || item.pic_list.isEmpty()))) {
                            continue;
                        }
                    }
                    return false;
                }
            }
        }
        if (emptyCount == mList.size()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both strings are parsed as floats; a null or unparsable value throws inside the try and
     * gives false. Float.compare treats 0.0 and -0.0 as different, so "-0" does not equal "0".
     */
    private boolean floatEqual(String defaultValue, String score) {
        try {
            if (Float.compare(Float.parseFloat(defaultValue), Float.parseFloat(score)) == 0) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Draft check that needs no scores: it fails only on an empty list or when every group is
     * empty, reporting through toasts instead of dialogs. As a side effect it turns null status
     * values of isPanDuan items and null scores of other items into "", so later equals calls on
     * them do not meet null.
     */
    public boolean isCaoGaoCanCommit(boolean isShowError) {
        if (mList == null || mList.size() == 0) {
            if (isShowError) {
                Toast.makeText(mContext, mContext.getString(R.string.evaluation_str13), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        int emptyCount = 0;
        for (int i = 0; i < mList.size(); i++) {
            EvaluationManagerDetailEntity.Content listedOrFreeTemplate = mList.get(i);
            if (listedOrFreeTemplate.items == null || listedOrFreeTemplate.items.size() == 0) {
                emptyCount++;
                continue;
            }
            for (int j = 0; j < listedOrFreeTemplate.items.size(); j++) {
                EvaluationManagerDetailEntity.Items item = listedOrFreeTemplate.items.get(j);
                if (item.isPanDuan(value_type)) {
                    if (item.status == null) {
                        item.status = "";
                    }
                } else {
                    if (item.score == null) {
                        item.score = "";
                    }
                }
            }
        }
        if (emptyCount == mList.size()) {
            if (isShowError) {
                Toast.makeText(mContext, mContext.getString(R.string.evaluation_str14), Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            return true;
        }
    }


    public String getContentTitle(EvaluationManagerDetailEntity.Content listedOrFreeTemplate) {
        return listedOrFreeTemplate.title;
    }

    /**
     * Sets the header icon from content.item_type, then totals the group's children. Each child
     * becomes a request Item: for isPanDuan items, status 2 gives score "0", 3 gives "1", 1 gives
     * ignored and anything else gives "". Other items are either ignored or keep their score. For
     * example, value_type "0" items 8/10 and 5/5 plus a value_type "2" item scoring 1 of 3 give a
     * total of 8+5-1=12 and a full score of 10+5-3=12 before formatting.
     */
    public void setGroupDrawableTitle(CustomLayoutEvDetailTitle3 titleTextView, TextView scoreTextView, int position) {
        EvaluationManagerDetailEntity.Content content = mList.get(position);

        if ("2".equals(content.item_type)) {
            titleTextView.setCustomLayoutData(content, R.mipmap.ic_evaluation_hongxian_new);
        } else if ("3".equals(content.item_type)) {
            titleTextView.setCustomLayoutData(content, R.mipmap.ic_evaluation_jinji_new);
        } else if ("4".equals(content.item_type)) {
            titleTextView.setCustomLayoutData(content, R.mipmap.ic_evaluation_jiangcheng_new);
        } else {
            titleTextView.setCustomLayoutData(content, -1);
        }

        float totalScore = 0;
        float fullScore = 0;
        float qualifiedQuestionNumber = 0;
        float minQualifiedQuestionNumber = 0;
        boolean scoreItem = false;
        boolean panDuanItem = false;

        // When jumpItem is true the group's scores and qualified counts are not added, but full
        // scores and counts of non-ignored items still are, so such a group can show, for example,
        // a total of 0 against a full score of 15.
        boolean isJumpItem = jumpItem(mList.get(position));

        for (EvaluationManagerDetailEntity.Items listedOrFreeTemplateQuestion : mList.get(position).items) {
            EvaluationMissionReqEntity.Item item = new EvaluationMissionReqEntity.Item();
            if (listedOrFreeTemplateQuestion.isPanDuan(value_type)) {

                // 1免检   2不合格   3合格
                int status = isNumeric(listedOrFreeTemplateQuestion.status) ? Integer.parseInt(listedOrFreeTemplateQuestion.status) : -1;
                if (status == 2) {
                    item.score = "0";
                    item.ignore = 0;
                } else if (status == 3) {
                    item.score = "1";
                    item.ignore = 0;
                } else if (status == 1) {
                    item.ignore = 1;
                    item.score = "0";
                } else {
                    item.ignore = 0;
                    item.score = "";
                }
            } else {
                if (listedOrFreeTemplateQuestion.isIgnore()) {
                    item.score = "0";
                    item.ignore = 1;
                } else {
                    item.score = listedOrFreeTemplateQuestion.score;
                    item.ignore = 0;
                }
            }
            item.value_type = listedOrFreeTemplateQuestion.value_type;

            if (!item.isIgnore()) {
                if ("2".equals(item.value_type)) {
                    if (!isJumpItem && !TextUtils.isEmpty(item.score)) {
                        totalScore -= StringUtils.strToFloat(item.score);
                    }
                    // When the template value_type is "3", value_type "2" items add nothing to the
                    // full score, and value_type "0" items with item_type "4" are also left out of
                    // it.
                    if ("3".equals(value_type)) {
                        float value = 0;
                        fullScore += value;
                    } else {
                        float value = StringUtils.strToFloat(listedOrFreeTemplateQuestion.total_score);
                        fullScore -= value;
                    }
                    scoreItem = true;
                } else if ("0".equals(item.value_type)) {
                    if (!isJumpItem && !TextUtils.isEmpty(item.score)) {
                        totalScore += StringUtils.strToFloat(item.score);
                    }
                    if ("3".equals(value_type) && "4".equals(listedOrFreeTemplateQuestion.item_type)) {

                    } else {
                        fullScore += StringUtils.strToFloat(listedOrFreeTemplateQuestion.total_score);
                    }
                    scoreItem = true;
                } else if ("1".equals(item.value_type)) {
                    // The numerator counts scores accepted by scoreIsHeGe; the denominator counts
                    // every non-ignored value_type "1" item, whether scored or not.
                    if (!isJumpItem) {
                        if (item.ignore != 1 && !TextUtils.isEmpty(item.score)) {
                            if (StringUtils.scoreIsHeGe(item.score)) {
                                qualifiedQuestionNumber++;
                            }
                        }
                    }
                    if (item.ignore != 1) {
                        minQualifiedQuestionNumber++;
                    }
                    panDuanItem = true;
                }
            }
        }
        // A template that matches isFenzhi shows scores and one that matches isPanduan shows
        // counts. One that matches isZonghe shows both lines when it has both kinds of item, one
        // line when it has one kind, and "0/0" when it has neither.
        if (EvaluationMissionDetailEntity.Template.isFenzhi(value_type)) {
            scoreTextView.setText(JUtils.roundTwoDecimalAndsubZero(totalScore) + "/" + JUtils.roundTwoDecimalAndsubZero(fullScore));
        } else if (EvaluationMissionDetailEntity.Template.isPanduan(value_type)) {

            scoreTextView.setText((int) qualifiedQuestionNumber + "/" + (int) minQualifiedQuestionNumber);
        } else if (EvaluationMissionDetailEntity.Template.isZonghe(value_type)) {
            if (scoreItem && panDuanItem) {
                scoreTextView.setText(JUtils.roundTwoDecimalAndsubZero(totalScore) + "/" + JUtils.roundTwoDecimalAndsubZero(fullScore) + "\n" + (int) qualifiedQuestionNumber + "/" + (int) minQualifiedQuestionNumber);
            } else {
                if (scoreItem) {
                    scoreTextView.setText(JUtils.roundTwoDecimalAndsubZero(totalScore) + "/" + JUtils.roundTwoDecimalAndsubZero(fullScore));
                } else if (panDuanItem) {
                    scoreTextView.setText((int) qualifiedQuestionNumber + "/" + (int) minQualifiedQuestionNumber);
                } else {
                    scoreTextView.setText("0/0");
                }
            }
        }

    }

    /**
     * Null or empty input is rejected. By default only digits are accepted, so "3" passes and
     * "3.5" fails. With kpType 23 or 25 one optional dot after at least one digit is allowed, so
     * "3.5" and "3." pass but ".5" fails.
     */
    private boolean isNumeric(String str) {
        if (str == null || str.length() <= 0) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        if (this.kpType == 23 || kpType == 25) {
            pattern = Pattern.compile("[0-9]+\\.?[0-9]*");
        }
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Same icon choice as the group header, plus item_type "6", which only items have.
     */
    public void setChildDrawableTitle(EvaluationManagerDetailEntity.Items item, CustomLayoutEvDetailTitle3 titleTextView) {

        if ("2".equals(item.item_type)) {
            titleTextView.setCustomLayoutDataItem(item, R.mipmap.ic_evaluation_hongxian_new);
        } else if ("3".equals(item.item_type)) {
            titleTextView.setCustomLayoutDataItem(item, R.mipmap.ic_evaluation_jinji_new);
        } else if ("4".equals(item.item_type)) {
            titleTextView.setCustomLayoutDataItem(item, R.mipmap.ic_evaluation_jiangcheng_new);
        } else if ("6".equals(item.item_type)) {
            titleTextView.setCustomLayoutDataItem(item, R.mipmap.ic_evaluation_panduan_new);
        } else {
            titleTextView.setCustomLayoutDataItem(item, -1);
        }
    }

    public void setNofityListener(NotifyListener adapterNotifyListener) {
        this.adapterNotifyListener = adapterNotifyListener;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Reads the positions from the radio group's tag at event time so it edits the item the row
     * currently shows. The change is written to status, ignore and score together, then the list
     * is refreshed; score rows then derive their radio again from the new score.
     */
    public class Kp_CheckChange implements RadioGroup.OnCheckedChangeListener {
        private PositionViewHolder holder;

        Kp_CheckChange(PositionViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            KeyBoardUtils.hideSoftInput(mContext);
            // 1免检   2不合格   3合格
            KPStartPosValue kpStartPosValue = (KPStartPosValue) holder.kpstart_statusRG.getTag();
            EvaluationManagerDetailEntity.Items item = mList.get(kpStartPosValue.getGroupPos()).items.get(kpStartPosValue.getChildPos());
            // kp_invalid marks the item ignored with score "0", which the header then leaves out.
            if (checkedId == R.id.kp_invalid) {  //免检
                item.status = StatusState.kp_invalid;
                item.ignore = String.valueOf(1);
                item.score = "0";
            } else if (checkedId == R.id.kp_disqualification) {  //不合格
                item.status = StatusState.kp_disqualification;
                item.ignore = String.valueOf(0);
                if (item.isPanDuan(value_type)) {//判断
                    item.score = "0";
                } else {
                    if ("2".equals(item.value_type)) {
                        item.score = item.total_score;
                    } else {
                        item.score = "0";
                    }
                }
            } else if (checkedId == R.id.kp_qualified) {  //合格
                item.status = StatusState.kp_qualified;
                item.ignore = String.valueOf(0);
                if (item.isPanDuan(value_type)) {//判断
                    item.score = "1";
                } else {
                    if ("2".equals(item.value_type)) {
                        item.score = "0";
                    } else {
                        item.score = item.total_score;
                    }
                }
            }
            nofifyAdapter(true);
        }
    }

    //确定当前分类中有红线
    private boolean jumpContent() {

        // For an isZonghe template this returns true when any non-ignored item with item_type "2"
        // and red_scope "2", in any group, scores at or below its red_limit. Otherwise it returns
        // true when any group with item_type and red_scope "2" has at least red_line non-ignored
        // items scored exactly "0". With red_line 2 and two such items the result is true; "0.0"
        // does not count because the comparison is on strings.
        if (EvaluationMissionDetailEntity.Template.isZonghe(getValue_type())) {
            for (EvaluationManagerDetailEntity.Content content : getmList()) {
                for (EvaluationManagerDetailEntity.Items items : content.items) {
                    if (items != null && "2".equals(items.item_type) && !items.isIgnore()) {
                        if ("2".equals(items.red_scope)) {
                            float redLine = StringUtils.strToFloat(items.red_limit);
                            float score = StringUtils.strToFloat(items.score);
                            if (score <= redLine) {
                                return true;
                            }
                        }
                    }
                }
            }
        } else {
            for (EvaluationManagerDetailEntity.Content listedOrFreeTemplate : getmList()) {
                if (listedOrFreeTemplate != null && "2".equals(listedOrFreeTemplate.item_type)) {
                    if ("2".equals(listedOrFreeTemplate.red_scope)) {
                        int redLine = StringUtils.strToInt(listedOrFreeTemplate.red_line);
                        int zeroScoreCount = 0;
                        for (EvaluationManagerDetailEntity.Items listedOrFreeTemplateQuestion : listedOrFreeTemplate.items) {
                            if (!listedOrFreeTemplateQuestion.isIgnore()) {
                                if ("0".equals(listedOrFreeTemplateQuestion.score)) {
                                    zeroScoreCount++;
                                }
                            }
                        }
                        if (redLine > 0 && zeroScoreCount >= redLine) {
                            return true;
                        }
                    }
                }
            }

        }


        return false;
    }

    /**
     * Same rules as jumpContent, but limited to one group and to red_scope "1".
     * setGroupDrawableTitle uses it to leave that group's scores out of its header. A red_line of
     * 0 or less never triggers; for an isZonghe template, any single non-ignored item_type "2"
     * item at or below its red_limit does.
     */
    private boolean jumpItem(EvaluationManagerDetailEntity.Content position) {
        if (EvaluationMissionDetailEntity.Template.isZonghe(getValue_type())) {
            if (position != null) {
                for (EvaluationManagerDetailEntity.Items items : position.items) {
                    if (!items.isIgnore()) {
                        if ("2".equals(items.item_type)) {
                            if ("1".equals(items.red_scope)) {

                                float redLine = StringUtils.strToFloat(items.red_limit);
                                float score = StringUtils.strToFloat(items.score);
                                if (score <= redLine) {
                                    return true;
                                }

                            }
                        }
                    }
                }
            }
        } else {
            if (position != null && "2".equals(position.item_type)) {
                if ("1".equals(position.red_scope)) {
                    int redLine = StringUtils.strToInt(position.red_line);
                    int zeroScoreCount = 0;
                    for (EvaluationManagerDetailEntity.Items listedOrFreeTemplateQuestion : position.items) {
                        if (!listedOrFreeTemplateQuestion.isIgnore()) {
                            if ("0".equals(listedOrFreeTemplateQuestion.score)) {
                                zeroScoreCount++;
                            }
                        }
                    }
                    if (redLine > 0 && zeroScoreCount >= redLine) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
