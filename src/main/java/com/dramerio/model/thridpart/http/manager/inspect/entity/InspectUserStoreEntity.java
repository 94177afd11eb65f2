/*
 * Response entity whose data is a bare list of users, each holding a user id and a list of store
 * ids.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class InspectUserStoreEntity extends BaseEntity {
    /**
     * Here data is the list itself, not an object wrapping an items list.
     */
    public List<UserBean> data;

    public static class UserBean {
        public String user_id;
        public List<StoreBean> stores;
    }

    public static class StoreBean {
        public String store_id;
    }
}
