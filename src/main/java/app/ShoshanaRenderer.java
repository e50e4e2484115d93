/*
 * Sends views to a PlatformEngine taken from a ComponentLookup for rendering, through three entry
 * points: one view, everything, or one view placed at the top-left of its bounds. Each entry point
 * first checks hasEngine; with no engine it reports to the EventReporter and fails the callback
 * with an exception, each only when non-null. With an engine it sets mode where relevant, builds
 * an OnRenderedListener and hands it to the engine. A static map of a text view and an input view
 * is built when the class loads.
 */
package app;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ShoshanaRenderer {
    /**
     * Logger shared by all instances.
     */
    public static final AppLogger logger = Loggers.forClass(ShoshanaRenderer.class);
    /**
     * Filled once at class load, which needs a context from CurrentApplication at that moment.
     */
    public static final Map<String, View> views = new HashMap<>();

    static {
        views.put("Textual", new TextView(CurrentApplication.getContext()));
        views.put("Input", new EditText(CurrentApplication.getContext()));
    }

    public final PlatformEngine engine;
    /**
     * Render path of the last call: 0 after renderSync, 1 after renderAtPoint; renderAsync leaves
     * it unchanged.
     */
    public int mode = 0;

    public ShoshanaRenderer(ComponentLookup inversionOfControl) {
        // The engine comes from the lookup under key 30 and may be null, which hasEngine checks
        // before every render.
        engine = (PlatformEngine) inversionOfControl.lookup(30);
    }

    public void renderSync(EventReporter locationRepository, View view, ResultCallback<Pair<Boolean, Collection<Rect>>> callback) {
        if (!hasEngine()) {
            if (locationRepository != null) {
                locationRepository.report("Shoshana", "Shoshana external platform engine was not set");
            }
            if (callback != null) {
                // Failure arrives as a null result with false and an exception, so callers must
                // handle a null value.
                callback.onResult(null, false, new Exception(String.format("getShoshanable error : shoshana external Platform Engine is null")));
            }
        } else {
            // Marks this as a plain render before handing the view to the engine.
            mode = 0;
            long start = System.currentTimeMillis();

            ShoshanaCallbacks.Rendering.OnRenderedListener onShoshanableRenderedListener = new ShoshanaCallbacks.Rendering.OnRenderedListener() {
            };

            engine.render(view, onShoshanableRenderedListener);
        }
    }

    public void renderAsync(ShoshanaContracts.Shoshanable shoshanable, EventReporter locationRepository, ResultCallback<Pair<Boolean, Collection<Rect>>> callback) {
        if (!hasEngine()) {
            if (locationRepository != null) {
                locationRepository.report("Shoshana", "Shoshana external platform engine was not set");
            }
            if (callback != null) {
                callback.onResult(null, false, new Exception(String.format("getShoshanable error : Shoshana external Platform Engine is null")));
            }
        } else {
            long start = System.currentTimeMillis();
            ShoshanaCallbacks.Rendering.OnRenderedListener onShoshanableRenderedListener = new ShoshanaCallbacks.Rendering.OnRenderedListener() {
            };

            // Asks the engine to render everything instead of a single view.
            engine.renderAll(onShoshanableRenderedListener);
        }
    }

    // Renders the given view at the top-left corner of its bounds
    public void renderAtPoint(EventReporter locationRepository, View variadic, ResultCallback<Pair<Boolean, Collection<Rect>>> callback) {
        if (!hasEngine()) {
            if (locationRepository != null) {
                locationRepository.report("Shoshana", "Shoshana external platform engine was not set");
            }
            if (callback != null) {
                callback.onResult(null, false, new Exception(String.format("getShoshanable error : Shoshana external Platform Engine is null")));
            }
            return;
        }
        // Example: bounds with left 40, top 120, right 200, bottom 300 give Point(40, 120); width
        // and height are dropped.
        Rect foregroundLocation = ViewGeometry.getBounds(variadic);
        Point location = new Point(foregroundLocation.left, foregroundLocation.top);
        // Marks this as a positioned render for anyone reading mode.
        mode = 1;
        long start = System.currentTimeMillis();
        ShoshanaCallbacks.Rendering.OnRenderedListener onShoshanableRenderedListener = new ShoshanaCallbacks.Rendering.OnRenderedListener() {
        };

        engine.renderAt(location, variadic, onShoshanableRenderedListener);
    }

    /**
     * False when the lookup returned no engine.
     */
    public boolean hasEngine() {
        return engine != null;
    }
}
