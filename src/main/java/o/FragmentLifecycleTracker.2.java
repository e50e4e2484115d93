/*
 * Receives androidx fragment lifecycle callbacks and forwards them to a FragmentListenerGroup.
 * Each override delegates to a public method that ignores a null fragment. Created and started
 * events pass only the fragment name, while resumed and paused events build an EventData snapshot
 * with the activity class, names, decor view, fragment view, Flutter and Compose view ids and a
 * system-component flag. Stop events are not forwarded. The static packagePrefix is computed once
 * at class load and shared by every instance for the system-component check.
 */
package o;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentLifecycleTracker extends FragmentManager.FragmentLifecycleCallbacks {

    public final FragmentListenerGroup listenerGroup;

    /**
     * This holds the first segment of Fragment's package, so androidx.fragment.app gives
     * "androidx"; it stays null when the package is unavailable.
     */
    public static String packagePrefix;

    static {
        // resolve the top-level package name of androidx.fragment.app.Fragment
        Package fragmentPackage = Fragment.class.getPackage();
        if (fragmentPackage != null) {
            // The dot is escaped because split takes a regular expression, where an unescaped dot
            // matches any character.
            String[] tokens = fragmentPackage.getName().split("\\.");
            if (tokens.length > 0) {
                packagePrefix = tokens[0];
            }
        }
    }

    public FragmentLifecycleTracker(FragmentListenerGroup listenerGroup) {
        this.listenerGroup = listenerGroup;
    }

    public static EventData createEventData(Fragment fragment) {
        if (fragment == null) return null;
        // The activity and its class stay null when the fragment is not attached.
        Activity fragmentActivity = (fragment.getActivity() != null) ? fragment.getActivity() : null;
        Class<? extends Activity> fragmentActivityClass = (fragmentActivity != null) ? fragmentActivity.getClass() : null;
        View fragmenView = fragment.getView();
        View fragmentActivityDecorView = (fragment.getActivity() != null && fragment.getActivity().getWindow() != null) ? fragment.getActivity().getWindow().getDecorView() : null;
        // Only a positive id is kept, and any other value or a fragment without the interface
        // gives -1, so an id of 0 is recorded as -1.
        int flutterViewId = fragment instanceof IndexedFragment ? ((IndexedFragment) fragment).getFlutterViewId() > 0 ? ((IndexedFragment) fragment).getFlutterViewId() : -1 : -1;
        int composeViewId = fragment instanceof ComposeAware ? ((ComposeAware) fragment).getComposeViewId() > 0 ? ((ComposeAware) fragment).getComposeViewId() : -1 : -1;
        EventData eventData = new EventData(fragmentActivityClass, LogNames.getName(fragment), LogNames.getName(fragmentActivity), fragmentActivityDecorView, fragmenView);
        eventData.setProperty("flutterViewId", flutterViewId);
        eventData.setProperty("composeViewId", composeViewId);
        eventData.setProperty("isSystemComponent", isSystemComponent(fragment.getClass()));
        return eventData;
    }

    /**
     * an internal method for checking if provided class is a system component
     *
     * @param component the component to be examined
     * @return `true` if the component is a system class, determined by the package name,
     * or `false` if the component is a custom component or if the system package was not determined at all
     */
    public static boolean isSystemComponent(Class<? extends Fragment> component) {
        // This is a plain prefix test on the fully qualified class name, so with prefix "androidx"
        // a class named androidx.fragment.app.DialogFragment gives true and app.ui.HomeFragment
        // gives false.
        String apkPackage = component.getName();
        if (packagePrefix != null) {
            return apkPackage.startsWith(packagePrefix);
        }
        return false;
    }


    // fragment paused
    public void IPackageStatsObserver(FragmentManager fm, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        EventData data = createEventData(fragment);
        if (data != null) {
            // The name is passed separately here, while the resumed path lets the group read it
            // from the EventData.
            listenerGroup.notifyPaused(LogNames.getName(fragment), data);
        }
    }

    // fragment created
    public void IPackageStatsObserver(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        if (fragment == null) {
            return;
        }
        listenerGroup.notifyCreated(LogNames.getName(fragment));
    }

    // fragment started
    public void b006300630063c0063c(FragmentManager fm, Fragment f) {
        if (f == null) {
            return;
        }
        listenerGroup.notifyStarted(LogNames.getName(f));
    }

    // fragment resumed
    public void onGetStatsCompleted(FragmentManager fm, Fragment f) {
        if (f == null) {
            return;
        }
        EventData data = createEventData(f);
        if (data != null) {
            listenerGroup.notifyResumed(data);
        }
    }

    /**
     * Each callback override only delegates to the named method above, which holds the null check
     * and the forwarding.
     */
    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        IPackageStatsObserver(fm, f);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        IPackageStatsObserver(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        b006300630063c0063c(fm, f);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        onGetStatsCompleted(fm, f);
    }

    @Override
    public String toString() {
        // The label is fixed and does not depend on the listener group.
        return "Glassbox androidX Fragment Lifecycle Callbacks";
    }
}
