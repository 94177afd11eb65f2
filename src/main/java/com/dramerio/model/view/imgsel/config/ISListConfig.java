/*
 * A Serializable value object that carries the picker's options into ISListActivity as an intent
 * extra. It can only be made through Builder, whose build copies every builder field into a new
 * config. Builder starts from the same defaults as the fields: multiple choice, up to 9, remember
 * the last choice, a white button text on a transparent background, a black title on white, and no
 * back icon. ISListActivity reads the public fields directly.
 */
package com.dramerio.model.view.imgsel.config;

import android.content.Context;
import android.graphics.Color;

import java.io.Serializable;

/**
 * Options of the image selector list: single or multiple choice and its limit, whether the last
 * choice is kept for the next opening, and the colours, back icon and title of its title bar.
 * needCamera is accepted for the builder chain; the list offers pictures only.
 */
public class ISListConfig implements Serializable {

    /**
     * The activity shows maxNum in the counter and stops adding at it, so a value of 0 or less
     * lets nothing be chosen in multiple choice.
     */
    public boolean multiSelect = true;
    public boolean rememberSelected = true;
    public int maxNum = 9;
    public int btnBgColor = Color.TRANSPARENT;
    public int btnTextColor = Color.WHITE;
    /**
     * -1 means no back icon image is set. Any other value is passed to setImageResource.
     */
    public int backResId = -1;
    public String title;
    public int titleColor = Color.BLACK;
    public int titleBgColor = Color.WHITE;
    public boolean needCamera;

    /**
     * The private constructor forces callers through Builder. Its copy overwrites every field
     * initializer above.
     */
    private ISListConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        rememberSelected = builder.rememberSelected;
        maxNum = builder.maxNum;
        btnBgColor = builder.btnBgColor;
        btnTextColor = builder.btnTextColor;
        backResId = builder.backResId;
        title = builder.title;
        titleColor = builder.titleColor;
        titleBgColor = builder.titleBgColor;
        needCamera = builder.needCamera;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private boolean rememberSelected = true;
        private int maxNum = 9;
        private int btnBgColor = Color.TRANSPARENT;
        private int btnTextColor = Color.WHITE;
        private int backResId = -1;
        private String title;
        private int titleColor = Color.BLACK;
        private int titleBgColor = Color.WHITE;
        private boolean needCamera;

        /**
         * The context argument is not kept or used.
         */
        public Builder(Context context) {
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            this.rememberSelected = rememberSelected;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        /**
         * Each call makes a new independent config, so one builder can produce several of them.
         */
        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
