package o;

import com.urbanairship.http.RequestException;

public class PlatformNames {
    /**
     * Only ids 1 and 2 pass. Any other id maps to "unknown" and throws RequestException.
     */
    public static String validPlatformName(int i) throws RequestException {
        String platformNameOf = platformNameOf(i);
        if (!platformNameOf.equals("unknown")) {
            return platformNameOf;
        }
        throw new RequestException("Invalid platform");
    }

    public static String platformNameOf(int i) {
        if (i == 1) {
            return "amazon";
        }
        if (i != 2) {
            return "unknown";
        }
        return "android";
    }

    /**
     * Ids 1 and 2 map to themselves; every other id maps to -1.
     */
    public static int platformIdOf(int i) {
        if (i == 1) {
            return 1;
        }
        if (i != 2) {
            return -1;
        }
        return 2;
    }
}
