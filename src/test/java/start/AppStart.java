package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of starting the app (README: ./start): the backend replacement on this machine, then
 * Robolectric creates the Application from the manifest and launches the launcher Activity. Each step of
 * -Dstart.steps acts as a person would; after each the screen is printed and written to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppStart.PlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static backend.BackendServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request code each Activity was started with (-1: not for a result), as the system keeps it per start. */
    private final java.util.Map<ActivityController<? extends Activity>, Integer> requestCodes = new java.util.HashMap<>();
    private int shot;
    private final java.util.Set<String> pagesLoaded = new java.util.HashSet<>();
    private Object answered;
    private android.widget.Toast lastToast;
    private final java.util.Map<java.util.UUID, String> workShown = new java.util.HashMap<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // the port may still be held for a moment by another run on this machine
        for (int tries = 0; ; tries++) {
            try {
                server = backend.BackendServer.start(Host.PORT);
                // leading server: steps are the backend's state before the app starts (its settings are read once per start)
                for (String step : steps()) {
                    if (!step.startsWith("server:")) break;
                    new AppStart().act(step);
                }
                return;
            } catch (java.net.BindException e) {
                if (tries == 120) throw e;
                Thread.sleep(1000);
            }
        }
    }

    @AfterClass
    public static void stopBackend() {
        if (server != null) server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.giveLocation(app, 51.5115, -0.1235);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class); // the manifest's provider, as a phone starts it
        launch(launch);
        settle(1500);
        show("start");
        boolean leading = true;
        for (String step : steps()) {
            if (leading && step.startsWith("server:")) continue;
            leading = false;
            act(step.trim());
            settle(1500);
            show(step.trim());
        }
    }

    private static List<String> steps() {
        List<String> steps = new ArrayList<>();
        for (String step : System.getProperty("start.steps", "").split("\n")) if (!step.isBlank()) steps.add(step.trim());
        return steps;
    }

    private void act(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            // tap:LABEL@ROW taps LABEL in the list row that shows ROW
            View v = arg.contains("@") ? Host.findIn(arg.substring(arg.lastIndexOf('@') + 1), arg.substring(0, arg.lastIndexOf('@')), top()) : Host.find(arg, top());
            Runnable link = v == null ? Host.findLink(arg) : null;
            if (v == null && link == null) throw new AssertionError("no view with text or id '" + arg + "'");
            if (v != null && v.getParent() instanceof android.widget.AdapterView && !v.hasOnClickListeners()) {
                // a row of a list (a drop-down's choices): the list takes the tap, unless the row takes its own clicks
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
            } else if (v != null) v.performClick(); else link.run();
        } else if (step.startsWith("type:")) {
            String[] kv = arg.split("=", 2);
            View v = Host.find(kv[0], top());
            if (!(v instanceof EditText)) throw new AssertionError("no field '" + kv[0] + "'");
            v.requestFocus();
            ((EditText) v).setText(kv.length > 1 ? kv[1] : "");
        } else if (step.equals("back")) {
            List<View> roots = Host.roots();
            View above = roots.isEmpty() ? null : roots.get(roots.size() - 1);
            if (above != null && above != top().getWindow().getDecorView()) {
                // a dialog, sheet or list shown above the screen takes the back key, as on a phone
                above.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                above.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            } else {
                top().onBackPressed();
            }
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(arg));
        } else if (step.startsWith("menu:")) {
            Host.pressMenuKey(top(), arg);
        } else if (step.startsWith("intent:")) {
            launch(new Intent().setClassName(top(), arg)); // as the host (a launcher, adb's am start) would
        } else if (step.equals("background")) {
            // Home pressed, then the app brought back: the process goes to the background in between
            stack.peek().pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            stack.peek().restart().resume();
        } else if (step.startsWith("push:")) {
            Host.deliverPush(arg);
        } else if (step.startsWith("link:")) {
            Host.openDeepLink(arg);
        } else if (step.startsWith("open:")) {
            // a link on the phone (a campaign page, a mail) that opens the app's launcher screen with its address
            Application app = RuntimeEnvironment.getApplication();
            launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(arg)));
        } else if (step.startsWith("call:")) {
            // a screen whose caller the tree lacks: the top Activity's own public member, called as that caller would
            top().getClass().getMethod(arg).invoke(top());
        } else if (step.startsWith("web:")) {
            Host.submitWebForm(arg);
        } else if (step.startsWith("scroll:")) { // a swipe: item N of a list or pager comes into view
            String[] kv = arg.split("=", 2);
            View v = Host.find(kv[0], top());
            if (v instanceof androidx.recyclerview.widget.RecyclerView) ((androidx.recyclerview.widget.RecyclerView) v).smoothScrollToPosition(Integer.parseInt(kv[1]));
            else ((androidx.viewpager.widget.ViewPager) v).setCurrentItem(Integer.parseInt(kv[1]));
        } else if (step.startsWith("setting:")) { // a developer switch (app_settings), as a debug build's tweaks screen sets it
            String[] kv = arg.split("=", 2);
            top().getSharedPreferences("app_settings", 0).edit().putBoolean(kv[0], Boolean.parseBoolean(kv[1])).commit();
        } else if (step.startsWith("server:")) { // the world acts on the backend: sessions run out, a newer app required, off the network
            if (arg.equals("expire-session")) server.expireSessions();
            else if (arg.startsWith("min-version=")) server.requireAppVersion(arg.substring(12));
            else if (arg.equals("down")) server.stop();
            else if (arg.startsWith("ordering=")) server.setOrdering(arg.endsWith("=on"));
            else throw new AssertionError("unknown server step '" + arg + "' (expire-session, min-version=V, ordering=on|off, down)");
        } else {
            throw new AssertionError("unknown step '" + step + "' (tap:, type:, back, background, wait:, menu:, intent:, push:, link:, open:, call:, web:, scroll:, setting:, server:)");
        }
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("==> " + cls.getName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(c);
        c.setup();
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Runs the main looper for about ms, following Activities that are started or finished meanwhile. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // the app's clock runs as the host waits (delays, debounces)
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
            if (asked != null && asked != answered) { // the system's permission dialog: the person allows
                answered = asked;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // every start is logged with its request code too (same order): taken here, not looked up by intent later
            int requestCode = next == null || stack.isEmpty() ? -1 : shadowOf(top()).getNextStartedActivityForResult().requestCode;
            if (next != null && next.getComponent() != null) {
                launch(next);
                requestCodes.put(stack.peek(), requestCode);
                end = System.currentTimeMillis() + ms;
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                Activity finished = done.pause().stop().destroy().get();
                if (!stack.isEmpty()) {
                    deliverResult(finished, requestCodes.getOrDefault(done, -1), stack.peek().get());
                    stack.peek().restart().resume();
                }
            }
            // an Activity under the top one that finished itself (the splash, once it has routed) goes away too
            stack.removeIf(c -> c != stack.peek() && c.get().isFinishing() && c.destroy() != null);
            if (stack.isEmpty()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** A finished Activity that was started for a result hands its result to the one that started it. */
    private static void deliverResult(Activity finished, int requestCode, Activity caller) {
        // by the code of this start (looking it up by intent finds the latest start of an equal intent, e.g. another
        // AccountActivity started from the one that finished); a plain startActivity has no one to tell
        if (requestCode >= 0) shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** As a phone's web engine would: each page a WebView was given finishes loading, once. */
    private void finishPageLoads(View v) {
        if (v instanceof android.webkit.WebView) {
            android.webkit.WebView web = (android.webkit.WebView) v;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && pagesLoaded.add(System.identityHashCode(web) + url) && shadowOf(web).getWebViewClient() != null) {
                shadowOf(web).getWebViewClient().onPageFinished(web, url);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) finishPageLoads(((ViewGroup) v).getChildAt(i));
        }
    }

    private void show(String step) throws Exception {
        for (View root : Host.roots()) finishPageLoads(root);
        shadowOf(Looper.getMainLooper()).idle();
        if (stack.isEmpty()) {
            System.out.println("---- after " + step + ": no Activity left (the app has closed)");
            return;
        }
        System.out.println("---- after " + step + ": " + top().getClass().getName());
        View decor = top().getWindow().getDecorView();
        List<View> roots = Host.roots();
        // what shows: the top Activity's window and the windows (dialogs, sheets) above it
        int below = roots.indexOf(decor);
        if (below > 0) roots = roots.subList(below, roots.size());
        for (View root : roots) dump(root, 1);
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("  Toast \"" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\"");
        lastToast = toast;
        showWork();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        int[] at = new int[2];
        for (View root : roots) {
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9]+", "_")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("     (picture: " + png.getPath() + ")");
    }

    /** The host's WorkManager: each background work the app scheduled, printed when new or changed. */
    private void showWork() throws Exception {
        List<androidx.work.WorkInfo> all;
        try {
            all = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfos(androidx.work.WorkQuery.fromStates(androidx.work.WorkInfo.State.values())).get();
        } catch (IllegalStateException notInitialised) {
            if (workShown.put(null, "") == null) System.out.println("  Work: WorkManager not initialised");
            return;
        }
        if (all.isEmpty() && workShown.put(null, "") == null) System.out.println("  Work: none scheduled");
        for (androidx.work.WorkInfo w : all) {
            String line = "  Work " + new java.util.TreeSet<>(w.getTags()) + ": " + w.getState() + ", runs " + w.getRunAttemptCount();
            if (!line.equals(workShown.put(w.getId(), line))) System.out.println(line);
        }
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        String id = Host.idName(v);
        if (id != null) line.append(" #").append(id);
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) line.append(" \"").append(text).append('"');
            CharSequence hint = ((TextView) v).getHint();
            if (hint != null && hint.length() > 0) line.append(" hint=\"").append(hint).append('"');
        }
        if (v instanceof android.webkit.WebView && ((android.webkit.WebView) v).getUrl() != null) {
            line.append(" url=\"").append(((android.webkit.WebView) v).getUrl()).append('"');
        }
        if (!v.isEnabled()) line.append(" [disabled]");
        if (v instanceof Checkable) line.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    /** The host has Play services, as a phone does (Robolectric's own answer is "missing"). */
    @Implements(com.google.android.gms.common.GoogleApiAvailability.class)
    public static final class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(android.content.Context context) {
            return com.google.android.gms.common.ConnectionResult.SUCCESS;
        }
    }

    /** Lookups on what the host shows: every window's root view, views by text or id. */
    static final class Host {
        static final int PORT = 8765;

        /** The phone's GPS has a fix (near Covent Garden, London); the app still has to ask for the permission. */
        static void giveLocation(Application app, double lat, double lng) {
            android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
            android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
            shadowOf(manager).simulateLocation(fix);
        }

        static List<View> roots() throws Exception {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            String[] names = (String[]) global.getClass().getMethod("getViewRootNames").invoke(global);
            List<View> roots = new ArrayList<>();
            for (String name : names) {
                View v = (View) global.getClass().getMethod("getRootView", String.class).invoke(global, name);
                if (v != null && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) roots.add(v);
            }
            return roots;
        }

        static View find(String key, Activity top) throws Exception {
            List<View> roots = roots(); // the top Activity's windows only: those under it are hidden
            roots = roots.subList(Math.max(roots.indexOf(top.getWindow().getDecorView()), 0), roots.size());
            for (boolean onScreen : new boolean[] {true, false}) { // what shows on screen first, as a person sees it
                for (int i = roots.size() - 1; i >= 0; i--) {
                    View v = find(roots.get(i), key, onScreen);
                    if (v != null) return v;
                }
            }
            return null;
        }

        /** LABEL in the row (the nearest ancestor of the view showing ROW that holds LABEL). */
        static View findIn(String row, String label, Activity top) throws Exception {
            for (View v = find(row, top); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                View found = find(v, label, true);
                if (found != null) return found;
            }
            return null;
        }

        /** The phone's menu key: the options menu the Activity makes, then its item with this title or id. */
        static void pressMenuKey(Activity activity, String key) {
            android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(activity);
            activity.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
            activity.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu);
            for (int i = 0; i < menu.size(); i++) {
                android.view.MenuItem item = menu.getItem(i);
                String id = item.getItemId() == View.NO_ID ? null : activity.getResources().getResourceEntryName(item.getItemId());
                if (item.isVisible() && (key.equals(id) || key.equalsIgnoreCase(String.valueOf(item.getTitle())))) {
                    activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
                    return;
                }
            }
            throw new AssertionError("no menu item '" + key + "'");
        }

        private static View find(View v, String key, boolean onScreen) {
            if (v.getVisibility() != View.VISIBLE || onScreen && !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = g.getChildCount() - 1; i >= 0; i--) {
                    View found = find(g.getChildAt(i), key, onScreen);
                    if (found != null) return found;
                }
            }
            if (key.equals(idName(v))) return v;
            if (v instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) {
                View clickable = v;
                while (!clickable.isClickable() && clickable.getParent() instanceof View && !(clickable.getParent() instanceof android.widget.AdapterView)) {
                    clickable = (View) clickable.getParent();
                }
                return clickable.isClickable() ? clickable : v;
            }
            return null;
        }

        /** A link inside a text (a clickable span) whose words are key. */
        static Runnable findLink(String key) throws Exception {
            for (View root : roots()) {
                Runnable found = findLink(root, key);
                if (found != null) return found;
            }
            return null;
        }

        private static Runnable findLink(View v, String key) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    Runnable found = findLink(((ViewGroup) v).getChildAt(i), key);
                    if (found != null) return found;
                }
            }
            if (v instanceof TextView && ((TextView) v).getText() instanceof android.text.Spanned) {
                android.text.Spanned text = (android.text.Spanned) ((TextView) v).getText();
                for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
                    String words = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim();
                    if (key.equalsIgnoreCase(words)) return () -> span.onClick(v);
                }
            }
            return null;
        }

        static String idName(View v) {
            if (v.getId() == View.NO_ID) return null;
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return null;
            }
        }

        /**
         * As a person on the page the web view shows: its form (after any form the page sends by itself) filled
         * with FIELD=VALUE&... and sent with its first button; a redirect goes to the web view's client as a
         * browser's would, another page is shown in the web view.
         */
        static void submitWebForm(String fields) throws Exception {
            android.webkit.WebView web = null;
            for (View root : roots()) web = web != null ? web : firstWebView(root);
            if (web == null) throw new AssertionError("no web view shown");
            org.robolectric.shadows.ShadowWebView sw = shadowOf(web);
            String url = sw.getLastLoadedUrl(), html = sw.getLastLoadDataWithBaseURL() != null ? sw.getLastLoadDataWithBaseURL().data
                    : sw.getLastLoadData() != null ? sw.getLastLoadData().data : new String(new java.net.URL(url).openStream().readAllBytes());
            for (boolean own = html.contains(".submit()"); ; own = false) {
                if (!own) System.out.println("     (page: " + html.replaceAll("(?s)<script.*?</script>|<[^>]*>", " ").replaceAll("\\s+", " ").trim() + ")");
                java.util.regex.Matcher form = java.util.regex.Pattern.compile("(?s)<form[^>]*action\\s*=\\s*\"([^\"]*)\"(.*?)</form>").matcher(html);
                if (!form.find()) throw new AssertionError("no form on the page");
                StringBuilder body = new StringBuilder(own ? "" : fields);
                java.util.regex.Matcher in = java.util.regex.Pattern.compile("<(input|button)[^>]*?name\\s*=\\s*\"([^\"]*)\"[^>]*?value\\s*=\\s*\"([^\"]*)\"").matcher(form.group(2));
                for (boolean button = false; in.find(); ) {
                    if (in.group(1).equals("button") && (own || button)) continue;
                    button |= in.group(1).equals("button");
                    body.append(body.length() > 0 ? "&" : "").append(in.group(2)).append('=')
                            .append(java.net.URLEncoder.encode(android.text.Html.fromHtml(in.group(3), 0).toString(), "UTF-8"));
                }
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url = form.group(1).replace("&amp;", "&")).openConnection();
                c.setInstanceFollowRedirects(false);
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(body.toString().getBytes("UTF-8"));
                String next = c.getHeaderField("Location");
                html = c.getResponseCode() / 100 == 3 ? null : new String(c.getInputStream().readAllBytes(), "UTF-8");
                if (next != null) {
                    sw.getWebViewClient().onPageStarted(web, next, null);
                    return;
                }
                if (!own) {
                    web.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
                    return;
                }
            }
        }

        private static android.webkit.WebView firstWebView(View v) {
            if (v instanceof android.webkit.WebView && v.isShown()) return (android.webkit.WebView) v;
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = firstWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
            return null;
        }

        /** As a push's deep-link action would: the push SDK hands the link to the app. */
        static void openDeepLink(String link) {
            com.urbanairship.UAirship.shared().openDeepLink(link);
        }

        /** As the push service would: the push for a Message Center message arrives, then its notification is tapped. */
        static void deliverPush(String messageId) {
            com.urbanairship.push.PushMessage push = new com.urbanairship.push.PushMessage(messageId);
            com.urbanairship.push.PushManager pushes = com.urbanairship.UAirship.shared().getPushManager();
            pushes.deliverPush(push);
            pushes.openNotification(push);
        }
    }
}
