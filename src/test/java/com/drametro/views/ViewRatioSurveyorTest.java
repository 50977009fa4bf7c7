/*
 * Runs ViewRatioSurveyor under Robolectric so View.MeasureSpec works off-device. Each test goes
 * through the measure helper and checks the returned Rect, or null where the specs are expected to
 * stand. Cases cover a fixed ratio, a negative ratio that takes the content's own ratio, and specs
 * where neither side is exact.
 */
package com.drametro.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewRatioSurveyorTest {
    private static final int EXACTLY = View.MeasureSpec.EXACTLY;
    private static final int AT_MOST = View.MeasureSpec.AT_MOST;

    /**
     * A new surveyor per call means no test sees fields left by another.
     */
    private static Rect measure(float aspectRatio, int contentWidth, int contentHeight,
                                int width, int widthMode, int height, int heightMode) {
        ViewRatioSurveyor surveyor = new ViewRatioSurveyor();
        surveyor.aspectRatio = aspectRatio;
        surveyor.contentWidth = contentWidth;
        surveyor.contentHeight = contentHeight;
        return surveyor.measure(View.MeasureSpec.makeMeasureSpec(width, widthMode),
                View.MeasureSpec.makeMeasureSpec(height, heightMode));
    }

    @Test
    public void fixedRatioWithExactWidthGivesHeight() {
        // Exact width 300 at ratio 1.5 gives height 300 / 1.5 = 200, inside the 1000 bound.
        assertEquals(new Rect(0, 0, 300, 200), measure(1.5f, 0, 0, 300, EXACTLY, 1000, AT_MOST));
    }

    @Test
    public void keepsSpecWhenSizingIsOffOrRatioIsMet() {
        assertNull(measure(0f, 0, 0, 300, EXACTLY, 1000, AT_MOST));
        // The computed height is 200, yet an exact 201 still expects null, so a one-pixel gap
        // counts as met.
        assertNull(measure(1.5f, 0, 0, 300, EXACTLY, 201, EXACTLY));
    }

    @Test
    public void exactHeightGivesWidth() {
        assertEquals(new Rect(0, 0, 150, 100), measure(1.5f, 0, 0, 1000, AT_MOST, 100, EXACTLY));
    }

    @Test
    public void negativeRatioTakesContentRatio() {
        // Ratio -1 takes 400 / 200 = 2 from the content, so width 300 gives height 150.
        assertEquals(new Rect(0, 0, 300, 150), measure(-1f, 400, 200, 300, EXACTLY, 1000, AT_MOST));
        // Content width 0 gives no usable ratio and expects null.
        assertNull(measure(-1f, 0, 200, 300, EXACTLY, 1000, AT_MOST));
    }

    @Test
    public void neitherSideExactKeepsFittingContentElseBindsIt() {
        // Content 400x200 fits inside 500x500 and is kept as is.
        assertEquals(new Rect(0, 0, 400, 200), measure(-1f, 400, 200, 500, AT_MOST, 500, AT_MOST));
        assertEquals(new Rect(0, 0, 300, 150), measure(-1f, 400, 200, 300, AT_MOST, 1000, AT_MOST));
        // Height bound 100 binds first, so width becomes 100 * 2 = 200.
        assertEquals(new Rect(0, 0, 200, 100), measure(-1f, 400, 200, 300, AT_MOST, 100, AT_MOST));
        assertEquals(new Rect(0, 0, 300, 200), measure(1.5f, 0, 0, 300, AT_MOST, 1000, AT_MOST));
    }

    @Test
    public void zeroHeightNeverMatchesRatio() {
        // Although 0 / 1.5 is 0, an exact zero height expects an empty Rect, not null.
        assertEquals(new Rect(0, 0, 0, 0), measure(1.5f, 0, 0, 0, EXACTLY, 0, EXACTLY));
    }
}
