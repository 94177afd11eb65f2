package com.dramerio.model.message.bean;

/**
 * Posted on the event bus when a message of the list "title" has been marked read, so the unread
 * counts can follow.
 */
public class RefreshMessageListActivityBean {
    public String title;
    public boolean isSuccess;
}
