/*
 * Reads attribute values from a TypedArray only when the XML parser shows that attribute in the
 * android namespace, and otherwise returns the caller's default or null. A colour is used directly
 * when stored inline, or else inflated from its resource id with the given theme.
 * obtainStyledAttrs builds the TypedArray these readers take.
 */
package ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class TypedAttributeReader {
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        // Presence is judged from the raw XML element rather than the TypedArray, so an attribute
        // set only through a style counts as absent for every getter here.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    public static float getFloatAttr(TypedArray a, XmlPullParser parser, String name, int attrId, float defaultValue) {
        if (!hasAttribute(parser, name)) {
            return defaultValue;
        }
        return a.getFloat(attrId, defaultValue);
    }

    public static boolean getBooleanAttr(TypedArray a, XmlPullParser parser, String name, int attrId, boolean defaultValue) {
        if (!hasAttribute(parser, name)) {
            return defaultValue;
        }
        return a.getBoolean(attrId, defaultValue);
    }

    public static int getIntAttr(TypedArray a, XmlPullParser parser, String name, int attrId, int defaultValue) {
        if (!hasAttribute(parser, name)) {
            return defaultValue;
        }
        return a.getInt(attrId, defaultValue);
    }

    public static int getColorAttr(TypedArray a, XmlPullParser parser, String name, int attrId, int defaultValue) {
        if (!hasAttribute(parser, name)) {
            return defaultValue;
        }
        return a.getColor(attrId, defaultValue);
    }

    public static ColorValue getIconAttr(TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int attrId, int defaultValue) {
        ColorValue obj;
        if (!hasAttribute(parser, name)) {
            return ColorValue.fromColor(defaultValue);
        }
        TypedValue tv = new TypedValue();
        a.getValue(attrId, tv);
        // Color types (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT) are used directly
        if (tv.type >= 28 && tv.type <= 31) {
            return ColorValue.fromColor(tv.data);
        }
        // Any other type is treated as a reference; getResourceId gives 0 when there is none, and
        // if inflation yields null the default colour is returned.
        int id = a.getResourceId(attrId, 0);
        if ((obj = ColorValue.inflate(a.getResources(), id, theme)) != null) {
            return obj;
        }
        return ColorValue.fromColor(defaultValue);
    }

    public static ColorStateList getColorStateListAttr(TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int attrId) {
        if (!hasAttribute(parser, name)) {
            return null;
        }
        TypedValue tv = new TypedValue();
        a.getValue(attrId, tv);
        // Type 2 is an unresolved theme attribute reference
        if (tv.type == 2) {
            // An unresolved theme reference cannot be turned into colours, so this fails, putting
            // the attribute index and the TypedValue in the message.
            throw new UnsupportedOperationException("Failed to resolve attribute at index " + attrId + ": " + tv);
        } else if (tv.type >= 28 && tv.type <= 31) {
            return colorStateListFromValue(tv);
        } else {
            // Remaining types are taken as a resource reference and inflated with the theme; the
            // id passed is 0 if the value holds none.
            return ColorStateListInflater.inflate(a.getResources(), a.getResourceId(attrId, 0), theme);
        }
    }

    private static ColorStateList colorStateListFromValue(TypedValue tv) {
        // Wraps the single inline colour as a list that returns that colour for every state.
        return ColorStateList.valueOf(tv.data);
    }

    public static int getResourceIdAttr(TypedArray a, XmlPullParser parser, String name, int attrId, int defaultValue) {
        if (!hasAttribute(parser, name)) {
            return defaultValue;
        }
        return a.getResourceId(attrId, defaultValue);
    }

    public static String getStringAttr(TypedArray a, XmlPullParser parser, String name, int attrId) {
        if (!hasAttribute(parser, name)) {
            return null;
        }
        return a.getString(attrId);
    }

    public static TypedArray obtainStyledAttrs(Resources r, Resources.Theme theme, AttributeSet attrs, int[] attrsToQuery) {
        if (theme == null) {
            // Without a theme, obtainAttributes reads the XML and resources only, so theme
            // attribute references remain unresolved.
            return r.obtainAttributes(attrs, attrsToQuery);
        }
        // With a theme, theme references resolve; the two zeros mean no default style attribute
        // and no default style resource.
        return theme.obtainStyledAttributes(attrs, attrsToQuery, 0, 0);
    }
}
