/*
 * Static helpers that tint the check-mark drawable of a CheckedTextView and read it back. Each
 * public method forwards to a nested holder class, which calls the matching CheckedTextView method
 * directly. Callers therefore get exactly the platform behaviour of setCheckMarkTintList,
 * setCheckMarkTintMode and getCheckMarkDrawable.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckedTextViewHelper {

    static class GetDrawableImpl {
        static Drawable getDrawable(CheckedTextView checkedTextView) {
            return checkedTextView.getCheckMarkDrawable();
        }
    }

    static class SetTintImpl {
        /**
         * The check-mark tint methods exist on the platform only from API level 21.
         */
        static void setTintList(CheckedTextView checkedTextView, ColorStateList colorStateList) {
            checkedTextView.setCheckMarkTintList(colorStateList);
        }

        static void setTintMode(CheckedTextView checkedTextView, PorterDuff.Mode mode) {
            checkedTextView.setCheckMarkTintMode(mode);
        }
    }

    public static void setTintList(CheckedTextView checkedTextView, ColorStateList colorStateList) {
        SetTintImpl.setTintList(checkedTextView, colorStateList);
    }

    public static void setTintMode(CheckedTextView checkedTextView, PorterDuff.Mode mode) {
        SetTintImpl.setTintMode(checkedTextView, mode);
    }

    public static Drawable getDrawable(CheckedTextView checkedTextView) {
        return GetDrawableImpl.getDrawable(checkedTextView);
    }
}
