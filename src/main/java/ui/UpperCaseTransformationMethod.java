package ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class UpperCaseTransformationMethod implements TransformationMethod {
    private Locale locale;

    @Override // android.text.method.TransformationMethod
    public void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
    }

    public UpperCaseTransformationMethod(Context context) {
        // The locale is read once here, so a later configuration change does not affect an
        // existing instance.
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override // android.text.method.TransformationMethod
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // Null text passes through as null instead of throwing.
        if (charSequence != null) {
            // toString drops any spans, so styled text comes back as plain uppercase.
            return charSequence.toString().toUpperCase(this.locale);
        }
        return null;
    }
}
