/*
 * Answers action-bar layout questions from the held Context's resources: a size bucket from the
 * configuration's dp width and height, half the display width in pixels, whether tabs are
 * embedded, a styled bar height that is capped when tabs are not embedded, a target-SDK check and
 * a stacked-tab width. Each method reads the resources again on every call, so the results follow
 * the Context's current configuration.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

public class ActionBarPolicy {
    private Context context;

    public static ActionBarPolicy create(Context context) {
        return new ActionBarPolicy(context);
    }

    private ActionBarPolicy(Context context) {
        this.context = context;
    }

    public int getScreenSizeBucket() {
        Configuration configuration = this.context.getResources().getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // Returns 5 when the smallest width or the width exceeds 600dp; for example, a 700x400dp
        // screen gives 5 from its width alone.
        if (configuration.smallestScreenWidthDp > 600 || screenWidthDp > 600 || ((screenWidthDp > 960 && screenHeightDp > 720) || (screenWidthDp > 720 && screenHeightDp > 960))) {
            return 5;
        }
        // Reached only when the width is at most 600dp; for example, 520x300dp gives 4, while
        // 400x700dp fails every test here and gives 3 below.
        if (screenWidthDp >= 500 || ((screenWidthDp > 640 && screenHeightDp > 480) || (screenWidthDp > 480 && screenHeightDp > 640))) {
            return 4;
        }
        // Any width under 360dp, such as 320dp, gives 2.
        return screenWidthDp >= 360 ? 3 : 2;
    }

    public int getHalfWidthPixels() {
        return this.context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public boolean isDualPane() {
        return this.context.getResources().getBoolean(androidx.appcompat.R.bool.abc_action_bar_embed_tabs);
    }

    public int getResolvedDimension() {
        TypedArray attributes = this.context.obtainStyledAttributes(null, androidx.appcompat.R.styleable.ActionBar, androidx.appcompat.R.attr.actionBarStyle, 0);
        // Falls back to 0 when the action bar style sets no height.
        int layoutDimension = attributes.getLayoutDimension(androidx.appcompat.R.styleable.ActionBar_height, 0);
        Resources resources = this.context.getResources();
        // With tabs not embedded, the styled height is capped at the stacked maximum; for example,
        // 64px against a 48px cap gives 48px.
        if (!isDualPane()) {
            layoutDimension = Math.min(layoutDimension, resources.getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_bar_stacked_max_height));
        }
        // The TypedArray is recycled only after its value has been read.
        attributes.recycle();
        return layoutDimension;
    }

    public boolean isLegacyTarget() {
        // True only for apps that target an SDK level below 14.
        return this.context.getApplicationInfo().targetSdkVersion < 14;
    }

    public boolean isEnabled() {
        return true;
    }

    public int getResourceDimension() {
        return this.context.getResources().getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_bar_stacked_tab_max_width);
    }
}
