package com.dramerio.model.thridpart.volley;

/**
 * Server answer whose data type is given by the caller, e.g. BaseRes&lt;PageBaseData2&lt;X&gt;&gt;.
 */
public class BaseRes<T> extends BaseEntity {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
