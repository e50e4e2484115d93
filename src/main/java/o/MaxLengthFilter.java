/*
 * Rejects edits that would push the text past maxLength and records the latest text after each
 * change. The input counts as valid only when its length is exactly maxLength.
 */
package o;

import android.text.Editable;
import android.text.Spanned;

/**
 * Limits input to a maximum length and reports whether that length has been reached.
 */

public class MaxLengthFilter implements InputValidator {

    public int maxLength;
    private String text;

    public MaxLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        text = editable.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean isValid() {
        return isComplete();
    }

    @Override
    public boolean isComplete() {
        // text stays null until afterTextChanged first runs, so this returns false before any
        // edit.
        return text != null && text.length() == maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The resulting length is the current length minus the replaced range plus the inserted
        // range. With 5 characters, max 6 and 2 inserted, that gives 7, so "" drops the edit; null
        // keeps it unchanged.
        if (end > 0 && dest.length() - (dend - dstart) + (end - start) > maxLength) {
                return "";
        }
        return null;
    }
}
