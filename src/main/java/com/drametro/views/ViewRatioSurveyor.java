/*
 * Computes a replacement measured size for a view so that it keeps a target width-to-height ratio.
 * The ratio comes either from a fixed positive value or, when that value is negative, from the
 * content's own width and height. Callers set the public fields before calling measure. A null
 * result means no ratio applies or the specs already match it within 0.01, so the caller keeps its
 * normal measurement.
 */
package com.drametro.views;

import android.graphics.Rect;
import android.view.View;

public class ViewRatioSurveyor {
    /**
     * Zero turns adjustment off, a positive value is used as width over height, and a negative
     * value switches to contentWidth divided by contentHeight.
     */
    public float aspectRatio = 0.0f;
    public int contentWidth = 0;
    public int contentHeight = 0;

    public Rect measure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio == 0.0f) {
            return null;
        }
        float aspectRatio = this.aspectRatio;
        float measureRatio = -1.0f;
        float contentRatio = -1.0f;
        int contentWidth = this.contentWidth;
        int contentHeight = this.contentHeight;
        int measureHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        if (aspectRatio > 0) {
            contentRatio = aspectRatio;
            if (measureHeight > 0) {
                // When the height size is 0, measureRatio stays -1, so the tolerance check below
                // still adjusts the size.
                measureRatio = measureWidth * 1.0f / measureHeight;
            }
        } else if (aspectRatio < 0) {
            if (contentWidth > 0 && contentHeight > 0) {
                contentRatio = contentWidth * 1.0f / contentHeight;//根据content计算得出比例
                if (measureHeight > 0) {
                    measureRatio = measureWidth * 1.0f / measureHeight;
                }
            }
        }

        if (contentRatio > 0 && Math.abs(measureRatio - contentRatio) > 0.01f) {
            //比例计算误差允许为0.01
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            Rect measuredRect = null;
            if (widthMode == View.MeasureSpec.EXACTLY) {//如果宽度变大，则根据内容等比例放大
                // Only the exact width drives the result. For example, width 300 with ratio 1.5
                // gives height 200, and the height spec's size is ignored.
                int tmpHeight = (int) (measureWidth / contentRatio);
                measuredRect = new Rect(0, 0, measureWidth, tmpHeight);
            } else if (heightMode == View.MeasureSpec.EXACTLY) {//如果高度变大，则根据内容等比例放大
                int tmpWidth = (int) (measureHeight * contentRatio);
                measuredRect = new Rect(0, 0, tmpWidth, measureHeight);
            } else {//如果宽和高都设为wrap_content,并且内容是大图，则等比例缩小
                // Content that fits inside both bounds keeps its natural size instead of being
                // enlarged.
                if (contentWidth > 0 && contentHeight > 0
                        && measureWidth >= contentWidth && measureHeight >= contentHeight) {
                    //否则按原始尺寸显示，不做缩放
                    measuredRect = new Rect(0, 0, contentWidth, contentHeight);
                } else {
                    // The tighter bound sets the size, so neither bound is exceeded.
                    if (measureWidth / contentRatio <= measureHeight) {
                        // For example, 400x400 bounds with ratio 2 give 400/2=200, which is at
                        // most 400, so the result is 400x200.
                        int tmpHeight = (int) (measureWidth / contentRatio);
                        measuredRect = new Rect(0, 0, measureWidth, tmpHeight);
                    } else {
                        int tmpWidth = (int) (measureHeight * contentRatio);
                        measuredRect = new Rect(0, 0, tmpWidth, measureHeight);
                    }

                }
            }
            return measuredRect;
        }
        return null;
    }
}
