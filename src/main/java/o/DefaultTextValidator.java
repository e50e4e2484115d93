package o;

import android.text.Editable;
import android.text.Spanned;

/**
 * This is default implementation of text validator
 */
public class DefaultTextValidator implements TextValidator {

    /**
     * Nothing here assigns value, so getValue returns null.
     */
    private String value;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Do nothing
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Every value passes.
     */
    @Override
    public boolean isValid() {
        // Default implementation treats all values as safe
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Returning null here is meant to leave the edited text unchanged, as Android's InputFilter
     * contract does.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
