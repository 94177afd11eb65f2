/*
 * Holds one device's row in a face-based passenger-flow ranking: the device, the store it belongs
 * to, and its counts. Every value, counts included, is a String with plain getters and setters
 * that neither parse nor check anything. Callers must turn counts into numbers themselves and
 * handle null or empty text.
 */
package com.dramerio.model.membermanage.http.entity;

public class FacePassengerFlowRankingBean {
	
	private String device_auto_id;
	private String alias;
	private String store_id;
	private String store_name;
	/**
	 * Counts are kept as text, so nothing here makes sure they are numeric; the store total below
	 * sits beside the per-device counts on the same row.
	 */
	private String device_arrive_count;
	private String device_pass_count;
	private String store_arrive_count;	  //门店id所拥有的所有的设备的到访数
	
	public String getDevice_auto_id() {
		return device_auto_id;
	}
	public void setDevice_auto_id(String device_auto_id) {
		this.device_auto_id = device_auto_id;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getStore_id() {
		return store_id;
	}
	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
	public String getStore_name() {
		return store_name;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public String getDevice_arrive_count() {
		return device_arrive_count;
	}
	public void setDevice_arrive_count(String device_arrive_count) {
		this.device_arrive_count = device_arrive_count;
	}
	public String getDevice_pass_count() {
		return device_pass_count;
	}
	public void setDevice_pass_count(String device_pass_count) {
		this.device_pass_count = device_pass_count;
	}
	public String getStore_arrive_count() {
		return store_arrive_count;
	}
	public void setStore_arrive_count(String store_arrive_count) {
		this.store_arrive_count = store_arrive_count;
	}

}
