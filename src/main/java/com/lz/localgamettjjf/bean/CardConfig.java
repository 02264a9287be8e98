/*
 * Holds fixed layout values for stacked cards: the maximum number of layers, a per-layer Y offset
 * and a per-layer scale step.
 */
package com.lz.localgamettjjf.bean;

/**
 * 卡片布局的参数配置类
 */
public class CardConfig {
    /**
     * 最多显示多少层
     */
    public static final int SHOW_MAX_COUNT = 3;

    /**
     * TRANSLATION_Y:每个条目之间的Y方向间隔
     * SCALE ：每个条目之间的x,Y方向缩放比例
     */
    public static final int TRANSLATION_Y = 20;
    public static final float SCALE = 0.1f;
}
