/*
 * Represents a response whose data field holds one page of ExceptionPictureBean entries, in
 * addition to whatever BaseEntity carries.
 */
package com.dramerio.model.event.bean;

import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.PageBaseData;

public class AllExceptionPicturesResBean extends BaseEntity {


    private PageBaseData<ExceptionPictureBean> data;

    public PageBaseData<ExceptionPictureBean> getData() {
        return data;
    }

    public void setData(PageBaseData<ExceptionPictureBean> data) {
        this.data = data;
    }


}
