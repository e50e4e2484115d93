/*
 * Contract for a flex container: it exposes direction, justification, content alignment, padding,
 * sizes and its children by index, and accepts computed FlexRow lines, per-item layout calls and
 * measure-spec and size resolution requests.
 */
package o;

import android.view.View;

import java.util.List;

public interface FlexHost {
    void addFlexLine(FlexRow flexRow);

    int getAlignContent();

    int getChildMeasureSpec(View view, int i, int i2);

    int getChildWidthMeasureSpec(int widthSpec, int padding, int childDimension);

    int getCrossSize();

    int getFlexDirection();

    int getFlexItemCount();

    List<FlexRow> getFlexLines();

    int getJustifyContent();

    int getMainSize();

    int getMaxLine();

    int getPaddingBottom();

    int getPaddingEnd();

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingStart();

    int getPaddingTop();

    int getViewIndex(View view);

    boolean isRtl();

    void layoutItem(View view, int i, int i2, FlexRow flexRow);

    int resolveSize(int i, int i2, int i3);

    void setFlexLines(List<FlexRow> list);

    int getFlexLineCount();

    View getItemAt(int index);

    void setItemAt(int index, View view);

    View getReorderedFlexItemAt(int index);
}
