/*
 * Checks that the app's launcher Activity sends a user with no session to the welcome screen and
 * finishes itself. The launcher is found from the package manager's launch intent, so the test
 * follows whatever the manifest declares. A class-level assumption skips the class when the splash
 * class cannot be loaded. The test then polls the main looper and the application's queue of
 * started activities until an Intent appears or five seconds pass.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The program's start: the launcher Activity (the splash) runs its start-up checks and sends a new
 * user (no session) on to the welcome screen, finishing itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppStart.PlayServicesPresent.class)
public class SplashRouteTest {

    /** Until the splash builds (it waits for the main screen), there is no start to test. */
    @BeforeClass
    public static void startIsBuilt() {
        // A false assumption here marks every test in the class as skipped rather than failed,
        // because it runs once before any test.
        Assume.assumeTrue("the splash is in the build", exists("com.jaldara.emea.splash.SplashActivity"));
    }

    @Test
    public void newUserGoesFromSplashToWelcome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry. If there is none, it is null
        // and the next statement throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        // setup() takes the Activity through create, start and resume. asSubclass throws if the
        // named class is not an Activity.
        ActivityController<? extends Activity> splash =
            Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent next = null;
        // Each pass idles the main looper and then checks for a started Activity. The 20 ms sleeps
        // let real time pass, so work that reaches the main looper after setup is still picked up,
        // for at most about 250 passes.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }

        assertNotNull("the splash started no screen", next);
        assertEquals("com.jaldara.emea.account.welcome.WelcomeHomeActivity", next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    /**
     * Class.forName also initialises the class. Only ClassNotFoundException gives false; other
     * loading errors propagate.
     */
    private static boolean exists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
