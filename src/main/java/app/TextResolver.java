/*
 * Contract for producing the text a TextView should show from a TextSpec.
 */
package app;

import android.widget.TextView;

public interface TextResolver {
    String resolveText(TextView textView, TextSpec spec);
}
