/*
 * Collects per-page load and visible timings for activities and fragments from lifecycle
 * callbacks, and reports them when an activity stops. Creation puts a fresh PageMetrics in a map
 * and starts its load timer. Resume or appear stops the load timer and starts the visible timer,
 * and pause stops the visible timer. On activity stop, that activity's metrics and every fragment
 * metric gathered since the previous stop go out together in one PageUnload event. Once disabled,
 * each handler that checks the flag returns early.
 */
package o;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PageMetricsCollector implements
    LifecycleEvents.ActivityEventNotifier, LifecycleEvents.FragmentEventNotifier,
    LifecycleEvents.ProviderEventNotifier, LifecycleEvents.ActivityStateListener, LifecycleEvents.FragmentStateListener {
  public static final SdkLogger LOGGER = SdkLogs.forClass(PageMetricsCollector.class);

  public final EventHandler reporter;
  /**
   * Volatile, so a disable() call made on one thread is seen by handlers running on another.
   */
  public volatile boolean enabled = true;

  // Keyed by Activity.hashCode()
  public final Map<Integer, PageMetrics> activityInstances = new HashMap<>();
  /**
   * Not final because onActivityStopped swaps it for a new map, so each fragment's metrics are
   * reported with the next activity that stops.
   */
  public Map<String, PageMetrics> fragmentInstances = new HashMap<>();
  public final Map<String, PageMetrics> pendingFragments = new HashMap<>();

  public PageMetricsCollector(EventHandler reporter) {
    this.reporter = reporter;
  }

  @Override
  public void disable() {
    enabled = false;
  }

  @Override
  public void onProviderAttached(ServiceProvider serviceProvider) {

  }

  @Override
  public void onActivityAppear(Object sender, Activity activity, String activityName) {
    LOGGER.log('d', "onActivityAppear:'%s'", activityName);

  }

  @Override
  public void onActivityPaused(Object sender, Activity activity, String activityName) {
    if (!enabled) {
      return;
    }

    PageMetrics metrics = activityInstances.get(activity.hashCode());
    if (metrics == null) {
      LOGGER.log('w', "onActivityPaused: Activity '%s' not found", activity.getClass()
          .getSimpleName());
      return;
    }
    // Only the visible timer stops here, so a later resume can start it again for the same page.
    metrics.visibleTimer().stop();
  }

  @Override
  public void onActivityCreated(Object sender, Activity activity, String activityName) {
    if (!enabled) {
      return;
    }

    // Keeps an existing entry, so a repeated create does not restart a load timer already running.
    if (activityInstances.get(activity.hashCode()) == null) {
      createActivityScope(activity);
    }
  }

  @Override
  public void onActivityStarted(Object sender, Activity activity, String activityName) {
    if (!enabled) {
      return;
    }

    // Replaces any entry unconditionally, so the load time is measured from start, even after an
    // earlier create.
    createActivityScope(activity);
  }

  @Override
  public void onActivitySaved(Object sender, Activity activity, String activityName) {
    // Do nothing
  }

  @Override
  public void onActivityResumed(Object sender, Activity activity, String activityName) {
    if (!enabled) {
      return;
    }

    PageMetrics metrics = activityInstances.get(activity.hashCode());
    if (metrics == null) {
      LOGGER.log('w', "onActivityResumed: Activity '%s' not found", activity.getClass()
          .getSimpleName());
      return;
    }
    // Load time ends when the page resumes, and visible time begins at that same point.
    metrics.loadTimer().stop();
    metrics.visibleTimer().start();
  }

  @Override
  public void onActivityStopped(Object sender, Activity activity, String activityName) {
    if (!enabled) {
      return;
    }

    // Removing the entry means a later pause or resume for this activity logs "not found" until it
    // is created or started again.
    PageMetrics removedMetrics = activityInstances.remove(activity.hashCode());
    Map<String, PageMetrics> fragmentCopy = fragmentInstances;

    // The map is swapped before the early return, so fragment metrics are dropped even when
    // nothing gets reported.
    fragmentInstances = new HashMap<>();

    // An event is sent only if there is activity metrics or at least one fragment metric.
    if (removedMetrics == null && CollectionChecks.isEmpty(fragmentCopy)) {
      LOGGER.log('w', "onActivityStopped: Activity '%s' not found", activity.getClass()
          .getSimpleName());
      return;
    }

    EventData initialData;
    initialData = new EventData(activity.getClass(),
        LogNames.activityName(activity));

    if (removedMetrics != null) {
      // Stops the visible timer before the metrics are attached, in case the activity stopped
      // without a pause.
      removedMetrics.visibleTimer().stop();
      initialData.setProperty("PageUnloadMetrics", removedMetrics);
    }

    if (!CollectionChecks.isEmpty(fragmentCopy)) {
      initialData.setProperty("PageUnloadFragmentsMetrics", fragmentCopy);
    }

    reporter.dispatch(EventHandler.EventType.PageUnload, initialData);
  }

  public final void createActivityScope(Activity activity) {
    PageMetrics metrics = new PageMetrics();
    // Overwrites any previous metrics for this activity's hash code with a new, running load
    // timer.
    metrics.loadTimer().start();
    activityInstances.put(activity.hashCode(), metrics);
  }

  @Override
  public void onCreated(String uid) {
    if (!enabled) {
      return;
    }

    // Unlike onFragmentCreated, this always replaces the entry and restarts the load timer.
    createFragmentScope(uid);
  }

  @Override
  public void onDestroy() {
    // Do nothing
  }

  @Override
  public void onFragmentCreated(String uid) {
    if (!enabled) {
      return;
    }

    if (fragmentInstances.get(uid) == null) {
      createFragmentScope(uid);
    }
  }

  @Override
  public void onFragmentPaused(String uid, EventData eventData) {
    if (!enabled) {
      return;
    }

    PageMetrics metrics = fragmentInstances.get(uid);
    if (metrics == null) {
      LOGGER.log('w', "onFragmentPaused: Fragment '%s' not found", uid);
      return;
    }

    metrics.visibleTimer().stop();
  }

  @Override
  public void onResumed(String uid, EventData eventData) {
    // Do nothing
  }

  @Override
  public void onFragmentAppear(String uid, EventData eventData) {
    if (!enabled) {
      return;
    }

    PageMetrics metrics = fragmentInstances.get(uid);
    if (metrics == null) {
      LOGGER.log('w', "onFragmentAppear: Fragment '%s' not found", uid);
      return;
    }

    metrics.loadTimer().stop();
    metrics.visibleTimer().start();
  }

  public final void createFragmentScope(String uid) {
    PageMetrics metrics = new PageMetrics();
    metrics.loadTimer()
        .start();

    fragmentInstances.put(uid, metrics);
  }
}
