/*
 * Carries the top row's state into AiTuPianJianCeDetailTopViewHolder, which reads both fields when
 * binding.
 */
package com.dramerio.patrolshop.adapter.bean;

// 顶部：只看不合格开关 和 设备类型
public class TpAiDetailTopBean {
	public boolean isNotHege;
	public String allDeviceType;

	public TpAiDetailTopBean(boolean isNotHege,String allDeviceType) {
		this.isNotHege = isNotHege;
		this.allDeviceType = allDeviceType;
	}
}
