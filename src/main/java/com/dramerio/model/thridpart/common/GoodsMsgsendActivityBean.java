package com.dramerio.model.thridpart.common;

/**
 * Event posted when the goods message screen has sent its message; flag 1 tells the player the
 * send succeeded.
 */
public class GoodsMsgsendActivityBean {

    public int flag;
}
