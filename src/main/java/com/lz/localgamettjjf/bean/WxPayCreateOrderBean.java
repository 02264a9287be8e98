/*
 * Holds the parsed createOrder reply: status, where 0 means success, and an OrderDataBean with the
 * fields of the pay request plus the app's own order number. Neither class has setters, so the
 * values come only from whatever fills the fields directly.
 */
package com.lz.localgamettjjf.bean;

/**
 * Reply of createOrder: the WeChat pay request to send.
 */
public class WxPayCreateOrderBean {

    private int status;             // 0成功
    private OrderDataBean orderData; // 订单数据

    public int getStatus() {
        return status;
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }

    /**
     * prepayid, packagevalue and sign come URL-encoded.
     */
    public static class OrderDataBean {

        /**
         * appid through sign are kept as plain strings exactly as the reply sends them; the three
         * named in the class comment still need URL-decoding before they go into a pay request.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String packagevalue;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String orderid;         // 订单号

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackagevalue() {
            return packagevalue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderid() {
            return orderid;
        }
    }
}
