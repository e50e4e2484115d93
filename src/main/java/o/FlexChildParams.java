/*
 * Layout parameters of a flex child, readable as flex factors, alignment, minimum and maximum
 * sizes, margins and insets, and writable to a Parcel; only flex basis percent and width can be
 * set through this interface.
 */
package o;

import android.os.Parcelable;

public interface FlexChildParams extends Parcelable {
    int getAlignSelf();

    float getFlexBasisPercent();

    float getFlexGrow();

    float getFlexShrink();

    int getInsetBottom();

    int getInsetLeft();

    int getInsetRight();

    int getMarginBottom();

    int getMarginLeft();

    int getMarginRight();

    int getMarginTop();

    int getMaxHeight();

    int getMaxWidth();

    int getMinWidth();

    boolean isWrapBefore();

    void setFlexBasisPercent(int flexBasisPercent);

    void setWidth(int width);

    int getMinHeight();
}
