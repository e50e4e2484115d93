/*
 * Validates the platform level, configuration, user opt-out, session sampling, local config asset,
 * permission and calling process before recording starts, then rewrites the configured url. The
 * constructor builds a fixed, ordered list of checks that close over the context, the config map,
 * the permission checker and the assets reader. runChecks walks that list and stops at the first
 * check that throws h, so later checks and the url override run only when every earlier check
 * passed. The sampling check also writes monitorSession into the shared config.
 */
package o;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.soltefen.mobile.tasks.h;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * SdkStartup will run pre initialization checks to ensure system requirements are met, otherwise throw
 * {@link h}
 *
 */
public class SdkStartup {

    public static final Logger LOGGER = LoggerFactory.getLogger(SdkStartup.class);
    /**
     * Inclusive range of accepted platform levels: 16 through 34 pass, 15 fails the first check
     * and 35 fails the second.
     */
    public static final Integer minSdk = 16;
    public static final Integer maxSdk = 34;
    public final Collection<StartupCheck> startupChecks;
    public final MatchesConfig$Matches config;

    /**
     * Builds the default permission checker and assets reader from the context and delegates to
     * the full constructor.
     */
    public SdkStartup(Context context, StartupSettings startupSettings, MatchesConfig$Matches config) {
        this(context,
                startupSettings,
                config,
                PermissionCheckerFactory.create(context),
                new AssetsReader(context));
    }

    /**
     * Takes its collaborators as arguments so they can be replaced. Nothing is checked here; they
     * are only captured by the anonymous checks that runChecks later calls.
     */
    public SdkStartup(Context context,
                      StartupSettings startupSettings,
                      MatchesConfig$Matches config,
                      PermissionChecker permissionManager,
                      AssetsReader assetsReader) {
        this.config = config;
        // Order matters: the list order is fixed and runChecks throws on the first failure, so for
        // example an unsupported platform level is reported before any configuration problem.
        startupChecks = Arrays.asList(new StartupCheck() {
            @Override
            public void check() throws h {
                if (Build.VERSION.SDK_INT < minSdk()) {
                    throw new h("Insufficient sdk level, Soltefen Agent requires SDK level " +
                            SdkStartup.minSdk + " to run", 0);
                }
            }
        }, new StartupCheck() {
            @Override
            public void check() throws h {
                if (Build.VERSION.SDK_INT > maxSdk()) {
                    throw new h(String.format("SDK level unsupported. latest supported SDK is %s", maxSdk()), 1);
                }
            }
        }, new StartupCheck() {
            @Override
            public void check() throws h {
                // A missing url, or one that URLUtil does not accept as a valid url, fails here.
                String url = (String) config.get("url");
                if (url == null || !URLUtil.isValidUrl(url)) {
                    throw new h(String.format("Service not configured properly, no meta-data for key %s\n please add a meta-data field with this key to Soltefen service in your application manifest ",
                            "url"),
                            3);
                }
            }
        }, new StartupCheck() {
            @Override
            public void check() throws h {
                String appId = (String) config.get("appid");
                if (appId == null) {

                    throw new h(String.format("SDK StartupSettings or Glassboxjob service not configured properly, no %s is configured in your StartupSettings or no meta-data for key %s\n in Glassboxjob service in your application manifest ",
                            "appid",
                            "appid"),
                            3);
                }
                // The application id must be five hyphen-separated hex groups of 8, 4, 4, 4 and 12
                // digits in either case, e.g. 123e4567-e89b-12d3-a456-426614174000. The ^ and $
                // anchors make find require the whole string to match.
                if (!Pattern.compile("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$",
                        Pattern.CASE_INSENSITIVE).matcher(appId).find()) {
                    throw new h(String.format("SDK StartupSettings or Glassboxjob service not configured properly, invalid %s was provided \n in StartupSettings or in meta-data for key %s\n in Glassboxjob service in your application manifest ",
                            "appid",
                            "appid"),
                            3);
                }
            }
        }, new StartupCheck() {
            @Override
            public void check() throws h {
                String cuid = (String) config.get("CUID");
                // CUID is optional: null passes, "abc" (length 3) fails and "abcd" passes.
                if (cuid != null && cuid.length() < 4) {
                    throw new h(String.format("Session didn't start, CUID:%s format is invalid,CUID must be at least 4 characters long!", cuid), 3);
                }
            }
        }, new StartupCheck() {
            @Override
            public void check() throws h {
                // Reads the persisted optOut flag; when it is true, startup stops here.
                LocalPreferences target = new LocalPreferences(context);
                if (target.getBoolean("optOut")) {
                    throw new h("User has opted out from Session monitoring", 8);
                }
            }
        }, new StartupCheck() {
            @Override
            public void check() throws h {
                // Both ratios may be null. They are passed to checkSampling together with a
                // callback that receives the monitoring decision as a Boolean.
                final Integer remoteRatio = config.getValue("monitorSessionRatio", null);
                final Integer deviceRatio = config.getValue("deviceMonitorSessionRation", null);
                try {
                    SessionSampler.checkSampling(context, deviceRatio, remoteRatio, new ThrowingFunction() {
                        @Override
                        public Object apply(Object arg) throws Exception {
                            return checkMonitored((Boolean) arg);
                        }

                        // Stores the decision in the config before failing, so monitorSession is
                        // recorded as false even when the check throws.
                        public Void checkMonitored(Boolean isMonitored) throws h {
                            config.put("monitorSession", isMonitored);
                            if (!isMonitored) {
                                throw new h("Session configured to not be monitored", 8);
                            }
                            return null;
                        }
                    });
                } catch (h ex) {
                    throw ex;
                } catch (Exception e) {
                    LOGGER.logThrowable('e', "this exception shouldn't happen.. ", e);
                }
            }
        }, new StartupCheck() {
            @Override
            public void check() throws h {
                String configPath = config.getValue("configPath", null);
                boolean sensitiveDataHardeningConfiguration = config.getValue("sensitiveDataHardeningConfiguration", Boolean.FALSE);
                // With a path set, the asset must have non-empty content that passes the JSON
                // validation. Without a path, enabling the hardening flag fails the check.
                if (!TextUtils.isEmpty(configPath)) {
                    String configurationContent = assetsReader.read(configPath);
                    if (TextUtils.isEmpty(configurationContent)) {
                        throw new h(String.format("Can't load configuration file from assets folder in path %s", configPath), 6);
                    }
                    try {
                        EyeViewException.validate(configurationContent);
                    } catch (JSONException e) {
                        throw new h(String.format("invalid json %s", configurationContent), 7);
                    }
                } else if (sensitiveDataHardeningConfiguration) {
                    throw new h("Sensitive data hardening configuration setting is not applicable without the local config setting. Did you forget to add local config path to start up settings?", 9);
                }
            }
        }, new StartupCheck() {
            @Override
            public void check() throws h {
                // INTERNET is the only permission these checks require.
                if (!permissionManager.hasPermission("android.permission.INTERNET")) {
                    throw new h(String.format("%s permission is required.", "android.permission.INTERNET"), 5);
                }
            }
        }, new StartupCheck() {
            @Override
            public void check() throws h {
                // Skipped when the config is not enabled, when no ActivityManager is available, or
                // when fewer than two processes are listed.
                if (config.isEnabled()) {
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    if (am == null) {
                        return;
                    }
                    int pid = Process.myPid();
                    // getting the running processes of the device
                    List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                    if (runningProcesses == null || runningProcesses.size() < 2) {
                        return;
                    }
                    for (ActivityManager.RunningAppProcessInfo process : runningProcesses) {
                        String remoteReceiverServiceClassName = config.getProcessName();
                        // Only the entry for this pid can match. It fails when its name equals the
                        // configured process name or when it is not in the foreground, so a
                        // background start of this process also throws.
                        if ((process.pid == pid) && (process.processName.equals(remoteReceiverServiceClassName)
                                || ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND != process.importance)) {
                            LOGGER.log('e', "detected what most likely is an invocation from a remote service running on a separated process. process name %s", remoteReceiverServiceClassName);
                            throw new h("Detected Recursive invocation, Are you calling Glassbox sdk from An App onCreate method", 4);
                        }
                    }
                }
            }
        }
        );
    }

    /**
     * Runs every startup check and then applies the configuration overrides.
     *
     * @throws h start up check failure
     */
    public void runChecks() throws h {
        // A check that throws ends the loop, so applyConfigOverrides never runs and the config url
        // is left untouched.
        for (StartupCheck check : startupChecks) {
            check.check();
        }
        applyConfigOverrides();
    }

    /**
     * Replaces the config url with the value SDKRuntimeException.withCuid builds from the current
     * url and CUID, either of which may be null.
     */
    public final void applyConfigOverrides() {
        String url = config.getValue("url", null);
        String cuid = config.getValue("CUID", null);
        config.put("url", SDKRuntimeException.withCuid(url, cuid));
    }

    /**
     * Returns the context itself when it is an Application, or else its application context when
     * that is one. A null context fails inside the try, is logged, and ends in the same exception
     * as a non-application context.
     */
    public static Application toApplication(Context context) throws GlassboxRecordingException {
        Application application = null;
        try {
            if (context instanceof Application) {
                application = (Application) context;
            } else if (context.getApplicationContext() instanceof Application) {
                application = (Application) context.getApplicationContext();
            }
        } catch (Exception ex) {
            LOGGER.log('e', "Failed extracting application context %s", ex.getMessage());
        }
        if (application == null) {
            throw new GlassboxRecordingException("Provided context is not application context or context was not provided, please provide an application context via glassbox startup settings");
        }
        return application;
    }

    public static Integer minSdk() {
        return minSdk;
    }

    public static Integer maxSdk() {
        return maxSdk;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * A single precondition: check returns normally on success and throws h to abort startup.
     */
    public interface StartupCheck {
        void check() throws h;
    }
}
