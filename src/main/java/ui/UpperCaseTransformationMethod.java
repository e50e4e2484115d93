/*
 * Displays a text view's text in upper case, using the locale read from the context at
 * construction, without changing the stored text.
 */
package ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class UpperCaseTransformationMethod implements TransformationMethod {
    private Locale locale;

    @Override // android.text.method.TransformationMethod
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    public UpperCaseTransformationMethod(Context context) {
        // Read once, so a later configuration change does not affect an existing instance.
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override // android.text.method.TransformationMethod
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source != null) {
            // The result is a plain String, so any spans are dropped; a null source yields null.
            return source.toString().toUpperCase(this.locale);
        }
        return null;
    }
}
