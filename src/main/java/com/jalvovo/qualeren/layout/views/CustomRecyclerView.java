/*
 * A RecyclerView that multiplies only its horizontal fling velocity by a settable factor before
 * the normal fling runs.
 */
package com.jalvovo.qualeren.layout.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    /**
     * Stays 0.0 until setFlingScale is called.
     */
    private double scale;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlingScale(double scale) {
        this.scale = scale;
    }


    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The product is truncated to int, so 3001 at a factor of 0.5 becomes 1500, while
        // velocityY passes through unchanged.
        return super.fling((int) (velocityX*scale), velocityY);
    }
}
