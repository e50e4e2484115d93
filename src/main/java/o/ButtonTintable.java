/*
 * Contract for widgets that accept a tint list and blend mode and report their tint list.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Interface for button tint support.
 */
public interface ButtonTintable {
    void setSupportButtonTintList(ColorStateList tint);

    void setSupportButtonTintMode(PorterDuff.Mode tintMode);

    ColorStateList getButtonTintList();
}
