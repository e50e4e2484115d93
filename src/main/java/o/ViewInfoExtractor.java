/*
 * Builds a ViewInfo record for the view or alert dialog behind a user action and attaches it to
 * that action. dispatch picks the path by event type. Touch and view events read the action's
 * target view and walk its subtree with SelectorVisitor to collect hit, match and tag text. They
 * then fold masking flags, TextView input type, and progress or checked state into a builder.
 * Dialog events walk the root view with DialogViewVisitor to find a title and message. Both paths
 * first call trackScreen, and all collaborators are fetched once from the ComponentLookup in the
 * constructor and shared across calls.
 */
package o;

import android.app.Dialog;
import android.graphics.Point;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * A ViewProcessor step that fills in an action's ViewInfo; returning Discard drops the action, and
 * returning Processed lets it continue.
 */
public class ViewInfoExtractor extends ViewProcessor {   
    public static final Logger LOGGER = LogFactory.getLogger(ViewInfoExtractor.class);
    
    public final ViewTreeMasker viewTreeMasker;
    public final ActivityState activityState;
    public final ScreenTracker screenTracker;
    public final DialogState dialogState;
    /**
     * Read once at construction with a false default; it is ORed into the builder's focusable flag
     * for every view built.
     */
    public final boolean sensitiveHardeningAnalytics;
    public final EventReporter eventReporter;
    public final ContentDescriber contentDescriber;
    /**
     * Enables the ancestor content-description lookup in getDescription when a view has none of
     * its own.
     */
    public final boolean allowSelf;
    /**
     * Walker used over the dialog root, once with DialogViewVisitor and possibly again with a
     * masked-view search.
     */
    public final ViewTreeWalker<View> dialogVisitor;
    /**
     * Walker used over the target view's subtree with SelectorVisitor, once or twice per view
     * event.
     */
    public final ViewTreeWalker<View> textVisitor;
    public final MaskingConfig maskingConfig;
    
    /**
     * Returned by toString as this processor's label.
     */
    public static final String label = "e0";

    
    public ViewInfoExtractor(final ComponentLookup container,
                             final ViewTreeWalker<View> textVisitor,
                             final ViewTreeWalker<View> dialogVisitor,
                             final boolean allowSelf,
                             final ViewTreeMasker viewTreeMasker) {
        // Each component is fetched by numeric key and cast, so a key holding another type fails
        // here with ClassCastException, at construction rather than during dispatch.
        this.maskingConfig = (MaskingConfig) container.get(7);

        this.textVisitor = textVisitor;
        this.dialogVisitor = dialogVisitor;
        this.componentLookup = container;
        this.allowSelf = allowSelf;
        
        this.contentDescriber = (ContentDescriber) container.get(16);
        this.eventReporter = (EventReporter) container.get(32);
        // getBoolean takes a boxed default and its result is unboxed, so the feature flag falls
        // back to false when unset.
        this.sensitiveHardeningAnalytics = ((FeatureConfig) container.get(3))
                .getBoolean("sensitiveDataHardeningAnalytics", Boolean.FALSE).booleanValue();

        // Built from the container rather than fetched from it, so this processor owns its own
        // DialogState instance.
        this.dialogState = new DialogState(container);
        this.screenTracker = (ScreenTracker) container.get(28);
        
        this.activityState = (ActivityState) container.get(2);

        this.viewTreeMasker = viewTreeMasker;
    }

    @SuppressWarnings("squid:S1226")
    @Override
    public ProcessResult dispatch(UserAction action, EventContract.Type type) throws com.soltefen.mobile.l.i {
        ViewInfo viewInfo;
        // Only Touch, Dialog and View events get a ViewInfo; any other type returns Processed
        // untouched, so the action passes on without being discarded.
        switch(type) {
            case Touch:
                viewInfo = buildTouchInfo(action);
                break;
            case Dialog:
                viewInfo = buildDialogInfo(action);
                break;
            case View:
                viewInfo = buildViewInfo(action);
                break;
            default:
                LOGGER.log('d', "ViewInfo should not be created for trigger methods %s", type);
                return ProcessResult.Processed;
        }

        // A null result comes from a missing target view, a non-Alert dialog event or unresolved
        // visibility flags, and the action is then dropped; the dialog path's exception instead
        // propagates to the caller.
        if (viewInfo == null) {
            return ProcessResult.Discard;
        }
        
        action.setViewInfo(viewInfo);
        
        // Guarded so toString on the ViewInfo is only built when logging is on.
        if (LOGGER.isEnabled()) {
            LOGGER.log('i', viewInfo.toString());
        }
        
        return ProcessResult.Processed;
    }

//  ---------------------------------------------------------------------------------------------------------------
//  Dialog
//  ---------------------------------------------------------------------------------------------------------------

    public final boolean isDialogActive() {
        return dialogState != null && dialogState.isActive();
    }

    public final DialogViewVisitor newDialogVisitor(MaskingRules masker) {
        return new DialogViewVisitor(masker);
    }


    /**
     * Collects readable dialog text: a view whose class is DialogTitle supplies the title, and
     * every other non-empty TextView is stored under its on-screen y coordinate, so the TreeMap
     * orders texts from top to bottom.
     */
    public static class DialogViewVisitor extends ViewTreeWalker.ViewWalkerCallback {
        // these may be encrypted or a mask, if so we need to fallback on the text elements on the page
        public CharSequence title;
        /**
         * Two texts at the same y coordinate share a key, so the one visited later overwrites the
         * earlier.
         */
        public final NavigableMap<Integer, CharSequence> texts = new TreeMap<>();

        public boolean masked = false;
        public final MaskingRules rules;
        public final boolean includeSensitive;

        public DialogViewVisitor(final MaskingRules maskingRules) {
            this.rules = maskingRules;
            // When the rules allow all text or all input, createOutcome asks the walker to include
            // sensitive views as well.
            this.includeSensitive = maskingRules.allowsAllText() || maskingRules.allowsAllInput();
        }

        @Override
        public ViewTreeWalker.Outcome createOutcome() {
            final ViewTreeWalker.Outcome.Builder builder = ((ViewTreeWalker.Outcome.Builder) null).create();
            if (includeSensitive) {
                builder.includeSensitive();
            }
            return builder.build();
        }

        /**
         * Calls resolveTitle, which may remove the topmost text from texts, so getTitle must run
         * before getMessage. For example, with no DialogTitle and texts "Delete?" at y=100 and
         * "This cannot be undone" at y=200, the title becomes "Delete?" and the single remaining
         * text becomes the message.
         */
        public String getTitle() {
            resolveTitle();
            return TextUtils.isEmpty(title) ? null : title.toString();
        }

        public ViewTreeWalker.Step visitView(final String tag, final String resourceId, final View v) {
            final boolean isVisible = v.getVisibility() == View.VISIBLE;
            final boolean isButton = v instanceof Button;

            final VisibilityFlags dec =
                    this.rules.filter(DefaultValues.toFilterTarget(v, tag, DefaultValues.DEFAULT, true), v.getClass());

            // Buttons extend TextView, so they are excluded here to keep their labels out of the
            // title and message; masked, invisible and button views also have their children
            // skipped.
            if (!dec.isMasked() && isVisible && !isButton) {
                if (v instanceof TextView) {
                    final CharSequence text = ((TextView) v).getText();
                    if (v.getClass().getSimpleName().equals("DialogTitle")) { //$NON-NLS-1$
                        title = text;
                    } else if (!TextUtils.isEmpty(text)) {
                        final int[] loc = new int[2];
                        // getLocationOnScreen fills x then y, and only y (loc[1]) is used as the
                        // ordering key.
                        v.getLocationOnScreen(loc);
                        texts.put(loc[1], text);
                    }
                }

                return ViewTreeWalker.Step.Continue;
            }

            getLogger().log('d', "DialogViewVisitor: skipping view %s", v); //$NON-NLS-1$

            // Only a masked view sets this flag; it later lets resolveTitle fall back to a
            // placeholder.
            if (dec.isMasked()) {
                masked = true;
            }

            return ViewTreeWalker.Step.IgnoreChildren;
        }

        public String getMessage() {
            resolveTitle();
            // A message exists only when exactly one text remains after the title is taken; zero
            // or two or more give null.
            return texts.size() == 1 ? texts.firstEntry().getValue().toString() : null;
        }

        @Override
        public ViewTreeWalker.Step visit(final String tag, final String resourceId, final Object object) {
            return visitView(tag, resourceId, (View) object);
        }

        /**
         * A DialogTitle with empty text still leaves title non-null, which blocks the fallback to
         * the top text. Once title is set, later calls change nothing unless title is empty and a
         * masked view was seen.
         */
        public final void resolveTitle() {
            if (title == null && !texts.isEmpty()) {
                title = texts.pollFirstEntry().getValue();
            }

            // The placeholder is used only when no usable title was found and a masked view was
            // skipped.
            if (TextUtils.isEmpty(title) && masked) {
                title = "*****";
            }
        }

        @Override
        public WalkerAnchors getAnchors() {
            return null;
        }
    }

//  ---------------------------------------------------------------------------------------------------------------
//  General
//  ---------------------------------------------------------------------------------------------------------------

    public final ViewInfo buildTouchInfo(final UserAction action) {
        final View v = action.getTargetView();

        if (v == null) {
            return null;
        }

        return buildViewInfo(v, action, true);
    }

    public final ViewInfo buildDialogInfo(final UserAction action) throws com.soltefen.mobile.l.i {
        // Only Alert events describe a dialog; any other dialog event returns null and is
        // discarded by dispatch.
        if (action.getEventAction() != EventAction.Alert) {
            return null;
        }

        // The screen is tracked before the walk so the action carries the current screen even if
        // extraction later throws.
        trackScreen(action);

        final DialogViewVisitor dialogVisitor = newDialogVisitor(action.getMaskingRules());

        final View dialogView = action.getRootView();

        this.dialogVisitor.walk(dialogView, dialogVisitor);

        final ViewInfo.Builder builder = ViewInfo.builder();

        // getTitle must come first because it consumes the topmost text that getMessage would
        // otherwise count.
        String title = dialogVisitor.getTitle();
        final String message = dialogVisitor.getMessage();

        // title and message symbolize an alert, so if we can't find them then something is wrong,
        // unless the dialog holds masked views or a dialog is known to be active
        if (message == null && title == null) {
            // A second walk over the same root looks for any view that ViewMatch.shouldMask
            // matches, to tell a masked dialog apart from an empty one.
            final ViewSearch.Visitor maskedViewSearch = ViewSearch.builder()
                    .matching(new Condition<View>() {
                        @Override
                        public boolean matches(View view) {
                            return ViewMatch.shouldMask(view);
                        }
                    });
            
            this.dialogVisitor.walk(dialogView, maskedViewSearch);
            
            // The exception is thrown only when no such view exists and no dialog is tracked as
            // active; otherwise the build continues with a null title and message.
            if (!maskedViewSearch.isFound() && !isDialogActive()) {
                if (this.eventReporter != null) {
                    this.eventReporter.report("DISCARD_EVENT",
                            String.format("Discard dialog event [screen: %s] as dialog does not contain title or message",
                                    action.getScreen()));
                }
                
                LOGGER.log('e', "Could not extract title or message for alert dialog, no unerlying ui components found");
                
                throw new com.soltefen.mobile.l.i("Dialog with no title or message");
            }
        }

        // The type is always the Dialog class, with the title stored as text and the message as
        // description.
        builder
                .type(Dialog.class)
                .text((CharSequence) title)
                .description((CharSequence) message);

        return builder.build();
    }

//  ---------------------------------------------------------------------------------------------------------------
//  Views
//  ---------------------------------------------------------------------------------------------------------------

    public final ViewInfo buildViewInfo(final UserAction action) {
        View v = action.getTargetView();

        if (v == null) {
            return null;
        }

        // Same path as touches but with isTouch false, so the first SelectorVisitor walk ignores
        // masked-view handling and no retry happens.
        return buildViewInfo(action.getTargetView(), action, false);
    }

    public ViewInfo buildViewInfo(final View v, final UserAction action, final boolean isTouch) {
        if (v == null) {
            LOGGER.log('w', "No view associated with latest user action, ViewInfo processing skipped");
            return null;
        }

        trackScreen(action);

        final ViewInfo.Builder builder = ViewInfo.builder();

        // May come from up to four ancestors when the view has no description and allowSelf is
        // set.
        final CharSequence accessibilityText = getDescription(v);
        final String resourceName = ViewMatch.getResourceName(v);

        // get encrypted text information for this view
        SelectorVisitor textVisitor = new SelectorVisitor(isTouch,
                action.getMaskingRules(), this.componentLookup);
        // The first walk handles masked views only for touches, since isTouch is passed as the
        // visitor's allowSelf.
        this.textVisitor.walk(v, textVisitor);

        String encryptedText = textVisitor.getHitText();
        // this is the text we can use for screen matching
        String activeViewText = textVisitor.getMatchText();

        // this is the view tag
        String tagString = textVisitor.getTagText();

        boolean sensitive = SelectorVisitor.hasSensitiveContent(textVisitor);

        // for touches without text, walk the hierarchy again without the masked view handling
        if (isTouch && TextUtils.isEmpty(encryptedText)) {
            textVisitor = new SelectorVisitor(false, action.getMaskingRules(), this.componentLookup);
            this.textVisitor.walk(v, textVisitor);
            encryptedText = textVisitor.getHitText();
            // this is the text we can use for screen matching
            activeViewText = textVisitor.getMatchText();
            // this is the view tag
            tagString = textVisitor.getTagText();
            sensitive = SelectorVisitor.hasSensitiveContent(textVisitor);
        }

        // resolveVisibility yields the resolved view as a weak reference together with its flags;
        // a null pair or null flags ends processing with a null result.
        final Pair<WeakReference<View>, VisibilityFlags> scrollResult =
                this.maskingConfig.resolveVisibility(v, action.getMaskingRules(), activeViewText);
        final VisibilityFlags vis = scrollResult != null ? scrollResult.second : null;

        if (vis == null) {
            LOGGER.log('w', "No view associated with latest user action, ViewInfo processing skipped");
            return null;
        }

        // Only touches on masked views rewrite the touch position; if the weak reference has been
        // cleared, get() returns null and applyTouchSensitivity sets the fallback point.
        if (isTouch && vis.isMasked()) {
            applyTouchSensitivity(scrollResult.first.get(), vis, action);
        }

        // A view counts as sensitive if it is masked or ViewMatch.isSensitive holds, unless the
        // walk found sensitive content and the flags allow it. For example, masked with
        // sensitive=true and allowsSensitive=true gives false.
        boolean isSensitiveView = (vis.isMasked()
                || ViewMatch.isSensitive(v, action.getActionType()))
                && !(sensitive && vis.allowsSensitive());
            
        // Encryption takes precedence at the end: an encrypted view gets an encryption mode and is
        // never also marked sensitive.
        final boolean encryptedTextAvailable = vis.isEncrypted();
    
        builder
                .type(v.getClass())
                .description(accessibilityText)
                .viewHash(v.hashCode())
                .contentDescription(describeView(v))
                .resourceName(resourceName)
                .encryptedText(encryptedText)
                .tag(tagString)
                .bounds(ViewMatch.getBounds(v))
                .focusable(vis.isHardened() || this.sensitiveHardeningAnalytics);
    
        CharSequence hint = null;
        CharSequence text = null;
    
        if (v instanceof TextView) {
            LOGGER.log('d', "View is a TextView");
            
            final TextView tv = (TextView) v;
            
            text = tv.getText();
            hint = tv.getHint();
    
            // For example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is 0x81; masking with
            // 0xff0 gives 0x80, which matches the password variation.
            final int inputType = tv.getInputType();
            
            // The masked variation is compared against the password variation constants. It only
            // adds sensitivity and never clears it.
            isSensitiveView = isSensitiveView ||
                    ((inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                    ((inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ||
                    ((inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
    
            builder
                    .text(text)
                    .hint(hint);
        }
    
        // A failure from getProgress is logged and progress is left unset, without aborting the
        // rest of the build.
        if (v instanceof ProgressBar) {
            try {
                builder.progress(((ProgressBar) v).getProgress());
            } catch (Exception e) {
                LOGGER.logException('e', "Exception when trying to extract progress from progress bar %s", e, v);
            }
        }
    
        if (encryptedTextAvailable) {
            builder
                    .encryption()
                    .mode(vis.getEncryptionMode());
        } else if (isSensitiveView) {
            builder.markSensitive();
        }
    
        if (v instanceof CompoundButton) {
            LOGGER.log('d', "view is CompoundButton");
            builder.checked(((CompoundButton)v).isChecked());
        }
    
        // Views that are not TextViews always have null text and hint here, so any ViewGroup
        // qualifies and gets a child text summary from findText.
        if (TextUtils.isEmpty(hint) && TextUtils.isEmpty(text) && v instanceof ViewGroup) {
            builder.children(findText(action.getMaskingRules(), v, 0));
        }

        return builder.build();
    }

    public boolean isAllowSelf() {
        return this.allowSelf;
    }


    public final String describeView(final View view) {
        // Returns null when no describer was available in the container.
        return this.contentDescriber != null ? this.contentDescriber.describe(view) : null;
    }

    public final CharSequence getDescription(final View v) {
        // The parent lookup runs only when the view's own description is empty and allowSelf is
        // true; otherwise the view's own, possibly empty, description is returned.
        return TextUtils.isEmpty(v.getContentDescription()) && isAllowSelf() ? findParentDescription(v, 0): v.getContentDescription();
    }

    /**
     * Climbs parents while their description is empty. Starting at depth 0 it checks parent,
     * grandparent and so on; at depth 3 it returns the fourth ancestor's description even if
     * empty, and it returns null once a parent is not a ViewGroup.
     */
    public final CharSequence findParentDescription(final View v, final int depth) {
        CharSequence description = null;
        final ViewParent parent = v.getParent();

        if (parent instanceof ViewGroup) {
            final ViewGroup p = (ViewGroup) parent;

            description = TextUtils.isEmpty(p.getContentDescription()) && depth < 3 ? findParentDescription(p, depth + 1) : p.getContentDescription();
        }

        return description;
    }

    /**
     * Moves the action's position according to the view's anchor: NONE uses the default origin and
     * CENTER uses the view's center. Any other anchor leaves the position unchanged.
     */
    public void applyTouchSensitivity(final View v, final VisibilityFlags vis, final UserAction action) {
        if (vis == null || v == null) {
            LOGGER.log('d', "bad params on applyTouchSensitivity, visibilityFlags=%s, view=%s", vis, v);

            // make sure the origin is a nonsensical anchor point should an error occur
            action.setPosition(new Point(-2, -2));
            return;
        }

        Point origin;
        switch (vis.getAnchor()) {
            case NONE:
                origin = UserAction.DEFAULT_ORIGIN;
                break;
            case CENTER:
                origin = ViewMatch.getCenter(v);
                break;
            default:
                return;
        }

        action.setPosition(origin);
    }

    /**
     * Depth-first search for readable text, returning null for any view the rules exclude. A
     * view's own text or hint wins; otherwise children are searched to at most five levels,
     * keeping the longest child text and stopping once it reaches four characters. For example,
     * children "OK" and then "Submit": "OK" is kept with length 2, "Submit" replaces it, and at
     * length 6 the loop stops.
     */
    public final String findText(final MaskingRules rules, final View view, final int recursion) {
        if ( rules.evaluate(view, null , false).isExcluded()) {
            return null;
        }

        var text = getTextOf(view);

        if (!TextUtils.isEmpty(text)) {
            return text;
        }

        if (view instanceof ViewGroup) {
            final var group = (ViewGroup) view;
            
            for (int i = 0; i < group.getChildCount(); i++) {
                final var child = group.getChildAt(i);

                // At recursion 5 the loop still runs over the children but searches none of them,
                // so deeper text is never reached.
                if (recursion < 5) {
                    final var newText = findText(rules, child, recursion + 1);

                    text = TextUtils.isEmpty(text) ? newText : !TextUtils.isEmpty(newText) && newText.length() > text.length() ? newText : text;

                    if (!TextUtils.isEmpty(text) && text.length() >= 4) {
                        break;
                    }
                }
            }
        }

        return text;
    }

    /**
     * Prefers the TextView's text over its hint; if both are empty, or the view is not a TextView,
     * it returns null.
     */
    public final String getTextOf(final View view) {
        if (view instanceof TextView) {
            final TextView tv = (TextView) view;
            final CharSequence text;
            if (!TextUtils.isEmpty(tv.getText())) {
                text = tv.getText();
            } else {
                if (TextUtils.isEmpty(tv.getHint())) {
                    return null;
                }
                text = tv.getHint();
            }
            return text.toString();
        }
        return null;
    }

    public final void trackScreen(final UserAction action) {
        final ScreenTracker.ScreenNamesState screen = this.screenTracker.getActiveScreen();

        // When the action's screen differs from the tracker's active screen, the action is
        // retagged with the active screen and receives its screen name as a parameter.
        if (!action.getScreen().equals(screen)) {
            action.setTag(screen);
            action.putParam(this.maskingConfig.getScreenName(screen));
        }

        // A position is computed only for positional actions that lack one, so a position set
        // earlier, such as by applyTouchSensitivity, is kept.
        if (ActionUtils.isPositional(action.getActionType())) {
            if (!action.hasPosition()) {
                action.setPosition(
                        ActionUtils.adjust(this.viewTreeMasker.computeOffset(action.getMaskingRules(), action.getRootView(),
                                this.activityState.getDisplayState(), this.activityState.getCurrentActivity().hashCode()),
                                AdjustMode.DEFAULT));
            }
        }
    }

//  ---------------------------------------------------------------------------------------------------------------
//  Selector Visitor
//  ---------------------------------------------------------------------------------------------------------------

    public static class SelectorVisitor extends ViewTreeWalker.Callback {
        public boolean masked = false;
        public boolean containsSensitive = false;
        public final boolean allowSelf;
        public final MaskingRules rules;
        public final ViewFilter<View> hitTarget;
        public ViewFilter<View> visibleBoundsFallback;
        public final ViewFilter<View> encryptOptions;

        public SelectorVisitor(final boolean allowSelf, final MaskingRules rules, final ComponentLookup container) {
            this.allowSelf = allowSelf;
            this.rules = rules;
            // The fallback filter uses the same anchors as hitTarget but is never reset, so match
            // text keeps what was gathered before the first masked view.
            this.hitTarget = ViewFilter.create(new WalkerAnchors(Integer.MAX_VALUE, Arrays.asList("id", "class_name")));
            if (allowSelf) {
                this.visibleBoundsFallback = ViewFilter.create(new WalkerAnchors(Integer.MAX_VALUE, Arrays.asList("id", "class_name")));
            }
            // Tag text uses anchors taken from the selector configuration in the container.
            this.encryptOptions = ViewFilter.create(WalkerAnchors.from((SelectorConfig) container.get(11)));
        }

        public static boolean hasSensitiveContent(final SelectorVisitor visitor) {
            return visitor.containsSensitive;
        }

        @Override
        public ViewTreeWalker.Step onVisit(final View view) {
            final ViewParent parent = view.getParent();
            final boolean isParentValid = parent instanceof ViewGroup && (!(view instanceof ViewGroup) || view != parent);

            if (parent == null || !isParentValid) {
                getLogger().log('d', "SelectorViewVisitor: stopping traversal on view %s", view);
                return ViewTreeWalker.Step.Stop;
            }

            final boolean shouldMask = ViewMatch.shouldMask(view);

            // The reset happens at most once, because masked latches true; after it, hit and tag
            // text reflect only views from the first masked view onward in visit order.
            if (!this.masked && this.allowSelf && shouldMask) {
                this.masked = true;
                this.hitTarget.reset();
                this.encryptOptions.reset();
            }

            // Latches true once any visited view is evaluated as sensitive; it is never cleared.
            if (this.rules.evaluate(view, null, false).isSensitive()) {
                this.containsSensitive = true;
            }

            this.hitTarget.accept(view);
            this.encryptOptions.accept(view);

            if (this.visibleBoundsFallback != null) {
                this.visibleBoundsFallback.accept(view);
            }

            return ViewTreeWalker.Step.Continue;
        }

        public String getMatchText() {
            // With allowSelf the unreset fallback supplies the match text; otherwise it is the
            // same as the hit text.
            return (this.visibleBoundsFallback == null ? this.hitTarget : this.visibleBoundsFallback).getResult();
        }

        public String getHitText() {
            return this.hitTarget.getResult();
        }

        public String getTagText() {
            return this.encryptOptions.getResult();
        }
    }

//  ---------------------------------------------------------------------------------------------------------------
//  MISC
//  ---------------------------------------------------------------------------------------------------------------

    @SuppressWarnings("HardCodedStringLiteral")
    @Override
    public String toString() {
        return label;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
