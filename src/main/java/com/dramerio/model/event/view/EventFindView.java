/*
 * A home-screen card whose only behaviour is to open the event main activity on its manager page
 * when tapped. It shows no dynamic state: onModuleUpdate ignores the dot flag.
 */
package com.dramerio.model.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.module.IModuleView;
import com.dramerio.model.thridpart.module.IModuleViewCallback;
import com.dramerio.model.thridpart.utils.ActivityRoute;

/**
 * The event center's entry on the home screen; a tap opens the event management page.
 */
public class EventFindView extends LinearLayout implements IModuleView {

    private Context mContext;

    public EventFindView(Context context) {
        this(context, null);
    }

    public EventFindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Because a root is passed, the inflated layout is attached under this LinearLayout rather
        // than returned on its own.
        LayoutInflater.from(context).inflate(R.layout.layout_event_find_view, this);
    }

    @Override
    public void onModuleClick(IModuleViewCallback callback, boolean isAuthority) {
        // The callback and isAuthority are not consulted, so every tap opens the page.
        ActivityRoute.getInstance().jumpToEventMainActivity(mContext, ActivityRoute.PAGE_MANAGER_INDEX);
    }

    @Override
    public void onModuleUpdate(boolean dotFlag) {
    }
}
