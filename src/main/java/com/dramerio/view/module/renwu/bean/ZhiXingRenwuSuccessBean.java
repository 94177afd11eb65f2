package com.dramerio.view.module.renwu.bean;

//执行任务成功
public class ZhiXingRenwuSuccessBean {
}
