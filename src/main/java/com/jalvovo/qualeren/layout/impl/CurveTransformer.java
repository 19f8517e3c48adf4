/*
 * Lays each horizontal gallery item along a shallow arc using the signed fraction the layout
 * manager passes. Each item pivots at its bottom center, then shrinks, tilts, drops, shifts
 * sideways and fades in proportion to |fraction|.
 */
package com.jalvovo.qualeren.layout.impl;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 自定义动画1：曲线效果
 */
public class CurveTransformer implements GalleryLayoutManager.ItemTransformer {

    private static final String TAG = "CurveTransformer";

    public static final int ROTATE_ANGEL = 7;

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        // In vertical orientation it returns before setting any property, so items keep whatever
        // transform they already had.
        if (layoutManager.getOrientation() == LinearLayout.VERTICAL) {
            return;
        }
        int itemWidth = item.getWidth();
        int itemHeight = item.getHeight();
        item.setPivotX(itemWidth / 2f);


        //重点控制的是底部的位置
        item.setPivotY(itemHeight);

        float scale = 1 - Math.abs(fraction) * 0.1f;
        item.setScaleX(scale);
        item.setScaleY(scale);

        //fraction 为1 时对应的角度为7度
        item.setRotation(fraction * ROTATE_ANGEL);


        //计算高度
        //1、根据角度、半径计算
        double radians = Math.abs(fraction) * (ROTATE_ANGEL * 2 * Math.PI) / 360;
        // For fraction 1 and width 200, the angle is 7 degrees in radians, so the item drops by
        // sin(7°) × 100 ≈ 12.2 px.
        float height = (float) (Math.sin(radians) * itemWidth / 2);
        item.setTranslationY(height);


        //2、计算x位置
        double cos = Math.cos(fraction * (ROTATE_ANGEL * 2 * Math.PI) / 360);
        // This offsets the shrink sideways. For fraction 1 and width 200 it is (1 - 0.9) × 100 /
        // cos(7°) ≈ 10.1 px, negated below so positive fractions shift left.
        float translateX = (float) ((1 - scale) * itemWidth / 2f / cos);

        item.setTranslationX(translateX);
        if (fraction > 0) {
            item.setTranslationX(-item.getTranslationX());
        }

        // Opacity falls by 0.2 per unit of |fraction|, so fraction ±1 gives 0.8.
        item.setAlpha(1 - Math.abs(fraction) * 0.2f);

    }

}
