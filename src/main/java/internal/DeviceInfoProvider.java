/*
 * Gathers device, display, app, memory, CPU and root information into one shared static
 * DeviceInfo. getInstance creates and fully populates that object once, holding the class lock,
 * and each later call only refreshes the screen, network and display values. updateIfPresent runs
 * a full populate again, but only once an instance exists. populate also reads stored preferences
 * to set the first-launch flags, and markAppLaunched writes the keys that clear those flags. Some
 * helpers start shell processes: getprop for system properties, and which su for root detection.
 */
package internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfoProvider {
    public static final Logger logger = LoggerFactory.getLogger(DeviceInfoProvider.class);
    /**
     * The US locale gives a '.' decimal separator, which round needs because it parses the
     * formatted text back with Double.parseDouble.
     */
    public static DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance(LocaleUtil.getUsLocale());

    /**
     * The shared singleton stays null until getInstance runs; refresh and populate dereference it
     * without a check.
     */
    public static DeviceInfo instance;

    /**
     * We only want two decimal places.
     */
    static {
        // Applying this pattern replaces the currency pattern, so the output has no currency
        // symbol and parses as a plain number.
        decimalFormat.applyPattern("##.##");
    }

    public static String getOrientation(Context appContext) {
        int orientation;
        Display disp = getDisplay(appContext);
        if (disp != null) {
            orientation = disp.getRotation();
        } else {
            // With no display, rotation 0 is used, the same value as the natural orientation.
            orientation = 0;
        }
        return OrientationUtil.orientationName(orientation);
    }

    /**
     * Reads the system properties from the output of getprop.
     *
     * @return Device properties.
     */
    public static Properties getDeviceProperties() {
        Properties props = new Properties();
        // A line such as "[ro.build.version.sdk]: [30]" gives key ro.build.version.sdk and value
        // 30; a line with an empty value "[]" does not match and is skipped.
        Pattern propertyPattern = Pattern.compile("^\\[(.+)\\]:.*\\[(.+?)\\]$");
        String line;
        BufferedReader br = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop");
            br = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // read all lines
            while ((line = br.readLine()) != null) {
                Matcher matcher = propertyPattern.matcher(line);
                if (matcher.matches()) {
                    props.put(matcher.group(1), matcher.group(2));
                }
            }
        } catch (Exception e) {
            // On failure, the properties parsed so far are still returned, which may be none.
            logger.logThrowable('e', "getDeviceProperties", e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    logger.logThrowable('e', "Failed closing stream", e);
                }
            }
            // The process is destroyed even after a full read, so no getprop child is left
            // running.
            if (p != null) {
                p.destroy();
            }
        }
        return props;
    }

    public static void setAppInfo(Context appContext, DeviceInfo deviceInfo) {
        try {
            PackageManager packageManager = appContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            // versionName is passed together with versionCode, and again alone on the next line.
            deviceInfo.setAppVersion(packageInfo.versionName, packageInfo.versionCode);
            deviceInfo.setAppVersionName(packageInfo.versionName);
            // if possible set application name
            CharSequence appName = "unknown";
            ApplicationInfo info = packageInfo.applicationInfo;
            if (info != null) {
                appName = packageManager.getApplicationLabel(info);
            }
            if (appName != null) {
                deviceInfo.setAppName(appName.toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On either failure, any fields already set stay as they are and the rest are left
            // untouched.
            logger.log('e', "could not retrieve PackageInfo for package %s", appContext.getPackageName());
        } catch (Resources.NotFoundException e) {
            logger.log('e', "could not found resource string for app label");
        }
    }

    /**
     * The value is formatted to at most two decimals and parsed back, e.g. 5.678 becomes "5.68"
     * and then 5.68.
     */
    public static double round(double preciseRes) {
        return Double.parseDouble(decimalFormat.format(preciseRes));
    }

    public static int getRamMb(ActivityManager activityManager) {
        int ramMb;
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            long bytes = memoryInfo.totalMem;
            // Bytes are converted to MB, and the MB value is rounded to the nearest power of two
            // in log space, e.g. 3,900,000,000 bytes is 3719 MB, log2 is about 11.86, which rounds
            // to 12, giving 4096. Values above about 2896 MB round up to 4096, and values below
            // round down to 2048.
            bytes /= 1048576L;
            double log = Math.log((double) bytes);
            double normalizer = Math.log(2.0);
            double ratio = log / normalizer;
            ratio = Math.round(ratio);
            double result = Math.pow(2.0, ratio);
            ramMb = (int) result;
        } catch (Exception e) {
            logger.logThrowable('e', "failed to get device RAM", e);
            // -1 marks that the RAM could not be read.
            ramMb = -1;
        }
        return ramMb;
    }

    public static Display getDisplay(Context appContext) {
        DisplayManager displayManager = (DisplayManager) appContext.getSystemService(Context.DISPLAY_SERVICE);
        // Display id 0 is the default display; the result can be null.
        return displayManager.getDisplay(0);
    }

    public static String getCpuAbi() {
        // getSystemProperty starts a new getprop process on each call.
        String abi = getSystemProperty("ro.product.cpu.abi2");
        if (abi == null) {
            String[] supportedAbis = Build.SUPPORTED_ABIS;
            // When the property is absent, the first entry of SUPPORTED_ABIS is used; if that
            // array is empty, null is returned.
            if (supportedAbis.length > 0) {
                abi = supportedAbis[0];
            }
        }
        return abi;
    }

    public static String getSystemProperty(String propertyName) {
        Properties props = getDeviceProperties();
        String val = props.getProperty(propertyName);
        return val;
    }

    public static void markAppLaunched(Preferences preferences) {
        // Nothing is recorded until getInstance has created the instance, because the version key
        // needs the app version.
        if (instance == null) {
            return;
        }
        // If the app launch hasn't been recorded
        if (preferences.getString("appLaunched") == null) {
            preferences.putString("appLaunched", Boolean.TRUE.toString());
        }
        // If the launch of this app version hasn't been recorded
        String persistKey = StringBuilderFactory.newBuilder("appLaunchedVersion")
                .append(instance.getAppVersion()).toString();
        if (preferences.getString(persistKey) == null) {
            preferences.putString(persistKey, Boolean.TRUE.toString());
        }
    }

    public static void updateIfPresent(Context context) {
        // Holds the same lock as getInstance, so a repopulate cannot overlap with creation or
        // refresh.
        synchronized (DeviceInfoProvider.class) {
            if (instance != null) {
                populate(context);
            }
        }
    }

    public static boolean isRooted() {
        boolean isRooted;
        if (isEmulator()) {
            // Emulators are always reported as not rooted.
            isRooted = false;
        } else {
            String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                    "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                    "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
            isRooted = false;
            for (String path : paths) {
                try {
                    if (new File(path).exists()) {
                        isRooted = true;
                        break;
                    }
                } catch (Exception e) {
                    // A failed check is logged and the loop moves on to the next path.
                    logger.logThrowable('e', "exception while trying to check existence of file %s", e, path);
                }
            }

            if (!isRooted) {
                // Only runs when no su file was found; any output from a which su variant counts
                // as rooted.
                isRooted = hasCommandOutput("/system/xbin/which su")
                        || hasCommandOutput("/system/bin/which su")
                        || hasCommandOutput("which su");
            }
        }
        return isRooted;
    }

    public static boolean isEmulator() {
        try {
            return Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk".equals(Build.PRODUCT);
        } catch (Exception ex) {
            logger.logThrowable('e', "Failed checking if device is emulator", ex);
        }
        // Also reached when reading the Build fields throws.
        return false;
    }

    public static boolean hasCommandOutput(String cmd) {
        boolean hasOutput;
        Process p = null;
        BufferedReader b = null;
        try {
            p = Runtime.getRuntime().exec(cmd);
            b = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // Only the first output line is read; any output at all, even a single line, gives
            // true.
            hasOutput = b.readLine() != null;
        } catch (Throwable ex) {
            // Any Throwable counts as no output, including when the command cannot be started.
            hasOutput = false;
        } finally {
            if (p != null) {
                p.destroy();
            }
            if (b != null) {
                try {
                    b.close();
                } catch (IOException e) {
                    logger.logThrowable('e', "Failed closing stream", e);
                }
            }
        }
        return hasOutput;
    }

    public static Point getScreenSize(Context appContext) {
        Display display = getDisplay(appContext);
        if (display == null) {
            logger.log('e', "failed to retrieve Display");
            return null;
        } else {
            Point deviceSize = new Point();
            // getRealSize reports the full display size, without removing system decorations.
            display.getRealSize(deviceSize);
            return deviceSize;
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static void fillDisplayMetrics(DeviceInfo deviceInfo, Context appContext) {
        Display display = getDisplay(appContext);
        if (display != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // getMetrics may leave out system decorations, so these values can differ from those
            // from getScreenSize.
            display.getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            float xDpi = metrics.xdpi;
            float yDpi = metrics.ydpi;
            // Physical inches are pixels divided by dpi, e.g. 1080 px at 420 dpi is 2.57 and 2340
            // px at 420 dpi is 5.57. The diagonal is computed from the unrounded sides,
            // sqrt(2.571² + 5.571²) ≈ 6.14.
            double screenWidth = width / xDpi;
            double screenHeight = height / yDpi;
            deviceInfo.setScreenHeightInches(round(screenHeight));
            deviceInfo.setScreenWidthInches(round(screenWidth));
            double x = Math.pow(screenWidth, 2.0D);
            double y = Math.pow(screenHeight, 2.0D);
            deviceInfo.setScreenDiagonalInches(round(Math.sqrt(x + y)));
        } else {
            logger.log('e', "failed to retrieve Display metrics");
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static DeviceInfo getInstance(Context context) {
        synchronized (DeviceInfoProvider.class) {
            if (instance == null) {
                instance = new DeviceInfo();
                // The first call runs the full populate; later calls only refresh the values that
                // can change while the app runs.
                return populate(context);
            } else {
                refresh(context);
                return instance;
            }
        }
    }

    /**
     * Updates the screen, network and display values of the existing instance.
     */
    public static void refresh(Context context) {
        // Requires the instance to exist; only the screen size, connection type, density and
        // display metrics are updated.
        instance.setScreenSize(getScreenSize(context));
        instance.setConnectionType(NetworkUtil.getConnectionType(context));
        instance.setDensity(NetworkUtil.getNetworkSpeed(context));
        instance.setDensity(getDensityDpi(context));
        fillDisplayMetrics(instance, context);
    }

    public static int getDensityDpi(Context context) {
        // 320 dpi is used when resources or their metrics are null.
        int density = 320;
        Resources resources = context.getResources();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                density = displayMetrics.densityDpi;
            }
        }
        return density;
    }

    /**
     * Fills all values of the instance and the launch flags.
     */
    public static DeviceInfo populate(Context context) {
        if (context == null) {
            // The instance must already exist; getInstance and updateIfPresent only call this
            // while holding the class lock.
            throw new NullPointerException("Context can't be null");
        }
        instance.setScreenSize(getScreenSize(context));
        fillDisplayMetrics(instance, context);
        setAppInfo(context, instance);
        instance.setOsVersion(getOsVersion());
        instance.setManufacturer(getManufacturer());
        instance.setModel(getModel());
        instance.setRamMb(getRamMb((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)));
        instance.setCore(getCpuAbi());
        instance.setConnectionType(NetworkUtil.getConnectionType(context));
        instance.setDensity(NetworkUtil.getNetworkSpeed(context));
        instance.setDensity(getDensityDpi(context));

        instance.setOrientation(getOrientation(context));
        instance.setRooted(isRooted());

        instance.setTablet(isTablet(context));

        Preferences preferences = new Preferences(context);
        // if no configuration has been found - this is first app launch
        boolean firstLaunch = preferences.getString("soltefen_configuration") == null;
        boolean reportAppLaunch = preferences.getString("appReportLaunched") != null;
        // "appReportLaunched" keeps the flag true on later starts, even after a configuration
        // exists, until markAppLaunched writes "appLaunched".
        boolean firstLaunchNotRecorded = preferences.getString("appLaunched") == null && (firstLaunch || reportAppLaunch);
        instance.setFirstLaunch(firstLaunchNotRecorded);

        // if the launch of this app version hasn't been recorded, this is the first launch after upgrade
        boolean firstLaunchAfterUpgrade = preferences.getString("appLaunchedVersion" + instance.getAppVersion()) == null;
        instance.setFirstLaunchAfterUpgrade(firstLaunchAfterUpgrade);

        if (firstLaunch) {
            preferences.putString("appReportLaunched", Boolean.TRUE.toString());
        }

        return instance;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static boolean isTablet(Context context) {
        // True for the large and xlarge screen-size buckets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
