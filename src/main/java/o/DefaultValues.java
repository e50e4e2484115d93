/*
 * Keeps a table of masking rules keyed by normalized screen name, starting with a "defaultScreen"
 * entry at level 2, and answers which views on a screen should be masked. onConfigLoaded fills the
 * table from the "sensitiveData.android" config section through parseScreens, parseGlobal and
 * parseInfos, while hideScreen, hideView and unmaskView add entries at runtime. getRules merges
 * default, global, activity, named and fragment rules into one MaskingRules. getViewFlags resolves
 * a view against the result and walks its subtree with MaskingWalker when the view itself is not
 * plainly masked.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultValues implements MaskingConfig, ConfigListener {

    public static final ScreenLogger LOGGER = LoggerFactory.getLogger(DefaultValues.class);
    /**
     * Shared flag sets: HIDDEN_FLAGS is the answer when nothing masks a view and MASKED_FLAGS is
     * the level-based masked answer. UNMASKED_FLAGS and DEFAULT_FLAGS seed unmask_views and
     * mask_views entries, encryptOptions seeds encrypt_views, and sensitiveOptions selects which
     * view fields a lookup key captures.
     */
    public static final ViewFlags HIDDEN_FLAGS = ViewFlagsFactory.builder(false).build();
    public static final ViewFlags DEFAULT_FLAGS = ViewFlags.builder().build();
    public static final ViewFlags MASKED_FLAGS = ViewFlagsFactory.maskedBuilder().build();
    public static final ViewFlags UNMASKED_FLAGS = ViewFlagsFactory.unmaskedBuilder().build();
    public static final ViewFlags encryptOptions = ViewFlags.builder().withDefaults().build();
    public static final ViewFlags sensitiveOptions = ViewFlagsFactory.sensitiveBuilder().build();

    /**
     * Held weakly so this object does not keep the context alive; parseScreens logs and gives up
     * when it has been cleared.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Normalized screen name to its rules; it starts with "defaultScreen", which getDefaultLevel
     * and getRules read without a null check.
     */
    public final Map<String, MaskingRules> screenRules;
    public final RuleMerger ruleMerger;
    public final RuleParser ruleParser;
    /**
     * Rule names allowed in a view entry's "rules" list; parseInfo drops the whole list when any
     * name is outside this set.
     */
    public final Set<String> ruleNames;
    public final ViewTraversal<View> viewWalker;
    /**
     * Set from "includeVisibleBoundsFallback" on each config load and false until the first one.
     */
    public boolean visibleBoundsFallback = false;

    public DefaultValues(Context context, ViewTraversal<View> viewWalker) {
        this.contextRef = new WeakReference<>(context);
        this.screenRules = new HashMap<>();
        // The default screen starts at level 2. Under MaskingRules.levelForViewType, inputs, date
        // selectors and web views are masked while labels and other views are not, until a config
        // changes the level.
        this.screenRules.put("defaultScreen", new MaskingRules("defaultScreen", 2));
        this.viewWalker = viewWalker;
        this.ruleMerger = new RuleMerger();
        this.ruleParser = RuleParser.getInstance();
        this.ruleNames = new HashSet<>(Collections.singletonList("hasBackgroundBitmapDrawable"));
    }

    /**
     * True only when a pair exists and carries flags; the view reference inside may still have
     * been cleared.
     */
    public static boolean isValidPair(Pair<WeakReference<View>, ViewFlags> pair) {
        return pair != null && pair.second != null;
    }

    /**
     * Builds a lookup key for a live view with the last flag false;
     * MaskingRules.resolveFlags(View, ...) calls this with sensitiveOptions.
     */
    public static InfoBuilder newInfo(View view, String screenName, ViewFlags viewInfo, boolean rules) {
        return createInfo(view, screenName, viewInfo, rules, false);
    }

    /**
     * Captures a live view as an InfoBuilder so it can be compared with configured entries; each
     * optional field is filled only when viewInfo asks for it and is null otherwise.
     */
    public static InfoBuilder createInfo(View view, String screenName, ViewFlags viewInfo, boolean parseRules, boolean parseInheritedRules) {
        String toolTipText = viewInfo.includesTooltip() ? ViewMatch.toText(view.getTooltipText()) : null;
        String inputType;
        String hint;
        String text;
        // Text, hint and input type are read only from TextViews that are not EditTexts, so typed
        // input is not copied into the key here.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (!(view instanceof EditText)) {
                text = viewInfo.includesText() ? ViewMatch.toText(textView.getText()) : null;
                hint = viewInfo.includesHint() ? ViewMatch.toText(textView.getHint()) : null;
                inputType = viewInfo.includesInputType() ? ViewMatch.toText(textView.getInputType()) : null;
            } else {
                text = null;
                hint = null;
                inputType = null;
            }
        } else {
            text = null;
            hint = null;
            inputType = null;
        }
        Object tag = view.getTag();
        String tagText = tag == null ? null : tag.toString();
        int id = ViewMatch.getViewId(view);
        // The resource entry name is looked up only when parseRules is set and the view has an id
        // other than -1.
        String idName = (!parseRules || id == -1) ? null : ViewMatch.getResourceEntryName(view);
        CharSequence accLabel = viewInfo.includesContentDescription() ? view.getContentDescription() : null;
        // An explicit selector in the flags wins; otherwise the selector is derived from the
        // screen name through NameResolver.
        String selector = TextUtils.isEmpty(viewInfo.getSelector()) ? NameResolver.resolveName(screenName) : viewInfo.getSelector();
        // Live keys carry no path or rule names; those fields are filled only for configured
        // entries in parseInfo.
        List<String> path = Collections.emptyList();
        Set<String> rules = Collections.emptySet();
        String className = viewInfo.includesClassName() ? view.getClass().getSimpleName() : null;
        String tagValue = viewInfo.includesTag() ? tagText : null;
        // The view's hashCode is passed as an extra identity value, whereas parseInfo passes null
        // there.
        return new InfoBuilder(id, idName, accLabel, selector, path, rules, className, tagValue, text, hint, inputType, toolTipText, Integer.valueOf(view.hashCode()), viewInfo, parseInheritedRules);
    }

    /**
     * Finds the Activity behind a possibly wrapped context and returns the rules stored under its
     * name, or null when there is no activity or no matching rules.
     */
    public final MaskingRules findRulesForContext(Context context) {
        if (context == null) {
            return null;
        }
        Activity activity = null;
        int i = 0;
        // walk at most 10 wrapper levels looking for the hosting activity
        while (context instanceof ContextWrapper) {
            int i2 = i + 1;
            if (i >= 10) {
                break;
            }
            // A later Activity overwrites an earlier one, so the innermost Activity reached within
            // the limit is the one used.
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            i = i2;
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity != null) {
            // Activities implementing NamedValue supply their own screen name; others are keyed by
            // simple class name, so a LoginActivity looks up "LoginActivity" after normalization.
            return getRulesByName(activity instanceof NamedValue ? ((NamedValue) activity).getName() : activity.getClass().getSimpleName());
        }
        return null;
    }

    /**
     * Combines every rule set that applies to one screen state, namely the default, global,
     * activity, each named and the fragment rules, and hands them to RuleMerger in that order.
     */
    public final MaskingRules getRules(String activityName, List<String> ruleNames, String screenName) {
        List<MaskingRules> ruleList;
        MaskingRules globalRules = screenRules.get("GLBX_digital_globalScreen");
        MaskingRules activityRules = getRulesByName(activityName);
        // Each extra rule name is looked up like a screen name; lookupRules returns null for a
        // name with no stored rules.
        if (!CollectionUtils.isNullOrEmpty(ruleNames)) {
            ruleList = (List) CollectionUtils.mapElements(ruleNames, new Transformer() {
                public MaskingRules lookup(String str) {
                    return lookupRules(DefaultValues.this, str);
                }

                @Override
                public Object transform(Object element) throws Exception {
                    return lookup((String) element);
                }
            });
        } else {
            ruleList = null;
        }
        MaskingRules fragmentRules = getRulesByName(screenName);
        MaskingRules defaults = screenRules.get("defaultScreen");
        // With nothing specific found, the shared default object itself is returned, so a caller
        // that changes it changes the defaults.
        if (globalRules == null && activityRules == null && CollectionUtils.isNullOrEmpty(ruleList) && fragmentRules == null) {
            return defaults;
        }
        // This value is captured before merging and reapplied when only global rules matched, so a
        // screen matched only by global rules keeps the default level.
        int level = defaults.getLevel();
        MaskingRules screenRules2 = ruleMerger.merge(defaults, globalRules, activityRules, ruleList, fragmentRules);
        if (globalRules != null && activityRules == null && CollectionUtils.isNullOrEmpty(ruleList) && fragmentRules == null) {
            screenRules2.setLevel(level);
        }
        return screenRules2;
    }

    public static MaskingRules lookupRules(DefaultValues defaultValues, String name) {
        return defaultValues.getRulesByName(name);
    }

    @Override
    public MaskingRules getScreenRules(ScreenConfig.ScreenNamesState screenNamesState) {
        return getRules(screenNamesState.getActivityName(), screenNamesState.getRuleNames(), screenNamesState.getScreenName());
    }

    @Override
    public boolean isVisibleBoundsFallback() {
        return visibleBoundsFallback;
    }

    /**
     * Level of the "defaultScreen" rules, which onConfigLoaded sets from the parsed config level.
     */
    public final int getDefaultLevel() {
        return screenRules.get("defaultScreen").getLevel();
    }

    /**
     * Decides which view and flags represent this view for masking. A hidden view returns at once
     * with HIDDEN_FLAGS, and a view whose own flags are masked and not overridden is returned as
     * it is. Otherwise the subtree is walked so that a masked descendant can decide the result.
     */
    @Override
    public Pair<WeakReference<View>, ViewFlags> getViewFlags(View view, MaskingRules screenRules2, String fragmentName) {
        ViewFlags resolvedFlags = screenRules2.resolveFlags(view, fragmentName, false);
        if (resolvedFlags.isHidden()) {
            return new Pair<>(new WeakReference<>(view), HIDDEN_FLAGS);
        }
        if (!resolvedFlags.isMasked() || resolvedFlags.isOverridden()) {
            // The walker starts from HIDDEN_FLAGS on this view and stops at the first masked view
            // it meets that is not overridden.
            MaskingWalker visitor = new MaskingWalker(view, fragmentName, screenRules2);
            this.viewWalker.walk(view, visitor);
            return visitor.result();
        }
        return new Pair<>(new WeakReference<>(view), resolvedFlags);
    }

    /**
     * Picks rules through the Activity behind the view's context. If that fails, it tries the
     * context of a ViewGroup's first child, then falls back to "defaultScreen", so a null view
     * also gets the defaults.
     */
    public final MaskingRules getRulesForView(View view) {
        MaskingRules defaultRules;
        if (view == null || (defaultRules = findRulesForContext(view.getContext())) == null) {
            if ((view instanceof ViewGroup) && ((ViewGroup) view).getChildCount() > 0) {
                MaskingRules defaultRules2 = findRulesForContext(((ViewGroup) view).getChildAt(0).getContext());
                if (defaultRules2 != null) {
                    return defaultRules2;
                }
            }
            return this.screenRules.get("defaultScreen");
        }
        return defaultRules;
    }

    /**
     * Looks up rules by screen name after LogNames normalization; an empty or null name is logged
     * and returns null without touching the map.
     */
    public final MaskingRules getRulesByName(String name) {
        if (TextUtils.isEmpty(name)) {
            LOGGER.log('i', "screen name is null, no screen rules to fetch.");
            return null;
        }
        return this.screenRules.get(LogNames.normalize(name));
    }

    /**
     * Rebuilds per-screen rules from one config section. Transient entries are first removed from
     * every rule set and global rules are parsed next. Each listed screen then replaces its rules
     * object while keeping the entries already stored under that name.
     */
    public final void parseScreens(ConfigMap conf, int level) {
        Context applicationContext = this.contextRef.get();
        if (applicationContext == null) {
            LOGGER.log('s', "cant parse config with null context");
            return;
        }
        for (Map.Entry<String, MaskingRules> entry : this.screenRules.entrySet()) {
            entry.getValue().removeTransient();
        }
        parseGlobal(applicationContext, conf);
        Collection<Map<String, Object>> screens = conf.get("screens", Collections.emptyList());
        LOGGER.log('d', "working on screens %s", this.screenRules);
        for (Map<String, Object> screen : screens) {
            // A screen without "name" yields the text "null" here, because String.valueOf is
            // applied to the raw value.
            String name = LogNames.normalize(String.valueOf(screen.get("name")));
            Object mode = screen.get("mode");
            Object strat = screen.get("mask_strategy");
            int strategy = this.ruleParser.parseStrategy(String.valueOf(strat));
            int screenLevel = this.ruleParser.parseMode(String.valueOf(mode), level);
            // Each list becomes InfoBuilder entries seeded with different base flags; only
            // encrypt_views entries are parsed as encrypted, which lets parseInfo switch to group
            // flags.
            Collection<InfoBuilder> unmaskViews = parseInfos(applicationContext, (Collection) screen.get("unmask_views"), false, UNMASKED_FLAGS);
            Collection<InfoBuilder> ignoreViews = parseInfos(applicationContext, (Collection) screen.get("mask_views"), false, DEFAULT_FLAGS);
            Collection<InfoBuilder> encryptViews = parseInfos(applicationContext, (Collection) screen.get("encrypt_views"), true, encryptOptions);
            Object swipe = screen.get("excludeOnSwipe");
            // Anything other than a Boolean, including the string "true", counts as false.
            boolean excludeOnSwipe = swipe instanceof Boolean ? ((Boolean) swipe).booleanValue() : false;
            List<InfoBuilder> maskedInfos = new ArrayList<>();
            // Entries left from before are copied into the new rules so replacing the object does
            // not lose them; addEntry keeps one entry per equals.
            if (this.screenRules.containsKey(name)) {
                maskedInfos.addAll(this.screenRules.get(name).getEntries());
            }
            MaskingRules newRules = new MaskingRules(name, screenLevel, unmaskViews, ignoreViews, encryptViews, excludeOnSwipe, strategy);
            newRules.addAllEntries(maskedInfos);
            this.screenRules.put(LogNames.normalize(name), newRules);
        }
    }

    /**
     * Parses a list of view descriptions and drops any that describe nothing. A null or empty
     * input returns null rather than an empty list, and MaskingRules.addAllEntries accepts that
     * null.
     */
    public final Collection<InfoBuilder> parseInfos(Context context, Collection<Map<String, Object>> viewInfo, boolean isEncrypted, ViewFlags baseOptions) {
        Collection<InfoBuilder> parsedViewInfo = new ArrayList<>();
        if (viewInfo == null || viewInfo.isEmpty()) {
            return null;
        }
        for (Map<String, Object> anInfo : viewInfo) {
            InfoBuilder builder = parseInfo(context, anInfo, isEncrypted, baseOptions);
            if (builder != null) {
                parsedViewInfo.add(builder);
            }
        }
        return parsedViewInfo;
    }

    /**
     * Turns one configured view description into an InfoBuilder. Each matcher key is optional and
     * is read through String.valueOf, so a key mapped to null becomes the text "null" rather than
     * counting as absent.
     */
    public final InfoBuilder parseInfo(Context context, Map<String, Object> info, boolean isEncrypted, ViewFlags baseOptions) {
        int id;
        String idStr;
        String accessibilityLabel;
        String selector;
        List<String> path;
        Set<String> ruleSet;
        String className;
        String tag;
        String text;
        String hint;
        String textInputType;
        String tooltipText;
        if (info.containsKey("id")) {
            idStr = String.valueOf(info.get("id"));
            // The id text is resolved against the app's resources, and the raw text is kept
            // alongside the resolved number.
            id = ViewMatch.getResourceId(context, idStr);
        } else {
            id = -1;
            idStr = null;
        }
        if (info.containsKey("accLabel")) {
            accessibilityLabel = String.valueOf(info.get("accLabel"));
        } else {
            accessibilityLabel = null;
        }
        if (info.containsKey("selector")) {
            selector = String.valueOf(info.get("selector"));
        } else {
            selector = null;
        }
        // A "path" value that is not a List fails here with ClassCastException.
        if (info.containsKey("path")) {
            path = (List) info.get("path");
        } else {
            path = null;
        }
        if (info.containsKey("rules")) {
            List<String> subRules = (List) info.get("rules");
            Set<String> subRulesSet = new HashSet<>(subRules);
            // Every listed rule name must be known. ["hasBackgroundBitmapDrawable"] is kept, while
            // ["hasBackgroundBitmapDrawable", "other"] drops the whole set to null.
            if (!this.ruleNames.containsAll(subRulesSet)) {
                ruleSet = null;
            } else {
                ruleSet = subRulesSet;
            }
        } else {
            ruleSet = null;
        }
        if (info.containsKey("className")) {
            className = String.valueOf(info.get("className"));
        } else {
            className = null;
        }
        if (info.containsKey("tag")) {
            tag = String.valueOf(info.get("tag"));
        } else {
            tag = null;
        }
        if (info.containsKey("text")) {
            text = String.valueOf(info.get("text"));
        } else {
            text = null;
        }
        if (info.containsKey("hint")) {
            hint = String.valueOf(info.get("hint"));
        } else {
            hint = null;
        }
        if (info.containsKey("inputType")) {
            textInputType = String.valueOf(info.get("inputType"));
        } else {
            textInputType = null;
        }
        if (info.containsKey("toolTipText")) {
            tooltipText = String.valueOf(info.get("toolTipText"));
        } else {
            tooltipText = null;
        }
        // Flags start from the list's base options and are then refined by group, omitAnalytics
        // and touchMode.
        ViewFlags.Builder builder = ViewFlagsFactory.toBuilder(baseOptions);
        // For an encrypted entry, a non-empty "group" switches to that group's builder and a
        // missing "group" uses "default-enc". A "group" that is present but empty keeps the base
        // builder.
        if (isEncrypted) {
            if (info.containsKey("group")) {
                String group = String.valueOf(info.get("group"));
                if (!TextUtils.isEmpty(group)) {
                    builder = ViewFlagsFactory.builderFromGroup(group).withDefaults();
                }
            } else {
                builder = ViewFlagsFactory.builderFromGroup("default-enc").withDefaults();
            }
        }
        if (info.containsKey("omitAnalytics")) {
            Object omitAnalytics = info.get("omitAnalytics");
            // Accepts a Boolean or a string read with Boolean.parseBoolean, so "TRUE" counts as
            // true; any other type counts as false.
            boolean omit = omitAnalytics instanceof Boolean ? ((Boolean) omitAnalytics).booleanValue() : omitAnalytics instanceof String ? Boolean.parseBoolean(String.valueOf(omitAnalytics)) : false;
            if (omit) {
                builder.omitAnalytics();
            }
        }
        if (info.containsKey("touchMode")) {
            ViewFlags.TouchMode mode = ViewFlags.TouchMode.NONE;
            try {
                // Matching uses the upper-cased enum name, so "none" finds NONE; text that matches
                // no constant leaves mode at NONE.
                mode = ViewFlags.TouchMode.valueOf(String.valueOf(info.get("touchMode")).toUpperCase());
            } catch (Throwable th) {
                // unknown touch mode keeps NONE
            }
            builder.setTouchMode(mode);
        }
        // With no id and every matcher empty, the description yields null, and parseInfos skips
        // it.
        if (-1 == id && TextUtils.isEmpty(accessibilityLabel) && TextUtils.isEmpty(selector) && TextUtils.isEmpty(className) && TextUtils.isEmpty(tag) && TextUtils.isEmpty(text) && TextUtils.isEmpty(hint) && TextUtils.isEmpty(textInputType) && TextUtils.isEmpty(tooltipText) && CollectionUtils.isNullOrEmpty(path) && CollectionUtils.isNullOrEmpty(ruleSet)) {
            return null;
        }
        // Configured entries pass null for the view hash and true for the last flag.
        return new InfoBuilder(id, idStr, accessibilityLabel, selector, path, ruleSet, className, tag, text, hint, textInputType, tooltipText, null, builder.build(), true);
    }

    /**
     * Hides a whole screen at runtime by replacing its rules with an entry-less level-5 set. Level
     * 5 is at least every levelForViewType result, so every view on that screen resolves to
     * MASKED_FLAGS.
     */
    @Override
    public void hideScreen(String screenName) {
        LOGGER.log('s', "on hideScreen, screenName=%s", screenName);
        String name = LogNames.normalize(screenName);
        LOGGER.log('d', "Activity %s added to activity sensitive data collection", name);
        // The emptiness check runs on the normalized name, so the MaskingRules constructor, which
        // throws on an empty name, is not reached with one here.
        if (TextUtils.isEmpty(name)) {
            LOGGER.log('d', "try to get activity with null");
            return;
        }
        this.screenRules.put(name, new MaskingRules(name, 5, true));
    }

    /**
     * Registers the view with the given flags in the rules chosen by applyFlags.
     */
    @Override
    public void hideView(View view, ViewFlags options) {
        LOGGER.log('s', "on hideView, view=%s, flags=%s", ViewMatch.describeView(view), options);
        applyFlags(view, options);
    }

    @Override
    public int getScreenLevel(ScreenConfig.ScreenNamesState screenNamesState) {
        MaskingRules screenRules2 = getScreenRules(screenNamesState);
        // The default level is used only when no rules object came back.
        return screenRules2 != null ? screenRules2.getLevel() : getDefaultLevel();
    }

    /**
     * Reads the "global" section into rules stored under "GLBX_digital_globalScreen" at level 0.
     * Level 0 is below every levelForViewType result, so these rules mask views only through their
     * own entries.
     */
    public final void parseGlobal(Context context, ConfigMap conf) {
        ConfigMap global = conf.getSection("global");
        Collection<Map<String, Object>> mask_views = global.get("mask_views", Collections.emptyList());
        Collection<InfoBuilder> maskedInfos = parseInfos(context, global.get("unmask_views", Collections.emptyList()), false, UNMASKED_FLAGS);
        Collection<InfoBuilder> ignoreInfos = parseInfos(context, mask_views, false, DEFAULT_FLAGS);
        boolean excludeOnSwipe = global.get("excludeOnSwipe", Boolean.FALSE).booleanValue();
        // Global rules are stored only when there is something to apply; otherwise any global
        // rules from an earlier load stay in the map with their transient entries removed.
        if (!CollectionUtils.isNullOrEmpty(ignoreInfos) || !CollectionUtils.isNullOrEmpty(maskedInfos) || excludeOnSwipe) {
            this.screenRules.put("GLBX_digital_globalScreen", new MaskingRules("GLBX_digital_globalScreen", 0, maskedInfos, ignoreInfos, null, excludeOnSwipe, 0));
        }
    }

    /**
     * Registers the view as unmasked. Flags passed in are changed in place by clearMaskingFlags
     * before use, so the caller's object is affected; with null flags a fresh unmasked set is
     * built instead.
     */
    @Override
    public void unmaskView(View view, ViewFlags options) {
        LOGGER.log('s', "on unMaskView, view=%s, flags=%s", ViewMatch.describeView(view), options);
        ViewFlags flags = options;
        if (flags != null) {
            flags.clearMaskingFlags();
        } else {
            flags = ViewFlagsFactory.unmaskedBuilder().build();
        }
        applyFlags(view, flags);
    }

    /**
     * Stores a live-view entry with these flags. It goes into the rules of the screen named in the
     * flags, created at the default level when missing, or else into the rules found for the view.
     * An equal entry stored earlier is replaced through addEntry.
     */
    public final void applyFlags(View view, ViewFlags options) {
        MaskingRules screenRules2;
        if (!TextUtils.isEmpty(options.getScreenName())) {
            screenRules2 = this.screenRules.get(LogNames.normalize(options.getScreenName()));
            if (screenRules2 == null) {
                screenRules2 = new MaskingRules(options.getScreenName(), getDefaultLevel());
                this.screenRules.put(LogNames.normalize(options.getScreenName()), screenRules2);
            }
        } else {
            screenRules2 = getRulesForView(view);
        }
        // No screen name is passed, so the selector comes from the flags or from NameResolver with
        // a null name.
        screenRules2.addEntry(createInfo(view, null, options, false, true));
    }

    /**
     * The fallback switch is updated on every load, but an empty android section returns before
     * levels or screens change and leaves earlier rules in place.
     */
    @Override
    public void onConfigLoaded(ConfigMap config) {
        ConfigMap sensitiveData = config.getSection("sensitiveData");
        ConfigMap android = sensitiveData.getSection("android");
        this.visibleBoundsFallback = android.get("includeVisibleBoundsFallback", Boolean.FALSE).booleanValue();
        if (android.size() == 0) {
            LOGGER.log('d', "android isn’t configured");
            return;
        }
        // The parsed level becomes the default screen's level and is also handed to parseScreens.
        int level = this.ruleParser.parseLevel(android);
        this.screenRules.get("defaultScreen").setLevel(level);
        parseScreens(android, level);
    }

    /**
     * Reports the codes this listener handles, as held by ConfigMap.
     */
    @Override
    public Collection<Integer> getSupportedCodes() {
        return ConfigMap.supportedCodes;
    }

    /**
     * Visitor for getViewFlags that searches under the start view. It records the last masked view
     * that is overridden and stops at the first masked view that is not overridden.
     */
    public static class MaskingWalker extends ViewTraversal.ViewWalker {
        public Pair<WeakReference<View>, ViewFlags> maskedPair;
        public Pair<WeakReference<View>, ViewFlags> unmaskedPair;
        public final String fragmentName;
        public final MaskingRules rules;

        public MaskingWalker(View root, String fragmentName2, MaskingRules screenRules) {
            WeakReference weakReference = new WeakReference<>(root);
            // Both pairs start as the root with HIDDEN_FLAGS, so result() has an answer even when
            // no descendant is masked.
            ViewFlags viewFlags = DefaultValues.HIDDEN_FLAGS;
            this.maskedPair = new Pair<>(weakReference, viewFlags);
            this.unmaskedPair = new Pair<>(new WeakReference<>(root), viewFlags);
            this.fragmentName = fragmentName2;
            this.rules = screenRules;
        }

        @Override
        public ViewTraversal.Stub visit(View view) {
            ViewFlags rule = this.rules.resolveFlags(view, this.fragmentName, false);
            if (rule.isHidden()) {
                return ViewTraversal.Stub.Continue;
            }
            if (rule.isMasked()) {
                // An overridden mask is remembered but the walk goes on, because a later plainly
                // masked view takes priority in result().
                if (rule.isOverridden()) {
                    this.unmaskedPair = new Pair<>(new WeakReference<>(view), rule);
                    return ViewTraversal.Stub.Continue;
                }
                // Returning Stop ends the walk, so the first plainly masked view found decides the
                // result.
                this.maskedPair = new Pair<>(new WeakReference<>(view), rule);
                return ViewTraversal.Stub.Stop;
            }
            return ViewTraversal.Stub.Continue;
        }

        /**
         * The masked pair wins when its flags report masked. Otherwise the unmasked pair is
         * returned, which is the last masked-and-overridden view seen or, if there was none, the
         * root with HIDDEN_FLAGS.
         */
        public Pair<WeakReference<View>, ViewFlags> result() {
            return this.maskedPair.second.isMasked() ? this.maskedPair : this.unmaskedPair;
        }
    }
}
