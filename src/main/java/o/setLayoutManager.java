/*
 * Finds a WebView support glue factory through reflection and exposes it, along with a boundary
 * object built from it, as lazily created singletons. getProvider triggers FactoryHolder, which
 * calls createProvider. getBoundary triggers BoundaryHolder, which needs the provider first for
 * its boundary delegate. The class loader used for the lookup depends on the SDK level.
 */
package o;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public class setLayoutManager {

    /**
     * The JVM runs each holder's static initializer once, on first access. If that initializer
     * throws, the holder stays unusable afterwards.
     */
    static class BoundaryHolder {
        static final setOnScrollListener boundary = new setOnScrollListener(getProvider().getBoundaryDelegate());
    }

    static class FactoryHolder {
        static final setPreserveFocusAfterLayout provider = setLayoutManager.createProvider();
    }

    private static InvocationHandler loadFactoryHandler() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        // Loads the glue class without initializing it, invokes its static no-argument
        // createWebViewProviderFactory, and casts the result to InvocationHandler.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, getSupportClassLoader()).getDeclaredMethod("createWebViewProviderFactory").invoke(null, new Object[0]);
    }

    static setPreserveFocusAfterLayout createProvider() {
        try {
            // The handler is passed, along with the boundary interface type, to a proxy-creating
            // helper, and the result is wrapped in setOnFlingListener.
            return new setOnFlingListener(CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder.createProxy(WebViewProviderFactoryBoundaryInterface.class, loadFactoryHandler()));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        } catch (ClassNotFoundException e3) {
            // A missing glue class is the only failure that yields a fallback object. The other
            // reflection errors are rethrown unchecked.
            return new setItemViewCacheSize();
        } catch (NoSuchMethodException e4) {
            throw new RuntimeException(e4);
        }
    }

    public static setPreserveFocusAfterLayout getProvider() {
        return FactoryHolder.provider;
    }

    public static setOnScrollListener getBoundary() {
        return BoundaryHolder.boundary;
    }

    public static ClassLoader getSupportClassLoader() {
        // From SDK 28 the loader comes from setHasFixedSize. Below that, it is the class loader of
        // the object that WebView's getFactory returns.
        if (Build.VERSION.SDK_INT >= 28) {
            return setHasFixedSize.getWebViewClassLoader();
        }
        return getWebViewFactory().getClass().getClassLoader();
    }

    private static Object getWebViewFactory() {
        try {
            Method declaredMethod = WebView.class.getDeclaredMethod("getFactory", new Class[0]);
            // getDeclaredMethod can return a non-public method, so setAccessible comes before
            // invoke. The static call passes null as its target.
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(null, new Object[0]);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        } catch (IllegalAccessException e3) {
            throw new RuntimeException(e3);
        }
    }
}
