/*
 * Store security settings response whose flags, levels and text styling all arrive as strings.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class StoreSafeEntity extends BaseEntity {

    public StoreSafeData data;

    public class StoreSafeData {
        public String is_watermark;
        public String is_authed;
        public String is_ka;
        public String password_level;
        public String typeface_color;
        public String typeface_size;

        /**
         * Only the exact string "1" counts as authed; null, "0" and every other value return
         * false.
         */
        public boolean isAuthed() {
            if ("1".equals(is_authed)) {
                return true;
            }
            return false;
        }
    }
}
