package o;

public final class CordovaSupport {

    private static final Logger logger = Loggers.forClass(CordovaSupport.class);
    /**
     * Starts true and is cleared only during class loading, when the proxy class is missing.
     * createHandler ignores this flag.
     */
    public static boolean cordovaSupported = true;
    static {
        // check if the cordova proxy exists - if not its not included in the APP
        try {
            Class.forName(String.format("com.soltefen.mobile.cordova.version%s.CordovaWebViewClientProxy", "411"));
        } catch (ClassNotFoundException e) {
            logger.log('d', "Cordova isn't supported at this app");
            cordovaSupported = false;
        }
    }

    public static ProxyHandler createHandler() {
        return new DefaultProxyHandler();
    }
}
