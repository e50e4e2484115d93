/*
 * Chooses between continuing and reporting, based on two values read from gdprSettings. launch
 * makes the choice; report logs the message with uid and, if an APIGuard is given, also sends it
 * an event.
 */
package o;

import android.app.Activity;

final class readInt extends BaseActivity2 {
    private static final writeHeaderList logger = writeHeaderList.getInstance2();

    /**
     * When key is null only the first log call is made and no event is sent.
     */
    private static void report(APIGuard key, doGet logMessage, Activity activity, UrlRewriter rewriter, String str) {
        logger.asInterface(logMessage, str);
        if (key != null) {
            rewriteUrl eventInfo = new rewriteUrl(false, StringRequest.ERROR, logMessage);
            logger.IPackageStatsObserver(rewriter.b006300630063c0063c().toString());
            key.b006300630063c0063c(activity.getApplicationContext(), eventInfo,
                    "");
        }
    }

    /**
     * Checked in order: onGetStatsCompleted being "Y" or "N" wins over read(), and read() equal to
     * "N" calls proceed. Every other case reports 10608.
     */
    static void launch(setImageUrl gdprSettings, Activity activity, UrlRewriter rewriter, APIGuard webappInterface, final String uid) {
        // A value of "Y" or "N" is reported with code 10607
        if (gdprSettings.onGetStatsCompleted().equalsIgnoreCase("Y") || gdprSettings.onGetStatsCompleted().equalsIgnoreCase("N")) {
            report(webappInterface, new doGet(10607), activity, rewriter, uid);
        } else if (gdprSettings.read().equalsIgnoreCase("N")) {
            proceed(activity, gdprSettings, rewriter.asBinder());
        } else {
            report(webappInterface, new doGet(10608), activity, rewriter, uid);
        }
    }
}
