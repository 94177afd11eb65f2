/*
 * Inflates the clothing analysis entry layout into this LinearLayout and opens the clothing
 * analysis main screen through ActivityRoute when the module is clicked; update calls do nothing.
 */
package com.dramerio.clothinganalysis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dramerio.clothinganalysis.R;
import com.dramerio.model.thridpart.module.IModuleView;
import com.dramerio.model.thridpart.module.IModuleViewCallback;
import com.dramerio.model.thridpart.utils.ActivityRoute;

public class ClothingAnalysisFindView extends LinearLayout implements IModuleView {

    private Context mContext;

    public ClothingAnalysisFindView(Context context) {
        this(context,null);
    }

    public ClothingAnalysisFindView(Context context, AttributeSet attrs){
        super(context,attrs);
        this.mContext = context;
        // Passing this as the parent attaches the inflated layout as a child of this view.
        LayoutInflater.from(context).inflate(R.layout.layout_clothinganalysis_find_view, this);
    }

    @Override
    public void onModuleClick(IModuleViewCallback callback,boolean isAuthority) {
        ActivityRoute.getInstance().jumpToClothingAnalysisMainActivity(mContext);
    }

    @Override
    public void onModuleUpdate(boolean dotFlag){
    }
}
