package com.lorvato.inpraise.utils;

import com.blankj.utilcode.util.SDCardUtils;

/**
 * 常量配置
 * <p>
 */
public class Config {
    /**
     * 图片保存位置
     */
    public static final String SAVE_REAL_PATH = SDCardUtils.getSDCardPaths().get(0) + "/AndroidSamples";
}
