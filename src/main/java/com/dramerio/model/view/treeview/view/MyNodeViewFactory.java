/*
 * Builds a MyLevelNodeViewBinder for each node view and level, handing it this factory's selection
 * flags and line limit as they stand at that call, so later changes to the public fields affect
 * only binders created afterwards. Each constructor sets one option beside multi-select, and the
 * rest keep their defaults.
 */
package com.dramerio.model.view.treeview.view;

import android.view.View;

import com.dramerio.model.view.treeview.base.BaseNodeViewBinder;
import com.dramerio.model.view.treeview.base.BaseNodeViewFactory;

public class MyNodeViewFactory extends BaseNodeViewFactory {

    public boolean isSupportMoreSelect; //是否可以多选
    public boolean isOnlyShowFirstCheckBox = false; //是否只显示第一个CheckBox
    /**
     * Stays -1 unless the maxLines constructor sets it, and is passed unchanged to every binder.
     */
    private int mMaxLines = -1;

    public MyNodeViewFactory(boolean isSupportMoreSelect) {
        super();
        this.isSupportMoreSelect = isSupportMoreSelect;
    }

    public MyNodeViewFactory(boolean isSupportMoreSelect,int maxLines) {
        super();
        this.isSupportMoreSelect = isSupportMoreSelect;
        mMaxLines = maxLines;
    }

    public MyNodeViewFactory(boolean isSupportMoreSelect,boolean isOnlyShowFirstCheckBox) {
        super();
        this.isSupportMoreSelect = isSupportMoreSelect;
        this.isOnlyShowFirstCheckBox = isOnlyShowFirstCheckBox;
    }

    public MyNodeViewFactory() {
        // With no arguments, multi-select is enabled.
        this(true);
    }

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int level) {
        return new MyLevelNodeViewBinder(view, level, isSupportMoreSelect,isOnlyShowFirstCheckBox,mMaxLines);
    }
}
