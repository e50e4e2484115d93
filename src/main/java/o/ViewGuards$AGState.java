/*
 * Attaches view guards to an activity's views when it resumes, and detaches the focused view's
 * guard when it pauses. Guards sit in an ordered list: event-handler guard first, rule-set guard
 * second, default guard last. findGuard returns the first guard that supports a view class, so
 * list order decides which guard adapts or detaches a view. The tree scan instead lets every
 * supporting guard adapt each visited view. Configuration can drop the event-handler guard, which
 * changes those lookups.
 */
package o;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ViewGuards$AGState implements ActivityLifecycleListener,
    ActivityEvents.ActivityEventNotifier,
    ActivityEvents.ViewAdapter, Configurable {

  public static final AppLogger LOG = Loggers.getLogger(ViewGuards$AGState.class);
  public ViewGuard defaultGuard;
  public Collection<ViewGuard> guards;
  public ViewScanner scanner = new ViewScanner();

  public ViewGuards$AGState(final EventHandler eventHandler, final EventSink eventSink,
                   final RuleSet ruleset, final ActivityState activityState) {
    super();
    guards = new ArrayList<>();
    // Insertion order sets lookup priority, so the default guard added below is consulted only
    // after these two.
    guards.add(new EventHandlerGuard(eventHandler, activityState));
    guards.add(new RuleSetGuard(ruleset, eventSink));
    defaultGuard = new DefaultViewGuard();
    guards.add(defaultGuard);
  }

  @Override
  public void onActivityResume(final Object who, final Activity onActivity, final String extras) {
    final View decorView = WindowViews.getDecorView(onActivity.getWindow());
    // Only a ViewGroup decor view is walked; anything else skips the scan.
    if (decorView instanceof ViewGroup) {
      LOG.log(('i'), "begin views scanning started at %d", System.currentTimeMillis());
      scanView(decorView);
      LOG.log(('i'), "view scanning ended at %d", System.currentTimeMillis());
    }
  }

  @Override
  public void onActivityAppear(Object who, Activity onActivity, String extras) {
    LOG.log(('d'), "onActivityAppear");
  }

  @Override
  public boolean adaptView(final View targetView) {
    final ViewGuard ag = findGuard(targetView.getClass());
    if (ag != null && ag.adapt(targetView)) {
      LOG.log(('i'), "view adapted type:%s hash:%d",
          targetView.getClass().getSimpleName(), targetView.hashCode());
      return true;
    }
    return false;
  }

  @Override
  public void onActivityPause(final Object who, final Activity onActivity, final String extras) {
    final View focusedView = onActivity.getCurrentFocus();
    // Nothing has focus, so there is no view to detach.
    if (focusedView == null) return;
    final ViewGuard ag =
        findGuard(focusedView.getClass());
    if (ag != null) {
      ag.detach(focusedView);
    }
  }

  public final ViewGuard findGuard(final Class<?> targetClass) {
    for (final ViewGuard ag : guards) {
      if (ag.supports(targetClass)) {
        return ag;
      }
    }
    return null;
  }

  @Override
  public void onActivityCreate(final Object who,
                          final Activity augmentedActivity,
                          final String activityName) {

  }

  @Override
  public void onActivityStart(final Object who, final Activity onActivity,
                                  final String extras) {

  }

  @Override
  public void onActivityStop(final Object who, final Activity onActivity, final String extras) {
  }

  @Override
  public Collection<Integer> getParameterKeys() {
    return ConfigParameters.DEFAULT_KEYS;
  }

  @Override
  public void configure(final ConfigParameters parameter) {
    // When the excluded actions include SetText, the event-handler guard is removed, so no later
    // scan or lookup uses it.
    if (ListConverter.toScreenSet(parameter
        .get("excludedActions", Collections.emptyList())).contains(ViewAction.SetText)) {
      // Removal goes through the iterator, so the list can be changed while it is being traversed.
      final Iterator<ViewGuard> iterator = guards.iterator();
      while (iterator.hasNext()) {
        final ViewGuard next = iterator.next();
        if (next instanceof EventHandlerGuard) {
          iterator.remove();
        }
      }
    }
  }

  @Override
  public void onActivityDestroy(final Object who, final Activity onActivity,
                                  final String extras) {
  }

  public final void scanView(final View decorView) {
    ViewServices.getInstance().getTreeWalker()
        .walk(decorView, scanner);
  }

  public class ViewScanner extends ViewTree.ViewWalker {
    @Override
    public ViewTree.VisitResult visit(View _view) {
      // Unlike findGuard, this gives every supporting guard a chance to adapt the view, not just
      // the first.
      for (final ViewGuard ag : guards) {
        if (ag.supports(_view.getClass())) {
          if (ag.adapt(_view)) {
            LOG.log(('i'), "View adapted type:%s hash:%d",
                _view.getClass().getSimpleName(), _view.hashCode());
          }
        }
      }
      // Always asks the walker to continue after each view.
      return ViewTree.VisitResult.Continue;
    }
  }
}
