/*
 * Carries the data for one dispatched event: a name, a map of arbitrary properties, and optional
 * views, activity class, screen and fragment names and event type. Each constructor picks the name
 * for its kind of event, such as "View", "PageUnload" or "FragmentLoaded", fills only the fields
 * that kind uses and leaves the rest null. Typed getters read well-known keys from the property
 * map and fall back to a default when the value is missing or is not an Integer.
 */
package o;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class EventData {
    public static final ClassLogger LOGGER = Logger.registerClass(EventData.class);
    /**
     * A single shared instance, so its property map is shared by every holder.
     */
    public static final EventData NULLABLE = new EventData("NULLABLE");
    public final Map<String, Object> properties;
    public final String name;
    public View view;
    public View secondaryView;
    public EventHandler.EventType eventType;
    public String fragmentName;
    public String screenName;
    public Class<? extends Activity> activityClass;

    public EventData(String str) {
        this(str, new HashMap());
    }

    /**
     * The map is kept as passed, so later changes the caller makes through it show up in this
     * event.
     */
    public EventData(String str, Map<String, Object> map) {
        this.name = str;
        this.properties = map;
    }

    public EventData(View view) {
        this("View");
        this.view = view;
    }

    public EventData(Class<? extends Activity> activity, String screenName) {
        this("PageUnload");
        this.activityClass = activity;
        this.screenName = screenName;
    }

    /**
     * The dialog view is stored as the secondary view and the native view as the main view.
     */
    public EventData(Class<? extends Activity> activity, String fragmentName, String screenName, View dialog, View nativeView) {
        this("FragmentLoaded");
        this.activityClass = activity;
        this.screenName = screenName;
        this.fragmentName = fragmentName;
        this.secondaryView = dialog;
        this.view = nativeView;
    }

    public static EventData forDialog(View dialog) {
        EventData eventData = new EventData("Dialog");
        eventData.secondaryView = dialog;
        return eventData;
    }

    public void setEventType(EventHandler.EventType eventType) {
        this.eventType = eventType;
    }

    public EventHandler.EventType getEventType() {
        return this.eventType;
    }

    public String getName() {
        return this.name;
    }

    public final <T> T getTypedProperty(String str) {
        try {
            return (T) this.properties.get(str);
        } catch (ClassCastException e) {
            LOGGER.logException('e', "Can't cast object %s for propertyKey %s. returning null", e, str);
            return null;
        }
    }

    public <T> T getProperty(String str) {
        return getTypedProperty(str);
    }

    public Class getActivityClass() {
        return this.activityClass;
    }

    public Map<String, Object> getProperties() {
        return this.properties;
    }

    public View getView() {
        return this.view;
    }

    public View getSecondaryView() {
        return this.secondaryView;
    }

    public String getFragmentName() {
        return this.fragmentName;
    }

    public void setProperty(String str, Object obj) {
        this.properties.put(str, obj);
    }

    public int getComposeViewId() {
        Object obj = this.properties.get("composeViewId");
        // Example: an Integer 7 under "composeViewId" gives 7, while a missing key or a Long 7
        // gives -1. getFlutterViewId works the same way, and getType uses 0 as its default.
        return obj instanceof Integer ? ((Integer) obj).intValue() : -1;
    }

    public int getFlutterViewId() {
        Object obj = this.properties.get("flutterViewId");
        return obj instanceof Integer ? ((Integer) obj).intValue() : -1;
    }

    public int getType() {
        Object obj = this.properties.get("type");
        return obj instanceof Integer ? ((Integer) obj).intValue() : 0;
    }
}
