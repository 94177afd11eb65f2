/*
 * Serializable record of one course video download: source and cover URLs, saved path, course text
 * fields, and byte progress with its download id.
 */
package com.dramerio.model.thridpart.utils;

import java.io.Serializable;

public class SingleDownLoadComm implements Serializable {

    public String videoUrl;//自定义视频地址
    public String coverUrl;
    public String videoName;
    public String videoPath;//自定义视频下载地址
    public String courseId;
    public String courseTitle;
    public String courseTeacher;
    public String courseIntro;

    public long totalBytes;
    public long soFarBytes;
    public int downloadId;


}
