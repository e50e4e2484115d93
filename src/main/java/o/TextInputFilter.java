/*
 * An InputFilter that runs inserted text through EmojiCompat once it has loaded. Otherwise it
 * registers a callback that reprocesses the view's whole text when loading finishes. The callback
 * holds only weak references. It acts only if this filter instance is still among the view's
 * filters and the view is attached to a window, and then it replaces the text and restores the
 * selection.
 */
package o;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class TextInputFilter implements InputFilter {

    /**
     * Created on first need and then reused, so repeated filter calls register the same callback
     * object.
     */
    private EmojiCompat.InitCallback updater;

    private final TextView textView;

    TextInputFilter(TextView textView) {
        this.textView = textView;
    }

    
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // In editor preview, the text is returned unchanged and EmojiCompat is never touched.
        if (textView.isInEditMode()) {
            return source;
        }
        
        int result = EmojiCompat.get().getLoadState();
        if (result != 0) {
            if (result == 1) {
                boolean hasNonModifyingChanges =
                        dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText();
                // The view's own whole text placed into an empty destination is left as is.
                if (!hasNonModifyingChanges && source != null) {
                    // When the whole source is used it is passed as is; otherwise only the slice
                    // is processed. For example, start 2 and end 5 on "abcdefg" process "cde".
                    boolean whole = start == 0 && end == source.length();
                    CharSequence charSequence = whole ? source : source.subSequence(start, end);
                    // Per the InputFilter contract, the returned text replaces source[start, end)
                    // in the destination.
                    return EmojiCompat.get().process(charSequence, 0,
                            charSequence.length());
                }
                return source;
            }
            if (result != 3) {
                // Any load state other than 0, 1 and 3 leaves the text untouched and registers
                // nothing.
                return source;
            }
        }
        // In states 0 and 3 the text is processed later through the callback
        EmojiCompat.get().registerInitCallback(getUpdater());
        return source;
    }

    private EmojiCompat.InitCallback getUpdater() {
        if (updater == null) {
            updater = new EditTextUpdater(textView, this);
        }
        return updater;
    }

    /**
     * Negative positions are dropped. For example, (-1, 4) puts the cursor at 4, and (-1, -1)
     * leaves the selection unchanged.
     */
    static void safeSetSelection(Spannable text, int start, int end) {
        // Only non-negative positions are applied to the selection.
        if (start < 0 || end < 0) {
            if (start >= 0) {
                Selection.setSelection(text, start);
            } else if (end >= 0) {
                Selection.setSelection(text, end);
            }
        } else {
            Selection.setSelection(text, start, end);
        }
    }

    static class EditTextUpdater extends EmojiCompat.InitCallback {
        /**
         * Weak references, so a pending callback does not keep the view or the filter alive.
         */
        private final Reference<TextView> textViewRef;
        private final Reference<TextInputFilter> filterRef;

        EditTextUpdater(TextView textView, TextInputFilter filter) {
            this.textViewRef = new WeakReference<>(textView);
            this.filterRef = new WeakReference<>(filter);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();

            TextView textView = textViewRef.get();
            TextInputFilter parentFilter = filterRef.get();
            // Does nothing if either object has been collected or the filter has been removed from
            // the view.
            if (!isFilterAttached(textView, parentFilter)) {
                return;
            }
            if (textView.isAttachedToWindow()) {
                CharSequence currentText = textView.getText();
                CharSequence transformedText =
                        EmojiCompat.get().process(currentText);
                // A reference comparison: the text is reset only when process returns a different
                // object.
                if (currentText != transformedText) {
                    // Positions are read from the processed text before setText and are then
                    // reapplied to that same Spannable.
                    int selectionStartPosition = Selection.getSelectionStart(transformedText);
                    int selectionEndPosition = Selection.getSelectionEnd(transformedText);
                    textView.setText(transformedText);
                    if (transformedText instanceof Spannable) {
                        Spannable text = (Spannable) transformedText;
                        safeSetSelection(text, selectionStartPosition, selectionEndPosition);
                    }
                }
            }
        }

        private boolean isFilterAttached(TextView textView, InputFilter parentFilter) {
            if (parentFilter == null || textView == null) {
                return false;
            }
            InputFilter[] filters = textView.getFilters();
            if (filters == null) {
                return false;
            }
            for (int i = 0; i < filters.length; i++) {
                InputFilter fromViewFilter = filters[i];
                // Matches by identity, so an equal but different filter instance does not count.
                if (fromViewFilter == parentFilter) {
                    return true;
                }
            }

            return false;
        }

    }
}
