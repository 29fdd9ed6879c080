/*
 * Page URLs are built from the deliver.baseUrl property once, at class load, so reassigning
 * baseUrl later leaves them unchanged.
 */
package cn.altelio.deliver.utils;

public class UrlConstants {

	public static String baseUrl = System.getProperty("deliver.baseUrl", "http://www.freight.example/");
	public static String biddingUrl = baseUrl + "cq-web/dist/index.html#/bidding"; // 竞价抢单
	public static String transportUrl = baseUrl + "cq-web/dist/index.html#/transport"; // 运力管理

}
