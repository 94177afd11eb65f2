/*
 * Holds one detail record: DataBean gathers its plans, items, device groups, stores, users by
 * store and an execute date range. Each PlanItem lists DevicesBean entries, which in turn list
 * ItemsBean entries with their own execute_times, so times sit at both the plan level and the
 * device-item level. UsersBean and DestroyBean share the same four user fields, and no field of
 * DataBean refers to either.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectPtRenwuDetailEntity extends BaseEntity {

    public DataBean data;

    /**
     * Status, type and timestamp fields are Strings whose values this class never interprets.
     */
    public static class DataBean {
        public String close_status;
        public String cat_id;
        public String cat_type;
        public String cat_title;
        public ArrayList<PlanItem> plans;
        public ArrayList<ItemsBeanX> items;
        public ArrayList<GroupItemBean> device_group;
        public ArrayList<UsersByStoresBean> users_by_stores;
        public String	delete_status;
        public ExecuteDateBean execute_date;
        public ArrayList<StoresBean> stores;
        public String	type;
        public String	create_time;
        public String	last_update_time;
    }


    // plan
    public static class PlanItem{
        public String plan_id;
        public String cat_id;
        public ArrayList<DevicesBean> devices;
        /**
         * execute_time, execute_month and execute_week are separate lists, and nothing here ties
         * their lengths or order together.
         */
        public ArrayList<String>  execute_time;
        public ArrayList<String> execute_month;
        public ArrayList<String> execute_week;
    }

    public static  class  DevicesBean{
        public String device_auto_id;
        public String channel_id;
        public String store_id;
        public String alias;
        /**
         * A String, not a boolean, so callers compare its text rather than testing it directly.
         */
        public String has_yuzhiwei;
        public ArrayList<ItemsBean> items;

        public static class ItemsBean{
            public  String yuzhiwei_name;
            public ArrayList<String> execute_times;
        }
    }

    public static class ItemsBeanX{
        public String item_id;
        public String item_name;
        public String template_id;
        public String category_id;
    }

    /**
     * StoresBean and UsersByStoresBean.StoresBeanX have the same two fields but are distinct
     * types, so one cannot stand in for the other without copying.
     */
    public  static class StoresBean{
        public String store_id;
        public String store_name;
    }

    /**
     * Separate from the ExecuteDateBean in InspectPtdjListEntity despite having the same fields,
     * so the two are not interchangeable.
     */
    public static class ExecuteDateBean{
        public String start_time;
        public String end_time;
    }

    public static class UsersByStoresBean{
        public String	user_id;
        public String user_name;
        public String	avatar;
        public String	mobile;
        public String real_name;
        public ArrayList<UsersByStoresBean.StoresBeanX>  stores;

        public static class  StoresBeanX{
            public String store_id;
            public String store_name;
        }
    }

    public static class GroupItemBean implements Serializable {
        public String device_group_id;
        public String	cat_id;
        public String device_group_key;
        public String device_group_name;
        public String	auto_group;
        /**
         * False by default and never set in this class; toString returns device_group_name.
         */
        public boolean isSelect;

        @Override
        public String toString() {
            return device_group_name;
        }
    }

    public static class UsersBean {
        public String user_name;
        public String	avatar;
        public String	mobile;
        public String real_name;
    }

    public static class DestroyBean {
        public String user_name;
        public String	avatar;
        public String	mobile;
        public String real_name;
    }



}
