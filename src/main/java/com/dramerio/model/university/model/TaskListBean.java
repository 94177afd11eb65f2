package com.dramerio.model.university.model;

/***
 * 任务列表
 */
public class TaskListBean {
}
