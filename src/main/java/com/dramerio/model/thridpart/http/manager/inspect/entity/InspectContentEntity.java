/*
 * Models content as a three-level tree: each InspectData has a content list of
 * InspectContentFirst, and each of those has an items list of InspectContentSecend. Every level
 * overrides toString to return its title alone, so code that prints or string-formats these
 * objects shows only that title. All classes are Serializable and their fields are Strings,
 * booleans or ArrayLists, so the whole tree can be serialized together.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectContentEntity extends BaseEntity implements Serializable {

    public ArrayList<InspectData> data;

    /**
     * A non-static inner class, so each instance needs an enclosing InspectContentEntity to be
     * created and keeps a reference to it, which is serialized along with it.
     */
    public class InspectData implements Serializable {
        public String businesses_id;
        public ArrayList<InspectContentFirst> content;
        public String created_at;
        public String hash;
        public String items_count;
        public String kind;
        public String templates_id;
        public String title;
        public String updated_at;
        public String value_type;

        @Override
        public String toString() {
            return title;
        }
    }

    public static class InspectContentFirst implements Serializable {
        public String categories_id;
        public ArrayList<InspectContentSecend> items;
        public String title;

        @Override
        public String toString() {
            return title;
        }
    }

    public static class InspectContentSecend implements Serializable {
        public String items_id;
        public String score;
        public String title;
        public String value_type;
        public String serious_type;
        /**
         * isSelect and isShow start false and are plain flags; nothing here links them to
         * value_type or score.
         */
        public boolean isSelect;
        public boolean isShow;

        @Override
        public String toString() {
            return title;
        }
    }



}
