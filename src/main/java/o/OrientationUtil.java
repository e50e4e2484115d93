/*
 * Converts orientation names to codes 0, 1 and 2 and back; parseOrientation and orientationLabel
 * round-trip "Undefined", "Portrait" and "Landscape".
 */
package o;

public class OrientationUtil {

    public static int parseOrientation(String strOrientation) {
        // Null and any unrecognized string, "Portrait" included, fall back to code 1.
        if (strOrientation == null) {
            return 1;
        }
        if (!strOrientation.equals("Landscape")) {
            if (!strOrientation.equals("Undefined")) {
                return 1;
            }
            return 0;
        }
        return 2;
    }

    public static String orientationName(int orientation) {
        // Codes 0 and 2 both give "Portrait"; any other code gives "Landscape".
        if (orientation == 0 || 2 == orientation) {
            return "Portrait";
        }
        return "Landscape";
    }

    public static String orientationLabel(int orientation) {
        if (orientation == 0) {
            return "Undefined";
        }
        if (orientation != 2) {
            return "Portrait";
        }
        return "Landscape";
    }
}
