package com.torrivio.jining.Utils;

import com.torrivio.jining.R;

import java.util.Random;

/**
 * 通用工具
 */
public class Common {

    private static final int[] SYMPTOM_BGS = {
            R.drawable.bg_symptom_1,
            R.drawable.bg_symptom_2,
            R.drawable.bg_symptom_3,
            R.drawable.bg_symptom_4
    };
    private static final Random RANDOM = new Random();

    /**
     * 随机返回一个症状图标背景
     */
    public static int getRandomBgDrawable() {
        return SYMPTOM_BGS[RANDOM.nextInt(SYMPTOM_BGS.length)];
    }
}
