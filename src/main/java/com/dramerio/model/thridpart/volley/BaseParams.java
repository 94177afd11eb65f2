package com.dramerio.model.thridpart.volley;

/**
 * Parameter names and codes shared by the request layers; the modules' ComParams extend these.
 */
public interface BaseParams {

    interface KEY {
        String TOKEN = "token";
        String PLATFORM = "platform";
        String SOURCE = "source";
        String AV = "av";
    }

    interface CODE {
        String SUCCESS = "0";
    }
}
