/*
 * Lists the windows currently attached in the process by reading, through reflection, the root
 * views held by the WindowManagerGlobal singleton. The static block resolves getInstance, the
 * mViews field, and a window field on a root view class named in ReflectionNames; initialized is
 * set only if all four resolve. The singleton itself is produced lazily by the LazyWeakRef factory
 * passed to the constructor. findWindowRoots walks mViews, which may be a list or an array, and
 * offers each root view to the matchers in order, keeping the first non-null extraction.
 */
package o;

import android.os.Build;
import android.view.View;

import com.soltefen.mobile.tasks.ReflectionException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class WindowManagerGlobalReader  extends LazyWeakRef<Object> {

    public final static Logger logger = Logging.getLogger(WindowManagerGlobalReader.class);
    public static Method getInstanceMethod;
    public static Field viewsField;
    public static Class<?> windowManagerGlobalClass;
    public static Field windowField;

    public static boolean initialized = false;

    static {
        // If the WindowManagerGlobal class cannot be found, the outer catch logs it and
        // initialized stays false.
        try {
            Class<?> windowManagerClazz = Class.forName(ReflectionNames.WINDOW_MANAGER_GLOBAL_CLASS);
            // Each lookup has its own try, so one missing member does not stop the others from
            // being attempted and logged.
            try {
                getInstanceMethod = windowManagerClazz.getMethod(ReflectionNames.GET_INSTANCE_METHOD);
            } catch (Exception e) {
                logger.logException('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk", e);
            }

            try {
                viewsField = windowManagerClazz.getDeclaredField("mViews");
                viewsField.setAccessible(true);
            } catch (Exception e) {
                logger.logException('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.", e);
            }

            try {
                windowManagerGlobalClass = Class.forName(ReflectionNames.ROOT_VIEW_CLASS);
                windowField = windowManagerGlobalClass.getDeclaredField(ReflectionNames.WINDOW_FIELD);
                windowField.setAccessible(true);
            } catch (Exception e) {
                logger.logException('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.", e);
            }
            // All four members are required; any null leaves the reader unusable and
            // checkInitialized will throw.
            initialized = getInstanceMethod != null && viewsField != null && windowManagerGlobalClass != null && windowField != null;
        } catch (Exception e) {
            logger.logException('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.", e);
        }

    }

    /**
     * Tried in order for each root view: WindowFromDecorView first, then the SDK-dependent
     * matcher.
     */
    public Iterable<RootViewMatcher> matchers;


    public static Method getInstanceMethod() {
        return getInstanceMethod;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static void checkInitialized() throws ReflectionException {
        if (!initialized) {
            throw new ReflectionException("Failed to initialize WindowManagerGlobal reflection fields");
        }
    }

    public RootViewMatcher createViewMatcher() {
        // On API 28 and lower, a ParentFieldMatcher is built from the proxy stub class and its
        // this$0 field. On newer releases, or if that lookup throws, FallbackViewMatcher is
        // returned instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)  {
            try {
                Class<?> proxyStubClazz = Class.forName(ReflectionNames.PROXY_STUB_CLASS);
                Field mParentField = proxyStubClazz.getDeclaredField("this$0");
                mParentField.setAccessible(true);
                return new ParentFieldMatcher(proxyStubClazz, mParentField);
            } catch (Exception e) {
                logger.logException('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.", e);
            }
        }

        return new FallbackViewMatcher();
    }

    public static void ensureInitialized() throws ReflectionException {
        checkInitialized();
    }

    public WindowManagerGlobalReader() {
        super(new LazyWeakRef.Factory<Object>() {

            @Override
            public Object create() throws ReflectionException {
                // Throws when the static lookups failed; errors while invoking getInstance are
                // only logged, so the factory may return null.
                ensureInitialized();
                Object windowManagerGlobal = null;
                try {
                    // getInstance is static, so no receiver is passed.
                    windowManagerGlobal = getInstanceMethod().invoke(null);
                } catch (InvocationTargetException e) {
                    logger.log('e', "Invocation target exception when trying to invoke method getInstance for class WindowManagerGlobal");
                } catch (IllegalAccessException e) {
                    logger.log('e', "Illegal access exception when trying to invoke method getInstance for class WindowManagerGlobal");
                } catch (Exception e) {
                    logger.logException('e', "General exception when trying to obtain WindowManagerGlobal object", e);
                }
                return windowManagerGlobal;
            }
        });
        // Built per instance from the statically resolved root view class and window field.
        List<RootViewMatcher> matchers = new ArrayList<>();
        matchers.add(new WindowFromDecorView(windowManagerGlobalClass, windowField));
        matchers.add(createViewMatcher());
        this.matchers = matchers;


    }

    /**
     * Runs the root views of the WindowManager stack through the matchers; the first non-null
     * value a matcher extracts from a root view is collected.
     * @return list of the extracted values, or null if WindowManagerGlobal holds no root views
     */
    public List<Object> findWindowRoots(Object windowManagerGlobal) throws ReflectionException {
        checkInitialized();
        if (windowManagerGlobal == null) throw new ReflectionException("Expecting windowManagerGlobal not null");
        List<Object> windowViews = new ArrayList<>();
        try {
            Object mViews = viewsField.get(windowManagerGlobal);
            // Returns null here rather than an empty list, so callers can tell "no root view list"
            // apart from "no matching windows".
            if (mViews == null) {
                logger.log('w', "WindowManagerGlobal does not hold any reference to any root views at this point");
                return null;
            }
            // Failures caught below are logged, and the values gathered before the failure are
            // returned.
            for (View v : new ViewList(mViews)) {
                logger.log('d', "current root view class %s hash %d", v.getClass(), v.hashCode());
                for (RootViewMatcher matcher : matchers) {
                    // A matcher that matches but extracts null lets the next matcher try the same
                    // view. For example, if WindowFromDecorView matches and yields null, the
                    // SDK-dependent matcher gets its turn; the first non-null value ends the inner
                    // loop.
                    if (matcher.matches(v)) {
                        logger.log('d', "current root view is indeed a window's DecorView");
                        Object val = matcher.extract(v);
                        if (val != null) {
                            windowViews.add(val);
                            break;
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            logger.log('e', "Illegal access exception when trying to obtain mViews field from WindowManagerGlobal");
        } catch (ClassCastException e) {
            logger.log('e', "ClassCastException when trying to cast mViews field of WindowManagerGlobal to List<View>");
        } catch (Exception e) {
            logger.logException('e', "General exception when trying to obtain Active stack window.", e);
        }
        return windowViews;
    }

    /**
     * Adapts mViews whether it is stored as a List<View> or as a View[].
     */
    public static class ViewList implements Iterable<View> {

        public List<View> views;

        public ViewList(Object mViews) throws ReflectionException {
            if (mViews == null) throw new ReflectionException("mViews can't be null!");
            if (mViews instanceof List) {
                // Elements are not checked here; a non-View element raises ClassCastException
                // during iteration in findWindowRoots, where it is caught.
                views = (List<View>)mViews;
            }
            else if (mViews instanceof View[]) {
                // Arrays.asList wraps the array as a fixed-size view without copying it.
                views = Arrays.asList((View[]) mViews);
            }
            else
                throw new ReflectionException(String.format("Expecting either Views [] or List<View>; actual %s", mViews.getClass().getSimpleName()));
        }

        @Override
        public Iterator<View> iterator() {
            return views.iterator();
        }
    }
}
