/*
 * Full-screen popup, shown as a drop-down under the anchor, that lists Wi-Fi scan results.
 * updateAdapter fills the private WifiAdapter's list, which both the list view and the click
 * handler read by position. A pick dismisses first, then passes the ScanResult to the callback if
 * one is set. Tapping tv_click_outside_bg only dismisses, and the callback gets nothing.
 */
package com.dramerio.view.view.popup;

import android.app.Activity;
import android.net.wifi.ScanResult;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Drops the scanned Wi-Fi networks under the name field of the Wi-Fi step. Picking one closes the
 * list and hands it to the callback; a tap beside the list only closes it.
 */
public class ChooseWifiPopupWindow extends PopupWindow {

    /**
     * Kept only for showPopupWindow, which drops the popup below this view.
     */
    private View mAnchor;
    private WifiAdapter mAdapter;
    private IChooseWifiCallback mCallback;

    public ChooseWifiPopupWindow(Activity context, View anchor) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_view_choosewifi, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mAnchor = anchor;
        View view = getContentView();
        ListView listView = (ListView) view.findViewById(R.id.lv_choose_wifi_list);
        mAdapter = new WifiAdapter(context);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dismiss();
                if (mCallback != null) {
                    // getItem reads the adapter's current list, so the result is the row the user
                    // tapped at that moment.
                    mCallback.onChooseWifiResult(mAdapter.getItem(position));
                }
            }
        });
        view.findViewById(R.id.tv_click_outside_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the networks with a name, each name once.
     */
    public void updateAdapter(List<ScanResult> list) {
        // Keeps the first result for each non-empty SSID in scan order. Example: SSIDs "A", "",
        // "A", "B" give rows "A" and "B". A null list gives an empty popup.
        List<ScanResult> named = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (ScanResult result : list) {
                if (!TextUtils.isEmpty(result.SSID) && !names.contains(result.SSID)) {
                    names.add(result.SSID);
                    named.add(result);
                }
            }
        }
        // The field is reachable because WifiAdapter is nested here. The list is replaced, not
        // edited, and the notify makes the list view redraw from it.
        mAdapter.mList = named;
        mAdapter.notifyDataSetChanged();
    }

    public void addWifiCallback(IChooseWifiCallback callback) {
        // One callback at a time; a later call replaces the earlier one, and null stops results
        // being passed on.
        mCallback = callback;
    }

    public void showPopupWindow() {
        showAsDropDown(mAnchor);
    }

    public interface IChooseWifiCallback {
        void onChooseWifiResult(ScanResult result);
    }

    private static class WifiAdapter extends BaseAdapter {
        private Activity mContext;
        /**
         * Starts empty, so getCount is 0 before the first updateAdapter.
         */
        private List<ScanResult> mList = new ArrayList<>();

        WifiAdapter(Activity context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public ScanResult getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row position serves as the id; rows have no other stable key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when there is no recycled row; reused rows are only rebound below.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_itemview_device_wifi, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_itemview_wifi_name)).setText(mList.get(position).SSID);
            // No divider under the last row.
            convertView.findViewById(R.id.tv_itemview_wifi_line).setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }
}
