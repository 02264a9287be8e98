package com.lz.localgamettjjf.bean;

import java.util.List;

/**
 * Reply of getVipWares: the VIP products on sale.
 */
public class VipWaresBean {

    private int status;             // 0成功
    private List<ItemsBean> items;  // 商品列表

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One product; the texts come URL-encoded and canbuy is "1" or "0".
     */
    public static class ItemsBean {

        private String waresid;         // 商品id
        private String waresname;       // 商品名称
        private String tag;             // 标签
        private String nprice;          // 现价
        private String oprice;          // 原价
        private String canbuy;          // 能否购买
        private String buymsg;          // 不能购买的提示

        public String getWaresid() {
            return waresid;
        }

        public String getWaresname() {
            return waresname;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getNprice() {
            return nprice;
        }

        public String getOprice() {
            return oprice;
        }

        public String getCanbuy() {
            return canbuy;
        }

        public String getBuymsg() {
            return buymsg;
        }
    }
}
