/*
 * Renders an event's comment thread as chat-style rows: rows from getEventCommentMain come first,
 * then those from getEventCommentOther, with a divider at the first row of the second block. Each
 * row is a system line (data_type "1"), a right-side bubble for comments by the logged-in user, or
 * a left-side bubble for everyone else; getView hides every optional part first, then reveals only
 * what the comment needs. Row 0 swaps its text and picture for a card summarising the event
 * detail, built by renderDetail from getPropertyName, getScore and getPriority. The list stays
 * empty until updateAdapter supplies the detail, so no row draws before the detail is set.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dramerio.model.event.R;
import com.dramerio.model.event.db.bean.IEventComment;
import com.dramerio.model.event.db.bean.IEventDetail;
import com.dramerio.model.event.db.bean.IEventProperty;
import com.dramerio.model.event.db.bean.IEventUser;
import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.event.http.entity.EventListEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.CacheImageView;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventCommentListAdapter extends BaseAdapter
{
    /**
     * Main comments followed by the other comments; row positions index this list.
     */
    private final List<IEventComment> mList;
    private final Context mContext;

    /**
     * After updateAdapter this is the count of main comments, so it is also the index of the first
     * other comment and of the row that shows the divider.
     */
    private int mLinePosition = 1;

    /**
     * Shared holder field that each getView call reassigns; it only carries the row currently
     * being bound.
     */
    ViewHolder holder = null;

    /**
     * Detail set by updateAdapter and read by renderDetail when it fills row 0.
     */
    private IEventDetail iEventDetail;

    private final Map<String,Boolean> map;

    /**
     * Picture options: the cached placeholder from AppMgrUtils while loading, for an empty URL and
     * on failure; memory and disk caching; stretched to the view; decoded as RGB_565, which uses
     * two bytes per pixel instead of ARGB_8888's four.
     */
    DisplayImageOptions options;
    public EventCommentListAdapter(Context context)
    {
        this.mContext = context;
        mList = new ArrayList<>();
        map = new HashMap<>();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(AppMgrUtils.getInstance().getCachePicture())
                .showImageForEmptyUri(AppMgrUtils.getInstance().getCachePicture())
                .showImageOnFail(AppMgrUtils.getInstance().getCachePicture())
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Each call replaces the whole list, in main-then-other order.
     */
    public void updateAdapter(IEventDetail iEventDetail)
    {
        this.iEventDetail = iEventDetail;
        mList.clear();
        mList.addAll(iEventDetail.getEventCommentMain());
        // The boundary is read between the two addAll calls. Example: 3 main and 2 other comments
        // give 3, so the divider sits on row 3, the first other comment; with no other comments no
        // row has index 3 and no divider shows.
        mLinePosition = mList.size();

        mList.addAll(iEventDetail.getEventCommentOther());

        notifyDataSetChanged();
    }

    /**
     * Gives the index of the last main comment when isLastPosition is true, and of the last row
     * otherwise. With 3 main and 2 other comments that is 2 or 4; an empty main block or an empty
     * list gives -1.
     */
    public int getEndPosition(boolean isLastPosition)
    {
        int position = isLastPosition ? mLinePosition : mList.size();
        return position - 1;
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {


        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_itemview_eventdetail_send, null);
            holder.mRlLayoutSystem = (RelativeLayout) convertView.findViewById(R.id.rl_itemview_system_layout);
            // relCommentleft is bound to the same view as mRlLayoutSystem, so hiding it hides the
            // whole left layout.
            holder.relCommentleft = (RelativeLayout) convertView.findViewById(R.id.rl_itemview_system_layout);
            holder.relCommentright = (RelativeLayout) convertView.findViewById(R.id.relCommentright);
            holder.mTvTimeSystem = (TextView) convertView.findViewById(R.id.tv_itemview_system_time);
            holder.mTvTextSystem = (TextView) convertView.findViewById(R.id.tv_itemview_system_text);
            holder.leftImage = (CacheImageView) convertView.findViewById(R.id.iv_itemview_system_headimg);
            holder.mTvSystemusername = (TextView) convertView.findViewById(R.id.tv_systemusername);

            holder.mRlLayoutUser = (RelativeLayout) convertView.findViewById(R.id.rl_itemview_user_layout);
            holder.mTvTimeUser = (TextView) convertView.findViewById(R.id.tv_itemview_user_time);
            holder.mTvTextUser = (TextView) convertView.findViewById(R.id.tv_itemview_user_text);
            holder.rightImage = (CacheImageView) convertView.findViewById(R.id.civ_itemview_user_headimg);
            holder.mTvUsername = (TextView) convertView.findViewById(R.id.tv_username);
            holder.mTvLine = (TextView) convertView.findViewById(R.id.tv_itemview_line);

            holder.layLeft = (LinearLayout) convertView.findViewById(R.id.layLeft);
            holder.layRight = (LinearLayout) convertView.findViewById(R.id.layRight);

            // The detail-card containers are kept as plain View because renderDetail only uses
            // visibility, layout params and findViewById on them.
            holder.tlLeft = convertView.findViewById(R.id.tlLeft);
            holder.tlRight = convertView.findViewById(R.id.tlRight);

            holder.imgLeft = (ImageView) convertView.findViewById(R.id.imgLeft);
            holder.imgRight = (ImageView) convertView.findViewById(R.id.imgRight);

            holder.tvSystemMessage = (TextView) convertView.findViewById(R.id.tvSystemMessage);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        IEventComment ieventComment = mList.get(position);

        // Rows are recycled, so every optional part is reset to hidden and both bubble containers
        // to visible before this comment decides what to show; without this reset, the previous
        // item's layout would carry over into the row.
        holder.tlLeft.setVisibility(View.GONE);
        holder.tlRight.setVisibility(View.GONE);
        setLeftLayoutIsShow(holder, false, false);
        setRightLayoutIsShow(holder, false, false);
        holder.relCommentleft.setVisibility(View.VISIBLE);
        holder.relCommentright.setVisibility(View.VISIBLE);
        holder.mTvLine.setVisibility(mLinePosition == position ? View.VISIBLE : View.GONE);

        holder.tvSystemMessage.setVisibility(View.GONE);
        // data_type "1" shows only the system line, which joins the sys_msg string, the comment
        // time and the content with no separators; both bubbles stay hidden.
        if ("1".equals(ieventComment.getData_type()))
        {
            holder.tvSystemMessage.setVisibility(View.VISIBLE);
            holder.tvSystemMessage.setText(mContext.getResources().getString(R.string.sys_msg) + ieventComment.getCommentTime() + ieventComment.getContent());

        }
        else
        {
            // Comments whose user ID matches the logged-in user go to the right-hand bubble; all
            // others go to the left-hand one.
            if (AppMgrUtils.getInstance().getUserInfo().getUserId().equals(ieventComment.getUserID()))
            {

                // A bubble is revealed only when the comment has text or a picture; a comment with
                // neither keeps both sides hidden.
                if (!TextUtils.isEmpty(ieventComment.getContent()) || !TextUtils.isEmpty(ieventComment.getPic_URL()))
                {
                    setRightLayoutIsShow(holder, true, !TextUtils.isEmpty(ieventComment.getPic_URL()));
                    holder.mTvTimeUser.setText(ieventComment.getCommentTime());
                    // When a title is present, it goes on its own line above the content.
                    holder.mTvTextUser.setText((TextUtils.isEmpty(ieventComment.getTitle())?"":ieventComment.getTitle()+ "\n") +ieventComment.getContent());
                    holder.rightImage.setImageUrl(ieventComment.getAvatar());
                    if(!TextUtils.isEmpty(ieventComment.getPic_URL())) {
                        String url1 = ieventComment.getPic_URL();
                        L.i("eventurl before1:"+url1);
                        // Collapses each run of three slashes into one, e.g. x///y.jpg becomes
                        // x/y.jpg, before the image loader gets the URL.
                        url1 = url1.replace("///", "/");
                        L.i("eventurl after1:"+url1);
                        ImageLoaderUtils.getUniversalImageloader(mContext).displayImage(url1, holder.imgRight, options);
                    }

                    holder.mTvUsername.setText(ieventComment.getRealName());
                    // On row 0 the text and picture set above are replaced by the detail card;
                    // type 2 selects the all-white colours used on the right bubble.
                    renderDetail(position,holder.tlRight,holder.mTvTextUser,holder.imgRight,2);
                }

                // Unlike the left side, this custom_json check runs even when no bubble was shown
                // above.
                if (ieventComment.getCustom_json() != null)
                {
                    EventDetailEntity.CustomJsonBean bean = ieventComment.getCustom_json();
                    String userName = bean.userName;
                    // When both userName and typeMsg are present, the time line becomes sys_msg,
                    // time, userName and typeMsg joined without separators.
                    if (!TextUtils.isEmpty(bean.userName) && !TextUtils.isEmpty(bean.typeMsg)) {
                        holder.mTvTimeUser.setText(mContext.getResources().getString(R.string.sys_msg) + ieventComment.getCommentTime() + userName + bean.typeMsg);
                    }
                    String appealStatus = bean.appeal_status;
                    // appeal_status "3" hides the right bubble container; any other value keeps it
                    // visible.
                    if ("3".equals(appealStatus))
                    {
                        holder.relCommentright.setVisibility(View.GONE);
                    }
                    else
                    {
                        holder.relCommentright.setVisibility(View.VISIBLE);
                    }
                }
            }
            else
            {
                if (!TextUtils.isEmpty(ieventComment.getContent()) || !TextUtils.isEmpty(ieventComment.getPic_URL()))
                {
                    setLeftLayoutIsShow(holder, true, !TextUtils.isEmpty(ieventComment.getPic_URL()));
                    holder.mTvTimeSystem.setText(ieventComment.getCommentTime());
                    holder.mTvTextSystem.setText((TextUtils.isEmpty(ieventComment.getTitle())?"":ieventComment.getTitle()+"\n")+ieventComment.getContent());
                    holder.leftImage.setImageUrl(ieventComment.getAvatar());
                    holder.mTvSystemusername.setText(ieventComment.getRealName());
                    if(!TextUtils.isEmpty(ieventComment.getPic_URL())) {
                        String url = ieventComment.getPic_URL();
                        L.i("eventurl before2:"+url);
                        url = url.replace("///", "/");
                        L.i("eventurl after2:"+url);
                        ImageLoaderUtils.getUniversalImageloader(mContext).displayImage(url, holder.imgLeft, options);
                    }

                    // type 1 selects the grey colour scheme used on the left bubble.
                    renderDetail(position,holder.tlLeft,holder.mTvTextSystem,holder.imgLeft,1);

                    // Here custom_json is read only when the bubble was shown; the time-line
                    // rewrite and the appeal check otherwise match the right side.
                    if (ieventComment.getCustom_json() != null)
                    {
                        EventDetailEntity.CustomJsonBean bean = ieventComment.getCustom_json();
                        String userName = bean.userName;
                        if (!TextUtils.isEmpty(bean.userName) && !TextUtils.isEmpty(bean.typeMsg)) {
                            holder.mTvTimeSystem.setText(mContext.getResources().getString(R.string.sys_msg) + ieventComment.getCommentTime() + userName + bean.typeMsg);
                        }
                        String appealStatus = bean.appeal_status;
                        if ("3".equals(appealStatus))
                        {
                            holder.relCommentleft.setVisibility(View.GONE);
                        }
                        else
                        {
                            holder.relCommentleft.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        return convertView;
    }

    private class ViewHolder
    {
        RelativeLayout mRlLayoutSystem;
        TextView mTvTimeSystem;
        TextView mTvTextSystem;
        CacheImageView leftImage;

        RelativeLayout mRlLayoutUser;
        TextView mTvTimeUser;
        TextView mTvTextUser;
        CacheImageView rightImage;
        TextView mTvLine;
        TextView mTvSystemusername;
        TextView mTvUsername;

        RelativeLayout relCommentleft;
        RelativeLayout relCommentright;
        LinearLayout layLeft;
        LinearLayout layRight;

        View tlLeft;
        View tlRight;

        ImageView imgLeft;
        ImageView imgRight;

        TextView tvSystemMessage;

    }

    /**
     * Joins the property names with commas, e.g. A and B give "A,B"; a null detail, or a null or
     * empty property list, gives "". The loop adds a comma after every name, and the last one is
     * deleted afterwards.
     */
    public String getPropertyName(IEventDetail iEventDetail)
    {
        if(iEventDetail == null){
            return "";
        }

        if(iEventDetail.getEventPropertyList() == null || iEventDetail.getEventPropertyList().size() <= 0){
            return "";
        }

        StringBuffer propertyBuffer = new StringBuffer();
        for(IEventProperty property : iEventDetail.getEventPropertyList()){
            propertyBuffer.append(property.getPropertyName() + ",");
        }

        propertyBuffer.deleteCharAt(propertyBuffer.lastIndexOf(","));
        return propertyBuffer.toString();
    }

    /**
     * Affects only row 0: it shows the detail card in the given container and hides that side's
     * text and picture. Other positions return untouched, so their card stays hidden by the reset
     * in getView.
     */
    private void renderDetail(int position,View view,TextView tv,ImageView img,int type){
        if(position == 0) {
            view.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            TextView storeName =  (TextView) view.findViewById(R.id.tv_store_name);
            TextView type1 =  (TextView) view.findViewById(R.id.tv_event_type);
            TextView score =  (TextView) view.findViewById(R.id.tv_event_score);
            TextView priority =  (TextView) view.findViewById(R.id.tv_event_priority);
            TextView assign =  (TextView) view.findViewById(R.id.tv_event_assign);
            TextView copy =  (TextView) view.findViewById(R.id.tv_event_copy);
            TextView desc =  (TextView) view.findViewById(R.id.tv_event_desc);
            TextView tv1 =  (TextView) view.findViewById(R.id.tv1);
            TextView tv2 =  (TextView) view.findViewById(R.id.tv2);
            TextView tv3 =  (TextView) view.findViewById(R.id.tv3);
            TextView tv4 =  (TextView) view.findViewById(R.id.tv4);
            TextView tv5 =  (TextView) view.findViewById(R.id.tv5);
            TextView tv6 =  (TextView) view.findViewById(R.id.tv6);
            TextView tv7 =  (TextView) view.findViewById(R.id.tv7);
            TextView tv8 =  (TextView) view.findViewById(R.id.tv8);

            // The card width is the screen width minus 70dp in pixels, e.g. a 1080px-wide screen
            // at density 3 gives 1080 - 210 = 870px; the height wraps its content.
            int w = ScreenUtils.getScreenWidth(mContext) - DPUtils.dp2px(mContext,70.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);

            view.setLayoutParams(params);
            String storeNameStr = iEventDetail.getStoreName();
            storeName.setText(storeNameStr);
            String typeStr = getPropertyName(iEventDetail);
            // An empty type, assignee, copy or description field shows "——"; store name, score and
            // priority have no such fallback and may show blank text.
            type1.setText(TextUtils.isEmpty(typeStr)?"——":typeStr);
            String scoreStr = getScore(iEventDetail.getScore());
            score.setText(scoreStr);
            String priorityStr = getPriority(iEventDetail.getPriority());
            priority.setText(priorityStr);
            StringBuilder assignBuffer = new StringBuilder();
            StringBuilder copyBuffer = new StringBuilder();

            // Splits users by user_type: 1 goes to the assign line and any other value to the copy
            // line. Users without a real name are skipped, and names are joined with a full-width
            // comma, e.g. two assignees give "A，B".
            for (IEventUser user : iEventDetail.getEventUserList())
            {
                if(TextUtils.isEmpty(user.getRealName()))continue;
                if(user.getUser_type() == 1)
                {
                    if(assignBuffer.length() > 0)
                        assignBuffer.append("，");

                    assignBuffer.append(user.getRealName());
                }
                else
                {
                    if(copyBuffer.length() > 0)
                        copyBuffer.append("，");

                    copyBuffer.append(user.getRealName());
                }
            }
            assign.setText(assignBuffer.length() > 0?assignBuffer.toString():"——");
            copy.setText(copyBuffer.length() > 0?copyBuffer.toString():"——");
            String eventDesc = iEventDetail.getEventDescription();
            desc.setText(TextUtils.isEmpty(eventDesc)?"——":eventDesc);

            // type 1 paints the labels tv1 to tv8 in the darker grey and the values in the lighter
            // grey; any other type paints all of them white.
            if(type == 1){
                tv1.setTextColor(Color.parseColor("#333333"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tv3.setTextColor(Color.parseColor("#333333"));
                tv4.setTextColor(Color.parseColor("#333333"));
                tv5.setTextColor(Color.parseColor("#333333"));
                tv6.setTextColor(Color.parseColor("#333333"));
                tv7.setTextColor(Color.parseColor("#333333"));
                tv8.setTextColor(Color.parseColor("#333333"));

                storeName.setTextColor(Color.parseColor("#666666"));
                type1.setTextColor(Color.parseColor("#666666"));
                score.setTextColor(Color.parseColor("#666666"));
                priority.setTextColor(Color.parseColor("#666666"));
                assign.setTextColor(Color.parseColor("#666666"));
                copy.setTextColor(Color.parseColor("#666666"));
                desc.setTextColor(Color.parseColor("#666666"));

            }else{
                tv1.setTextColor(Color.parseColor("#ffffff"));
                tv2.setTextColor(Color.parseColor("#ffffff"));
                tv3.setTextColor(Color.parseColor("#ffffff"));
                tv4.setTextColor(Color.parseColor("#ffffff"));
                tv5.setTextColor(Color.parseColor("#ffffff"));
                tv6.setTextColor(Color.parseColor("#ffffff"));
                tv7.setTextColor(Color.parseColor("#ffffff"));
                tv8.setTextColor(Color.parseColor("#ffffff"));

                storeName.setTextColor(Color.parseColor("#ffffff"));
                type1.setTextColor(Color.parseColor("#ffffff"));
                score.setTextColor(Color.parseColor("#ffffff"));
                priority.setTextColor(Color.parseColor("#ffffff"));
                assign.setTextColor(Color.parseColor("#ffffff"));
                copy.setTextColor(Color.parseColor("#ffffff"));
                desc.setTextColor(Color.parseColor("#ffffff"));
            }

        }
    }

    /**
     * Maps priority codes "1" to "4" to four string resources; TextUtils.equals accepts null, so
     * null or any other code gives "".
     */
    private String getPriority(String priority){
        if(TextUtils.equals(priority,"1")){
            return mContext.getString(R.string.jj_24_hour);
        }else if(TextUtils.equals(priority,"2")){
            return mContext.getString(R.string.zc_3_day);
        }else if(TextUtils.equals(priority,"3")){
            return mContext.getString(R.string.yb_7_day);
        }else if(TextUtils.equals(priority,"4")){
            return mContext.getString(R.string.bjj_15_day);
        }

        return "";
    }

    /**
     * Builds the score text by type: "0" formats event_str_26 with the obtained and total score,
     * "1" gives the fixed event_string_44, and "2" formats event_str_27 with the obtained score. A
     * null info, an empty type or any other type gives "".
     */
    private String getScore(EventListEntity.ScoreInfo scoreInfo){
        if(scoreInfo == null)return "";
        if(TextUtils.isEmpty(scoreInfo.getType())){
            return "";
        }else{
            if(scoreInfo.getType().equals("0")){
                return String.format(mContext.getString(R.string.event_str_26),scoreInfo.getGet_score(),scoreInfo.getTotal());
            }else if(scoreInfo.getType().equals("1")){
                return mContext.getString(R.string.event_string_44);
            }else if(scoreInfo.getType().equals("2")){
                return String.format(mContext.getString(R.string.event_str_27),scoreInfo.getGet_score());
            }else{
                return "";
            }
        }
    }

    /**
     * Shows or hides every part of the left bubble together. The picture is visible only when both
     * flags are true, so (true, false) shows the text without a picture and (false, any) hides
     * everything.
     */
    private void setLeftLayoutIsShow(ViewHolder viewHolder, boolean isShow, boolean pictureisShow)
    {
        viewHolder.leftImage.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewHolder.mTvTextSystem.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewHolder.layLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewHolder.imgLeft.setVisibility(isShow?pictureisShow?View.VISIBLE:View.GONE:View.GONE);
        viewHolder.mTvTimeSystem.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewHolder.mTvSystemusername.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * Right-side twin of setLeftLayoutIsShow with the same picture rule; getView calls both with
     * false first to reset a recycled row.
     */
    private void setRightLayoutIsShow(ViewHolder viewHolder, boolean isShow, boolean pictureisShow)
    {
        viewHolder.mTvTimeUser.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewHolder.mTvTextUser.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewHolder.layRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewHolder.imgRight.setVisibility(isShow?pictureisShow ? View.VISIBLE:View.GONE:View.GONE);
        viewHolder.rightImage.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewHolder.mTvUsername.setVisibility(isShow?View.VISIBLE:View.GONE);


    }
}
