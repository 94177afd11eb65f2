// Stand-in for com.zhihu.matisse (media picker, not served): told whether the original-size option is checked.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
