package com.dramerio.model.user.http.bean;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of the upgrade check.
 */
public class AppUpgradeEntity extends BaseEntity {

    public AppUpgrade data;

    public static class AppUpgrade {
        /** "0" no prompt, "1" optional, otherwise forced. */
        private String strategy;
        /** Version name, parts separated by "_". */
        private String version;
        /** Release notes, lines separated by "<br>". */
        private String info;
        /** Download address of the package. */
        private String link;

        public String getStrategy() {
            return strategy;
        }

        public String getVersion() {
            return version;
        }

        public String getInfo() {
            return info;
        }

        public String getLink() {
            return link;
        }
    }
}
