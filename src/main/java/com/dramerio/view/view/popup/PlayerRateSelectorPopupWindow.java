/*
 * Builds one PopupWindow in the constructor and refills it through updateRateDatas.
 * showPopupWindow marks the current entry and opens the list above the anchor. RateAdapter reads
 * mRates, mIsNames and mCurrent from this object, so each change to them is followed by
 * notifyDataSetChanged. A pick hides the popup and reports the raw entry and its position. The
 * dismiss listener reports every close, including the one a pick causes.
 */
package com.dramerio.view.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.view.view.opengl.RateConfigure;

/**
 * The player's choice list above a button: the live bit rates (shown by their definition name)
 * or, for the picture ratio, the given names. A pick closes the list and goes to
 * onPopupRateClick; closing in any way goes to onDismiss.
 */
public class PlayerRateSelectorPopupWindow {

    private final View mAnchor;
    private final PopupWindow mPopupWindow;
    private final RateAdapter mAdapter;
    /**
     * Empty rather than null, so the adapter's count is 0 before any data arrives.
     */
    private String[] mRates = new String[0];
    private boolean mIsNames;
    private String mCurrent;
    private OnPopupClickListener mListener;

    public PlayerRateSelectorPopupWindow(Activity activity, View playerView, View anchor) {
        mAnchor = anchor;
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_store_videorate_popup, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_store_videoplay_popup);
        mAdapter = new RateAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                hidePopupWindow();
                if (mListener != null) {
                    // Reports the raw entry, such as a rate string, not the name shown in the row.
                    mListener.onPopupRateClick(mRates[position], position);
                }
            }
        });
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        // Fires on any dismiss: a pick, an outside touch or hidePopupWindow.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    public void setOnPopupClickListener(OnPopupClickListener listener) {
        mListener = listener;
    }

    /**
     * Live bit rates, shown by their definition name.
     */
    public void updateRateDatas(String[] rates) {
        updateRateDatas(rates, false);
    }

    /**
     * With isNames the entries are shown as they are.
     */
    public void updateRateDatas(String[] rates, boolean isNames) {
        // A null array becomes empty, so the list shows nothing instead of failing.
        mRates = rates != null ? rates : new String[0];
        mIsNames = isNames;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the list above its button; current is marked.
     */
    public void showPopupWindow(String current) {
        mCurrent = current;
        mAdapter.notifyDataSetChanged();
        // MeasureSpec.UNSPECIFIED is 0, which is also the spec of unspecified mode with size 0, so
        // the content measures at its natural height for the offset below.
        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = mPopupWindow.getContentView().getMeasuredHeight();
        // showAsDropDown puts the popup's top at the anchor's bottom; moving it up by the anchor's
        // height plus the popup's height puts its bottom at the anchor's top. Example: anchor 40
        // px and list 200 px give y offset -240.
        mPopupWindow.showAsDropDown(mAnchor, 0, -(mAnchor.getHeight() + height));
    }

    public void hidePopupWindow() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private class RateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mRates.length;
        }

        @Override
        public String getItem(int position) {
            return mRates[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when no row can be reused.
                convertView = View.inflate(parent.getContext(), R.layout.layout_itemview_store_videorate_popup, null);
            }
            String rate = getItem(position);
            TextView name = (TextView) convertView.findViewById(R.id.tv_store_videoplay_popup_name);
            // Names are shown as given; rates pass through RateConfigure, so "500" shows the SD
            // name and "1000" the HD name.
            name.setText(mIsNames ? rate : RateConfigure.getInstance().configureRate(rate));
            // Compares the raw entry, not the shown name, with mCurrent, so current must be passed
            // in the same form as the entries.
            name.setSelected(TextUtils.equals(rate, mCurrent));
            return convertView;
        }
    }
}
