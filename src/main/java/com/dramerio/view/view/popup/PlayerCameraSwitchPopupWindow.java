/*
 * Shows a dropdown list of camera channels below an anchor view and reports the user's choice
 * through SwitchPopupListener. One shared instance from getPopup holds a single PopupWindow in a
 * static field, and each showList call inflates a fresh window and adapter that replace the
 * previous references. The two showList overloads differ in whether binding entries reach the
 * adapter and whether the online flag is reported. While the popup is shown, the host Activity
 * window is dimmed through backgroundAlpaha. On dismiss the dimming is undone and the references
 * are dropped, so isPopupWindowShow and updatePopupWindow then see no popup.
 */
package com.dramerio.view.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosOverlayBindEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.view.adapter.PlayerCameraSwitchPopupWindowAdapter;

import java.util.List;

public class PlayerCameraSwitchPopupWindow {
    /**
     * Lazily created shared instance. The popup it manages is also held statically, so every
     * caller works with one window.
     */
    private static PlayerCameraSwitchPopupWindow pwu = null;
    private static PopupWindow popupWindow = null;
    private PlayerCameraSwitchPopupWindowAdapter mAdapter;
    private View view = null;
    private ListView mListView;

    public static PlayerCameraSwitchPopupWindow getPopup() {
        if (pwu == null)
            pwu = new PlayerCameraSwitchPopupWindow();
        return pwu;
    }

    /**
     * Receives selection and dismiss events. The first showList only calls the one-argument
     * onSelect; the second may call either overload.
     */
    public abstract static class SwitchPopupListener {
        public abstract void onSelect(IStoreChannel entity);

        public abstract void onSelect(IStoreChannel entity, boolean isOnLine);

        public abstract void onDismiss();
    }

    /**
     * Builds and shows the popup from binding entries and camera channels, with sc marked as the
     * selected channel.
     */
    public void showList(final View parent, final IStoreChannel sc, List<PosOverlayBindEntity.Bindings> list,
                         final SwitchPopupListener listener, List<IStoreChannel> lists) {
        // Inflated with the application context and no root, so the layout root's own layout
        // params are not applied.
        LayoutInflater layoutInflater = (LayoutInflater) NewBaseApplication.getAppContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        view = layoutInflater.inflate(R.layout.popup_view_player_camera_switch, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mListView = (ListView) view.findViewById(R.id.popup_view_player_camera_switch_listview);

        mAdapter = new PlayerCameraSwitchPopupWindowAdapter(NewBaseApplication.getAppContext(), sc.getStoreId(), list, lists, false);
        mListView.setAdapter(mAdapter);
        mAdapter.updateSelect(sc.getDeviceAutoId(), sc.getChannelID(), false);
        // Picking a row reports that channel and closes the popup. Closing also fires the dismiss
        // handler, so the listener sees onSelect and then onDismiss.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onSelect((IStoreChannel) mAdapter.getItem(position));
                popupWindowClose();
            }
        });

        // A click on the content outside the list reports the current channel sc, then closes.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(sc);
                popupWindowClose();
            }
        });
        // A focusable window with a transparent background and outside touches enabled is
        // dismissed by a touch outside it or by the back key.
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Dims the host window before showing; this only takes effect when the parent's context is
        // an Activity.
        backgroundAlpaha(parent.getContext(),0.5f);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Shown full width at x = 0 with its top edge at the parent's bottom on screen. A parent
        // at y = 300 that is 120 px tall puts the popup at y = 420.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.getHeight());
        // Captures this window so its dismiss clears the shared fields only if no newer showList
        // has replaced it.
        final PopupWindow window = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                listener.onDismiss();
                backgroundAlpaha(parent.getContext(),1.0f);
                releaseIfCurrent(window);
            }
        });

    }

    /**
     * Variant without binding entries. Row clicks pass the channel's online state when the
     * adapter's mIsUpdateStatus is set and use the one-argument onSelect otherwise.
     */
    public void showList(final View parent, final IStoreChannel sc, final SwitchPopupListener listener, List<IStoreChannel> lists) {
        LayoutInflater layoutInflater = (LayoutInflater) NewBaseApplication.getAppContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        view = layoutInflater.inflate(R.layout.popup_view_player_camera_switch, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mListView = (ListView) view.findViewById(R.id.popup_view_player_camera_switch_listview);

        mAdapter = new PlayerCameraSwitchPopupWindowAdapter(NewBaseApplication.getAppContext(), sc.getStoreId(), lists, false);
        mListView.setAdapter(mAdapter);
        mAdapter.updateSelect(sc.getDeviceAutoId(), sc.getChannelID(), false);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final IStoreChannel channel = (IStoreChannel) mAdapter.getItem(position);
                if (mAdapter.mIsUpdateStatus) {
                    listener.onSelect(channel, channel.isOnLine());
                } else {
                    listener.onSelect(channel);
                }
                popupWindowClose();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(sc);
                popupWindowClose();
            }
        });
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        backgroundAlpaha(parent.getContext(),0.5f);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.getHeight());
        final PopupWindow window = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                listener.onDismiss();
                backgroundAlpaha(parent.getContext(),1.0f);
                releaseIfCurrent(window);
            }
        });

    }

    /**
     * Dismisses the current popup, if any. The dismiss handler then clears the shared references.
     */
    public void popupWindowClose() {
        if (null != popupWindow)
            popupWindow.dismiss();
    }

    /**
     * Clears the shared references only when the window being dismissed is still the current one,
     * so an older window's dismiss cannot wipe out a newer popup.
     */
    private void releaseIfCurrent(PopupWindow window) {
        if (popupWindow == window) {
            popupWindow = null;
            view = null;
            mListView = null;
            mAdapter = null;
        }
    }

    /**
     * 弹出框是否正在显示
     */
    public boolean isPopupWindowShow() {
        if (null != popupWindow) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * 更新adapter数据
     */
    public void updatePopupWindow(IStoreChannel sc, List<PosOverlayBindEntity.Bindings> bindings, List<IStoreChannel> cameras) {
        // Refreshes rows only while a popup exists. After a dismiss the adapter is null and the
        // call does nothing.
        if (null != mAdapter) {
            mAdapter.updateAdapter(sc.getStoreId(), bindings, cameras, false);
        }
    }

    /**
     * Sets the Activity window's alpha and toggles FLAG_DIM_BEHIND. Values above 0.99, such as the
     * 1.0 used on dismiss, clear the flag; lower values, such as the 0.5 used on show, set it.
     * Null and non-Activity contexts are ignored.
     */
    public void backgroundAlpaha(Context context, float bgAlpha) {
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            if (bgAlpha>0.99f) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            activity.getWindow().setAttributes(lp);
        }
    }
}
