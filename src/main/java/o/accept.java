/*
 * Filters and enriches each event before it is processed. It stamps orientation, SDK type and
 * screen state, then discards events while paused (except crashes), on excluded screens, for
 * excluded swipes, for excluded action types and for scroll touches below the swipe ratio, and
 * gives surviving events an id, masking rules and screen name. Its collaborators are fetched from
 * ServiceLocator at construction, so those entries must exist first. onConfigLoaded replaces the
 * excluded actions, swipe ratio and crash recording flag used by later calls.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class accept extends BaseEventFilter implements ConfigListener {
    public static final Logger LOG = LoggerFactory.getLogger(accept.class);

    /**
     * Only these scopes are dropped for an excluded screen; other scopes pass that check.
     */
    public static final Collection<EventContract.Type> EXCLUDABLE_TYPES = Arrays.asList(new EventContract.Type[]{
            EventContract.Type.Activity, EventContract.Type.Fragment, EventContract.Type.PageUnload});

    public final ServiceLocatorDeviceInfo deviceInfo = (ServiceLocatorDeviceInfo) ServiceLocator.get(13);

    public final GeneratedAppGlideModule.asInterface idGenerator = (GeneratedAppGlideModule.asInterface) ServiceLocator.get(26);

    public final MaskingConfig screenTracker = (MaskingConfig) ServiceLocator.get(7);
    public final ActivityState pauseState = (ActivityState) ServiceLocator.get(2);
    public final CrashHandler crashFilter = (CrashHandler) ServiceLocator.get(27);

    public final ScreenNames screenConfig = (ScreenNames) ServiceLocator.get(28);

    public final String sdkType;
    public boolean recordCrashes;

    /**
     * These defaults keep filtering permissive until onConfigLoaded runs: no actions excluded, a
     * ratio of 100, and crash recording off.
     */
    public Collection<EventAction> excludedActions = Collections.emptyList();
    public Integer swipeRatio = 100;

    public accept(ComponentLookup componentlookup) {
        super(componentlookup);

        ConfigReader configReader = (ConfigReader) ServiceLocator.get(3);
        final String sdkType = (String) configReader.getValue("sdkType");
        // Falls back to Native when the config has no sdkType value.
        this.sdkType = sdkType != null ? sdkType : "Native";
    }

    @Override
    public FilterResult filter(Event event, EventContract.Type eventScope) {

        if (event.getCodeValue() == -1){
            event.setOrientation(RotationNames.rotationName(deviceInfo.getRotation()));
        }

        // Set the SDK type on the event
        event.setSdkType(sdkType);

        // Attach additional information on the event
        ScreenNames.ScreenNamesState state = screenConfig.getCurrentState();
        event.setScreenState(state);

        // Crash events bypass the pause check so they are still recorded while a session is
        // paused.
        if (eventScope != EventContract.Type.Crash && pauseState.isPaused()) {
            LOG.log('d',"Session is paused, EVENT %s is discarded!", event);
            return FilterResult.Discard;
        } else if (EXCLUDABLE_TYPES.contains(eventScope) && event.hasScreen() && screenConfig.isScreenExcluded(event.getScreen())) {
            LOG.log('d',"Discarding event %s on screen %s as it\'s discarded due to exclude screen configuration", new Object[]{event.getType(), event.getScreen()});
            return FilterResult.Discard;
        } else {
            // Ids are drawn only after the pause and screen-exclusion checks, so events discarded
            // there consume none, while events dropped later still do.
            event.setId(this.idGenerator.nextId());
            MaskingRules rules = screenTracker.getRules(event.getScreen());
            event.setMaskingRules(rules);
            event.setScreenName(state.getName());

            if (event.getType() == EventAction.Activity) {
                event.setActivityName(screenConfig.getName());
            }

            if (EventAction.Swipe == event.getType() && rules.isSwipeExcluded()) {
                LOG.log('d',"Discarding event on screen %s as swipe events excluded", event.getScreen());
                return FilterResult.Discard;
            } else {
                // Install the crash handler unless it already is the default handler
                if (recordCrashes) {
                    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

                    // Skips installing when the default handler is already a CrashHandler, so
                    // repeated events do not reinstall it.
                    if (!(handler instanceof CrashHandler)) {
                        if (crashFilter != null) {
                            crashFilter.install();
                        }
                    }
                }

                int flags = rules.getFlags();

                // Flags equal to 5 discard only the Touch and Tilt scopes; other scopes continue.
                if (isTouchOrTilt(flags, eventScope)) {
                    return FilterResult.Discard;
                } else {
                    EventAction type = event.getType();
                    // An event with no action type is kept without consulting the exclusion list.
                    if (type == null) {
                        return FilterResult.Processed;
                    } else if (excludedActions.contains(type)) {
                        return FilterResult.Discard;
                    } else if (eventScope != EventContract.Type.Touch) {
                        // only touch events are filtered further
                        return FilterResult.Processed;
                    } else {
                        // Within the Touch scope, non-scroll actions always pass; scroll actions
                        // pass only when hasReachedSwipeRatio holds.
                        return !EventAction.isScrollType(type) || hasReachedSwipeRatio() ? FilterResult.Processed : FilterResult.Discard;
                    }
                }
            }
        }
    }

    public final boolean hasReachedSwipeRatio() {
        // With the default ratio of 100, this holds whenever the compared value is at most 100.
        return swipeRatio >= KeyAgreementSpi$CDHwithSHA224KDFAndSharedInfo.IPackageStatsObserver$Stub();
    }

    @Override
    public void onConfigLoaded(X931SignatureSpi$SHA1WithRSAEncryption config) {
        this.excludedActions = KeyAgreementSpi$CDHwithSHA224KDFAndSharedInfo.b006300630063c0063c(config.IPackageStatsObserver("excludedActions", Collections.emptyList()));
        // Each key falls back to its default when missing: an empty list, 100, and false.
        this.swipeRatio = (Integer) config.IPackageStatsObserver("screenshotOnSwipeRatio", (Object) 100);
        recordCrashes = config.IPackageStatsObserver$Stub("crashRecording").IPackageStatsObserver("recoverFromOverwrite", Boolean.FALSE);
    }

    public final boolean isTouchOrTilt(int flags, EventContract.Type type) {
        return flags == 5 && (type == EventContract.Type.Touch || type == EventContract.Type.Tilt);
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return X931SignatureSpi$SHA1WithRSAEncryption.onGetStatsCompleted;
    }
}
