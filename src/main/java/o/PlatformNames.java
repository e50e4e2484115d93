/*
 * Maps integer platform codes to names and IDs: 1 is amazon, 2 is android, and any other value
 * counts as unknown, or -1 as an ID.
 */
package o;

import com.urbanairship.http.RequestException;

public class PlatformNames {
    /**
     * Same lookup as platformNameOf, but an unknown code becomes a RequestException. For example,
     * 2 returns android and 5 throws Invalid platform.
     */
    public static String validPlatformName(int platform) throws RequestException {
        String platformName = platformNameOf(platform);
        if (!platformName.equals("unknown")) {
            return platformName;
        }
        throw new RequestException("Invalid platform");
    }

    public static String platformNameOf(int platform) {
        if (platform == 1) {
            return "amazon";
        }
        if (platform != 2) {
            return "unknown";
        }
        return "android";
    }

    /**
     * Returns 1 and 2 unchanged and -1 for every other value, e.g. 0 or 3 gives -1.
     */
    public static int platformIdOf(int platform) {
        if (platform == 1) {
            return 1;
        }
        if (platform != 2) {
            return -1;
        }
        return 2;
    }
}
