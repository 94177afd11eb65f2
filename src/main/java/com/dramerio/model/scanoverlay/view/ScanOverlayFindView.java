/*
 * Inflates the scan-overlay entry layout into itself and acts as a module view. Updates are
 * ignored, and a module click routes to the scan-overlay screen through the shared ActivityRoute
 * singleton, using the context stored when the view was built.
 */
package com.dramerio.model.scanoverlay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dramerio.model.scanoverlay.R;
import com.dramerio.model.thridpart.module.IModuleView;
import com.dramerio.model.thridpart.module.IModuleViewCallback;
import com.dramerio.model.thridpart.utils.ActivityRoute;

public class ScanOverlayFindView extends LinearLayout implements IModuleView {

    private Context mContext;

    public ScanOverlayFindView(Context context) {
        this(context, null);
    }

    public ScanOverlayFindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_scanoverlay_find_view, this);
    }

    @Override
    public void onModuleUpdate(boolean isTitleTheme) {

    }

    @Override
    public void onModuleClick(IModuleViewCallback entity, boolean isTitleTheme) {
        // Neither argument affects the result; the jump uses the context kept in mContext.
        ActivityRoute.getInstance().jumpToSanOverlay(mContext);
    }
}
