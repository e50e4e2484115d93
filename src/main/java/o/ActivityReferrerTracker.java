/*
 * Takes the deep-link URL from an activity's launch intent and passes it to the MetricsReporter as
 * referrer info. onActivityCreated reads the intent, handleAppLinkIntent checks it and trims the
 * URL, and updateConfig sets the length limit from the "referrerMonitor" section. The resumed,
 * appear and started callbacks only log.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;

public class ActivityReferrerTracker implements ActivityMonitor.ActivityEventNotifier, FeatureConfig {

  public static final Logger LOGGER = LoggerFactory.getLogger(ActivityReferrerTracker.class);

  public final MetricsReporter reporter;
  /**
   * Volatile because updateConfig may write it while activity callbacks read it; the default
   * 0x1000 is 4096, the same as the config fallback.
   */
  public volatile int maxUrlLength = 0x1000;

  public ActivityReferrerTracker(MetricsReporter reporter) {
    this.reporter = reporter;
  }


  @Override
  public void onActivityResumed(Object bundle, Activity activity, String pageName) {
    LOGGER.log('d', "onActivityResumed");
  }

  @Override
  public void onActivityAppear(Object bundle, Activity activity, String pageName) {
    LOGGER.log('d', "onActivityAppear");
  }

  @Override
  public void onActivityStarted(Object bundle, Activity activity, String pageName) {
    LOGGER.log('d', "onActivityStarted");
  }

  public final void handleAppLinkIntent(Intent appLinkIntent) {
    String appLinkAction = appLinkIntent.getAction();
    Uri appLinkData = appLinkIntent.getData();
    // Only ACTION_VIEW intents that carry a data URI are reported; others are ignored without
    // logging.
    if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null) {
      LOGGER.log('i', "received appLinkData");
      String url = appLinkData.toString();
      // Keeps the first maxUrlLength characters, so a 5000-character URL with the default limit is
      // sent as its first 4096 characters.
      if(!TextUtils.isEmpty(url) && url.length() > maxUrlLength){
        LOGGER.log('w', "cut referrer url:" + url);
        url = url.substring(0, maxUrlLength);
      }
      LOGGER.log('i', "send referrer event, appLinkData =" + url);
      reporter.setReferrerInfo(url);
    }
  }

  //Referrer info  support deep link on activity creation
  @Override
  public void onActivityCreated(Object bundle, Activity activity, String pageName) {
    // Either a null activity or a null launch intent skips referrer handling.
    if (activity != null) {
      Intent launchIntent = activity.getIntent();
      if (launchIntent != null) {
        handleAppLinkIntent(launchIntent);
      }
    }
  }

  @Override
  public void updateConfig(ConfigReader configReader) {
    maxUrlLength = (int) configReader.getSection("referrerMonitor").getValue("maxReferrerUrlLength", 4096);
  }

  @Override
  public Collection<Integer> getSupportedIds() {
    return ConfigReader.ACTIVITY_IDS;
  }
}
