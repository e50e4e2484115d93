/*
 * Implements EditCardBinder by holding the EditCardFragment passed in at construction in a public
 * final field.
 */
package common;

import com.jaldara.emea.cards.edit.EditCardFragment;

public final class EditCardFragmentBinder implements EditCardBinder {
    public final EditCardFragment fragment;

    public EditCardFragmentBinder(EditCardFragment fragment) {
        this.fragment = fragment;
    }
}
