package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** Utility class for resolving theme resources based on the provided style attribute collections. */
public class ScopeUtil {
  private static final int[] STYLE_ATTRS = {R.attr.themeOverlay};

  private static final int[] DEFAULT_STYLE_ATTRS = {
     android.R.attr.theme, R.attr.theme
  };

  /** Returns the context wrapped with the resolved theme overlay, or the given context when none applies. */
  public static Context createThemedContext(
          Context context , AttributeSet attrs , int defStyleAttr , int defStyleRes ) {

    int themeId = resolveStyleId(context, attrs, defStyleAttr, defStyleRes);

    boolean needsWrappedThemeContext =
        context instanceof ThemedContextWrapper && ((ThemedContextWrapper) context).getThemeResId() == themeId;

    if (themeId != 0 && !needsWrappedThemeContext) {
      // Apply theme overlay
      var wrappedContext = new ThemedContextWrapper(context , themeId);

      int theme = resolveDefaultStyle(context, attrs);

      if (theme != 0) {
        wrappedContext.getTheme().applyStyle(theme, true);
      }

      return wrappedContext;
    }

    return context;
  }

  private static int resolveDefaultStyle( Context context , AttributeSet attrs ) {
    TypedArray view = context.obtainStyledAttributes(
            attrs,
            DEFAULT_STYLE_ATTRS
    );

    // Prefer android:theme, fall back to the app theme attribute
    int styleId =
            view.getResourceId(
                    /* index */ 0 ,
                    /* defValue */ 0);

    int themeOverlayResId =
            view.getResourceId(
                    /* index */ 1 ,
                    /* defValue */ 0);

    view.recycle();

    return styleId == 0 ? themeOverlayResId : styleId;
  }

  // Returns the theme resId that should be attached as an overlay to the context, or 0 if no
  // theme overlay is needed.
  private static int resolveStyleId(Context context , AttributeSet attrs , int defStyleAttr , int defStyleRes ) {
    TypedArray a = context.obtainStyledAttributes(attrs , STYLE_ATTRS , defStyleAttr , defStyleRes);
    int styleId = a.getResourceId(0 /* index */, 0/* defValue */);
    a.recycle();

    return styleId;
  }
}
