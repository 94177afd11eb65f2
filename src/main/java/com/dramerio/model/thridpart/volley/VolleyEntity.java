package com.dramerio.model.thridpart.volley;

/**
 * What a failed request hands to the caller: the server's (or HTTP) code, the message, and the
 * data the error answer carried, if any.
 */
public class VolleyEntity {

    private String code;
    private String msg;
    /**
     * The data part of an error answer, as Gson read it (a map, list or primitive), or the raw
     * body when it was no JSON object.
     */
    public Object errorJsonData;

    public VolleyEntity(String msg) {
        this.msg = msg;
    }

    public VolleyEntity(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "VolleyEntity{code=" + code + ", msg=" + msg + "}";
    }
}
