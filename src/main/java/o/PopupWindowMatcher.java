/*
 * Matches views of a given class or any subclass, and reads a PopupWindow out of each through a
 * reflective field.
 */
package o;

import android.view.View;
import android.widget.PopupWindow;

import java.lang.reflect.Field;

public class PopupWindowMatcher implements RootViewMatcher {
    public static final Logger LOG = LoggerFactory.getLogger(PopupWindowMatcher.class);
    public final Class<?> viewClass;
    public final Field popupField;

    public PopupWindowMatcher(Class<?> viewClass, Field popupField) {
        this.viewClass = viewClass;
        this.popupField = popupField;
    }

    @Override // o.RootViewMatcher
    public boolean matches(View view) {
        return this.viewClass.isAssignableFrom(view.getClass());
    }

    @Override // o.RootViewMatcher
    public Object getMatch(View view) {
        return getPopupWindow(view);
    }

    /**
     * The field must be readable by this code; an IllegalAccessException is logged and yields
     * null, while a value that is not a PopupWindow is not caught.
     */
    public PopupWindow getPopupWindow(View view) {
        try {
            return (PopupWindow) this.popupField.get(view);
        } catch (IllegalAccessException e) {
            LOG.e('e', "Exception when trying to obtain Popup Window from object {}", view, e);
            return null;
        }
    }
}
