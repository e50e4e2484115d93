/*
 * Derives a class-name identifier for a view from its tags, counting a view as identified whenever
 * one is found.
 */
package o;

import android.view.View;

public class ViewClassNameResolver implements ViewIdentifier {

    @Override
    public boolean isIdentified(View view) {
        return getIdentifier(view) != null;
    }

    @Override
    public String getIdentifier(View view) {
        // A dedicated class-name tag wins and must hold a String; otherwise a plain tag such as
        // cls_Button yields Button, and anything else gives null.
        Object className = view.getTag(ViewTagKeys.Ids.CLASS_NAME);
        if (className != null) {
            return (String) className;
        }
        className = view.getTag();
        String validClassName = className instanceof String && ((String) className).startsWith("cls_") ? (String) className : null;
        return validClassName != null ? validClassName.replace("cls_", "") : null;
    }
}
