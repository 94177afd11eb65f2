/*
 * Fills a ListView with course comments, one row per item in the list passed to the constructor.
 * getView inflates a row only when no recycled view is supplied, caches its child views in a
 * ViewHolder stored as the row's tag, then binds author, emoji-decoded text, an age label and the
 * avatar for that position. A delete button is visible when the logged-in user's id equals the
 * comment's user_id, and tapping it passes the row position to the listener registered with
 * setDeleteListener; with no listener set, the tap does nothing. getCurrectTime turns the
 * comment's create_time into a coarse age label or a month-day date.
 */
package com.dramerio.model.university.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dramerio.model.thridpart.http.manager.university.entity.CommentsListEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.RoundImageView;
import com.dramerio.model.university.R;
import com.dramerio.model.university.utils.EmojiUtil;
import com.dramerio.model.university.view.ExpandableTextView;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.play.support.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class CourseCommentAdapter extends BaseAdapter {

	Context mContext;
	/**
	 * Held by reference, so a caller that changes this list must call notifyDataSetChanged for
	 * rows to refresh.
	 */
	List<CommentsListEntity.CommentsItem> listData;
	onDeleteListener deleteListener;
	public interface onDeleteListener{
		void onDelete(int position);
	}
	public CourseCommentAdapter(Context context,List<CommentsListEntity.CommentsItem> list){
		this.mContext = context;
		this.listData = list;
	}
	
	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is just the position, so it does not stay with an item when the list changes.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
        // A recycled row already carries the ViewHolder set as its tag below, so findViewById runs
        // once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.course_comment_item_layout, null);
            holder.itemIcon = (RoundImageView) convertView.findViewById(R.id.comment_item_iv);
            holder.itemAuther = (TextView) convertView.findViewById(R.id.comment_item_auther_tv);
            holder.itemDate = (TextView) convertView.findViewById(R.id.comment_item_date_tv);
            holder.itemContent = (ExpandableTextView) convertView.findViewById(R.id.comment_item_content_tv);
            holder.itemDelete = (TextView) convertView.findViewById(R.id.comment_item_delete);
            convertView.setTag(holder);
        } else {
        	holder = (ViewHolder)convertView.getTag();
        }
        
        holder.itemAuther.setText(listData.get(position).user_realname);
        holder.itemContent.setText(EmojiUtil.unicodeToString(listData.get(position).text));
        holder.itemDate.setText(getCurrectTime(listData.get(position).create_time));
        if (!TextUtils.isEmpty(listData.get(position).user_imgurl)) {
    		ImageLoaderUtils.loadImageViewLoading(mContext,listData.get(position).user_imgurl, holder.itemIcon,
                    AppMgrUtils.getInstance().getCachePicture(),
                    AppMgrUtils.getInstance().getCachePicture());
        } else {
            // Clearing the icon keeps a recycled row from showing the previous comment's avatar
            // when this comment has no image URL.
            Glide.with(mContext).clear(holder.itemIcon);
        }
        // Only the comment's own author may delete it
        if(AppMgrUtils.getInstance().getUserID().equals(listData.get(position).user_id)){
        	holder.itemDelete.setVisibility(View.VISIBLE);
		}else{
			holder.itemDelete.setVisibility(View.GONE);
		}
        // The listener is replaced on every bind because the row may now stand for another
        // position; it captures this bind's position.
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(deleteListener != null){
					deleteListener.onDelete(position);
				}
			}
		});
        
		return convertView;
	}


	/**
	 * Buckets the age in milliseconds with strict comparisons: over 48 h gives "MM-dd", over 24 h
	 * yesterday, then over 12 h, 6 h, 1 h and 30 min, else the "just" string. Example: a comment 7
	 * hours old gives 25,200,000, above 21,600,000 but not above 43,200,000, so the six-hour
	 * string. Exactly 24 h old falls into the 12-hour bucket.
	 */
	private String getCurrectTime(String time) {
		long currectTime = DateUtils.getInstance().convertoDate(time);
		long timeVal = System.currentTimeMillis() - currectTime;
		if (timeVal > (24 * 3600 * 1000) * 2) {
			// Uses the default locale and time zone, and a new formatter is built on each call.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
			return simpleDateFormat.format(Long.valueOf(currectTime));
		} else if (timeVal > 24 * 3600 * 1000) {
			return mContext.getString(R.string.university_string_yesterday);
		} else if (timeVal > 3600 * 1000 * 12) {
			return mContext.getString(R.string.university_string_twelve_hour_ago);
		} else if (timeVal > 3600 * 1000 * 6) {
			return mContext.getString(R.string.university_string_six_hour_ago);
		} else if (timeVal > 3600 * 1000) {
			return mContext.getString(R.string.university_string_one_hour_ago);
		} else if (timeVal > 3600 * 1000 / 2) {
			return mContext.getString(R.string.university_string_30_minutes_ago);
		}
		return mContext.getString(R.string.university_string_just);
	}

	public void setDeleteListener(onDeleteListener listener){
		this.deleteListener = listener;
	}
	
	/**
	 * Caches the five child views of one row so a bind does no view lookups.
	 */
	class ViewHolder{
		public RoundImageView itemIcon;
		public TextView itemAuther;
		public TextView itemDate;
		public ExpandableTextView itemContent;
		public TextView itemDelete;
	}
}
