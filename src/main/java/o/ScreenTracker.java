/*
 * Keeps a synchronized, time-stamped history of named screens and decides which activity and
 * screen names are excluded from tracking. Exclusions start from the startup matches and are
 * replaced by a non-empty remote list. Activity load events clear the active screen unless screens
 * are discarded, the state is suspended or the activity is excluded. findPreviousScreen looks back
 * through the history for the newest entry older than the render delay and trims older entries.
 * ScreenNamesState bundles the screen, fragment and activity names for resolving and matching.
 */
package o;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ScreenTracker implements ActivityEvents.ActivityEventNotifier, ConfigurationListener {
    public static final InternalLogger LOG = InternalLoggers.forClass(ScreenTracker.class);
    public final EventHandler config;
    public String activeScreen;
    public Collection<String> screensToExclude;
    public final boolean discardAllScreens;
    public final boolean discardAllNativeScreens;
    public final Scheduler scheduler;
    public List<EventCounter> screens;
    public final ActivityStateProvider activityState;
    /**
     * Minimum age in ms for an entry to count as previous: 750 by default, and the remote value
     * plus 50 after a configuration update.
     */
    public long renderTimeDelayMs;

    public ScreenTracker(EventHandler eventHandler, ActivityStateProvider stateProvider, Scheduler scheduler, boolean z, MatchesConfig$Matches matches) {
        Collection<String> emptySet;
        this.renderTimeDelayMs = 750L;
        this.config = eventHandler;
        this.activityState = stateProvider;
        this.scheduler = scheduler;
        this.screens = Collections.synchronizedList(new ArrayList());
        this.discardAllScreens = z;
        Collection emptyList = Collections.emptyList();
        // A null value falls back to an empty set. The result is copied into a HashSet, so later
        // changes replace this set rather than alter the config's collection.
        Collection value = matches.getValue("screensToExclude", emptyList);
        if (value == null) {
            emptySet = Collections.emptySet();
        } else {
            emptySet = value;
        }
        this.screensToExclude = new HashSet(emptySet);
        this.discardAllNativeScreens = matches.getValue("discardAllNativeScreens", Boolean.FALSE).booleanValue();
    }

    @Override
    public void onActivityCreated(Object owner, Activity activity, String str) {
    }

    @Override
    public void onActivityDestroyed(Object owner, Activity activity, String str) {
    }

    @Override
    public void onActivityLoaded(Object owner, Activity activity, String str) {
        // Nothing happens while all screens are discarded or the activity state is suspended. An
        // excluded activity keeps any active screen and only logs it; any other activity clears
        // it.
        if (!isDiscardAllScreens() && !this.activityState.isSuspended()) {
            if (!isExcluded(str)) {
                clearActiveScreen();
            } else if (this.activeScreen != null) {
                LOG.log('d', "Received activity load event for screen %s, avoid resetting user configured screen %s as activity discarded by exclusion configuration", str, this.activeScreen);
            }
        }
    }

    @Override
    public void onActivityPaused(Object owner, Activity activity, String str) {
    }

    public void trackScreen(String str) {
        if (!TextUtils.isEmpty(str)) {
            // A repeat of the newest name refreshes its timestamp instead of adding an entry. Only
            // back-to-back repeats collapse: A, A, B gives two entries, while A, B, A gives three.
            if (str.equals(getLastScreen())) {
                this.screens.get(getScreenCount() - 1).setValue(System.currentTimeMillis());
            } else {
                this.screens.add(new EventCounter(str, System.currentTimeMillis()));
            }
        }
    }

    public String findPreviousScreen() {
        long currentTimeMillis = System.currentTimeMillis();
        List synchronizedList = Collections.synchronizedList(new ArrayList());
        // Walks from newest to oldest, prepending each entry to a new list, and stops at the first
        // entry older than renderTimeDelayMs. That entry and the newer ones replace screens, so
        // older history is dropped. Example: with a delay of 750, time 10000 and entries A@8000,
        // B@9000, C@9600, C is 400 ms old and B is 1000 ms old, so screens becomes [B, C] and B is
        // returned. If no entry is old enough, it returns null and screens is unchanged.
        for (int i = getScreenCount() - 1; i >= 0; i--) {
            EventCounter eventCounter = this.screens.get(i);
            synchronizedList.add(0, eventCounter);
            if (isRenderTimeExceeded(currentTimeMillis, eventCounter.getValue())) {
                this.screens = synchronizedList;
                String name = eventCounter.getName();
                LOG.log('d', "retrieving prevScreen %s", name);
                return name;
            }
        }
        return null;
    }

    public ScreenNamesState createScreenNamesState() {
        return new ScreenNamesState(getActiveScreen(), this.activityState.getFragments(), this.activityState.getActivityName());
    }

    public boolean matchesNames(ScreenNamesState screenNamesState) {
        // True whenever all native screens are discarded, whatever the names.
        return this.discardAllNativeScreens || screenNamesState.matches(this.screensToExclude);
    }

    @Override
    public void onConfigurationUpdated(RemoteConfiguration configuration) {
        // The default 700 plus 50 gives 750, matching the constructor's starting value.
        this.renderTimeDelayMs = configuration.getValue("screenRenderTimeDelayMs", Long.valueOf(700L)).longValue() + 50;
        HashSet hashSet = new HashSet(configuration.getValue("screensToExclude", Collections.emptySet()));
        // An empty remote list keeps the startup exclusions. A non-empty one replaces them
        // entirely and logs a warning if startup exclusions existed.
        if (!hashSet.isEmpty()) {
            if (!this.screensToExclude.isEmpty()) {
                LOG.log('w', "Excluded screens %s from configuration are overriding excluded screens from startup settings %s", hashSet, this.screensToExclude);
            }
            this.screensToExclude = hashSet;
        }
    }

    @Override
    public Collection<Integer> getConfigurationIds() {
        return RemoteConfiguration.DEFAULT_IDS;
    }

    public final void clearActiveScreen() {
        this.activeScreen = null;
    }

    public final boolean isExcluded(String str) {
        return this.discardAllNativeScreens || this.screensToExclude.contains(str);
    }

    public final boolean isRenderTimeExceeded(long j, long j2) {
        // The comparison is strict: an entry exactly renderTimeDelayMs old does not count.
        return j - j2 > this.renderTimeDelayMs;
    }

    public final int getScreenCount() {
        return this.screens.size();
    }

    public boolean isDiscardAllScreens() {
        return this.discardAllScreens;
    }

    public String getActiveScreen() {
        return this.activeScreen;
    }

    public final String getLastScreen() {
        // Null when no screen has been tracked.
        if (!this.screens.isEmpty()) {
            return this.screens.get(getScreenCount() - 1).getName();
        }
        return null;
    }

    public static final class ScreenNamesState {
        public List<String> fragmentNames;
        public final String screenName;
        public final String activityName;

        public List<String> getFragmentNames() {
            return this.fragmentNames;
        }

        public String resolveName() {
            // Priority is screen name, then last fragment name, then activity name; null when all
            // three are empty.
            if (!TextUtils.isEmpty(this.screenName)) {
                return this.screenName;
            }
            if (!ListHelpers.isNullOrEmpty(this.fragmentNames)) {
                return ListHelpers.lastOrNull(this.fragmentNames);
            }
            if (!TextUtils.isEmpty(this.activityName)) {
                return this.activityName;
            }
            return null;
        }

        public String getLastFragmentName() {
            return ListHelpers.lastOrNull(this.fragmentNames);
        }

        public String getScreenName() {
            return this.screenName;
        }

        public String getActivityName() {
            return this.activityName;
        }

        public boolean matches(Collection<String> collection) {
            // A null or empty exclusion collection never matches.
            if (ListHelpers.isNullOrEmpty(collection)) {
                return false;
            }
            return collection.contains(this.screenName) || ListHelpers.containsAll(collection, this.fragmentNames).booleanValue() || collection.contains(this.activityName);
        }

        public ScreenNamesState(String str, List<FragmentInfo> list, String str2) {
            this.screenName = str;
            // fragmentNames stays null for a null or empty list, and a null FragmentInfo maps to a
            // null name.
            if (!ListHelpers.isNullOrEmpty(list)) {
                this.fragmentNames = (List) ListHelpers.mapElements(list, new ElementMapper() {
                    public String toName(FragmentInfo fragmentInfo) throws Exception {
                        if (fragmentInfo == null) {
                            return null;
                        }
                        return fragmentInfo.getFragmentName();
                    }

                    @Override
                    public Object apply(Object element) throws Exception {
                        return toName((FragmentInfo) element);
                    }
                });
            }
            this.activityName = str2;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || ScreenNamesState.class != other.getClass()) {
                return false;
            }
            ScreenNamesState state = (ScreenNamesState) other;
            return NullSafe.equal(this.screenName, state.screenName)
                    && ListHelpers.sameElements((Collection) this.fragmentNames, (Collection) state.fragmentNames)
                    && NullSafe.equal(this.activityName, state.activityName);
        }

        @Override
        public int hashCode() {
            int nameHash = this.screenName == null ? 0 : this.screenName.hashCode();
            int fragmentsHash = this.fragmentNames == null ? 0 : ListHelpers.hashOf(this.fragmentNames);
            int activityHash = this.activityName != null ? this.activityName.hashCode() : 0;
            // Same result as starting from 1 and folding in each of the three fields that equals
            // compares, with multiplier 31.
            return ((nameHash + 31) * 31 + fragmentsHash) * 31 + activityHash;
        }

        @Override
        public String toString() {
            return TextBuilders.start("ScreenNamesState{screenName='")
                    .append(this.screenName).append('\'').append(", fragmentName='")
                    .append(ListHelpers.toReadableString(this.fragmentNames)).append('\'')
                    .append(", activityName='").append(this.activityName).append('\'').append('}').toString();
        }
    }
}
