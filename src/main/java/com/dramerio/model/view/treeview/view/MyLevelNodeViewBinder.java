package com.dramerio.model.view.treeview.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.base.BaseNodeViewBinder;
import com.dramerio.model.view.treeview.base.BaseNodeViewFactory;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.lang.reflect.Field;

/**
 * Row of a node: an arrow on nodes with children (a tap on the row opens or closes them), a check
 * box (only on the top level when isOnlyShowFirstCheckBox) and the node's name. A tap on a leaf or
 * on the check box selects or clears the node; without isSupportMoreSelect one node at a time.
 * Stores whose service is not valid (isExpired other than "0") are shown grey.
 */
public class MyLevelNodeViewBinder extends BaseNodeViewBinder {

    /** Fields that name a node value, in the order they are tried. */
    private static final String[] NAME_FIELDS = {"itemtitle", "group_name", "store_name", "alias",
            "device_name", "channel_name", "real_name", "user_name", "name", "title"};

    private final int level;
    private final boolean isSupportMoreSelect;
    private final boolean isOnlyShowFirstCheckBox;
    private final TextView tvArrow;
    private final CheckBox checkBox;
    private final TextView tvTitle;

    public MyLevelNodeViewBinder(View view, int level, boolean isSupportMoreSelect,
                                 boolean isOnlyShowFirstCheckBox, int maxLines) {
        super(view);
        this.level = level;
        this.isSupportMoreSelect = isSupportMoreSelect;
        this.isOnlyShowFirstCheckBox = isOnlyShowFirstCheckBox;
        tvArrow = (TextView) view.findViewWithTag(BaseNodeViewFactory.ARROW_TAG);
        checkBox = (CheckBox) view.findViewWithTag(BaseNodeViewFactory.CHECK_TAG);
        tvTitle = (TextView) view.findViewWithTag(BaseNodeViewFactory.TITLE_TAG);
        if (maxLines > 0) {
            tvTitle.setMaxLines(maxLines);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    public void setTreeView(TreeView treeView) {
        super.setTreeView(treeView);
        treeView.setSingleSelect(!isSupportMoreSelect);
    }

    @Override
    public void bindView(final TreeNode treeNode) {
        tvTitle.setText(getName(treeNode.getValue()));
        boolean expired = !TextUtils.isEmpty(treeNode.getIsExpired()) && !"0".equals(treeNode.getIsExpired());
        tvTitle.setTextColor(expired ? 0xffbbbbbb : 0xff333333);
        tvArrow.setText(treeNode.hasChild() ? (treeNode.isExpanded() ? "\u25BE" : "\u25B8") : "");

        boolean showCheck = !isOnlyShowFirstCheckBox || level == 0;
        checkBox.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        checkBox.setOnClickListener(null);
        checkBox.setChecked(treeNode.isSelected());
        checkBox.setAlpha(treeNode.isHalfSelected() && !treeNode.isSelected() ? 0.5f : 1f);
        if (treeNode.isHalfSelected() && !treeNode.isSelected()) {
            checkBox.setChecked(true);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelect(treeNode);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (treeNode.hasChild()) {
                    treeView.toggleNode(treeNode);
                } else if (checkBox.getVisibility() == View.VISIBLE) {
                    toggleSelect(treeNode);
                }
            }
        });
    }

    private void toggleSelect(TreeNode treeNode) {
        if (treeNode.isSelected()) {
            treeView.deselectNode(treeNode);
        } else {
            treeView.selectNode(treeNode);
        }
    }

    /**
     * The text shown for a node value.
     */
    static String getName(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof TreeBean) {
            return ((TreeBean) value).itemtitle == null ? "" : ((TreeBean) value).itemtitle;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        for (String name : NAME_FIELDS) {
            try {
                Field field = value.getClass().getField(name);
                Object text = field.get(value);
                if (text != null && !TextUtils.isEmpty(text.toString())) {
                    return text.toString();
                }
            } catch (Exception ignored) {
                // this value has no such field
            }
        }
        return value.toString();
    }
}
