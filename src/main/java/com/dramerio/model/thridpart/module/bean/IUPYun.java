package com.dramerio.model.thridpart.module.bean;

/**
 * Picture storage account the app uploads to: domain, bucket and credentials.
 */
public interface IUPYun {

    String getDomian();

    void setDomian(String domian);

    String getBucketname();

    void setBucketname(String bucketname);

    String getUsername();

    void setUsername(String username);

    String getPassword();

    void setPassword(String password);
}
