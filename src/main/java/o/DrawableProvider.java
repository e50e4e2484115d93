/*
 * Abstract Parcelable base for resource hooks whose defaults supply nothing: the four Drawable
 * getters and getColorStateList return null, getCharSequence returns the text it was given, and
 * reset does nothing. Subclasses override only the lookups they serve, and a concrete subclass
 * must still implement the Parcelable methods, which this class leaves abstract.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

public abstract class DrawableProvider implements Parcelable {
    public Drawable getDrawable(Context context, int i, int i2, int i3, boolean z, boolean z2) {
        return null;
    }

    public ColorStateList getColorStateList(Context context, int i, int i2, int i3, boolean z, boolean z2) {
        return null;
    }

    public CharSequence getCharSequence(Context context, int i, int i2, int i3, boolean z, boolean z2, CharSequence charSequence) {
        return charSequence;
    }

    public Drawable getStateDrawable(Context context, int i, int i2, int i3, boolean z, boolean z2) {
        return null;
    }

    public Drawable getDefaultDrawable(Context context, int i, int i2, int i3, boolean z, boolean z2) {
        return null;
    }

    public void reset(Context context) {
    }

    public Drawable getTintedDrawable(Context context, int i, int i2, int i3, boolean z, boolean z2) {
        return null;
    }
}
