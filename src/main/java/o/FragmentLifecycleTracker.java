/*
 * Turns platform fragment lifecycle callbacks into created, started, resumed and paused
 * notifications for a FragmentListenerGroup, identifying fragments by ObjectIds.idOf. Null
 * fragments and instances of an optional excluded class are dropped first. Resume and pause carry
 * an EventData snapshot from createEventData, with the activity class, ids, decor view, fragment
 * view and flutterViewId, composeViewId and isSystemComponent properties; create and start send
 * only the id.
 */
package o;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

public class FragmentLifecycleTracker extends FragmentManager.FragmentLifecycleCallbacks {

	/**
	 * Fragment class whose instances are not tracked; null when nothing is excluded.
	 */
	public Class<?> excludedClass;
	public final FragmentListenerGroup listener;

	public FragmentLifecycleTracker(FragmentListenerGroup listener, boolean excludesComIntelliJComposeUiUiViewFragmentComposeFragment) {
		this.listener = listener;

		try {
			// A false flag or any Throwable during resolution leaves excludedClass null, so a
			// failed lookup means nothing is excluded rather than a failed construction.
			excludedClass = excludesComIntelliJComposeUiUiViewFragmentComposeFragment ?
					(Class) ClassResolver.resolve(ExcludedFragmentType.class) : null;
		} catch(Throwable t) {
			excludedClass = null;
		}
	}

	/**
	 * Builds the event data describing the given fragment.
	 *
	 * @param f the fragment
	 * @return the event data, or null for a null fragment
	 */
	public static EventData createEventData(Fragment f) {
		if(f == null) {
			return null;
		}

		// A fragment with no activity yields null for the activity class and decor view.
		Activity act = f.getActivity() != null ? f.getActivity() : null;
		Class<?> activityClass = act != null ? act.getClass() : null;
		View view = f.getView();
		View cl = f.getActivity() != null && f.getActivity().getWindow() != null ? f.getActivity().getWindow().getDecorView() : null;
		int flutterViewId = -1;
		if (f instanceof IndexedFragment) {
			int id = ((IndexedFragment) f).getFlutterViewId();
			// Ids of zero or less count as absent and stay -1; for example, a getFlutterViewId of
			// 0 is recorded as -1.
			if (id > 0) {
				flutterViewId = id;
			}
		}
		int composeViewId = -1;
		if (f instanceof ComposeViewProvider) {
			composeViewId = ((ComposeViewProvider) (f)).getComposeViewId();
			// The same rule as flutterViewId: any non-positive compose id is stored as -1.
			if (composeViewId <= 0) {
				composeViewId = -1;
			}
		}

		EventData eventData = new EventData(activityClass,
				ObjectIds.idOf(f),
				ObjectIds.idOf(act),
				cl,
				view);
		eventData.setProperty("flutterViewId", Integer.valueOf(flutterViewId));
		eventData.setProperty("composeViewId", Integer.valueOf(composeViewId));
		// True for platform classes, for example android.app.DialogFragment, and false for
		// fragment classes outside the android package.
		eventData.setProperty("isSystemComponent", Boolean.valueOf(f.getClass().getName().startsWith("android.")));

		return eventData;
	}

	public final boolean isExcluded(Fragment f) {
		try {
			Class<?> excludedClass = this.excludedClass;
			// isInstance also matches subclasses of the excluded class, and a failing check
			// returns false so the fragment is still tracked.
			return excludedClass != null && excludedClass.isInstance(f);
		} catch(Throwable t) {
			return false;
		}
	}

	@Override
	public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
		if(f == null || isExcluded(f)) {
			return;
		}
		listener.notifyCreated(ObjectIds.idOf(f));
	}

	@Override
	public void onFragmentPaused(FragmentManager fm, Fragment f) {
		if(f == null || isExcluded(f)) {
			return;
		}
		EventData eventData = createEventData(f);
		if(eventData != null) {
			// Pause sends both the id and the event data, while resume below sends only the event
			// data.
			listener.notifyPaused(ObjectIds.idOf(f), eventData);
		}
	}

	@Override
	public void onFragmentResumed(FragmentManager fm, Fragment f) {
		if(f == null || isExcluded(f)) {
			return;
		}
		EventData context = createEventData(f);
		if(context != null) {
			listener.notifyResumed(context);
		}
	}

	@Override
	public void onFragmentStarted(FragmentManager fm, Fragment f) {
		if(f == null || isExcluded(f)) {
			return;
		}
		listener.notifyStarted(ObjectIds.idOf(f));
	}

	@Override
	public String toString() {
		return "Acme Plain Fragment Lifecycle Callbacks";
	}
}
