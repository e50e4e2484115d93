/*
 * Reads a ViewPager's private scroll state and page transformer through reflection, so callers can
 * tell whether a view is a ViewPager and whether it has settled. The constructor looks the fields
 * up once, first by name and then, for the transformer, by field type. It disables the helper when
 * the class is absent, no transformer field is found, or any lookup throws. Failed reads fall back
 * to -1 for the scroll state and to the noopTransformer sentinel for the transformer, and
 * isPageIdle treats that sentinel as not idle.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class KernelPayloadInstance {
    public static final AppLogger LOGGER = LoggerProvider.getLogger(KernelPayloadInstance.class);
    public static final Class<?> viewPagerClass = ViewPagerClassLookup.getViewPagerClass();
    public static final Class<?> pageTransformerClass = ViewPagerClassLookup.getPageTransformerClass();
    public Field scrollStateField = null;
    public Field pageTransformerField = null;
    /**
     * Sentinel compared by identity in isPageIdle; it marks a transformer that could not be read.
     */
    public Object noopTransformer = new Object();
    public boolean isEnabled = false;

    public KernelPayloadInstance() {
        try {
            boolean found = false;
            // The helper is enabled only when the ViewPager class was found, which also keeps the
            // methods below from using a null class.
            this.isEnabled = viewPagerClass != null ? true : found;
            if (this.isEnabled) {
                this.scrollStateField = findField("mScrollState");
                Field field = this.scrollStateField;
                if (field != null) {
                    field.setAccessible(true);
                }
                this.pageTransformerField = findField("mPageTransformer");
                Field field2 = this.pageTransformerField;
                if (field2 != null) {
                    field2.setAccessible(true);
                }
                // This runs after the name lookup, so the type scan happens only when no field
                // named mPageTransformer exists.
                findPageTransformerField();
            }
        } catch (Throwable t) {
            // Any failure, including one from setAccessible, leaves the helper disabled.
            this.isEnabled = false;
            LOGGER.logError('e', "Error trying Initialize Reflection ViewPager class", t);
        }
    }

    public boolean isViewPager(View view) {
        // isEnabled is checked first, so viewPagerClass is never null when isInstance runs.
        return this.isEnabled && (view instanceof ViewGroup) && viewPagerClass.isInstance(view);
    }

    public boolean isPageIdle(View view) {
        Object pageTransformer = getPageTransformer(view);
        // A null transformer counts as idle whatever the scroll state is.
        if (pageTransformer == null) {
            return true;
        }
        // The sentinel means the transformer could not be read, so the page is not called idle. A
        // scroll state of -1 (unreadable) also gives false, since only 0 counts as idle.
        if (pageTransformer == this.noopTransformer || getScrollState(view).intValue() != 0) {
            return false;
        }
        return true;
    }

    public Integer getScrollState(View view) {
        // -1 is the unknown value returned on every failure path.
        Integer val = -1;
        if (this.scrollStateField == null) {
            LOGGER.log('e', "No ViewPager scrollState available retuning unknown state");
            return val;
        }
        try {
            // An IllegalArgumentException here means the view is not an instance of the field's
            // declaring class.
            return Integer.valueOf(this.scrollStateField.getInt(view));
        } catch (IllegalAccessException e) {
            AppLogger logger = LOGGER;
            logger.logError('e', "IllegalAccessException getting ViewPager scroll state", e);
            return val;
        } catch (IllegalArgumentException e2) {
            AppLogger logger2 = LOGGER;
            logger2.logError('e', "IllegalArgumentException getting ViewPager scroll state", e2);
            return val;
        }
    }

    public Object getPageTransformer(View view) {
        Field field = this.pageTransformerField;
        if (field == null) {
            LOGGER.log('e', "No ViewPager to fetch PageTransformer, returning Noop");
            return this.noopTransformer;
        }
        try {
            return field.get(view);
        } catch (IllegalAccessException e) {
            AppLogger logger = LOGGER;
            logger.logError('e', "IllegalAccessException getting ViewPager PageTransformer", e);
            LOGGER.log('e', "No ViewPager to fetch PageTransformer, returning Noop");
            return this.noopTransformer;
        } catch (IllegalArgumentException e2) {
            AppLogger logger2 = LOGGER;
            logger2.logError('e', "IllegalArgumentException getting ViewPager PageTransformer", e2);
            LOGGER.log('e', "No ViewPager to fetch PageTransformer, returning Noop");
            return this.noopTransformer;
        }
    }

    public final void findPageTransformerField() {
        if (pageTransformerClass != null && this.pageTransformerField == null) {
            // The first declared field whose type equals the page transformer class is taken.
            for (Field field : viewPagerClass.getDeclaredFields()) {
                if (field.getType().equals(pageTransformerClass)) {
                    this.pageTransformerField = field;
                    break;
                }
            }
            Field field2 = this.pageTransformerField;
            if (field2 == null) {
                // Without a transformer field the helper turns itself off, so isViewPager then
                // returns false.
                this.isEnabled = false;
            } else {
                field2.setAccessible(true);
            }
        }
    }

    public final Field findField(String fieldName) {
        try {
            // Returns null when the field is missing; callers check for null before calling
            // setAccessible.
            return viewPagerClass.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            LOGGER.log('e', "Exception field: %s not found", fieldName, e);
            return null;
        }
    }
}
