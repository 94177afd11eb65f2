package com.dramerio.model.university.model;

/***
 * 任务集合
 */
public class TaskCollectBean {
}
