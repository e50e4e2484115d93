/*
 * Holds a card expiry month and four-digit year typed as MM/YY. filter shapes each edit and drops
 * text that cannot become MM/YY; beforeTextChanged clears the state and afterTextChanged re-parses
 * the whole text via CardDateParser, leaving month and year at 0 if parsing fails.
 */
package o;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Date;

public class ExpiryDateFilter implements CardInputFormatter {
    public int month;
    public int year;
    private boolean isComplete;

    public ExpiryDateFilter() {
    }

    public ExpiryDateFilter(int month, int year) {
        this.month = month;
        this.year = year;
        // Completeness is set before the year is widened, so year 0 stays incomplete; year 27
        // becomes 2027.
        this.isComplete = month > 0 && year > 0;
        if (year < 2000) {
            this.year = year + 2000;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.isComplete = editable.length() >= 5;
        String obj = editable.toString();
        if (obj != null) {
            Date date = CardDateParser.parse(obj);
            if (date != null) {
                // Date months start at 0 and years at 1900, so 08/27 gives month 8 and year
                // 127+1900=2027.
                this.month = date.getMonth() + 1;
                int year = date.getYear();
                this.year = year;
                if (year < 1900) {
                    this.year = year + 1900;
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.month = 0;
        this.year = 0;
        this.isComplete = false;
    }

    @Override
    public String getFormattedValue() {
        return String.format("%02d/%02d", Integer.valueOf(this.month), Integer.valueOf(this.year % 100));
    }

    @Override
    public boolean isComplete() {
        return this.isComplete;
    }

    @Override
    public boolean isValid() {
        int i2 = this.month;
        if (i2 < 1 || 12 < i2) {
            return false;
        }
        Date date = new Date();
        // Years more than 15 past the current one fail.
        if (this.year > date.getYear() + 1900 + 15) {
            return false;
        }
        int i3 = this.year;
        // In the current year the month may not be earlier than the current month.
        return i3 > date.getYear() + 1900 || (i3 == date.getYear() + 1900 && this.month >= date.getMonth() + 1);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    // Pads the month with a leading zero, inserts the "/" separator and rejects anything that is not MM/YY.
    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // A first digit from 2 to 9 can only be a one-digit month, so 5 becomes 05.
        if (i3 == 0 && spannableStringBuilder.length() > 0 && '1' < spannableStringBuilder.charAt(0) && spannableStringBuilder.charAt(0) <= '9') {
            spannableStringBuilder.insert(0, "0");
            i2++;
        }
        int i5 = i4 - i3;
        // Adds the slash when the edit reaches index 2 of the text; typing 8 after 0 yields 08/.
        if (i3 - i5 <= 2 && (i3 + i2) - i5 >= 2) {
            int i6 = 2 - i3;
            if (i6 == i2 || (i6 >= 0 && i6 < i2 && spannableStringBuilder.charAt(i6) != '/')) {
                spannableStringBuilder.insert(i6, "/");
                i2++;
            }
        }
        String obj = new SpannableStringBuilder(spanned).replace(i3, i4, spannableStringBuilder, i, i2).toString();
        // An empty return drops the edit: the month must start with 0 or 1, 13 to 19 and 00 are
        // refused, and at most five characters fit.
        if (obj.length() >= 1 && (obj.charAt(0) < '0' || '1' < obj.charAt(0))) {
            return "";
        }
        if (obj.length() >= 2) {
            if (obj.charAt(0) != '0' && obj.charAt(1) > '2') {
                return "";
            }
            if (obj.charAt(0) == '0' && obj.charAt(1) == '0') {
                return "";
            }
        }
        if (obj.length() > 5) {
            return "";
        }
        return spannableStringBuilder;
    }
}
