/*
 * Maps a rectangle from a descendant view's own coordinates into an ancestor's coordinates.
 * prepareMatrix walks up the parent chain recursively and builds one matrix from each level's
 * position, scroll and view transform. offsetRect then applies that matrix and rounds the result
 * back to integers. Matrix and RectF are cached per thread, so calls on different threads never
 * share them.
 */
package o;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class DescendantRectUtils {
    private static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    private static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    static void offsetRect(ViewGroup rootView, View descendant, Rect rect) {
        Matrix m = matrixCache.get();
        if (m == null) {
            m = new Matrix();
            matrixCache.set(m);
        } else
            m.reset();

        prepareMatrix(rootView, descendant, m);

        RectF rectF = rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }
        rectF.set(rect);
        m.mapRect(rectF);
        // Adding 0.5 before truncating rounds non-negative coordinates to the nearest integer, so
        // 2.6 becomes 3 and 2.4 becomes 2.
        rect.set(
            (int)(rectF.left + 0.5f),
            (int)(rectF.top + 0.5f),
            (int)(rectF.right + 0.5f),
            (int)(rectF.bottom + 0.5f)
        );
    }

    public static void getDescendantRect(ViewGroup rootView, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        offsetRect(rootView, descendant, out);
    }

    private static void prepareMatrix(ViewParent parent, View descendant, Matrix out) {
        ViewParent p = descendant.getParent();
        // Ancestors are handled first, and each level then pre-multiplies its own parent scroll,
        // offset and matrix, so a point gets the descendant's own transform first. Recursion stops
        // at the given root or at a non-View parent.
        if (p instanceof View && p != parent) {
            View pv = (View) p;
            prepareMatrix(parent, pv, out);
            out.preTranslate(-pv.getScrollX(), -pv.getScrollY());
        }
        out.preTranslate(descendant.getLeft(), descendant.getTop());
        if (!descendant.getMatrix().isIdentity())
            out.preConcat(descendant.getMatrix());
    }
}
