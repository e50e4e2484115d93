/*
 * Turns a font-family XML resource into either a provider request with certificates or a family of
 * local font entries. parse moves to the first start tag, readFontFamily requires it to be
 * font-family, and readFamily reads its attributes to choose the form. With id, name and author
 * present, the children are skipped and certificates are loaded through loadCertificates;
 * otherwise each font child is read through readFont. skipElement consumes whole subtrees by
 * counting depth, and each TypedArray is recycled once its values are read.
 */
package o;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontXmlParser {

    /**
     * Non-start events before the root are passed over; reaching END_DOCUMENT first throws, so an
     * empty document is an error rather than a null result.
     */
    public static FontResult parse(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        int type;
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return readFontFamily(parser, resources);
    }

    private static FontResult readFontFamily(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        // require throws XmlPullParserException unless the parser sits on a start tag named
        // font-family, in any namespace.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        if (parser.getName().equals("font-family")) {
            return readFamily(parser, resources);
        } else {
            skipElement(parser);
            return null;
        }
    }

    private static FontResult readFamily(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        // Attributes are read from the current start tag, so this must happen before the parser
        // advances; absent values default to style 1, weight 500 and certificates id 0.
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontResources.Styleable.FontFamily);
        String id = array.getString(FontResources.Styleable.FontFamily_id);
        String name = array.getString(FontResources.Styleable.FontFamily_name);
        String author = array.getString(FontResources.Styleable.FontFamily_author);
        int certificatesId = array.getResourceId(FontResources.Styleable.FontFamily_certificates, 0);
        int style = array.getInteger(FontResources.Styleable.FontFamily_style, 1);
        int weight = array.getInteger(FontResources.Styleable.FontFamily_weight, 500);
        String systemFamilyName = array.getString(FontResources.Styleable.FontFamily_systemFamilyName);
        array.recycle();

        // All three strings are needed for the provider form; if any is missing, the element is
        // read as a list of local font children instead.
        if (id != null && name != null && author != null) {
            // Children of a provider family are not used; the loop consumes them up to the
            // family's own end tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                skipElement(parser);
            }
            List<List<byte[]>> certs = loadCertificates(resources, certificatesId);
            FontProviderRequest family = new FontProviderRequest(id, name, author, certs);
            return new FontFamilyResult(family, style, weight, systemFamilyName);
        } else {
            List<FontFile> fonts = new ArrayList<>();
            while (parser.next() != XmlPullParser.END_TAG) {
                // Text and other non-start events between children are ignored, and unknown child
                // tags are skipped with their whole subtree.
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("font")) {
                    fonts.add(readFont(parser, resources));
                } else {
                    skipElement(parser);
                }
            }
            // A family without any font child returns null instead of an empty FontFamily, so
            // callers must check for null.
            if (fonts.isEmpty()) {
                return null;
            } else {
                return new FontFamily(fonts.toArray(new FontFile[0]));
            }
        }
    }

    private static int getAttrType(TypedArray array, int index) {
        return TypeResolver.getType(array, index);
    }

    static class TypeResolver{
        static int getType(TypedArray array, int index) {
            return array.getType(index);
        }
    }

    /**
     * Builds a list of certificate sets, each a list of decoded byte arrays; an id of 0 or an
     * empty array gives an empty list.
     */
    public static List<List<byte[]>> loadCertificates(Resources resources, int resourceId) {
        if (resourceId == 0) {
            return Collections.emptyList();
        }
        TypedArray array = resources.obtainTypedArray(resourceId);
        try {
            if (array.length() == 0) {
                return Collections.emptyList();
            }
            List<List<byte[]>> certificatesList = new ArrayList<>();
            // Only the first entry's type is checked, and it decides how the whole array is read.
            int type = getAttrType(array, 0);
            // Type 1 (reference): every entry points to its own string array
            if (type == 1) {
                for (int i = 0; i < array.length(); i++) {
                    int id = array.getResourceId(i, 0);
                    // Entries without a resource id are dropped, so the result can be shorter than
                    // the array.
                    if (id != 0) {
                        certificatesList.add(decodeStringArray(resources.getStringArray(id)));
                    }
                }
            } else {
                // Any other type reads the array itself as one set of strings, giving a
                // one-element list.
                certificatesList.add(decodeStringArray(resources.getStringArray(resourceId)));
            }
            return certificatesList;
        } finally {
            array.recycle();
        }
    }

    private static List<byte[]> decodeStringArray(String[] strings) {
        List<byte[]> list = new ArrayList<>();
        for (String s : strings) {
            // Base64.decode throws IllegalArgumentException on malformed input, and it reaches the
            // caller uncaught.
            byte[] decoded = Base64.decode(s, Base64.DEFAULT);
            list.add(decoded);
        }
        return list;
    }

    private static FontFile readFont(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontResources.Styleable.FontFamilyFont);
        // Each attribute uses its primary index and falls back to the fallback index only when the
        // primary has no value. Defaults are weight 400, italic false (only the integer 1 means
        // italic) and ttcIndex 0.
        int weightAttr = array.hasValue(FontResources.Styleable.FontFamilyFont_weight) ? FontResources.Styleable.FontFamilyFont_weight : FontResources.Styleable.FontFamilyFont_weightFallback;
        int weight = array.getInt(weightAttr, 400);
        int italicAttr = array.hasValue(FontResources.Styleable.FontFamilyFont_italic) ? FontResources.Styleable.FontFamilyFont_italic : FontResources.Styleable.FontFamilyFont_italicFallback;
        boolean italic = 1 == array.getInt(italicAttr, 0);
        int ttcIndexAttr = array.hasValue(FontResources.Styleable.FontFamilyFont_ttcIndex) ? FontResources.Styleable.FontFamilyFont_ttcIndex : FontResources.Styleable.FontFamilyFont_ttcIndexFallback;
        String variationSettings = array.getString(array.hasValue(FontResources.Styleable.FontFamilyFont_variationSettings) ? FontResources.Styleable.FontFamilyFont_variationSettings : FontResources.Styleable.FontFamilyFont_variationSettingsFallback);
        int ttcIndex = array.getInt(ttcIndexAttr, 0);
        int resourceIdAttr = array.hasValue(FontResources.Styleable.FontFamilyFont_font) ? FontResources.Styleable.FontFamilyFont_font : FontResources.Styleable.FontFamilyFont_fontFallback;
        // The same attribute is kept both as a resource id (0 when it is not a reference) and as
        // its string value.
        int resourceId = array.getResourceId(resourceIdAttr, 0);
        String filename = array.getString(resourceIdAttr);
        array.recycle();
        // Consumes the font element's contents up to its end tag, so the caller's loop resumes at
        // the next sibling.
        while (parser.next() != XmlPullParser.END_TAG) {
            skipElement(parser);
        }
        return new FontFile(filename, weight, italic, variationSettings, ttcIndex, resourceId);
    }

    /**
     * Expects the parser on a start tag and leaves it on the matching end tag. For <a><b/></a>
     * starting at a, depth goes from 1 to 2 at b's start, back to 1 at b's end, and to 0 at a's
     * end.
     */
    private static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            int next = parser.next();
            if (next == XmlPullParser.START_TAG) {
                depth++;
            } else if (next == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }

    public interface FontResult {
    }

    /**
     * Provider result: the request built from id, name, author and certificates, with the family
     * tag's style and weight and its systemFamilyName as the fallback name.
     */
    public static final class FontFamilyResult implements FontResult {
        private final String fallbackFamilyName;
        private final FontProviderRequest family;
        private final int style;
        private final int weight;

        public FontFamilyResult(FontProviderRequest family, int style, int weight, String fallbackFamilyName) {
            this.family = family;
            this.style = style;
            this.weight = weight;
            this.fallbackFamilyName = fallbackFamilyName;
        }

        public FontProviderRequest getFamily() {
            return family;
        }

        public int getStyle() {
            return style;
        }

        public int getWeight() {
            return weight;
        }

        public String getFallbackFamilyName() {
            return fallbackFamilyName;
        }
    }

    public static final class FontFamily implements FontResult {
        private final FontFile[] fonts;

        /**
         * Stores the given array itself, and getFonts hands back that same array.
         */
        public FontFamily(FontFile[] fonts) {
            this.fonts = fonts;
        }

        public FontFile[] getFonts() {
            return fonts;
        }
    }

    public static final class FontFile {
        private final String fileName;
        private final int ttcIndex;
        private final String variationSettings;
        private final int weight;
        private final boolean italic;
        private final int resourceId;

        /**
         * Argument order differs from field order; readFont passes filename, weight, italic,
         * variationSettings, ttcIndex, resourceId.
         */
        public FontFile(String fileName, int weight, boolean italic, String variationSettings, int ttcIndex, int resourceId) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }

        public String getFileName() {
            return fileName;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }

        public String getVariationSettings() {
            return variationSettings;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public int getResourceId() {
            return resourceId;
        }
    }
}
