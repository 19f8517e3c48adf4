/*
 * Shrinks each gallery item around its bottom center by 0.2 per unit of |fraction|, in either
 * orientation, and leaves rotation, translation and alpha untouched.
 */
package com.jalvovo.qualeren.layout.impl;

import android.view.View;

/**
 * 自定义动画：只是放大缩小
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    private static final String TAG = "CurveTransformer";




    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        int itemWidth = item.getWidth();
        int itemHeight = item.getHeight();
        item.setPivotX(itemWidth / 2f);


        //重点控制的是底部的位置
        item.setPivotY(itemHeight);

        // Fraction ±1 gives 0.8 and fraction 0 keeps full size.
        float scale = 1 - Math.abs(fraction) * 0.2f;
        item.setScaleX(scale);
        item.setScaleY(scale);

    }
}
