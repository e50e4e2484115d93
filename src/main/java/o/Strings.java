/*
 * Text widget that, when constructed and on each setTextAppearance call, reads a line height from
 * styled attributes and applies it with setLineHeight. IPackageStatsObserver(context) gates both
 * paths. During construction the view's own attributes are checked first at two indices. Only when
 * neither holds a value is the text appearance resource read, and its two line-height indices are
 * tried in order. Each TypedArray is recycled before the value is applied, and a negative result
 * leaves the current line height as it is.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class Strings extends ActionBar {
    public Strings(Context context) {
        this(context, null);
    }

    public Strings(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public Strings(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ScopeUtil.asInterface(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        // Runs after super, so getContext() and its theme are available. defStyleRes is fixed at 0
        // for this pass.
        onGetStatsCompleted(attrs, defStyleAttr, 0);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The super call applies the rest of the appearance first. A line height from the new
        // style is then applied only when the same gate used at construction passes.
        if (IPackageStatsObserver(context)) {
            asInterface(context.getTheme(), resId);
        }
    }

    private void onGetStatsCompleted(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (IPackageStatsObserver(context)) {
            Resources.Theme theme = context.getTheme();
            // A value already present in the view's own attributes wins, so the appearance is
            // skipped. A result of -1 from getStyleResourceId means no appearance was given.
            if (!onGetStatsCompleted(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int textAppearance = getStyleResourceId(theme, attrs, defStyleAttr, defStyleRes);
                if (textAppearance != -1) {
                    asInterface(theme, textAppearance);
                }
            }
        }
    }

    private void asInterface(Resources.Theme theme, int resId) {
        TypedArray attributes = theme.obtainStyledAttributes(resId, o.Styleable.setNavigationOnClickListener);
        int lineHeight = onGetStatsCompleted(getContext(), attributes, o.Styleable.setTitleMarginTop, o.Styleable.setTitleMarginEnd);
        attributes.recycle();
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean IPackageStatsObserver(Context context) {
        return writeArray.onGetStatsCompleted(context, AppResourceIdTable.onGetStatsCompleted.getOnBackPressedDispatcher, true);
    }

    // Returns the first non-negative value found among the given attribute indices, or -1.
    private static int onGetStatsCompleted(Context context, TypedArray typedArray, int... indices) {
        int value = -1;
        int index = 0;
        // Given indices {a, b}: if a gives -1 and b gives 12, the result is 12. If both give -1,
        // or indices is empty, the result is -1.
        while (index < indices.length && value < 0) {
            value = encodeUrlSafe.IPackageStatsObserver(context, typedArray, indices[index], -1);
            index++;
        }
        return value;
    }

    private static boolean onGetStatsCompleted(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = theme.obtainStyledAttributes(attrs, o.Styleable.setTitleMarginBottom, defStyleAttr, defStyleRes);
        boolean found = false;
        int value = onGetStatsCompleted(context, attributes, o.Styleable.setTitleMarginStart, o.Styleable.setTitleTextColor);
        attributes.recycle();
        if (value != -1) {
            found = true;
        }
        return found;
    }

    private static int getStyleResourceId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = theme.obtainStyledAttributes(attrs, o.Styleable.setTitleMarginBottom, defStyleAttr, defStyleRes);
        int resourceId = attributes.getResourceId(o.Styleable.setTitleTextAppearance, -1);
        attributes.recycle();
        return resourceId;
    }
}
