package com.dramerio.model.thridpart.volley;

import java.io.Serializable;

/**
 * Common head of every server answer: {"code":"0","msg":"...","data":...}. Code "0" means
 * success; subclasses add their own data field.
 */
public class BaseEntity implements Serializable {

    private String code;
    private String msg;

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
}
