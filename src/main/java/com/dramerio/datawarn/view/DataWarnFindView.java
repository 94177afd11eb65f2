/*
 * Inflates the data warning entry layout into this LinearLayout and opens the data warning main
 * screen through ActivityRoute on each module click, ignoring the callback and the authority flag;
 * update calls do nothing.
 */
package com.dramerio.datawarn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dramerio.datawarn.R;
import com.dramerio.model.thridpart.module.IModuleView;
import com.dramerio.model.thridpart.module.IModuleViewCallback;
import com.dramerio.model.thridpart.utils.ActivityRoute;

public class DataWarnFindView extends LinearLayout implements IModuleView {

    private Context mContext;

    public DataWarnFindView(Context context) {
        this(context,null);
    }

    public DataWarnFindView(Context context, AttributeSet attrs){
        super(context,attrs);
        this.mContext = context;
        // Passing this as the parent adds the inflated layout as a child of this view.
        LayoutInflater.from(context).inflate(R.layout.layout_dw_find_view, this);
    }

    @Override
    public void onModuleClick(IModuleViewCallback callback,boolean isAuthority) {
        ActivityRoute.getInstance().jumpToDataWarnMainActivity(mContext);
    }

    @Override
    public void onModuleUpdate(boolean dotFlag){
    }
}
