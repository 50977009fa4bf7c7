/*
 * Turns command-line text into two measure specs and prints what ViewRatioSurveyor.measure returns
 * for the given ratio and content size.
 */
import android.view.View;

import com.drametro.views.ViewRatioSurveyor;

/**
 * Measures as a view would. Arguments: aspectRatio contentWidth contentHeight
 * width widthMode height heightMode, each mode EXACTLY, AT_MOST or UNSPECIFIED.
 */
public class MeasureExample {
    public static void main(String[] args) throws Exception {
        ViewRatioSurveyor surveyor = new ViewRatioSurveyor();
        surveyor.aspectRatio = Float.parseFloat(args[0]);
        surveyor.contentWidth = Integer.parseInt(args[1]);
        surveyor.contentHeight = Integer.parseInt(args[2]);
        // The result is printed as returned; the tests show it is a Rect, or null when the
        // incoming specs are kept.
        System.out.println(surveyor.measure(spec(args[3], args[4]), spec(args[5], args[6])));
    }

    private static int spec(String size, String mode) throws Exception {
        // The mode is looked up by reflection as a public static field of View.MeasureSpec, so
        // only an exact field name resolves; any other name throws out of main.
        return View.MeasureSpec.makeMeasureSpec(Integer.parseInt(size),
                View.MeasureSpec.class.getField(mode).getInt(null));
    }
}
