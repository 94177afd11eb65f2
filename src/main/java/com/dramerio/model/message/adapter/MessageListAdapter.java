package com.dramerio.model.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.model.message.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.view.badgeview.BGABadgeRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    ViewHolder holder = null;
    private Context mContext;
    private List<MessageItemInfo> mList;

    public MessageListAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    public void updateAdapter(List<MessageItemInfo> list) {
        mList.clear();
        if (list == null || list.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        mList.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MessageItemInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_itemview_message_list, null);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_itemview_message_name);
            holder.mTvText = (TextView) convertView.findViewById(R.id.tv_itemview_message_text);
            holder.mTvLine = (TextView) convertView.findViewById(R.id.tv_itemview_message_line);
            holder.mTvTime = (TextView) convertView.findViewById(R.id.tv_itemview_message_time);
            holder.mIvIcon = (ImageView) convertView.findViewById(R.id.iv_itemview_message_icon);
            holder.relAll = (RelativeLayout) convertView.findViewById(R.id.relAll);
            holder.bga_layout = (BGABadgeRelativeLayout) convertView.findViewById(R.id.bga_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageItemInfo info = mList.get(position);
        String text = info.text;
        String format_text = info.format_text;
        String title = info.title;
        String type = info.type;
        switch (type) {
            case "face_mask":
                holder.mTvName.setText(R.string.message_list_title_face_mask);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_face_mask);
                break;
            case "event":
                holder.mTvName.setText(R.string.message_list_title_event);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_event);
                break;
            case "examine":
                holder.mTvName.setText(R.string.message_list_title_evaluation);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_kp);
                break;
            case "shop_inspection":
                holder.mTvName.setText(R.string.message_list_title_xundian);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_xundian);
                break;
            case "black_list":
                holder.mTvName.setText(R.string.message_list_title_blacklist);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_blacklist);
                break;
            case "system":
                holder.mTvName.setText(R.string.message_list_title_system);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_system);
                break;
            case "youqin":
                holder.mTvName.setText(R.string.message_list_title_youqin);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_youqin);
                break;
            case "share":
                holder.mTvName.setText(R.string.message_list_title_deviceshareinfo);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_share);
                break;
            case "data_warning":
                holder.mTvName.setText(R.string.message_list_title_data_warn);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_data_warn);
                break;
            case "alarm":
                holder.mTvName.setText(R.string.message_list_title_alarm);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_guard);
                break;
            case "human_alarm":
                holder.mTvName.setText(R.string.message_figure_alarm);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_rxbj);
                break;
            case "aitagvideo":
                holder.mTvName.setText(R.string.comm_thirdpart_ai_intelligent_alarm);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_ai_intelligent_alarm);
                break;
            case "face":
                holder.mTvName.setText(R.string.message_list_title_face);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_face);
                break;
            case "detachment_detection":
                holder.mTvName.setText(R.string.message_list_title_tuogang);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_tuogang);
                break;
            case "youxun_picai":
                if (OtherConfigUtils.isHuidian(NewBaseApplication.getAppContext())) {
                    if (OtherConfigUtils.getInstance().isTianYanXun()) {
                        holder.mTvName.setText(R.string.message_list_title_youxun_picai_yxd);
                    } else {
                        holder.mTvName.setText(R.string.message_list_title_youxun_picai);
                    }
                } else {
                    holder.mTvName.setText(R.string.message_list_title_youxun_picai_yxd);
                }
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_tpaijc);
                break;
            case "youxun_moveai":
                if (OtherConfigUtils.isHuidian(NewBaseApplication.getAppContext())) {
                    if (OtherConfigUtils.getInstance().isTianYanXun()) {
                        holder.mTvName.setText(R.string.message_list_title_youxun_moveai_yxd);
                    } else {
                        holder.mTvName.setText(R.string.message_list_title_youxun_moveai);
                    }
                } else {
                    holder.mTvName.setText(R.string.message_list_title_youxun_moveai_yxd);
                }
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_tpaijc);
                break;
            case "take_place":
                holder.mTvName.setText(R.string.message_list_title_youxun_zwjw);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_zwjw);
                break;
            case "pos_trade":
                holder.mTvName.setText(R.string.message_list_title_youzhanggui);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_youzhanggui);
                break;
            case "import_user":
                holder.mTvName.setText(R.string.message_list_title_key_person);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_zdrydd);
                break;
            case "certificate_exceed":
                holder.mTvName.setText(R.string.comm_thirdpart_cert_exceed);
                holder.mIvIcon.setImageResource(R.drawable.icon_message_list_cert_exceed);
                break;
        }
        if (!TextUtils.isEmpty(format_text)) {
            holder.mTvText.setText(format_text);
        } else if (!TextUtils.isEmpty(text)) {
            holder.mTvText.setText(text);
        } else if (!TextUtils.isEmpty(title)) {
            holder.mTvText.setText(title);
        } else {
            holder.mTvText.setText("");
        }
        // system 与 youqin 类型不显示未读数
        if ("system".equals(type) || "youqin".equals(type)) {
            holder.bga_layout.getBadgeViewHelper().hiddenBadge();
        } else {
            long unreadCount;
            try {
                if (!TextUtils.isEmpty(info.unread_count)) {
                    unreadCount = Long.parseLong(info.unread_count);
                } else {
                    unreadCount = 0;
                }
            } catch (Exception e) {
                unreadCount = 0;
            }
            if (unreadCount > 0) {
                String counts = unreadCount + "";
                if (unreadCount > 99) {
                    counts = "99+";
                }
                holder.bga_layout.showTextBadge(counts);
            } else {
                holder.bga_layout.getBadgeViewHelper().hiddenBadge();
            }
        }
        String time = info.create_time;
        if (!TextUtils.isEmpty(time)) {
            try {
                time = DateUtils.getInstance().changeTimeFormat1ToFormat2(info.create_time, "yyyy-MM-dd HH:mm:ss", "MM-dd");
                String todayTime = DateUtils.getInstance().changeTimeFormat1ToFormat2(info.create_time, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                String currentTime = DateUtils.getInstance().createDateFormat("MM-dd", 0);
                String yesterday = DateUtils.getInstance().createDateFormat("MM-dd", 1);
                if (time.equals(currentTime)) {
                    time = todayTime;
                } else if (time.equals(yesterday)) {
                    time = mContext.getString(R.string.message_hometab_tv7);
                }
            } catch (Exception e) {
                // 解析失败时保留已得到的时间文本
            }
        }
        holder.mTvTime.setText(time != null ? time : "");
        holder.mTvLine.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    private class ViewHolder {
        TextView mTvName;
        TextView mTvText;
        RelativeLayout relAll;
        TextView mTvLine;
        TextView mTvTime;
        ImageView mIvIcon;
        BGABadgeRelativeLayout bga_layout;
    }
}
