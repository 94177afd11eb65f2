/*
 * Builds the full request URLs for the store and device endpoints by joining a fixed service host
 * with a path from the nested API interface. Each method passes the joined string, with the second
 * argument "1", to the inherited builderUrl. Every path ends in "?", so callers can append a query
 * string directly, as DeviceManager does with params.toString(false).
 */
package com.dramerio.model.thridpart.http.manager.device;

import com.dramerio.model.thridpart.http.Common;

public class DeviceCommon extends Common {
	/**
	 * 获取企业所有者的门店信息接口
	 */
	public static String urlQueryStoreLimit() {
		return builderUrl("https://standard-service.example" + API.URL_store_limit, "1");
	}
	/**
	 * 获取门店摄像头配置接口
	 */
	public static String urlStoreDeviceCheck() {
		return builderUrl("https://standard-service.example" + API.URL_store_device_check, "1");
	}
	/**
	 * 批量获取门店摄像头配置接口
	 */
	public static String urlStoreDeviceBatchCheck() {
		return builderUrl("https://standard-service.example" + API.URL_store_device_batch_check, "1");
	}
	/**
	 * 手机直播
	 */
	public static String builderUrlPhoneLiveCreateSN() {
		return builderUrl("https://base-service.example" + API.create_phone_sn, "1");
	}

	/**
	 * 设备能力查询接口
	 */
	public static String builder_URL_device_func() {
		return builderUrl("https://website-service.example" + API.URL_device_func, "1");
	}

	/**
	 * Paths relative to the hosts named in the builder methods: the store-limit and both check
	 * paths share one host, while create_phone_sn and URL_device_func each use a different one.
	 */
	public interface API {
		String URL_store_limit = "/device/channel/limit/all?";
		String URL_store_device_check = "/device/channel/check?";
		String URL_store_device_batch_check = "/device/channel/batch_check?";
		String create_phone_sn = "/device/create_phone_sn?";
		String URL_device_func = "/device/device_func?";
	}
}
