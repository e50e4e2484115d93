/*
 * Accepts an edit only when the whole resulting text parses as an int no greater than max;
 * returning null keeps the edit and returning an empty string drops it.
 */
package o;

import android.text.InputFilter;
import android.text.Spanned;

class MaxInputValidator implements InputFilter {
    private int max;

    public MaxInputValidator(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            StringBuilder builder = new StringBuilder(dest);
            // Clearing the field yields an empty string, which fails to parse and is rejected.
            builder.replace(dstart, dend, source.subSequence(start, end).toString());

            int value = Integer.parseInt(builder.toString());
            if (value <= this.max) {
                return null;
            }

        } catch (NumberFormatException e) {
            // input is not a number
        }

        return "";
    }
}
