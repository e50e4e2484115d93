/*
 * Describes a view by identifying properties such as id, resource name, hash, accessibility label,
 * selector, selector tokens and class names, and decides through equals whether two descriptions
 * match. When both sides are exact, equals compares the identifying fields through exactEquals.
 * Otherwise matchesLoose picks one of three rules, based on the leafFlag and selectorOnly values
 * that the full constructor precomputes. Unset values are -1 for id, 0 for hash, and empty or null
 * for strings and collections; the matchers treat them as not matching. The exact flag also
 * decides, per matcher, which side's value must contain or prefix the other.
 */
package o;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InfoBuilder {

    public int hash;
    public String className;
    public String selector;
    public String selectorType;
    public String selectorValue;
    public String flagName;
    public boolean exact = false;
    public String tag;
    public String flagTag;
    public boolean leafFlag;
    public boolean selectorOnly;
    public boolean computedFlag;
    public Integer id;
    public String accLabel;
    public String resourceName;
    /**
     * Starts as an empty set, but the full constructor stores whatever set it is given, which may
     * be null; addClassName checks for that case.
     */
    public Set<String> classNames = new HashSet<>();
    public List<String> selectorTokens;
    public VisibilityFlags visibilityFlags;

    public InfoBuilder() {
        reset();
    }

    public InfoBuilder(int hash, String resourceName, CharSequence accLabel, String selector,
                       List<String> selectorTokens, Set<String> classNames, String className, String tag,
                       String selectorType, String selectorValue, String flagName, String flagTag, Integer id,
                       VisibilityFlags values, boolean exact) {
        this.id = id != null ? id : -1;
        this.resourceName = resourceName;
        this.selector = selector;
        this.selectorTokens = selectorTokens;
        this.classNames = classNames;
        this.className = className;
        this.tag = tag;
        this.visibilityFlags = values;
        this.accLabel = accLabel != null ? accLabel.toString() : null;
        this.selectorType = selectorType;
        this.selectorValue = selectorValue;
        this.flagName = flagName;
        this.flagTag = flagTag;
        this.exact = exact;
        // A null id is stored as -1, which hasSameId, computeFlag and the only-checks all treat
        // as unset.
        this.hash = hash;
        // These flags read the fields assigned above, so they must come last. selectorOnly stays
        // false unless the description is not a leaf and has class names.
        leafFlag = isClassNameOnly();
        if (!leafFlag && !CollectionUtils.isEmpty(classNames)) {
            selectorOnly = isSelectorOnly();
        }
        computedFlag = computeFlag();
    }

    public Integer getId() {
        return id;
    }

    public void setSelectorValue(String selectorValue) {
        this.selectorValue = selectorValue;
    }

    /**
     * method used to determine if this property should mask the prperty given.
     * matching depends on whether we are matching leaf elements or not.
     */
    public final boolean matchesLoose(InfoBuilder property) {
        // Example: for an exact leaf with tokens [a, b] and another side with selector x>a>b, this
        // branch runs and containsSelectorTokens returns true.
        if (hasSelectorContent(property)) {
            return containsSelectorTokens(property);
        } else if (selectorOnly || property.selectorOnly) {
            return classNamesEqual(property);
        } else {
            // Fallback rule: at least one single-field matcher must hit, and then both the class
            // names and the selector tokens must agree.
            if (!(hasSameId(property) || matchesResourceName(property) || hasSameHash(property)
                    || matchesAccLabel(property) || matchesSelector(property)
                    || matchesClassName(property) || matchesTag(property)
                    || matchesSelectorValue(property) || matchesFlagName(property)
                    || matchesSelectorType(property) || matchesFlagTag(property))) {
                return false;
            }
            return matchesClassNamesLoose(property) && matchesSelectorTokens(property);
        }
    }

    public String getAccLabel() {
        return accLabel;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public final boolean matchesSelectorValue(InfoBuilder property) {
        return containsMatch(selectorValue, property.getSelectorValue(), property.isExact());
    }

    public String getSelectorType() {
        return selectorType;
    }

    public final boolean hasSameId(InfoBuilder property) {
        // An id of -1 means unset and never matches, even against another -1.
        return id != -1 && id.equals(property.getId());
    }

    /**
     * True when className is empty or when any other identifying field is set; false only for a
     * description that has a class name and nothing else.
     */
    public final boolean computeFlag() {
        return TextUtils.isEmpty(className)
                || !CollectionUtils.isEmpty(selectorTokens)
                || id != -1
                || !TextUtils.isEmpty(resourceName)
                || hash != 0
                || !TextUtils.isEmpty(accLabel)
                || !TextUtils.isEmpty(tag)
                || !TextUtils.isEmpty(selector)
                || !TextUtils.isEmpty(selectorType)
                || !TextUtils.isEmpty(selectorValue)
                || !TextUtils.isEmpty(flagName)
                || !TextUtils.isEmpty(flagTag);
    }

    public final boolean matchesTag(InfoBuilder property) {
        // An empty tag on this side never matches; otherwise the tags are compared ignoring case.
        return !TextUtils.isEmpty(tag) && tag.equalsIgnoreCase(property.getTag());
    }

    public boolean isExact() {
        return exact;
    }

    public final boolean exactEquals(InfoBuilder property) {

        // Class names are compared as sets and selector tokens in order; resourceName and
        // visibilityFlags take no part in this comparison.
        return (id.equals(property.id) || hasSameId(property))
                && hash == property.hash
                && TextUtils.equals(accLabel, property.accLabel)
                && TextUtils.equals(selector, property.selector)
                && TextUtils.equals(className, property.className)
                && TextUtils.equals(tag, property.tag)
                && TextUtils.equals(selectorType, property.selectorType)
                && TextUtils.equals(selectorValue, property.selectorValue)
                && TextUtils.equals(flagName, property.flagName)
                && TextUtils.equals(flagTag, property.flagTag)
                && CollectionUtils.haveSameElements(classNames, property.classNames)
                && CollectionUtils.elementsEqualInOrder(selectorTokens, property.selectorTokens);
    }


    public String getFlagName() {
        return flagName;
    }

    public final boolean matchesFlagName(InfoBuilder property) {
        return containsMatch(flagName, property.getFlagName(), property.isExact());
    }

    public String getClassName() {
        return className;
    }

    public void setHash(int hash) {
        this.hash = hash;
    }

    /**
     * Adds the class name to the class names set, if there is one.
     *
     * @param className the class name to add.
     */
    public void addClassName(String className) {
        if (classNames != null) {
            classNames.add(className);
        }
    }

    /**
     * Both strings must be non-empty, and matching ignores case. Example: cause btn and impact
     * submitBtn give true when exact is false, because the impact contains the cause, and false
     * when exact is true, because the cause must then contain the impact.
     */
    public final boolean containsMatch(String cause, String impact, boolean exact) {
        if (!TextUtils.isEmpty(cause) && !TextUtils.isEmpty(impact)) {
            if (exact) {
                return cause.toLowerCase().contains(impact.toLowerCase());
            }
            return impact.toLowerCase().contains(cause.toLowerCase());
        }
        return false;
    }

    public final boolean matchesAccLabel(InfoBuilder property) {
        // Only this side's label must be non-empty; the labels are compared ignoring case.
        return !TextUtils.isEmpty(accLabel) &&
                accLabel.equalsIgnoreCase(property.getAccLabel());
    }

    public String getSelectorValue() {
        return selectorValue;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public final boolean hasSameHash(InfoBuilder property) {
        // A hash of 0 means unset and never matches.
        return hash != 0 && hash == property.getHash();
    }

    public boolean isLeafFlag() {
        return leafFlag;
    }

    public final boolean matchesSelector(InfoBuilder property) {
        if (!TextUtils.isEmpty(selector) && !TextUtils.isEmpty(property.selector)) {
            // Prefix match whose direction depends on the argument's exact flag. Example: this
            // a>b>c against an exact a>b gives true; against a non-exact a>b, the second branch
            // needs the argument's selector to be at least as long, so the result is false.
            if (property.exact && selector.length() >= property.getSelector().length()) {
                return selector.startsWith(property.getSelector());
            } else if (property.selector.length() >= selector.length()) {
                return property.selector.startsWith(selector);
            }
        }
        return false;
    }

    public String getSelector() {
        return selector;
    }

    public void setFlagTag(String tag) {
        this.flagTag = tag;
    }

    public final boolean matchesSelectorTokens(InfoBuilder property) {
        // Two empty token lists agree. Otherwise the tokens come from this side and the selector
        // from the argument when this side is exact, or the reverse when it is not, and
        // matchesOrderedTokens checks them.
        if (CollectionUtils.isEmpty(selectorTokens) && CollectionUtils.isEmpty(property.selectorTokens)) {
            return true;
        }
        List<String> tokens = exact ? selectorTokens : property.selectorTokens;
        String selector = exact ? property.selector : this.selector;
        return matchesOrderedTokens(selector, tokens);
    }

    /**
     * Returns the identifying fields to their unset values and sets computedFlag to false;
     * className, tag, selectorTokens, leafFlag and selectorOnly keep their values.
     */
    public void reset() {
        id = -1;
        resourceName = null;
        visibilityFlags = DefaultValues.VISIBILITY_FLAGS;
        hash = 0;
        accLabel = null;
        exact = false;
        selector = "";
        if (classNames != null) {
            classNames.clear();
        }
        selectorType = null;
        selectorValue = null;
        flagName = null;
        flagTag = null;
        computedFlag = false;
    }

    public String getFlagTag() {
        return flagTag;
    }

    public final boolean matchesFlagTag(InfoBuilder property) {
        return containsMatch(flagTag, property.getFlagTag(), property.isExact());
    }

    public VisibilityFlags getVisibilityFlags() {
        return visibilityFlags;
    }

    public final boolean matchesSelectorType(InfoBuilder property) {
        return containsMatch(selectorType, property.getSelectorType(), property.isExact());
    }

    public boolean isComputed() {
        return computedFlag;
    }

    public final boolean matchesClassNamesLoose(InfoBuilder property) {
        // Two empty sets agree; otherwise the sets must be equal, and exact only chooses whose
        // set's equals method is called.
        if (CollectionUtils.isEmpty(classNames) && CollectionUtils.isEmpty(property.classNames)) {
            return true;
        }
        Set<String> classNames = exact ? this.classNames : property.classNames;
        Set<String> propertyNames = exact ? property.classNames : this.classNames;
        return classNames.equals(propertyNames);
    }

    public String getTag() {
        return tag;
    }

    public void setTagValue(String tagValue) {
        this.tag = tagValue;
    }

    public final boolean classNamesEqual(InfoBuilder property) {
        // Same comparison as matchesClassNamesLoose, but without the shortcut for two empty sets.
        Set<String> classNames = exact ? this.classNames : property.classNames;
        Set<String> propertyNames = exact ? property.classNames : this.classNames;
        return classNames.equals(propertyNames);
    }

    public final boolean isSelectorOnly() {
        // True only for an exact description whose sole identifying value is a non-empty set of
        // class names.
        return exact
                && CollectionUtils.isEmpty(selectorTokens)
                && !CollectionUtils.isEmpty(classNames)
                && id == -1
                && TextUtils.isEmpty(resourceName)
                && hash == 0
                && TextUtils.isEmpty(accLabel)
                && TextUtils.isEmpty(selector)
                && TextUtils.isEmpty(className)
                && TextUtils.isEmpty(tag)
                && TextUtils.isEmpty(selectorType)
                && TextUtils.isEmpty(selectorValue)
                && TextUtils.isEmpty(flagName)
                && TextUtils.isEmpty(flagTag);
    }

    public final boolean containsSelectorTokens(InfoBuilder property) {
        List<String> tokens = exact ? selectorTokens : property.selectorTokens;
        String selector = exact ? property.selector : this.selector;
        int index = 0;
        int occurance = 0;
        int matched = 0;
        for (int i = 0; i < tokens.size(); i++) {
            String token = tokens.get(i);
            // The first search starts at 0, and each later one starts just past the previous
            // match. Example: tokens [a, b] in x>a>b find a at 2, then b from 3 at 4, so the
            // result is true. An empty token list returns false.
            index = selector.indexOf(token, index + occurance);
            if (index == -1) {
                return false;
            }
            matched++;
            if (matched == tokens.size()) {
                return true;
            }
            occurance = token.length();
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InfoBuilder)) {
            return false;
        } else {
            InfoBuilder property = (InfoBuilder) obj;
            // Exact comparison needs both sides to be exact; if either side is not exact, the
            // loose rules apply.
            if (exact && property.exact) {
                return exactEquals(property);
            } else {
                return matchesLoose(property);
            }
        }
    }

    public int getHash() {
        return hash;
    }

    public void setAccLabel(CharSequence accLabel) {
        this.accLabel = accLabel == null ? null : accLabel.toString();
    }

    public void setSelectorName(String selectorName) {
        this.selector = selectorName;
    }

    /**
     * Checks that the tokens appear in the selector in order, each one followed by the end of the
     * selector or by a '>' or '[' separator.
     */
    public final boolean matchesOrderedTokens(String selector, List<String> tokens) {
        // An empty selector or an empty token list counts as a match.
        if (!TextUtils.isEmpty(selector) && !CollectionUtils.isEmpty(tokens)) {
            int index = 0;
            int occurance = 0;
            for (String token : tokens) {
                index = selector.indexOf(token, index + occurance);
                if (index == -1) {
                    return false;
                }
                // A token that ends the selector finishes the check at once, and any later tokens
                // are not examined. Example: a>b[1] with tokens [a, b] finds a at 0 followed by
                // '>', then b at 2 followed by '[', and returns true.
                if (token.length() + index == selector.length()) {
                    return true;
                }
                char viewBound = selector.charAt(index + token.length());
                if (viewBound == '>' || viewBound == '[') {
                    occurance = token.length();
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    public final boolean matchesClassName(InfoBuilder property) {
        return !TextUtils.isEmpty(className) && className.equalsIgnoreCase(property.getClassName());
    }

    public List<String> getSelectorTokens() {
        return selectorTokens;
    }

    public void setSelectorType(String selectorType) {
        this.selectorType = selectorType;
    }

    public final boolean matchesResourceName(InfoBuilder property) {
        // Here the argument's resource name must be non-empty, and the names are compared
        // case-sensitively.
        return !TextUtils.isEmpty(property.resourceName) && TextUtils.equals(resourceName, property.resourceName);
    }

    @Override
    public String toString() {
        return String.format("MaskViewProperty [id=%s; accLabel=%s; hash=%d; visibilityFlags=%s; " +
                "selector=%s; className:%s; tag:%s;]", id, accLabel, hash, visibilityFlags, selector, className, tag);
    }

    public final boolean isClassNameOnly() {
        // True only for an exact description whose sole identifying value is a non-empty list of
        // selector tokens; the constructor stores this result as leafFlag.
        return exact && !CollectionUtils.isEmpty(selectorTokens)
                && id == -1 && CollectionUtils.isEmpty(classNames)
                && TextUtils.isEmpty(resourceName) && hash == 0
                && TextUtils.isEmpty(accLabel) && TextUtils.isEmpty(selector)
                && TextUtils.isEmpty(className) && TextUtils.isEmpty(tag)
                && TextUtils.isEmpty(selectorType) && TextUtils.isEmpty(selectorValue)
                && TextUtils.isEmpty(flagName) && TextUtils.isEmpty(flagTag);
    }

    public final boolean hasSelectorContent(InfoBuilder property) {
        // At least one side must be a leaf, and at least one side must have a non-empty selector.
        return (isLeafFlag() || property.isLeafFlag())
                && (!TextUtils.isEmpty(getSelector()) || !TextUtils.isEmpty(property.getSelector()));
    }
}
