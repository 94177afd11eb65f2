/*
 * Binds a list of TreeBean entries to rows that show the entry title, a divider hidden on the
 * first row, and a count label built from the comma-separated ids in getObject2(). The label can
 * carry a right-arrow drawable. When the arrow is shown and a CallBackListener is registered,
 * tapping the label passes the row index, the getObject2() string and the getObject1() string to
 * that listener.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.model.inspect.R;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;

public class AddInspectAddUserListAdapter extends BaseAdapter
{
	private Context mContext;
	ArrayList<TreeBean> list ;
	/**
	 * Controls both whether the arrow drawable is drawn and whether label taps reach the listener;
	 * the setter signals no data-set change, so the drawable only updates when rows are next
	 * bound.
	 */
	boolean showArrow;
	public void setShowArrow(boolean showarrow)
	{
		this.showArrow = showarrow;
	}
	public AddInspectAddUserListAdapter(Context context , ArrayList<TreeBean> mlist,boolean showArrow)
	{
		this.mContext = context;
		// The list is held by reference, so callers that change it must call notifyDataSetChanged
		// themselves.
		this.list = mlist;
		this.showArrow = showArrow;
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public TreeBean getItem(int location)
	{
		return list.get(location);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_add_inspect_add_user, null);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_selectstore = (TextView) convertView.findViewById(R.id.tv_selectstore);
			holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        }else {
			holder = (ViewHolder) convertView.getTag();
        }
        TreeBean treeBean = list.get(index);
		holder.tv_content.setText(treeBean.itemtitle);
		// The divider only separates rows, so the first row hides it.
		holder.line.setVisibility(index == 0 ? View.GONE : View.VISIBLE);

		Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.comm_allowright);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

		if (!showArrow) {
			holder.tv_selectstore.setCompoundDrawables(null, null, null, null);
		} else {
			holder.tv_selectstore.setCompoundDrawables(null, null, drawable, null);
		}
		if (treeBean != null) {
			if (treeBean.getObject2() != null) {
				final String storeid = treeBean.getObject2();
				if (TextUtils.isEmpty(storeid)) {
					// An empty id string shows a count of zero rather than the 1 that splitting an
					// empty string would give.
					holder.tv_selectstore.setText(mContext.getString(R.string.inspect_str4)+"0"+mContext.getString(R.string.inspect_str5));
				} else {
					// Counts the comma-separated ids; for example "12,34,56" splits into three
					// parts and the label reads inspect_str4 + 3 + inspect_str5.
					String ss[] = storeid.split(",");
					holder.tv_selectstore.setText(mContext.getString(R.string.inspect_str4)+ss.length+mContext.getString(R.string.inspect_str5));
				}
				final String allstoreid = treeBean.getObject1();
				holder.tv_selectstore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// showArrow is read at click time rather than at bind time, so a later
						// setShowArrow(false) also blocks taps on rows that are already bound.
						if (listener != null && showArrow)
							listener.onclick(index, storeid, allstoreid);
					}
				});
			} else {
				holder.tv_selectstore.setText(mContext.getString(R.string.inspect_str4)+"0"+mContext.getString(R.string.inspect_str5));
				// Clearing the listener matters because the row may be a recycled view that still
				// carries a click handler from another entry.
				holder.tv_selectstore.setOnClickListener(null);
			}
		}

		return convertView;
    }

	private class ViewHolder
	{
		TextView tv_content;
		TextView tv_selectstore;
		View line;
	}
	public CallBackListener listener;
	public void setCallBackListener(CallBackListener listener)
	{
		this.listener = listener;
	}
	public interface CallBackListener
	{
		void onclick(int index, String storeid, String allstoreid);
	}
}
