/*
 * Holds one screen's masking rules, namely a level, a mask strategy, a swipe flag and an ordered
 * list of view entries, and decides the flags for a view. resolveFlags(View, ...) builds a key
 * from the live view, and resolveFlags(InfoBuilder, Class) checks that key against the entries.
 * When no entry decides, it compares the screen level with a per-type level. addEntry replaces
 * equal entries and keeps the hasRules and hasLabel summaries current, while removeTransient
 * strips flagged entries.
 */
package o;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

public class MaskingRules {
    /**
     * Maps view classes to the type names used by levelForViewType; it is filled in the static
     * block.
     */
    public static ClassMap<String> viewTypeNames = new ClassMap<>();
    /**
     * Strategy name to number, looked up case-insensitively, so "STRICT" gives 5; strategyNames is
     * the reverse mapping.
     */
    public static final Map<String, Integer> strategyFlags;
    public static final Map<Integer, String> strategyNames;
    public static final Map<String, Integer> actionFlags;
    public static final Map<Integer, String> actionNames;
    public static final ScreenLogger LOGGER;
    /**
     * Synchronized list kept in insertion order; addEntry keeps one entry per equals and moves a
     * replaced entry to the end.
     */
    public final Collection<InfoBuilder> entries;
    public boolean excludeOnSwipe;
    /**
     * hasLabel and hasRules are computed in the constructor and raised by addEntry, whereas
     * hasPriority is computed only in the constructor from its entries.
     */
    public boolean hasLabel;
    public boolean hasPriority;
    public boolean hasRules;
    /**
     * Used when no entry matches: a view is masked when this level is at least its type's level
     * from levelForViewType.
     */
    public int level;
    public int maskStrategy;
    public final String screenName;

    public MaskingRules(String screenName2, int level2) {
        this(screenName2, level2, null, null, null, false, 0);
    }

    /**
     * A non-empty name is required, and an empty one is logged and throws
     * IllegalArgumentException. The lists are added as unmasked, ignored, then encrypted, so a
     * later list replaces an equal entry from an earlier one.
     */
    public MaskingRules(String screenName2, int level2, Collection<InfoBuilder> unmaskedEntries, Collection<InfoBuilder> ignoredEntries, Collection<InfoBuilder> encryptedEntries, boolean excludeOnSwipe2, int maskStrategy2) {
        if (TextUtils.isEmpty(screenName2)) {
            LOGGER.log('s', "Try set SensitiveScreenRules with empty name");
            throw new IllegalArgumentException("screen name can't by empty");
        }
        this.entries = Collections.synchronizedList(new LinkedList<>());
        this.screenName = screenName2;
        addAllEntries(unmaskedEntries);
        addAllEntries(ignoredEntries);
        addAllEntries(encryptedEntries);
        this.excludeOnSwipe = excludeOnSwipe2;
        this.maskStrategy = maskStrategy2;
        this.level = level2;
        this.hasLabel = hasSelectors(this.entries);
        this.hasRules = hasNonEmptyRules(this.entries);
        this.hasPriority = hasPriorityEntries(this.entries);
    }

    public MaskingRules(String screenName2, int level2, Collection<InfoBuilder> unmaskedEntries, boolean excludeOnSwipe2, int maskStrategy2) {
        this(screenName2, level2, unmaskedEntries, null, null, excludeOnSwipe2, maskStrategy2);
    }

    public MaskingRules(String screenName2, int level2, boolean excludeOnSwipe2) {
        this(screenName2, level2, null, null, null, excludeOnSwipe2, 0);
    }

    public static boolean hasSelectors(Collection<InfoBuilder> entries2) {
        for (InfoBuilder dto : entries2) {
            if (!TextUtils.isEmpty(dto.getSelector())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Per-type thresholds are 1 for Input and DateSelector, 2 for WebView, 3 for Label and 5 for
     * anything else, including null. At level 3 a TextView (Label, 3) is masked but a plain View
     * (5) is not.
     */
    public static int levelForViewType(String viewType) {
        if ("Input".equalsIgnoreCase(viewType) || "DateSelector".equalsIgnoreCase(viewType)) {
            return 1;
        }
        if ("WebView".equalsIgnoreCase(viewType)) {
            return 2;
        }
        return "Label".equalsIgnoreCase(viewType) ? 3 : 5;
    }

    static {
        viewTypeNames.put(TextView.class, "Label");
        viewTypeNames.put(EditText.class, "Input");
        viewTypeNames.put(DatePicker.class, "DateSelector");
        viewTypeNames.put(WebView.class, "WebView");
        HashMap hashMap = new HashMap();
        hashMap.put("editable", 1);
        hashMap.put("input", 2);
        hashMap.put("textual", 3);
        hashMap.put("strict", 5);
        hashMap.put("analytics", 4);
        strategyFlags = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        strategyFlags.putAll(hashMap);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(1, "editable");
        hashMap2.put(2, "input");
        hashMap2.put(3, "textual");
        hashMap2.put(5, "strict");
        hashMap2.put(4, "analytics");
        strategyNames = new TreeMap(hashMap2);
        actionFlags = new HashMap();
        actionFlags.put("draw", 0);
        actionFlags.put("text", 1);
        actionNames = new HashMap();
        actionNames.put(0, "draw");
        actionNames.put(1, "text");
        LOGGER = LoggerFactory.getLogger(MaskingRules.class);
    }

    /**
     * Resolves in a fixed order. First comes a matching masked priority entry, then the last
     * matching masked computed entry, then the first matching hidden computed entry. After those
     * come the first matching masked entry, else the first matching hidden one, and finally the
     * level fallback.
     */
    public ViewFlags resolveFlags(InfoBuilder forDto, Class<? extends View> forClass) {
        InfoBuilder candidate = null;
        InfoBuilder defaultRule = null;
        // Works on a copy so entries added during the scan do not disturb iteration.
        Iterator<InfoBuilder> it = new LinkedList<>(this.entries).iterator();
        while (it.hasNext()) {
            InfoBuilder dto = it.next();
            ViewFlags visibilityOptions = dto.getVisibilityFlags();
            if (visibilityOptions != null && visibilityOptions.isMasked() && dto.equals(forDto)) {
                if (visibilityOptions.isPriority()) {
                    return visibilityOptions;
                }
                if (dto.isComputed()) {
                    candidate = dto;
                }
                if (defaultRule == null) {
                    defaultRule = dto;
                }
            }
        }
        if (candidate != null) {
            return candidate.getVisibilityFlags();
        }
        Iterator<InfoBuilder> it2 = new LinkedList<>(this.entries).iterator();
        while (it2.hasNext()) {
            InfoBuilder dto2 = it2.next();
            ViewFlags visibilityOptions2 = dto2.getVisibilityFlags();
            if (visibilityOptions2 != null && visibilityOptions2.isHidden() && dto2.equals(forDto)) {
                if (dto2.isComputed()) {
                    return visibilityOptions2;
                } else if (defaultRule == null) {
                    defaultRule = dto2;
                }
            }
        }
        if (defaultRule != null) {
            return defaultRule.getVisibilityFlags();
        }
        // Example: at level 2 an EditText (Input, 1) gets MASKED_FLAGS and a TextView (Label, 3)
        // gets HIDDEN_FLAGS.
        int viewLevel = levelForViewType(viewTypeNames.get(forClass));
        if (this.level >= viewLevel) {
            return DefaultValues.MASKED_FLAGS;
        }
        return DefaultValues.HIDDEN_FLAGS;
    }

    public void removeTransient() {
        // Iterating a synchronized list needs its lock held, which also keeps adds out during
        // removal.
        synchronized (this.entries) {
            Iterator<InfoBuilder> it = this.entries.iterator();
            while (it.hasNext()) {
                if (it.next().isTransient()) {
                    it.remove();
                }
            }
        }
    }

    public String getName() {
        return this.screenName;
    }

    /**
     * Builds a key from the live view with sensitiveOptions, using the fragment name as the screen
     * name, then resolves that key by the view's class.
     */
    public ViewFlags resolveFlags(View forView, String forFragment, boolean parseRules) {
        return resolveFlags(DefaultValues.newInfo(forView, forFragment, DefaultValues.sensitiveOptions, parseRules), forView.getClass());
    }

    public void addAllEntries(Collection<InfoBuilder> newEntries) {
        if (!CollectionUtils.isNullOrEmpty(newEntries)) {
            for (InfoBuilder dto : newEntries) {
                addEntry(dto);
            }
        }
    }

    /**
     * Removing first keeps one entry per equals and moves the replaced entry to the end, which
     * changes which entry counts as first or last in resolveFlags.
     */
    public void addEntry(InfoBuilder dto) {
        this.entries.remove(dto);
        this.entries.add(dto);
        if (!this.hasRules && dto.getPath() != null && !dto.getPath().isEmpty()) {
            this.hasRules = true;
        }
        if (!this.hasLabel && !TextUtils.isEmpty(dto.getSelector())) {
            this.hasLabel = true;
        }
    }

    /**
     * True when any entry's flags report priority.
     */
    public final boolean hasPriorityEntries(Collection<InfoBuilder> viewInfos) {
        return !CollectionUtils.filterElements(viewInfos, new ItemFilter() {
            public boolean isPriorityEntry(InfoBuilder dto) {
                ViewFlags flags = dto.getVisibilityFlags();
                return flags != null && flags.isPriority();
            }

            @Override
            public boolean test(Object element) {
                return isPriorityEntry((InfoBuilder) element);
            }
        }).isEmpty();
    }

    public boolean hasPriority() {
        return this.hasPriority;
    }

    public Collection<InfoBuilder> getEntries() {
        return this.entries;
    }

    public void setLevel(int newLevel) {
        this.level = newLevel;
    }

    /**
     * True when any entry has a non-empty path.
     */
    public final boolean hasNonEmptyRules(Collection<InfoBuilder> viewInfos) {
        return !CollectionUtils.filterElements(viewInfos, new ItemFilter() {
            @Override
            public boolean test(Object element) {
                return hasPath((InfoBuilder) element);
            }

            public boolean hasPath(InfoBuilder dto) {
                return !CollectionUtils.isNullOrEmpty(dto.getPath());
            }
        }).isEmpty();
    }

    public boolean hasRules() {
        return this.hasRules;
    }

    public boolean hasLabel() {
        return this.hasLabel;
    }

    public int getMaskStrategy() {
        return this.maskStrategy;
    }

    public boolean isExcludeOnSwipe() {
        return this.excludeOnSwipe;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Levels 5 and 4 are the numbers strategyFlags gives to "strict" and "analytics".
     */
    public boolean isStrictOrAnalytics() {
        int i = this.level;
        return 5 == i || 4 == i;
    }

    /**
     * Two rule sets are equal when names match ignoring case and their levels and entry lists are
     * equal; excludeOnSwipe and the strategy are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MaskingRules) {
            MaskingRules rule = (MaskingRules) obj;
            if (this.screenName.equalsIgnoreCase(rule.getName()) && this.level == rule.getLevel() && this.entries.equals(rule.entries)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hashes the name case-insensitively, like String.hashCode over folded characters, so objects
     * that are equal share a hash; level and entries are left out.
     */
    @Override
    public int hashCode() {
        String name = getName();
        int h = 0;
        for (int i = 0; i < name.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(name.charAt(i)));
        }
        return h;
    }
}
