package o;

import android.app.Activity;
import android.view.View;

import com.soltefen.mobile.exceptions.GlassboxRecordingException;

/**
 * Callback contracts grouped in one type. Nested interfaces are implicitly public and static, so
 * they are referenced as Listeners.Name and need no outer instance.
 */
public interface Listeners {

    interface IndexedEventListener {
        void onIndexChanged(Object event, int index);
    }

    interface ReferenceListener {
        void onAdded(Object event);

        void onRemoved(Object event);
    }

    /**
     * onCreated is overloaded, one form with a ComponentLookup and one without, and implementers
     * must supply both.
     */
    interface LifecycleListener {
        void onCreated();

        void onCreated(ComponentLookup component);

        void onDestroyed();
    }

    interface DataListener {
        void onDataLoaded(Object event);

        void onDataChanged(Object event);

        void onDataRemoved(Object event);
    }

    /**
     * Every callback receives the emitting object, the activity and a phase name.
     */
    interface ActivityEventNotifier {
        void onActivityStarted(Object eventObject, Activity activity, String phaseName);

        void onActivityStopped(Object eventObject, Activity activity, String phaseName);

        void onActivityCreated(Object eventObject, Activity activity, String phaseName);

        void onActivityResumed(Object eventObject, Activity activity, String phaseName);
    }

    /**
     * A contract interface defining activities state change observer logic
     */
   interface ActivityStateListener {

        /**
         * Invoked upon Activity save instance phase
         * @param eventObject the class or object which invoked the callback
         * @param activity the current running activity
         * @param phaseName the name of the phase
         */
        void onActivitySaved(Object eventObject, Activity activity, String phaseName);

        /**
         * Invoked upon Activity restoration
         * @param eventObject the class or object which invoked the callback
         * @param activity the activity which is being restored
         * @param phaseName the name of the phase
         */
        void onActivityRestored(Object eventObject, Activity activity, String phaseName);

        /**
         * Invoked upon Activity destruction
         * @param eventObject the class or object which invoked the callback
         * @param activity the activity which is being destroyed
         * @param phaseName the name of the phase
         */
        void onActivityDestroyed(Object eventObject, Activity activity, String phaseName);
    }

    /**
     * Only the event object is passed, with no activity or phase name.
     */
    interface ObjectStateListener {
        void onObjectCreated(Object eventObject);

        void onObjectDestroyed(Object eventObject);
    }

    /**
     * The FragmentListener adds the ability to attach callbacks for when Fragments are created, started,
     * resumed, paused.
     */
    interface FragmentListener {

        /**
         * Called when the given Fragment is created.
         * @param fragmentName the name of the fragment
         */
        void onCreated(String fragmentName);

        /**
         * Called when the given Fragment is started.
         * @param fragmentName the name of the fragment
         */
        void onStarted(String fragmentName);

        /**
         * Called when the given Fragment is resumed.
         * @param fragmentName the name of the fragment
         * @param eventData data that contains all the needed Fragment info
         */
        void onResumed(String fragmentName, EventData eventData);

        /**
         * Called when the given Fragment is paused.
         * @param fragmentName the name of the fragment
         * @param eventData data that contains all the needed Fragment info
         */
        void onPaused(String fragmentName, EventData eventData);

        /**
         * Called when the given Fragment is stopped.
         * @param fragmentName the name of the fragment
         * @param eventData data that contains all the needed Fragment info
         */
        void onStopped(String fragmentName, EventData eventData);
    }

    /**
     * Has no methods; implementing it only tags a type, which can be tested with instanceof.
     */
    interface Marker {
    }

    interface TagListener {
        void onTag(String tag);
    }

    interface ViewVisibilityChecker {
        /**
         * Declares GlassboxRecordingException, so callers handle a failed check apart from a false
         * result.
         */
        boolean isViewVisible(View view) throws GlassboxRecordingException;
    }
}
