/*
 * Models the reply that maps stores to users for a task: a list of store ids without any user, and
 * for each store its id, name and user ids, together with the task id and a status.
 */
package com.dramerio.model.thridpart.http.manager.businessassistant.entity;

import com.google.gson.annotations.SerializedName;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class StoreUserMappingEntity extends BaseEntity{

    /**
     * data : {"EmptyUserStore":["10012866829","10018495609"],"storeUser":[{"store_id":"10017789997","store_name":"风存储秘钥v3","users":[]},{"store_id":"10021718316","store_name":"专题测试2","users":["55"]}],"task_id":6536755,"status":1}
     */

    public DataDTO data;

    /**
     * The SerializedName annotation binds the capitalised EmptyUserStore key to the camel-case
     * field; without it Gson would not match the key and the list would stay null.
     */
    public static class DataDTO {
        /**
         * EmptyUserStore : ["10012866829","10018495609"]
         * storeUser : [{"store_id":"10017789997","store_name":"风存储秘钥v3","users":[]},{"store_id":"10021718316","store_name":"专题测试2","users":["55"]}]
         * task_id : 6536755
         * status : 1
         */

        @SerializedName("EmptyUserStore")
        public List<String> emptyUserStore;
        /**
         * Kept as a String even though the sample reply sends a number; Gson reads a JSON number
         * into a String field as its text.
         */
        public String task_id;
        public String status;
        public List<StoreUserDTO> storeUser;
    }

    public static class StoreUserDTO {
        /**
         * store_id : 10017789997
         * store_name : 风存储秘钥v3
         * users : []
         */

        public String store_id;
        public String store_name;
        /**
         * Starts as an empty list, so a store whose users key is absent from the reply yields an
         * empty list rather than null.
         */
        public List<Integer> users = new ArrayList<>();
    }
}
