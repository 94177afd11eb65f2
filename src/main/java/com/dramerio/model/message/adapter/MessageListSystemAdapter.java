package com.dramerio.model.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.library.model.message.R;
import com.dramerio.model.thridpart.activity.CommPicActivity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.view.CacheImageView;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for one message list; the message kind is fixed when the adapter is built, and it picks
 * the row layout for every row.
 */
public class MessageListSystemAdapter extends BaseAdapter {

    /**
     * Value of stat that the row binders treat as the highlighted state; any other value gets the
     * muted colors.
     */
    public static final String WEIDU_STATE = "0";
    /**
     * Written into stat by updateMessageStateByPosition, so the row drops out of the "0" styling
     * on the next bind.
     */
    public static final String YIDU_STATE = "1";
    private IMessageLookCallback mCallback;

    public interface IMessageLookCallback {
        public void itemClick(int position, MessageItemInfo info);
    }

    private Context mContext;
    private List<MessageItemInfo> mList;
    private String msgType;

    /**
     * type is kept for the adapter's whole life. Because of that, every recycled view carries the
     * holder class its getView branch expects, and the casts of getTag() stay valid.
     */
    public MessageListSystemAdapter(Context context, String type) {

        mContext = context;
        msgType = type;
        mList = new ArrayList<>();
    }

    /**
     * With clear true the list is replaced; with clear false the rows are appended for paging. A
     * null or empty list with clear true leaves the adapter empty.
     */
    public void updateAdapter(List<MessageItemInfo> list, boolean clear) {
        if (clear) {
            mList.clear();
        }
        if (list != null && list.size() != 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The paging cursor is taken from the last loaded row. With no rows, the index -1 throws and
     * null is returned.
     */
    public String getNextCursor() {
        try {
            return mList.get(mList.size() - 1).next_cursor;

        } catch (Exception e) {
            return null;
        }
    }

    public void addMessageLookCallback(IMessageLookCallback callback) {
        mCallback = callback;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MessageItemInfo getItem(int arg0) {
        return mList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The id is the position, so ids are not stable across updates.
        return arg0;
    }

    private class ViewHolder {
        LinearLayout layItem;
        TextView mTvContent;
        TextView mTvTime;
        TextView mTvName;
        CacheImageView mCivImage;
    }

    private class KeyPersonViewHolder {
        LinearLayout layItem;
        TextView tvTime;
        TextView tvStore;
        TextView tvName;
        TextView tvSex;
        TextView tvRecord;
        ImageView ivIcon;
    }

    private class AIIntelligentAlarmViewHolder {
        LinearLayout layItem;
        public ImageView mIvImage;
        public TextView mTvType;
        public TextView mTvContent;
        public TextView mTvTime;
    }

    public View getSystemNoPictureView(final int position, View convertView, ViewGroup parent, String msgType) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_itemview_message_list_item_no_picture_system, null);
            mHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_message_item_time);
            mHolder.layItem = convertView.findViewById(R.id.relItem);
            mHolder.mTvContent = (TextView) convertView.findViewById(R.id.tv_message_item_content);
            mHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_message_item_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final MessageItemInfo _info = mList.get(position);

        mHolder.mTvTime.setText(_info.create_time);
        mHolder.mTvName.setText(_info.title);
        mHolder.mTvContent.setText(_info.text);

        return convertView;
    }

    /**
     * Used for the "examine", "share", "certificate_exceed" and "data_warning" kinds; msgType is
     * the same value as the field.
     */
    public View getNoPictureView(final int position, View convertView, ViewGroup parent, String msgType) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_itemview_message_list_item_no_picture, null);
            mHolder.layItem = convertView.findViewById(R.id.relItem);
            mHolder.mTvContent = (TextView) convertView.findViewById(R.id.tv_message_item_content);
            mHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_message_item_time);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final MessageItemInfo _info = mList.get(position);

        mHolder.mTvTime.setText(_info.create_time);
        // "data_warning" rows show the title in the content line; the other kinds show the text.
        if ("data_warning".equals(msgType)) {
            mHolder.mTvContent.setText(_info.title);
        } else {
            mHolder.mTvContent.setText(_info.text);
        }

        setYiWeiDu(position, mHolder.layItem, mHolder.mTvTime, mHolder.mTvContent, _info);
        return convertView;
    }

    public View getPictureView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_itemview_message_list_item, null);
            mHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_message_item_time);
            mHolder.layItem = convertView.findViewById(R.id.relItem);
            mHolder.mCivImage = (CacheImageView) convertView.findViewById(R.id.civ_message_item_image);
            mHolder.mTvContent = (TextView) convertView.findViewById(R.id.tv_message_item_content);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final MessageItemInfo _info = mList.get(position);
        // "youqin" rows take their time from relation, so relation must be non-null for that kind.
        if ("youqin".equals(msgType)) {
            mHolder.mTvTime.setText(_info.relation.time);
        } else {
            mHolder.mTvTime.setText(_info.create_time);
        }
        String[] _images = _info.images;
        // Only the first image is shown. The view is hidden for a null or empty array, so a
        // recycled row does not keep an old picture.
        if (_images == null || _images.length == 0) {
            mHolder.mCivImage.setVisibility(View.GONE);
        } else {
            mHolder.mCivImage.setVisibility(View.VISIBLE);
            mHolder.mCivImage.setImageUrl(_images[0]);
        }

        // Only "youxun_picai" rows of type "45" get the highlighted spans. Both branches fall back
        // to the title when the text is empty.
        if ("youxun_picai".equals(msgType) && "45".equals(_info.type)) {
            String content = TextUtil.isEmpty(_info.text) ? _info.title : _info.text;
            mHolder.mTvContent.setText(getCustString(content));
        } else {
            String content = TextUtil.isEmpty(_info.text) ? _info.title : _info.text;
            mHolder.mTvContent.setText(content);
        }
        setYiWeiDu(position, mHolder.layItem, mHolder.mTvTime, mHolder.mTvContent, _info);
        return convertView;
    }

    // Highlights the text segments that follow the marker strings in orange.
    private SpannableString getCustString(String content) {
        // Two independent spans can be set. The first runs from just after the lianxu marker to
        // the end of a str_25 marker, or of str_24 when str_25 is absent, so the closing marker
        // itself is colored. Example: content "ABxyzCDq" with markers "AB" and "CD" gives start 2
        // and end 7, coloring "xyzCD".
        SpannableString spannableString = new SpannableString(content);
        boolean isSetSpan = false;
        int start;
        int startK = content.indexOf(mContext.getString(R.string.comm_thirdpart_lianxu));
        // Without the opening marker, no first span is set, even if a closing marker is found.
        if (startK < 0) {
            isSetSpan = false;
            start = 0;
        } else {
            isSetSpan = true;
            start = startK + mContext.getString(R.string.comm_thirdpart_lianxu).length();
        }


        int end;
        int j = content.indexOf(mContext.getString(R.string.str_thirdpart_str_25));
        if (j < 0) {
            j = content.indexOf(mContext.getString(R.string.str_thirdpart_str_24));
            if (j < 0) {
                isSetSpan = false;
                end = 0;
            } else {
                end = j + mContext.getString(R.string.str_thirdpart_str_24).length();
            }
        } else {
            end = j + mContext.getString(R.string.str_thirdpart_str_25).length();
        }

        if (isSetSpan && start >= 0 && end >= 0) {
            // end must be below the length, so a closing marker that ends the content gives no
            // span. With start >= end nothing is set either.
            if (start < content.length() && end < content.length() && start < end) {
                // The span is used for its draw state: orange text with no underline. onClick does
                // nothing.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF860D"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {

                    }
                }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }
        }

        // The second span runs from after the jiancedao marker up to the start of the djlxbhg
        // marker, which stays uncolored.
        isSetSpan = false;
        start = 0;
        startK = content.indexOf(mContext.getString(R.string.comm_thirdpart_jiancedao));
        if (startK >= 0) {
            start = startK + mContext.getString(R.string.comm_thirdpart_jiancedao).length();
            end = content.indexOf(mContext.getString(R.string.comm_select_single_djlxbhg));
            if (end >= 0) {
                isSetSpan = true;
            }
            if (isSetSpan && start >= 0 && end >= 0) {
                if (start < content.length() && end < content.length() && start < end) {
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#FF860D"));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                        }
                    }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

        }

        return spannableString;
    }

    /**
     * Used for "import_user" rows; relation must be non-null.
     */
    public View getKeyPersonView(final int position, View convertView, ViewGroup parent) {
        KeyPersonViewHolder mKeyPersonViewHolder;
        if (convertView == null) {
            mKeyPersonViewHolder = new KeyPersonViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_itemview_key_person, null);
            mKeyPersonViewHolder.tvTime = convertView.findViewById(R.id.tv_time);
            mKeyPersonViewHolder.tvStore = convertView.findViewById(R.id.tv_store);
            mKeyPersonViewHolder.tvName = convertView.findViewById(R.id.tv_name);
            mKeyPersonViewHolder.tvSex = convertView.findViewById(R.id.tv_sex);
            mKeyPersonViewHolder.tvRecord = convertView.findViewById(R.id.tv_record);
            mKeyPersonViewHolder.ivIcon = convertView.findViewById(R.id.iv_icon);
            mKeyPersonViewHolder.layItem = convertView.findViewById(R.id.root);
            convertView.setTag(mKeyPersonViewHolder);
        } else {
            mKeyPersonViewHolder = (KeyPersonViewHolder) convertView.getTag();
        }

        final MessageItemInfo _info = mList.get(position);
        final MessageItemEntity.MessageItemRelation _relation = _info.relation;

        mKeyPersonViewHolder.tvTime.setText(_relation.arrive_time);
        mKeyPersonViewHolder.tvStore.setText(_relation.group_name);
        mKeyPersonViewHolder.tvName.setText(_relation.realname);
        // sex 0 selects comm_select_sex2; every other value selects comm_select_sex1.
        mKeyPersonViewHolder.tvSex.setText(_relation.sex == 0 ? R.string.comm_select_sex2 : R.string.comm_select_sex1);
        mKeyPersonViewHolder.tvRecord.setText(String.format(mContext.getString(R.string.message_key_person_record_tip), _relation.arrive_num));
        ImageLoaderUtils.loadImageViewRound(mContext, _relation.arrive_imgurl, mKeyPersonViewHolder.ivIcon, 20);

        // The listener is set again on every bind, so a recycled row opens the picture of the row
        // it now shows.
        mKeyPersonViewHolder.ivIcon.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, CommPicActivity.class);
            intent.putExtra("extra_pic_url", _relation.arrive_imgurl);
            mContext.startActivity(intent);
        });
        // Text views are passed as null, so only the click listener applies here; this view sets
        // its own colors below.
        setYiWeiDu(position, mKeyPersonViewHolder.layItem, null, null, _info);

        if ("0".equals(_info.stat)) {
            mKeyPersonViewHolder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor333333));
            mKeyPersonViewHolder.tvStore.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor333333));
            mKeyPersonViewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor333333));
            mKeyPersonViewHolder.tvSex.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor333333));
            mKeyPersonViewHolder.tvRecord.setTextColor(ContextCompat.getColor(mContext, R.color.textcolorFF860D));
        } else {
            mKeyPersonViewHolder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor999999));
            mKeyPersonViewHolder.tvStore.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor999999));
            mKeyPersonViewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor999999));
            mKeyPersonViewHolder.tvSex.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor999999));
            mKeyPersonViewHolder.tvRecord.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor999999));
        }

        return convertView;
    }

    /**
     * Used for "aitagvideo" rows. The time comes from relation.alarm_time, and images must be
     * non-null.
     */
    private View getAIIntelligentAlarmView(final int position, View convertView, ViewGroup parent) {
        AIIntelligentAlarmViewHolder mAIIntelligentAlarmViewHolder;
        if (convertView == null) {
            mAIIntelligentAlarmViewHolder = new AIIntelligentAlarmViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_itemview_message_list_ai_intelligent_alarm, null);
            mAIIntelligentAlarmViewHolder.mIvImage = (ImageView) convertView.findViewById(R.id.iv_alarm);
            mAIIntelligentAlarmViewHolder.mTvType = (TextView) convertView.findViewById(R.id.tv_type);
            mAIIntelligentAlarmViewHolder.mTvContent = (TextView) convertView.findViewById(R.id.tv_message_item_content);
            mAIIntelligentAlarmViewHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_message_item_time);
            mAIIntelligentAlarmViewHolder.layItem = convertView.findViewById(R.id.relItem);
            convertView.setTag(mAIIntelligentAlarmViewHolder);
        } else {
            mAIIntelligentAlarmViewHolder = (AIIntelligentAlarmViewHolder) convertView.getTag();
        }

        final MessageItemInfo _info = mList.get(position);
        if ("aitagvideo".equals(msgType)) {
            mAIIntelligentAlarmViewHolder.mTvTime.setText(_info.relation.alarm_time);
        } else {
            mAIIntelligentAlarmViewHolder.mTvTime.setText(_info.create_time);
        }
        String[] _images = _info.images;
        // An empty array or an empty first URL loads nothing into the image view.
        if (_info.images.length > 0 && !TextUtils.isEmpty(_info.images[0])) {
            ImageLoaderUtils.loadImageViewRound(mContext, _info.images[0], mAIIntelligentAlarmViewHolder.mIvImage, 10);
        }

        mAIIntelligentAlarmViewHolder.mTvType.setText(_info.title);
        mAIIntelligentAlarmViewHolder.mTvContent.setText(_info.text);
        setYiWeiDu(position, mAIIntelligentAlarmViewHolder.layItem, null, null, _info);

        return convertView;
    }

    /**
     * Sets the click and state styling for one bound row. For kinds other than "system", the row
     * click goes to mCallback, if set, with this bind's position and item. Selection is toggled
     * only for "aitagvideo". The text colors change only when mTvContent is non-null, and then
     * mTvTime must be non-null too.
     */
    private void setYiWeiDu(final int position, ViewGroup layItem, final TextView mTvTime, final TextView mTvContent, final MessageItemInfo _info) {
        if (!"system".equals(msgType)) {
            layItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.itemClick(position, _info);
                    }
                }
            });
            if ("aitagvideo".equals(msgType)) {
                if ("0".equals(_info.stat)) {
                    layItem.setSelected(true);
                } else {
                    layItem.setSelected(false);
                }
            }
            if (mTvContent != null) {
                if ("0".equals(_info.stat)) {
                    mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor666666));
                    mTvContent.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor333333));
                } else {
                    mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor999999));
                    mTvContent.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor999999));
                }
            }

        } else {
            // On the "system" path no click listener is attached, and both text views must be
            // non-null.
            mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor999999));
            mTvContent.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor999999));
        }
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // The layout branch depends only on msgType. Rows are never mixed, so no view-type count
        // is needed.
        if ("system".equals(msgType)) {
            arg1 = getSystemNoPictureView(arg0, arg1, arg2, msgType);
        } else if ("examine".equals(msgType) || "share".equals(msgType) || "certificate_exceed".equals(msgType)
                || "data_warning".equals(msgType)) {
            arg1 = getNoPictureView(arg0, arg1, arg2, msgType);
        } else if ("import_user".equals(msgType)) {
            arg1 = getKeyPersonView(arg0, arg1, arg2);
        } else if ("aitagvideo".equals(msgType)) {
            arg1 = getAIIntelligentAlarmView(arg0, arg1, arg2);
        } else {
            arg1 = getPictureView(arg0, arg1, arg2);
        }
        return arg1;
    }

    /**
     * Sets stat on the row and rebinds, which applies the muted styling. An out-of-range position
     * is ignored.
     */
    public void updateMessageStateByPosition(int position) {
        try {
            MessageItemInfo _info = mList.get(position);
            _info.stat = YIDU_STATE;
            notifyDataSetChanged();
        } catch (Exception _e) {

        }
    }

}
