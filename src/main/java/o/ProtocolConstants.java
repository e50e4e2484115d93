/*
 * Holds static protocol constants, all assigned once in the static initializer. They are an
 * enabled flag, an empty key array, an initially empty list of JSON entries, two supported version
 * strings, one- and two-character code arrays, and SDK version and build strings.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ProtocolConstants {
    private static int seed = 0;
    private static int stateCounter = 1;

    public static final boolean isEnabled;

    public static final char[] cipherKeyChars;
    public static final List<JSONObject> jsonEntries;
    public static final List<String> supportedVersions;
    public static final char[] flagY;
    public static final char[] flagY2;
    public static final char[] flagN;
    public static final char[] codes01;
    public static final char[] codes06;
    /**
     * Unlike the fields above, these two are not final and can be reassigned later.
     */
    public static String sdkVersion;
    public static String sdkBuild;

    static {
        isEnabled = true;
        cipherKeyChars = new char[0];
        jsonEntries = new ArrayList<>();
        // Arrays.asList returns a fixed-size list, so add or remove throws
        // UnsupportedOperationException, while set can still replace an element.
        supportedVersions = Arrays.asList("2.1.0", "2.2.0");
        flagY = "Y".toCharArray();
        flagY2 = "Y".toCharArray();
        flagN = "N".toCharArray();
        codes01 = "01".toCharArray();
        codes06 = "06".toCharArray();
        sdkVersion = "3DS_LOA_SDK_CACC_020100_00063";
        sdkBuild = "2.2.7-5";

        int t = seed;
        int s = ((t & 0xF) << 1) + (t ^ 0xF);
        stateCounter = s % 128;
        if (s % 2 == 0) {
            throw null;
        }
    }
}
