package com.dramerio.model.thridpart.bean;

/**
 * One picture or video of the media grid, by its file path ("" for the camera tile).
 */
public class BenzMedia {

    public String mPath;
}
