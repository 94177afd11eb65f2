/*
 * Plain implementation of IUPYun: four string fields, each read and written straight through its
 * getter and setter with no checks or defaults, so every field stays null until it is set.
 */
package com.dramerio.model.thridpart.module.bean;

public class CUPYun implements IUPYun {

    private String domian;
    private String bucketname;
    private String username;
    /**
     * Stored and returned exactly as given; nothing here encodes or clears it.
     */
    private String password;

    @Override
    public String getDomian() {
        return domian;
    }

    @Override
    public void setDomian(String domian) {
        this.domian = domian;
    }

    @Override
    public String getBucketname() {
        return bucketname;
    }

    @Override
    public void setBucketname(String bucketname) {
        this.bucketname = bucketname;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }
}
