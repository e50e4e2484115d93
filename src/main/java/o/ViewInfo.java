/*
 * Captures a snapshot of a view as a mostly final value object: its class, identifiers, texts,
 * flags, bounds, context and position. It is built through the nested Builder. Builder collects
 * values through setters or direct writes to its public fields. build() then derives the stored
 * values: it masks identifying strings for masked views that are enabled or focusable, fills an
 * empty tag from pickText, maps a zero viewHash to -1, and turns CharSequence texts into Strings.
 * toString prints a subset of fields with '%' replaced.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.EditText;

public class ViewInfo {

    public final Class<?> viewClass;

    public final String id;

    /**
     * When built through Builder this is never 0: a hash of 0, including one that was never set,
     * is stored as -1.
     */
    public final int viewHash;

    /**
     * text and desc are not final, so unlike the other fields they can be changed after
     * construction.
     */
    public String text;

    public String desc;

    public final String hint;

    public final String tag;

    public final boolean checkable;
    
    public final boolean clickable;
    
    public final boolean enabled;

    public final boolean focusable;

    public final boolean focused;

    public final boolean password;

    public final String selector;

    public final String viewId;

    public final float alpha;
    
    public final boolean shown;
    
    public final Context context;
    public final Resources resources;

    /**
     * Holds -1 when Builder.setState was never called, since that is the builder's starting value.
     */
    public final int state;
    
    public final int index;

    public final int depth;

    public final String extra;

    public final String resourceName;
    
    public final Rect bounds;

    /**
     * Stores each argument as given; all derivation happens in Builder.build(). The parameter
     * order differs from the field order: resourceName and bounds follow tag, and checkable
     * follows focusable, so positional callers must match this list.
     */
    @SuppressWarnings("PMD.ExcessiveParameterList")
    public ViewInfo(Class<?> viewClass,
            String id,
            int viewHash,
            String text,
            String desc,
            String hint,
            String tag,
            String resourceName,
            Rect bounds,
            boolean clickable,
            boolean enabled,
            boolean focusable,
            boolean checkable,
            boolean focused,
            boolean password,
            String selector,
            String viewId,
            float alpha,
            boolean shown,
            Context context,
            Resources resources,
            int state,
            int index,
            int depth,
            String extra) {
        this.viewClass = viewClass;
        this.id = id;
        this.viewHash = viewHash;
        this.text = text;
        this.desc = desc;
        this.hint = hint;
        this.tag = tag;
        this.clickable = clickable;
        this.enabled = enabled;
        this.focusable = focusable;
        this.checkable = checkable;
        this.focused = focused;
        this.password = password;
        this.selector = selector;
        this.viewId = viewId;
        this.alpha = alpha;
        this.shown = shown;
        this.context = context;
        this.resources = resources;
        this.state = state;
        this.index = index;
        this.depth = depth;
        this.extra = extra;

        this.resourceName = resourceName;
        this.bounds = bounds;

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getState() {
        return this.state;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getTag() {
        return this.tag;
    }

    public String getSelector() {
        return this.selector;
    }

    public String getHint() {
        return this.hint;
    }

    public String getDesc() {
        return this.desc;
    }

    public boolean isClickable() {
        return this.clickable;
    }

    public String getText() {
        return this.text;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getViewId() {
        return this.viewId;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public boolean isFocusable() {
        return this.focusable;
    }

    public String getResourceName() {
        return this.resourceName;
    }

    public String getId() {
        return this.id;
    }

    public Class<?> getViewClass() {
        return this.viewClass;
    }

    @Override
    public String toString() {
        // Includes only class, id, hash, text, shown, desc, hint, selector and viewId. Unset texts
        // print as null.
        String toString = "ViewInfo{" +
                "viewClass=" + this.viewClass +
                ", id='" + this.id + '\'' +
                ", viewHash=" + this.viewHash +
                ", text=" + this.text +
                ", isShown=" + shown +
                ", desc=" + this.desc +
                ", hint=" + this.hint +
                ", selector=" + this.selector +
                ", viewId=" + this.viewId +
                '}';

        // Every '%' becomes '-'; for example, text "50% off" prints as "50- off".
        return toString.replace('%', '-');
    }

    /**
     * Fields are public. Those without a setter are checkable, focused, password, alpha, shown,
     * context, resources, index and depth, and they are only set by writing the field directly.
     */
    public static class Builder {

        public Class<?> viewClass;

        public String id;

        public int viewHash;

        public CharSequence text;

        public CharSequence desc;

        public CharSequence hint;

        public String tag;

        public boolean clickable;
        
        public boolean enabled;

        public boolean focusable;

        public String selector;

        public String viewId;

        /**
         * This only takes effect in build() when enabled or focusable is also true. Text, tag,
         * resourceName and extra are never masked.
         */
        public boolean masked;

        /**
         * alpha 1, shown true and state -1 are the values build() passes on when these fields are
         * never written.
         */
        public float alpha = 1f;

        public boolean shown = true;

        public boolean checkable;

        public boolean focused;

        public boolean password;

        public String resourceName;

        public Rect bounds;
        
        public Context context;
        
        public Resources resources;

        public int state = -1;

        public int index;

        public int depth;

        public String extra;

        public Builder() {

        }

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder setViewHash(int viewHash) {
            this.viewHash = viewHash;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * build() writes its derived selector, viewId, hint, id, desc and tag back into this
         * builder. Building again, or reusing the builder, therefore keeps the masked strings and
         * the derived tag.
         */
        public ViewInfo build() {

            // Example: setMasked(true) together with enable() gives "*****" for selector, viewId,
            // hint, id and desc, while text keeps its value.
            if (this.masked && (this.enabled || this.focusable)) {

                this.selector = "*****";
                this.viewId = "*****";
                this.hint = "*****";
                this.id = "*****";
                this.desc = "*****";
            }

            // Runs after masking. The masking condition, enabled or focusable, is the same flag
            // passed to pickText, which then returns null, so a masked hint never becomes the tag.
            // Example: a class that is neither enabled nor focusable, with text "OK" and no tag,
            // gets the tag "OK".
            if (TextUtils.isEmpty(this.tag)) {
                this.tag = pickText(this.viewClass, this.hint, this.text, (this.enabled || this.focusable));
            }

            // Null text, desc and hint stay null; otherwise the toString() of each CharSequence is
            // stored.
            return new ViewInfo(this.viewClass,
                    this.id,
                    this.viewHash == 0 ? -1 : this.viewHash,
                    this.text != null ? this.text.toString() : null,
                    this.desc != null ? this.desc.toString() : null,
                    this.hint != null ? this.hint.toString() : null,
                    this.tag,
                    this.resourceName,
                    this.bounds,
                    this.clickable,
                    this.enabled,
                    this.focusable,
                    this.checkable,
                    this.focused,
                    this.password,
                    this.selector,
                    this.viewId,
                    this.alpha,
                    this.shown,
                    this.context,
                    this.resources,
                    this.state,
                    this.index,
                    this.depth,
                    this.extra);
        }

        /**
         * enable() and makeFocusable() only set their flag to true. Neither flag can be cleared
         * except by writing the public field.
         */
        public Builder enable() {
            this.enabled = true;
            return this;
        }

        public Builder setDesc(CharSequence desc) {
            this.desc = desc;
            return this;
        }

        public Builder setSelector(String selector) {
            this.selector = selector;
            return this;
        }

        public Builder setViewClass(Class<?> viewClass) {
            this.viewClass = viewClass;
            return this;
        }

        public Builder setResourceName(String resourceName) {
            this.resourceName = resourceName;
            return this;
        }

        public Builder setMasked(boolean masked) {
            this.masked = masked;
            return this;
        }

        // EditText views are described by their hint, other views by their text.
        public static String pickText(Class<?> clazz, CharSequence hint, CharSequence desc, boolean clickable) {

            // Returns null when clazz is null or the flag is true. build() passes enabled ||
            // focusable as that flag and the builder's text as desc.
            if (clazz != null && !clickable) {
                String contentDesc;
                // isAssignableFrom also matches EditText subclasses. An empty hint or desc gives
                // null rather than an empty string.
                if (EditText.class.isAssignableFrom(clazz)) {
                    contentDesc = !TextUtils.isEmpty(hint) ? hint.toString() : null;
                } else {
                    contentDesc = !TextUtils.isEmpty(desc) ? desc.toString() : null;
                }
                return contentDesc;
            }

            return null;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder makeFocusable() {
            this.focusable = true;
            return this;
        }

        public Builder setBounds(Rect bounds) {
            this.bounds = bounds;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public Builder setViewId(String viewId) {
            this.viewId = viewId;
            return this;
        }
    }
}
