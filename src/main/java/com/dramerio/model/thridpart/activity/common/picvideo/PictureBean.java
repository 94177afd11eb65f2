package com.dramerio.model.thridpart.activity.common.picvideo;

import java.io.Serializable;

/**
 * A page of the picture / video viewer: the picture url, and the video url when the page plays a
 * video (the picture is then its poster).
 */
public class PictureBean implements Serializable {
    public String url;
    public String videourl;

    public PictureBean(String url) {
        this.url = url;
    }

    public PictureBean(String url, String videourl) {
        this.url = url;
        this.videourl = videourl;
    }
}
