/*
 * Response whose data holds files_url, the list of signed address strings that getbatchsigned_url
 * reads.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class BatchSignedEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<String> files_url;
    }
}
