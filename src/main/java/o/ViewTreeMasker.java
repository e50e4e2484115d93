/*
 * Walks a view tree with a TreeWalker and a visitor that turns masking rules into a set of
 * MaskedView results. collect and collectNode use ViewCollector, which gathers views whose
 * decision unmasks or masks with spaces. collectMaskedNodes uses MaskingVisitor and keeps weak
 * references to recorded views per tree id in maskedViews, so later calls report them again while
 * they stay on screen. collectWithVisitor runs the same visitor against a throwaway map and keeps
 * only space-masked roots.
 */
package o;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import o.TreeWalker.VisitResult;
import o.TreeWalker.Visitor;
import o.TreeWalker.WalkOptions;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ViewTreeMasker {
    public static final LogWriter LOGGER;
    public final TreeWalker<View> walker;
    public final MaskingConfig config;
    /**
     * Maps a tree id to a map from view hashCode to a weak reference and the decision last
     * recorded for that view. MaskingVisitor adds and removes entries here during walks.
     */
    public final Map<Integer, Map<Integer, Pair<WeakReference<View>, MaskDecision>>> maskedViews;
    public final DiagnosticsReporter reporter;

    public ViewTreeMasker(final TreeWalker<View> walker, final MaskingConfig config, final Map<Integer, Map<Integer, Pair<WeakReference<View>, MaskDecision>>> maskedViews, final DiagnosticsReporter reporter) {
        this.walker = walker;
        this.config = config;
        this.maskedViews = maskedViews;
        this.reporter = reporter;
    }

    public Collection<MaskedView> collect(final MaskingRules maskingRules, final View view, final boolean isTransition) {
        return this.collectNode(view, isTransition, maskingRules);
    }

    public Collection<MaskedView> collectMaskedNodes(final MaskingRules maskingRules, final View view, final boolean isTransition, final int treeId) {
        // Previously recorded views are gathered before the walk, which may remove or overwrite
        // entries in the same map; the results of both are merged into one set.
        final Collection<MaskedView> maskedNodes = this.getMaskedNodes(isTransition, treeId);
        // The per-tree map is created on first use, so the visitor always gets a live map it can
        // record into.
        if (!this.maskedViews.containsKey(treeId)) {
            this.maskedViews.put(treeId, new HashMap<Integer, Pair<WeakReference<View>, MaskDecision>>());
        }
        final MaskingVisitor maskingVisitor = new MaskingVisitor(this.config, maskingRules, this.maskedViews.get(treeId), isTransition, this.reporter);
        this.walker.walk(view, maskingVisitor);
        // Results are taken before clearState, which nulls the visitor's parent map so it cannot
        // walk again; the returned set is not affected.
        maskedNodes.addAll(((MaskingVisitor)maskingVisitor).getMaskedNodes());
        ((MaskingVisitor)maskingVisitor).clearState();
        return maskedNodes;
    }

    public Collection<MaskedView> collectWithVisitor(final MaskingRules maskingRules, final View view, final boolean isTransition) {
        // A fresh map means nothing from earlier walks is reported or updated. Only space-masked
        // roots are returned, copied into a new set.
        final MaskingVisitor maskingVisitor = new MaskingVisitor(this.config, maskingRules, new HashMap<Integer, Pair<WeakReference<View>, MaskDecision>>(), isTransition, this.reporter);
        this.walker.walk(view, maskingVisitor);
        final HashSet<MaskedView> set = new HashSet<>((Collection<? extends MaskedView>)((MaskingVisitor)maskingVisitor).getRoots());
        ((MaskingVisitor)maskingVisitor).clearState();
        return set;
    }

    // Re-reports the still living views that were masked before in this tree; collected views are dropped
    public final Collection<MaskedView> getMaskedNodes(final boolean isTransition, final int treeId) {
        final Map<Integer, Pair<WeakReference<View>, MaskDecision>> map = this.maskedViews.get(treeId);
        if (map == null) {
            return new HashSet<MaskedView>();
        }
        final Iterator<Map.Entry<Integer, Pair<WeakReference<View>, MaskDecision>>> iterator = map.entrySet().iterator();
        final HashSet<MaskedView> set = new HashSet<MaskedView>();
        while (iterator.hasNext()) {
            final Map.Entry<Integer, Pair<WeakReference<View>, MaskDecision>> entry = iterator.next();
            final View view = entry.getValue().first.get();
            if (view != null) {
                // Views still referenced but off screen stay in the map for later calls and are
                // only left out of this result.
                if (ViewUtils.isOnScreen(view)) {
                    set.add(MaskedView.create(view, entry.getValue().second, isTransition, this.config.getMaskMode()));
                }
            }
            else {
                iterator.remove();
            }
        }
        return set;
    }

    /**
     * A new ViewCollector per call means no decisions carry over between walks; the returned set
     * is the visitor's own synchronized set.
     */
    public final Collection<MaskedView> collectNode(final View view, final boolean isTransition, final MaskingRules maskingRules) {
        final ViewCollector viewCollector = new ViewCollector(this.config, maskingRules, isTransition);
        this.walker.walk(view, viewCollector);
        final Set<MaskedView> collected = ((ViewCollector)viewCollector).getCollected();
        ((ViewCollector)viewCollector).clearState();
        return collected;
    }

    public static LogWriter logger() {
        return ViewTreeMasker.LOGGER;
    }

    static {
        LOGGER = LogWriters.forClass(ViewTreeMasker.class);
    }

    /**
     * Visitor that collects views whose decision, their own or inherited from the parent, unmasks
     * or masks with spaces. It holds no reference to maskedViews, so it records nothing across
     * calls.
     */
    public static class ViewCollector extends Visitor
    {
        public static final MaskDecision DEFAULT_VALUES;
        public final InfoBuilder infoBuilder;
        public final Set<MaskedView> collected;
        public final MaskingRules rules;
        public final MaskingConfig config;
        public final boolean isTransition;
        public final WalkOptions walkObserver;
        /**
         * Decision per collected view, read when a child has no space or unmask decision of its
         * own. Only views stored earlier in the same walk are found, and clearState sets it to
         * null.
         */
        public Map<View, MaskDecision> valuesByView;

        public ViewCollector(final MaskingConfig config, final MaskingRules rules, final boolean isTransition) {
            this.valuesByView = new HashMap<View, MaskDecision>();
            this.rules = rules;
            this.config = config;
            this.collected = Collections.synchronizedSet(new HashSet<MaskedView>());
            this.isTransition = isTransition;
            this.infoBuilder = new InfoBuilder();
            final WalkOptions.Builder builder = ((WalkOptions.Builder) null).newBuilder();
            if (rules.hasLabel() || rules.hasRules()) {
                builder.includeDetails();
            }
            this.walkObserver = builder.build();
        }

        @Override
        public WalkOptions getOptions() {
            return this.walkObserver;
        }

        @Override
        public SelectorBuilderSettings getSelectorSettings() {
            return null;
        }

        @Override
        public VisitResult visit(final String resourceName, final String path, final Object node) {
            return this.visitView(resourceName, path, (View)node);
        }

        public VisitResult visitView(final String resourceName, final String path, final View view) {
            ViewTreeMasker.logger().log('d', "view=%s", ViewUtils.toLogString(view));
            // Only views with visibility 0 (View.VISIBLE) and non-zero alpha are examined;
            // anything else returns IgnoreChildren, which skips its whole subtree.
            if (view != null && view.getVisibility() == 0 && view.getAlpha() != 0.0f) {
                // With null rules a visible view is walked into but never collected.
                if (this.rules != null) {
                    MaskDecision values;
                    try {
                        this.infoBuilder.setViewHash(view.hashCode());
                        this.infoBuilder.setContentDescription(view.getContentDescription());
                        this.infoBuilder.setId(ViewUtils.getId(view));
                        this.infoBuilder.setResourceName(resourceName);
                        this.infoBuilder.setClassName(view.getClass().getSimpleName());
                        this.infoBuilder.setSelector(ViewUtils.asString(view.getTooltipText()));
                        if (view.getBackground() instanceof BitmapDrawable) {
                            this.infoBuilder.addFlag("hasBackgroundBitmapDrawable");
                        }
                        if (view instanceof TextView) {
                            final TextView textView = (TextView)view;
                            this.infoBuilder.setHint(ViewUtils.asString(((TextView)textView).getHint()));
                            // An EditText's text is not given to the rules, only its hint and
                            // input type.
                            if (!(view instanceof EditText)) {
                                this.infoBuilder.setText(ViewUtils.asString(((TextView)textView).getText()));
                            }
                            this.infoBuilder.setInputType(ViewUtils.inputTypeName(((TextView)textView).getInputType()));
                        }
                        values = this.rules.evaluate(this.infoBuilder, view.getClass());
                    }
                    finally {
                        // The builder is shared across visits, so it is reset even when evaluate
                        // throws; otherwise one view's fields would leak into the next evaluation.
                        this.infoBuilder.reset();
                    }
                    if (!values.isUnmasked()) {
                        MaskDecision values2;
                        // A space decision is collected and stored for descendants at once, and
                        // children are still visited.
                        if (values.masksWithSpaces()) {
                            this.addCollected(view, values);
                            this.valuesByView.put(view, values);
                            return VisitResult.Continue;
                        }
                        // Without an own decision the view inherits its parent's
                        final View parent = ViewUtils.getParentView(view);
                        if (parent != null) {
                            values2 = this.valuesByView.get(parent);
                        }
                        else {
                            values2 = null;
                        }
                        if (values2 == null) {
                            values2 = ViewCollector.DEFAULT_VALUES;
                        }
                        // E.g. a child with no own match under a parent stored with a spaces
                        // decision takes that decision and is collected below; with no stored
                        // parent it takes DEFAULT_VALUES.
                        values = values2;
                    }
                    // Unmasked views reach this check with their own decision and are collected
                    // too, as are inherited space decisions.
                    if (values.isUnmasked() || values.masksWithSpaces()) {
                        this.addCollected(view, values);
                        this.valuesByView.put(view, values);
                    }
                }
                return VisitResult.Continue;
            }
            return VisitResult.IgnoreChildren;
        }

        public Set<MaskedView> getCollected() {
            return this.collected;
        }

        public void clearState() {
            this.valuesByView.clear();
            this.valuesByView = null;
        }

        public final void addCollected(final View view, final MaskDecision maskDecision) {
            this.collected.add(MaskedView.create(view, maskDecision, this.isTransition, this.config.getMaskMode()));
        }

        static {
            DEFAULT_VALUES = DecisionBuilder.of(false).build();
        }
    }

    /**
     * Visitor used for masking: it records matched views into maskedNodes, and space-masked ones
     * also into maskedRoots. It keeps the shared per-tree map in step by removing views that end
     * up unmasked or unmatched.
     */
    public static class MaskingVisitor extends Visitor
    {
        public final InfoBuilder infoBuilder;
        public static final MaskDecision defaultValues;
        /**
         * Decision stored for each matched view in this walk, used by descendants without their
         * own match; null after clearState.
         */
        public Map<View, MaskDecision> viewMap;
        public final MaskingConfig config;
        public final Set<MaskedView> maskedNodes;
        public final Set<MaskedView> maskedRoots;
        public final MaskingRules rules;
        public final WalkOptions walkObserver;
        /**
         * Either the per-tree map from ViewTreeMasker.maskedViews or a throwaway one. record adds
         * to it, and visitView removes entries by view hashCode.
         */
        public final Map<Integer, Pair<WeakReference<View>, MaskDecision>> viewDecisions;
        public final boolean isTransition;
        public final DiagnosticsReporter reporter;

        public MaskingVisitor(final MaskingConfig config, final MaskingRules rules, final Map<Integer, Pair<WeakReference<View>, MaskDecision>> viewDecisions, final boolean isTransition, final DiagnosticsReporter reporter) {
            this.reporter = reporter;
            this.viewMap = new HashMap<View, MaskDecision>();
            this.rules = rules;
            this.config = config;
            this.maskedNodes = Collections.synchronizedSet(new HashSet<MaskedView>());
            this.maskedRoots = Collections.synchronizedSet(new HashSet<MaskedView>());
            this.viewDecisions = viewDecisions;
            this.isTransition = isTransition;
            this.infoBuilder = new InfoBuilder();
            final WalkOptions.Builder builder = ((WalkOptions.Builder) null).newBuilder();
            if (rules.hasLabel() || rules.hasRules()) {
                builder.includeDetails();
            }
            this.walkObserver = builder.build();
        }

        @Override
        public WalkOptions getOptions() {
            return this.walkObserver;
        }

        @Override
        public SelectorBuilderSettings getSelectorSettings() {
            return null;
        }

        @Override
        public VisitResult visit(final String resourceName, final String path, final Object node) {
            return this.visitView(resourceName, path, (View)node);
        }

        public VisitResult visitView(final String resourceName, final String path, final View view) {
            ViewTreeMasker.logger().log('d', "view=%s", ViewUtils.toLogString(view));
            if (view != null && view.getVisibility() == 0 && view.getAlpha() != 0.0f) {
                // A SensitiveViewWrapper's subtree is skipped without recording anything; only its
                // first child is described to the reporter.
                if (view instanceof SensitiveViewWrapper) {
                    final View child = ((SensitiveViewWrapper)view).getChildAt(0);
                    this.reporter.report("SensitiveViewWrapper", Texts.builder("Ignored child in SensitiveViewDetector : ").append(ViewUtils.describe(child)).toString());
                    return VisitResult.IgnoreChildren;
                }
                if (this.rules != null) {
                    MaskDecision values;
                    try {
                        final Object tag = view.getTag();
                        this.infoBuilder.setViewHash(view.hashCode());
                        this.infoBuilder.setContentDescription(view.getContentDescription());
                        this.infoBuilder.setId(ViewUtils.getId(view));
                        this.infoBuilder.setResourceName(resourceName);
                        this.infoBuilder.setClassName(view.getClass().getSimpleName());
                        this.infoBuilder.setTagValue((tag != null) ? tag.toString() : null);
                        if (view.getBackground() instanceof BitmapDrawable) {
                            this.infoBuilder.addFlag("hasBackgroundBitmapDrawable");
                        }
                        this.infoBuilder.setSelector(ViewUtils.asString(view.getTooltipText()));
                        // Order matters here. The filter check may yield a forced decision, a
                        // TextView then replaces it with its own evaluation, and the rules are
                        // evaluated generically only when neither step produced one.
                        if (ViewUtils.passesViewFilter(view)) {
                            values = this.valuesForViewPager(view);
                        }
                        else {
                            values = null;
                        }
                        if (view instanceof TextView) {
                            values = this.valuesForTextView(view);
                        }
                        if (values == null) {
                            values = this.rules.evaluate(this.infoBuilder, view.getClass());
                        }
                    }
                    finally {
                        this.infoBuilder.reset();
                    }
                    // An unmasked view drops any earlier record and skips its subtree, so its
                    // children are neither masked nor reported.
                    if (values.isUnmasked()) {
                        this.viewDecisions.remove(view.hashCode());
                        return VisitResult.IgnoreChildren;
                    }
                    MaskDecision values2;
                    if (!values.isMatched()) {
                        // No own decision: fall back to the parent's decision or the default
                        final View parent = ViewUtils.getParentView(view);
                        if (parent != null) {
                            values2 = this.viewMap.get(parent);
                        }
                        else {
                            values2 = null;
                        }
                        if (values2 == null) {
                            values2 = MaskingVisitor.defaultValues;
                        }
                    }
                    else {
                        values2 = values;
                        // An inheriting match takes the parent's stored decision when there is one
                        // and keeps its own otherwise.
                        if (values.inheritsFromParent()) {
                            final View parent2 = ViewUtils.getParentView(view);
                            if (parent2 != null) {
                                final MaskDecision values3 = this.viewMap.get(parent2);
                                values2 = values;
                                if (values3 != null) {
                                    values2 = values3;
                                }
                            }
                            else {
                                values2 = values;
                            }
                        }
                    }
                    if (values2.isMatched()) {
                        final boolean masksWithSpaces = values2.masksWithSpaces();
                        // Non-space decisions are always recorded. A space decision is recorded
                        // only if the view has non-empty text and MaskedView.appliesTo accepts it,
                        // yet it is still stored for descendants either way.
                        if (!masksWithSpaces || (!TextUtils.isEmpty(ViewUtils.textOf((Object)view)) && MaskedView.appliesTo(values2, view))) {
                            this.record(view, values2);
                        }
                        this.viewMap.put(view, values2);
                        // A space decision lets children be visited one by one; any other matched
                        // decision covers the whole subtree, so its children are skipped.
                        return masksWithSpaces ? VisitResult.Continue : VisitResult.IgnoreChildren;
                    }
                    // An unmatched final decision means the view is no longer masked, so any
                    // earlier entry for it is removed.
                    this.viewDecisions.remove(view.hashCode());
                }
                return VisitResult.Continue;
            }
            return VisitResult.IgnoreChildren;
        }

        public final Collection<MaskedView> getRoots() {
            return this.maskedRoots;
        }

        public final Set<MaskedView> getMaskedNodes() {
            return this.maskedNodes;
        }

        public void clearState() {
            this.viewMap.clear();
            this.viewMap = null;
        }

        /**
         * When the decision masks with spaces, two separate MaskedView objects are created. The
         * entry is keyed by hashCode and holds only a weak reference; getMaskedNodes later drops
         * entries whose view has been collected.
         */
        public final void record(final View view, final MaskDecision maskDecision) {
            this.maskedNodes.add(MaskedView.create(view, maskDecision, this.isTransition, this.config.getMaskMode()));
            if (maskDecision.masksWithSpaces()) {
                this.maskedRoots.add(MaskedView.create(view, maskDecision, this.isTransition, this.config.getMaskMode()));
            }
            this.viewDecisions.put(view.hashCode(), new Pair<WeakReference<View>, MaskDecision>(new WeakReference<View>(view), maskDecision));
        }

        /**
         * Returns a new decision from DecisionBuilder.of(true), and reports it, when the rules
         * neither matched nor unmasked the view and ViewUtils.isExcludedView is false. Otherwise
         * it returns the rules' own decision.
         */
        public final MaskDecision valuesForViewPager(final View view) {
            final MaskDecision decision = this.rules.evaluate(this.infoBuilder, view.getClass());
            if (!decision.isMatched() && !decision.isUnmasked() && !ViewUtils.isExcludedView(view)) {
                this.reporter.report("ViewPager", "Masking ViewPager, due to custom transformer in transition state");
                return DecisionBuilder.of(true).build();
            }
            return decision;
        }

        /**
         * Adds the hint, the input type and, except for EditText, the text to the shared builder
         * before evaluating; the caller resets the builder afterwards.
         */
        public final MaskDecision valuesForTextView(final View view) {
            final TextView textView = (TextView)view;
            this.infoBuilder.setHint(ViewUtils.asString(textView.getHint()));
            if (!(view instanceof EditText)) {
                this.infoBuilder.setText(ViewUtils.asString(textView.getText()));
            }
            this.infoBuilder.setInputType(ViewUtils.inputTypeName(textView.getInputType()));
            return this.rules.evaluate(this.infoBuilder, view.getClass());
        }

        static {
            defaultValues = DecisionBuilder.of(false).build();
        }
    }
}
