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

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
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

        public void setWaresid(String waresid) {
            this.waresid = waresid;
        }

        public String getWaresname() {
            return waresname;
        }

        public void setWaresname(String waresname) {
            this.waresname = waresname;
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

        public void setNprice(String nprice) {
            this.nprice = nprice;
        }

        public String getOprice() {
            return oprice;
        }

        public void setOprice(String oprice) {
            this.oprice = oprice;
        }

        public String getCanbuy() {
            return canbuy;
        }

        public void setCanbuy(String canbuy) {
            this.canbuy = canbuy;
        }

        public String getBuymsg() {
            return buymsg;
        }

        public void setBuymsg(String buymsg) {
            this.buymsg = buymsg;
        }
    }
}
