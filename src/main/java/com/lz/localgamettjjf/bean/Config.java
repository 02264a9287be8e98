/*
 * Gathers app-wide constants: package-name strings of other apps, four operator symbols, two app
 * id strings, two int tags, question-type id strings, and the nested groups AdScene, TiLiScene and
 * LockType. Every member is public static final, and each String is set from a literal, so javac
 * copies the value into each class that reads it; after changing a value, those classes must be
 * recompiled too, not just this one.
 */
package com.lz.localgamettjjf.bean;

public class Config {
    public static final String WeChatPackageName = "com.tencent.mm";
    public static final String WEIXINAPPPACKAGEQQ = "com.tencent.mobileqq";
    public static final String QZONE_PAGE = "com.qzone";
    /**
     * The multiply and divide symbols are the non-ASCII characters × and ÷, not x and /, so text
     * built with them matches only text that uses the same code points, and the source must be
     * compiled with a matching encoding.
     */
    public static final String STING_SYMBOL_ADD = "+";
    public static final String STING_SYMBOL_CUT = "-";
    public static final String STING_SYMBOL_MUL = "×";
    public static final String STING_SYMBOL_DIVID = "÷";
    public static final String wx_appid = "YOUR_WX_APP_ID";
    public static final String wx_appkey = "YOUR_WX_APP_KEY";
    /**
     * Two consecutive int tags, 10000 and 10001; code that tells them apart depends on them
     * staying different.
     */
    public static final int TAG_UNREGISTER = 10000;
    public static final int TAG_BUY_VIP = 10001;

    //专项系统符号
    public static final String SYMBOL_ADD_TEN = "jia_10";//1-10的加法运算
    public static final String SYMBOL_ADD_TWENTY = "jia_20"; //1-20的加法运算
    public static final String SYMBOL_ADD_FIFTY = "jia_50";// 1-50的加法运算
    public static final String SYMBOL_ADD_ONE_HUNDRED = "jia_100";// 1-100的加法运算
    public static final String SYMBOL_ADD_A_THOUSAND = "jia_1000";// 1-1000的加法运算
    public static final String SYMBOL_CUT_TEN = "jian_10";//1-10的减法运算
    public static final String SYMBOL_CUT_TWENTY = "jian_20";//1-20的减法运算
    public static final String SYMBOL_CUT_FIFTY = "jian_50";//1-50的减法运算
    public static final String SYMBOL_CUT_ONE_HUNDRED = "jian_100";//1-100的减法运算
    public static final String SYMBOL_CUT_A_THOUSAND = "jian_1000";//1-1000的减法运算
    public static final String SYMBOL_THREE_NUM_CUT_TWENTY = "jian_3num_20";//1-20的三位数减法运算
    public static final String SYMBOL_THREE_NUM_CUT_FIFTY = "jian_3num_50";//1-50的三位数减法运算
    public static final String SYMBOL_THREE_NUM_CUT_ONE_HUNDRED = "jian_3num_100";//1-100的三位数减法运算
    public static final String SYMBOL_THREE_NUM_CUT_A_THOUSAND = "jian_3num_1000";//1-1000的三位数减法运算
    public static final String SYMBOL_ADD_CUT_TEN = "jia_jian_10";//1-10加减混合运算
    public static final String SYMBOL_ADD_CUT_TWENTY = "jia_jian_20";//1-20加减混合运算
    public static final String SYMBOL_ADD_CUT_FIFTY = "jia_jian_50";//1-50加减混合运算
    public static final String SYMBOL_ADD_CUT_ONE_HUNDRED = "jia_jian_100";//1-100加减混合运算
    public static final String SYMBOL_ADD_CUT_A_THOUSAND = "jia_jian_1000";//1-1000加减混合运算
    public static final String SYMBOL_THREE_NUM_ADD_TWENTY = "jia_3num_20";//1-20的三位数加法运算
    public static final String SYMBOL_THREE_NUM_ADD_FIFTY = "jia_3num_50";//1-50的三位数加法运算
    public static final String SYMBOL_THREE_NUM_ADD_ONE_HUNDRED = "jia_3num_100";//1-100的三位数加法运算
    public static final String SYMBOL_THREE_NUM_ADD_A_THOUSAND = "jia_3num_1000";//1-1000的三位数加法运算
    public static final String SYMBOL_THREE_NUM_ADD_CUT_TWENTY = "jia_jian_3num_20";//1-20的三位数加减混合运算
    public static final String SYMBOL_THREE_NUM_ADD_CUT_FIFTY = "jia_jian_3num_50";//1-50的三位数加减混合运算
    public static final String SYMBOL_THREE_NUM_ADD_CUT_ONE_HUNDRED = "jia_jian_3num_100";//1-100的三位数加减混合运算
    public static final String SYMBOL_THREE_NUM_ADD_CUT_A_THOUSAND = "jia_jian_3num_1000";//1-1000的三位数加减混合运算
    public static final String SYMBOL_TWO_MUL_TWO = "cheng_2_2";//两位数：两位数的乘法
    public static final String SYMBOL_ONE_MUL_THREE = "cheng_1_3";//一位数：三位数的乘法
    public static final String SYMBOL_TWO_MUL_THTEE = "cheng_2_3"; //两位数：三位数的乘法
    public static final String SYMBOL_ONE_MUL_TWO = "cheng_1_2";//一位数：两位数的乘法
    /**
     * "chu_1_1" and "cheng_1_1" differ only in prefix, and "cheng_chu_1_1" ends with "chu_1_1", so
     * an endsWith or contains check would confuse them.
     */
    public static final String SYMBOL_ONE_DIVID_ONE = "chu_1_1";//一位数：一位数的除法
    public static final String SYMBOL_ONE_MUL_AND_DIVID = "cheng_chu_1_1";//一位数的乘除法
    public static final String SYMBOL_TWO_DIVID_ONE = "chu_2_1";//两位数：一位数的除法
    public static final String SYMBOL_TWO_DIVID_TWO = "chu_2_2";//两位数：两位数的除法
    public static final String SYMBOL_THREE_DIVID_TWO = "chu_3_2";//三位数：两位数的除法
    public static final String SYMBOL_THREE_DIVID_ONE = "chu_3_1";//三位数：一位数的除法
    public static final String SYMBOL_MORE_MUL_AND_DIVID = "cheng_chu_n_n";
    public static final String SYMBOL_CHENGFABIAO = "cheng_1_1"; //乘法口诀表
    /**
     * The bare "szfj" id begins each of the four szfj_mode_ ids, so a prefix test on it matches
     * every mode as well.
     */
    public static final String SYMBOL_SZFJ = "szfj";//神指飞箭
    public static final String SYMBOL_SZFJ_MODE_TEN = "szfj_mode_ten";//神指飞箭-10以内加减法
    public static final String SYMBOL_SZFJ_MODE_TWENTY = "szfj_mode_twenty";//神指飞箭-20以内加减法
    public static final String SYMBOL_SZFJ_MODE_FIFTY = "szfj_mode_fifty";//神指飞箭-50以内加减法
    public static final String SYMBOL_SZFJ_MODE_ONE_HUNDRED = "szfj_mode_one_hundred";//神指飞箭-100以内加减法
    public static final String SYMBOL_FHTK = "fhtk";//飞鸿踏空
    /**
     * "kj_jia_10" contains "jia_10" as a substring, so a contains check would also match the plain
     * addition id.
     */
    public static final String SYMBOL_KJ_JIE_SF = "kj_jie_sf";//快捷计算-生番
    public static final String SYMBOL_KJ_COU_SF = "kj_cou_sf";//快捷计算-凑生番
    public static final String SYMBOL_KJ_PO_SF = "kj_po_sf";//快捷计算-破生番
    public static final String SYMBOL_KJ_PING_SF = "kj_ping_sf";//快捷计算-平生番
    public static final String SYMBOL_KJ_ADD_TEN = "kj_jia_10";//快捷计算-10以内加法
    public static final String SYMBOL_KJ_CUT_TEN = "kj_jian_10";//快捷计算-10以内减法

    public static final String SYMBOL_KJ_ADD_JW_TWENTY = "kj_jia_jw_20";//快捷计算-进位加法
    public static final String SYMBOL_KJ_CUT_TW_TWENTY = "kj_jian_tw_20";//快捷计算-退位减法


    /**
     * Groups short string codes that are distinct within the group; "ts" is the end of "mfts", so
     * only whole-string equality tells them apart.
     */
    public static class AdScene {
        public static final String jihuo = "jh";
        public static final String start_cp = "start_cp";
        public static final String end_cp = "end_cp";
        public static final String getChance = "get_chance";
        public static final String xxl = "xxl";
        public static final String jiesuo = "js";
        public static final String free_tishi = "mfts";
        public static final String tishi = "ts";
        public static final String splash1 = "kp1";
        public static final String splash2 = "kp2";
    }

    // 体力场景
    public static class TiLiScene {
        /**
         * Each TiLiScene value equals its field name and begins with "tl_".
         */
        public static final String tl_jjf = "tl_jjf";
        public static final String tl_szfj = "tl_szfj";
        public static final String tl_fhtk = "tl_fhtk";
        public static final String tl_ccf = "tl_ccf";
        public static final String tl_hhys = "tl_hhys";
        public static final String tl_free_print = "tl_free_print";
        public static final String tl_jjfkj = "tl_jjfkj";

    }

    //处罚类型
    public static class LockType {
        /**
         * The lock types are the strings "1" and "2", not ints, so compare them as strings, such
         * as "1".equals(value).
         */
        public static final String TYPE_AD = "1";//广告
        public static final String TYPE_VIP = "2";//VIP
    }

    /**
     * "jia_jian_3num_kh_100" differs from SYMBOL_THREE_NUM_ADD_CUT_ONE_HUNDRED
     * ("jia_jian_3num_100") only by the "kh_" segment, and "jia_jian_cheng_chu_3num_kh_100"
     * differs from "jia_jian_cheng_chu_3num_100" the same way.
     */
    public static final String kMtype_cheng_chu_3num_kh_100 = "cheng_chu_3num_kh_100";
    public static final String kMtype_cheng_chu_3num_100 = "cheng_chu_3num_100";
    public static final String kMtype_jia_jian_3num_kh_100 = "jia_jian_3num_kh_100";
    public static final String kMtype_jia_jian_cheng_chu_3num_100 = "jia_jian_cheng_chu_3num_100";
    public static final String kMtype_jia_jian_x0_x0 = "jia_jian_x0_x0";
    public static final String kMtype_jia_jw_2_2 = "jia_jw_2_2";
    public static final String kMtype_jia_jian_cheng_chu_3num_kh_100 = "jia_jian_cheng_chu_3num_kh_100";
    public static final String kMtype_jian_tw_2_2 = "jian_tw_2_2";
    public static final String kMtype_chu_ys_100 = "chu_ys_100";
    public static final String kMtype_jian_1x_x = "jian_1x_x";
    /**
     * These five ids differ only in the trailing number: 10, 20, 30, 50 or 100.
     */
    public static final String kMtype_tmcnt_10 = "tmcnt_10";
    public static final String kMtype_tmcnt_20 = "tmcnt_20";
    public static final String kMtype_tmcnt_30 = "tmcnt_30";
    public static final String kMtype_tmcnt_50 = "tmcnt_50";
    public static final String kMtype_tmcnt_100 = "tmcnt_100";


}
