/*
 * Shows a list of strings as single text rows and colors every occurrence of a search key in each
 * row. updateAdapter replaces the held copy of the list and the key, then redraws. getView reuses
 * a TextView row or builds one in code, then sets the highlighted text.
 */
package com.dramerio.model.thridpart.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of store names (or search history) for SearchStoreActivity; the searched key is shown in
 * orange inside each name.
 */
public class SearchStoreAdapter extends BaseAdapter {
    private final Context mContext;
    public ArrayList<String> mList = new ArrayList<>();
    private String mKey = "";

    public SearchStoreAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the items into mList instead of keeping the caller's list. A null list leaves it
     * empty, and a null key becomes "", which turns highlighting off.
     */
    public void updateAdapter(ArrayList<String> list, String key) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mKey = key == null ? "" : key;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // Reuses a recycled TextView row; any other kind of view leads to a fresh row styled here.
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    mContext.getResources().getDisplayMetrics());
            tv.setPadding(padding, padding, padding, padding);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(0xff333333);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        String name = getItem(position);
        SpannableString text = new SpannableString(name == null ? "" : name);
        if (!TextUtils.isEmpty(mKey) && name != null) {
            // Matching is case-sensitive and never overlaps, because each search restarts after
            // the end of the last match. For example, key "aa" in "aaaa" colors 0–2 and 2–4, not
            // 1–3.
            int start = name.indexOf(mKey);
            while (start >= 0) {
                text.setSpan(new ForegroundColorSpan(0xffff860d), start, start + mKey.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = name.indexOf(mKey, start + mKey.length());
            }
        }
        tv.setText(text);
        return tv;
    }
}
