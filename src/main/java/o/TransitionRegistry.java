/*
 * Starts a transition on a view group root the next time it draws. attach copies the given or
 * default transition, pauses transitions already running on that root and captures state, then
 * hooks a listener that fires on the next pre-draw or on detach. The static groups list holds
 * roots waiting for that listener, so a root is attached at most once until it draws or detaches.
 * Running transitions are tracked per thread in a map held only weakly, so it can be dropped and
 * recreated empty.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TransitionRegistry {

  private static ViewTransition defaultManager = new DefaultTransition();

  private static ThreadLocal<WeakReference<KeyValueMap<ViewGroup, ArrayList<ViewTransition>>>>
          threadLocalMap = new ThreadLocal();

  static ArrayList<ViewGroup> groups = new ArrayList<>();

  private KeyValueMap<ViewScene, ViewTransition>
          managers = new KeyValueMap<>();

  private KeyValueMap<ViewScene, KeyValueMap<ViewScene, ViewTransition>>
          nestedGroupManagers = new KeyValueMap<>();

  /**
   * Returns this thread's map, creating and storing a fresh one when none was set or the weakly
   * held one was collected.
   */
  static KeyValueMap<ViewGroup, ArrayList<ViewTransition>> getGroupManagers() {
    WeakReference<KeyValueMap<ViewGroup, ArrayList<ViewTransition>>> groupManagersRef =
            threadLocalMap.get();
    KeyValueMap<ViewGroup, ArrayList<ViewTransition>> groupManagers = null;
    if (groupManagersRef != null) {
      groupManagers = groupManagersRef.get();
      if (groupManagers != null) {
        return groupManagers;
      }
    }
    groupManagers = new KeyValueMap<ViewGroup, ArrayList<ViewTransition>>();
    groupManagersRef = new WeakReference<>(groupManagers);
    threadLocalMap.set(groupManagersRef);
    return groupManagers;
  }

  private static void bindGroup(ViewGroup key, ViewTransition manager) {
    if (manager != null && key != null) {
      ViewAttachDrawListener listener = new ViewAttachDrawListener(manager, key);
      key.addOnAttachStateChangeListener(listener);
      key.getViewTreeObserver().addOnPreDrawListener(listener);
    }
  }

  /**
   * Prepares the root: pauses transitions already registered for it, captures with the true flag
   * on the new transition, and leaves the current scene.
   */
  private static void unbindGroup(ViewGroup key, ViewTransition manager) {
    ArrayList<ViewTransition> groupManagers = getGroupManagers().get(key);
    if (groupManagers != null && groupManagers.size() > 0) {
      for (ViewTransition groupManager : groupManagers) {
        groupManager.pause(key);
      }
    }
    if (manager != null) {
      manager.capture(key, true);
    }
    ViewScene scene = ViewScene.getCurrent(key);
    if (scene != null) {
      scene.leave();
    }
  }

  public static void attach(ViewGroup sceneRoot, ViewTransition manager) {
    // Ignores roots that are already waiting and roots ViewChecks does not accept. copy gives each
    // attach its own transition, so the shared default is never played directly.
    if (!groups.contains(sceneRoot) && ViewChecks.isReady(sceneRoot)) {
      groups.add(sceneRoot);
      if (manager == null) {
        manager = defaultManager;
      }
      manager = manager.copy();

      unbindGroup(sceneRoot, manager);

      // Clears the scene so the root has no current scene while the transition is pending.
      ViewScene.setCurrent(sceneRoot, null);

      bindGroup(sceneRoot, manager);
    }
  }

  static class ViewAttachDrawListener implements ViewTreeObserver.OnPreDrawListener,
          View.OnAttachStateChangeListener {

    ViewTransition manager;
    ViewGroup group;

    ViewAttachDrawListener(ViewTransition manager, ViewGroup group) {
      this.manager = manager;
      this.group = group;
    }

    private void removeListeners() {
      group.getViewTreeObserver().removeOnPreDrawListener(this);
      group.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    /**
     * Detached before drawing: drops the root from the waiting list, resumes transitions that
     * unbindGroup paused, and clears the pending transition without playing it.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
      removeListeners();
      groups.remove(group);
      ArrayList<ViewTransition> managers = getGroupManagers().get(group);
      if (managers != null && managers.size() > 0) {
        for (ViewTransition manager : managers) {
          manager.resume((View) group);
        }
      }
      manager.clear(true);
    }

    @Override
    public boolean onPreDraw() {
      removeListeners();
      // False means a detach already removed the root, so nothing is played; returning true lets
      // the draw proceed.
      if (!groups.remove(group)) {
        return true;
      }

      KeyValueMap<ViewGroup, ArrayList<ViewTransition>> groupManagers =
              getGroupManagers();
      ArrayList<ViewTransition> arrayList = groupManagers.get(group);
      ArrayList<ViewTransition> oldTransitions = null;

      if (arrayList == null) {
        arrayList = new ArrayList<>();
        groupManagers.put(group, arrayList);
      } else if (arrayList.size() > 0) {
        oldTransitions = new ArrayList<>(arrayList);
      }
      arrayList.add(manager);
      // Removes the transition from this root's list once it reports it is detached, so it is not
      // resumed by later attaches.
      manager.addListener(new TransitionListener() {
        @Override
        public void onManagerDetached(ViewTransition transition) {
          groupManagers.get(group).remove(transition);
          transition.removeListener(this);
        }
      });

      // Captures with the false flag first, then resumes the paused transitions, then plays the
      // new one.
      manager.capture(group, false);

      if (oldTransitions != null) {
        for (ViewTransition oldTransition : oldTransitions) {
          oldTransition.resume((View) group);
        }
      }
      manager.play(group);

      return true;
    }
  }
}
