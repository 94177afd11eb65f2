/*
 * Groups pictures under a group name, and unlike the other entities here it does not extend
 * BaseEntity.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectPictureEntity {

    public String groupname;
    /**
     * Starts empty, so pictures can be appended at once.
     */
    public ArrayList<PictureData> piclist = new ArrayList<>();

    public static class PictureData implements Serializable {
        public Object obj;
        public String url;
        public String groupname;
        public boolean isSelect;

        /**
         * Same as assigning obj directly; it accepts any object, so readers must cast it back.
         */
        public void setObject(Object obj){
            this.obj = obj;
        }
    }

}
