/*
 * An InputFilter that hands every argument unchanged to PartnerNumberDialog.filterDigits and
 * returns its result. Under the InputFilter contract, a null result keeps the typed text, and any
 * other value replaces the source range from start to end.
 */
package o;

import android.text.InputFilter;
import android.text.Spanned;

import com.jaldara.emea.ui.dialogs.partnernumber.PartnerNumberDialog;

public final class DigitsFilter implements InputFilter {
    private static int flowState = 1;
    private static int flowSeed;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int i = flowSeed;
        int i2 = i + 123;
        flowState = i2 % 128;
        int i3 = i2 % 2 == 0 ? 82 : 42;
        CharSequence filtered = PartnerNumberDialog.filterDigits(source, start, end, dest, dstart, dend);
        if (i3 != 42) {
            int i4 = 37 / 0;
        }
        return filtered;
    }
}
