/*
 * Classifies the device's active network through ConnectivityManager, gated by a static permission
 * flag. initPermission must run first: until it records that ACCESS_NETWORK_STATE is granted,
 * getConnectionType answers Unknown and getNetworkClass answers null. Each isX check fetches the
 * active NetworkInfo anew, and getConnectionType tries them in a fixed order, so a single call may
 * query the system several times.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /**
     * Connection types reported by {@link #getConnectionType(Context)}.
     */
    public enum ConnectionType {

        Unknown ("Unknown"),
        NotConnected("Offline"),
        Wifi("Wifi"),
        Mobile("Mobile"),
        Ethernet("Ethernet");

        public String label;

        ConnectionType(String label) {
            this.label = label;
        }

        /**
         * Gives the label rather than the constant name, so NotConnected prints as Offline.
         */
        @Override
        public String toString() {
            return label;
        }
    }


    /**
     * Shared by every caller and false until initPermission sets it; both public classifiers read
     * it before touching the system service.
     */
    public static boolean hasPermission = false;

    public static void initPermission(SLE context) {
        hasPermission = context.isPermissionGranted("android.permission.ACCESS_NETWORK_STATE");
    }

    public static ConnectionType getUnknownType() {
        return ConnectionType.Unknown;
    }

    /**
     * Reads the currently active network from the system connectivity service; the result can be
     * null when no network is active.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static ConnectionType getConnectionType(Context context) {
        if (!hasPermission) return getUnknownType();

        // Connectivity is checked before type, so a missing or disconnected active network yields
        // NotConnected. A connected network that is not Wi-Fi, mobile or Ethernet falls through to
        // Unknown.
        if (!isConnected(context)) return ConnectionType.NotConnected;
        if (isWifi(context)) return ConnectionType.Wifi;
        if (isMobile(context)) return ConnectionType.Mobile;
        if (isEthernet(context)) return ConnectionType.Ethernet;
        return ConnectionType.Unknown;
    }

    /**
     * A null result from getActiveNetworkInfo, meaning no active network, counts as not connected,
     * and the type checks below treat it the same way.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    public static boolean isWifi(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        return (activeNetwork != null && activeNetwork.isConnected() && ConnectivityManager.TYPE_WIFI == activeNetwork.getType());
    }

    public static boolean isMobile(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        return (activeNetwork != null && activeNetwork.isConnected() && ConnectivityManager.TYPE_MOBILE == activeNetwork.getType());
    }

    public static boolean isEthernet(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        return (activeNetwork != null && activeNetwork.isConnected() && ConnectivityManager.TYPE_ETHERNET == activeNetwork.getType());
    }

    /**
     * Returns a generation label only for a connected mobile network whose subtype is listed. For
     * example, LTE gives Mobile_4G, while Wi-Fi, an unlisted subtype or a missing permission gives
     * null.
     */
    public static String getNetworkClass(Context context) {
        if (!hasPermission) return null;

        if (isMobile(context)) {
            NetworkInfo mNetwork = getActiveNetworkInfo(context);
            switch (mNetwork.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return "Mobile_2G";

                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return "Mobile_3G";

                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                case 19: // LTE carrier aggregation
                    return "Mobile_4G";

                case TelephonyManager.NETWORK_TYPE_NR:
                    return "Mobile_5G";
            }
        }
        return null;
    }
}
