/*
 * Reads the WebViewClient set on a WebView by following private fields through the Chromium-based
 * implementation: WebView.mProvider, then WebViewChromium.mContentsClientAdapter, then
 * WebViewContentsClientAdapter.mWebViewClient. The static initialiser resolves those fields
 * through the thread's context class loader. initialize(WebView) repeats the resolution with the
 * class loader of the live provider object. getWebViewClient refuses to run until one resolution
 * has fully succeeded.
 */
package o;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltefen.mobile.tasks.ReflectionException;

import java.lang.reflect.Field;

public class WebViewReflection {

    public static final Logger logger = Logging.getLogger(WebViewReflection.class);
    public static Field providerField;
    public static Field contentsClientAdapterField;
    public static Field webViewClientField;
    /**
     * Set only after all three fields resolve, and never reset to false by a later failed attempt.
     */
    public static boolean initialized;

    static {
        initFields(Thread.currentThread().getContextClassLoader());
    }

    public static void initialize(WebView webView) {
        try {
            providerField = WebView.class.getDeclaredField("mProvider");
            providerField.setAccessible(true);
            Object provider = providerField.get(webView);
            Class<?> providerClass = provider.getClass();
            // The provider's own loader is used, because it loaded the Chromium classes that the
            // context loader may not see.
            ClassLoader classLoader = providerClass.getClassLoader();
            initFields(classLoader);
        } catch (Exception e) {
            // Any failure here, including a null mProvider, is only logged; initialized keeps its
            // previous value.
            logger.logException('e', "Failed to initialize webview reflection fields.", e);
        }
    }

    public static WebViewClient getWebViewClient(WebView webView) throws ReflectionException {
        checkInitialized();

        try {
            Object webViewChromiumObject = providerField.get(webView);
            Object contentsClientAdapter = contentsClientAdapterField
                    .get(webViewChromiumObject);
            Object webViewClient = webViewClientField.get(contentsClientAdapter);
            // A NullWebViewClient placeholder means no client was set on the WebView
            if (webViewClient != null && webViewClient.getClass().getSimpleName().equals("NullWebViewClient"))
                return null;

            // A value that is not a WebViewClient raises ClassCastException, which the catch below
            // converts.
            return (WebViewClient) webViewClient;
        } catch (Exception e) {
            // Every failure becomes a ReflectionException carrying the original message. This
            // includes a null intermediate object, since Field.get on null throws.
            throw new ReflectionException(e.getMessage());
        }
    }

    public static void checkInitialized() throws ReflectionException {
        if (!initialized) {
            throw new ReflectionException("Failed to initialize WebView internals reflection fields");
        }
    }

    // Resolves WebView.mProvider -> mContentsClientAdapter -> mWebViewClient
    public static void initFields(ClassLoader classLoader) {
        try {
            providerField = WebView.class.getDeclaredField("mProvider");
            providerField.setAccessible(true);
            // Passing false looks the class up without running its static initialisers.
            contentsClientAdapterField = Class.forName("com.android.webview.chromium.WebViewChromium", false, classLoader)
                    .getDeclaredField("mContentsClientAdapter");
            contentsClientAdapterField.setAccessible(true);
            webViewClientField = Class.forName("com.android.webview.chromium.WebViewContentsClientAdapter", false,
                    classLoader).getDeclaredField("mWebViewClient");
            webViewClientField.setAccessible(true);
            initialized = true;
        } catch (Exception e) {
            logger.logException('e', "Failed to initialize webview reflection fields.", e);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
