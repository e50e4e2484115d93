package o;

import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * One object both filters and watches edits, and reports validity, emptiness and its label.
 */
public interface TextFilterWatcher 
extends InputFilter, TextWatcher {
	/**
	 * Determines validity of the text being tested.
	 * @return true if the input is valid.
	 */
	boolean isValid();
	/**
	 * Determines if the input is empty.
	 * @return true if the text being tested is empty.
	 */
	boolean isEmpty();
	/**
	 * @return the label text.
	 */
	String getLabel();
}
