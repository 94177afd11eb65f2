package com.dramerio.model.thridpart.http.manager.store.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

public class Store extends BaseEntity {
    public Data data;

    public static class Data {
        public ArrayList<StoresBean> items;
    }

    public static class StoresBean implements Serializable {
        public String store_id;
        public String store;
        public int has_device;
        public int online;
        public int offline;
        public String sortLetter;

        /**
         * Works out the side-bar letter of the store name: a latin initial is upper-cased, a Chinese
         * initial gets the letter of its pinyin (by its place in the Chinese collation), anything else
         * gets "#".
         */
        public void paserSortLetter() {
            sortLetter = "#";
            if (store == null || store.trim().length() == 0) {
                return;
            }
            String first = store.trim().substring(0, 1);
            char c = first.charAt(0);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                sortLetter = first.toUpperCase(Locale.US);
            } else if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                Collator collator = Collator.getInstance(Locale.CHINA);
                for (int i = PINYIN_BOUNDARIES.length - 1; i >= 0; i--) {
                    if (collator.compare(first, PINYIN_BOUNDARIES[i]) >= 0) {
                        sortLetter = PINYIN_LETTERS[i];
                        break;
                    }
                }
            }
        }

        /**
         * First character of each pinyin initial in the Chinese collation order; there are no
         * syllables starting with I, U or V.
         */
        private static final String[] PINYIN_BOUNDARIES = {"阿", "芭", "擦", "搭", "蛾", "发", "噶", "哈", "击", "喀", "垃",
                "妈", "拿", "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"};
        private static final String[] PINYIN_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L",
                "M", "N", "O", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    }
}
