/*
 * Holds the data for one captured event as a mutable record of public fields with getters and
 * setters. Each constructor picks an EventType and EventAction and fills the fields that kind of
 * event needs, and the rest keep their defaults until callers set them later. The extras, rects
 * and leftItems collections are created only when something is first added to them. setCrashInfo
 * turns any instance into a crash report, and clearRefs drops the references to views, params and
 * thread.
 */
package sdk;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class EventInfo {

    /**
     * Used in this file only by the no-argument constructor, which logs through it each time it
     * runs.
     */
    public static final Logger LOGGER = LoggerProvider.getLogger(EventInfo.class);
    /**
     * A single shared (-1, -1) Point. Every reader gets the same instance.
     */
    public static Point invalidPoint = new Point(-1, -1);

    /**
     * Starts as userEvent. Several constructors overwrite it, setType can replace it, and
     * setCrashInfo always sets it to crashReport.
     */
    public EventType type = EventType.userEvent;
    public ExtraInfo extraInfo;
    public ScreenTracker.ScreenNamesState screenNames;
    public String name;
    public String hostName;
    public String description;
    public String category;
    public Gesture delegate;
    public Gesture secondary;
    public EventAction action;
    public View primaryView;
    public View secondaryView;
    public View tertiaryView;
    public View customView;
    /**
     * Stays -1 unless the (String, int) constructor or setCodeValue stores a value here.
     */
    public int codeValue = -1;
    public int pageIndex;
    public int index;
    /**
     * Only the custom-event constructor fills params, and it stores the caller's map itself.
     * addExtras and putParam write to extras instead, never to params.
     */
    public Map<String, Object> params;
    public Map<String, Object> extras;
    public Collection<Map<String, Object>> paramsList;
    public JsonProvider jsonProvider;
    public String stringKey;
    public TouchState state;
    public boolean enabledFlag = false;
    public JSONObject json;
    public WeakReference<View> viewRef;
    /**
     * Stays -1 until setCount is called, so -1 means the count was never set.
     */
    public int count = -1;
    public String sourceName;
    public Long timestamp;
    public Collection<Element> leftItems;
    public Collection<Rect> rects;
    public List<AccessibilityNode> importantItems;
    public boolean readFlag;
    public long createdAt;
    public LayoutBounds bottom;
    public EdgeInfo edgeInfo;
    public boolean contentViewAdded;
    /**
     * Stays -1 unless a constructor or setEventId supplies a value. The (String, Class, View,
     * long) constructor stores its time argument here.
     */
    public long eventId = -1L;
    public Class<?> targetClass;
    public String tag;
    public Map<String, Object> overrides;
    /**
     * Taken from the gesture in setDelegate or from the target in setCallback. Whichever of the
     * two runs last decides the value.
     */
    public Point tapPoint;
    public TouchTarget callback;
    public boolean viewFlag;
    public PageProvider provider;
    public Map<String, PageProvider> providers;
    public String label;
    public ViewWrapper wrapper;
    public int level;
    public UUID uuid;
    public Point touchPoint;
    public Point layoutPoint;
    public LifecycleLifecycle lifecycle;
    public HttpMetric metric;
    public TouchDelegateInfo touchDelegateInfo;
    public EventContext eventContext;
    public Collection<EventAttribute> attributes;
    public boolean resultFlag = false;
    public String message;

    //Crash report data
    public Throwable throwable;
    /**
     * setCrashInfo is the only method here that writes these crash fields, and it writes all of
     * them in one call.
     */
    public boolean fatal;
    public Thread thread;
    public long crashTime;
    public Map<Thread, StackTraceElement[]> threadStackTraces;

    /**
     * Leaves every field at its declared default and writes an info log line on each construction.
     */
    public EventInfo() {
        type = EventType.userEvent;
        enabledFlag = false;
        screenNames = null;
        name = null;
        LOGGER.log('i', "create empty EventInfo, for unit test only!!!!");
    }

    /**
     * Makes an Activity-action user event. Both primaryView and secondaryView receive the first
     * View argument, and the second View argument goes to tertiaryView.
     */
    public EventInfo(String name, View primary, View secondary) {
        this(name, EventType.userEvent);
        primaryView = primary;
        secondaryView = primary;
        tertiaryView = secondary;
        action = EventAction.Activity;
    }

    /**
     * Makes a custom-type event. The number is stored as level and the map is kept by reference,
     * so later changes the caller makes to it show through getParams.
     */
    public EventInfo(String name, String key, int number, Map<String, Object> m3) {
        this(name, EventType.custom);
        stringKey = key;
        level = number;
        params = m3;
    }

    /**
     * Chains to the action constructor with PageUnload, so type stays userEvent. The providers map
     * is kept by reference.
     */
    public EventInfo(String name, Class<?> cls, PageProvider card, Map<String, PageProvider> cards) {
        this(name, EventAction.PageUnload);
        targetClass = cls;
        provider = card;
        providers = cards;
    }

    /**
     * Makes an Activity-action event whose long argument becomes eventId, not createdAt or
     * timestamp.
     */
    public EventInfo(String name, Class<?> cls, View primary, long time) {
        this(name, EventAction.Activity);
        eventId = time;
        targetClass = cls;
        primaryView = primary;
        secondaryView = primary;
    }

    /**
     * Makes a rawCapture-type event that carries the HTTP metric. The action is left null.
     */
    public EventInfo(String name, HttpMetric m) {
        this(name, EventType.rawCapture);
        metric = m;
    }

    /**
     * type is assigned twice, and the final value is debug. The int argument goes to index, not
     * codeValue, so getIndex returns it.
     */
    public EventInfo(String name, int code, String argDesc, long argEventId, String argHostName, Collection<Map<String, Object>> list) {
        type = EventType.userEvent;
        enabledFlag = false;
        this.name = name;
        eventId = argEventId;
        index = code;
        description = argDesc;
        hostName = argHostName;
        paramsList = list;
        type = EventType.debug;
    }

    /**
     * Makes a Tap-action user event that carries the touch state. No views and no tapPoint are
     * set.
     */
    public EventInfo(String name, TouchState s) {
        this(name, EventType.userEvent);
        state = s;
        action = EventAction.Tap;
    }

    /**
     * Makes an Alert-action event with the single view in both primaryView and secondaryView.
     */
    public EventInfo(String name, View view) {
        this(name, EventAction.Alert);
        primaryView = view;
        secondaryView = view;
    }

    /**
     * Sets the defaults directly instead of chaining, then stores the one view as both primaryView
     * and secondaryView.
     */
    public EventInfo(String name, EventAction action, View view) {
        type = EventType.userEvent;
        enabledFlag = false;
        this.name = name;
        this.action = action;
        primaryView = view;
        secondaryView = view;
    }

    public EventInfo(String name, EventAction action) {
        type = EventType.userEvent;
        enabledFlag = false;
        this.name = name;
        this.action = action;
    }

    /**
     * The first assignment to type is overwritten by the argument, so passing null leaves type
     * null.
     */
    public EventInfo(String name, EventType type) {
        this.type = EventType.userEvent;
        enabledFlag = false;
        this.name = name;
        this.type = type;
    }

    /**
     * Makes a Tilt-action event. pageNumber is stored in codeValue, not pageIndex, so getCodeValue
     * returns it and getPageIndex stays 0.
     */
    public EventInfo(String name, int pageNumber) {
        this.type = EventType.userEvent;
        this.enabledFlag = false;
        this.name = name;
        this.action = EventAction.Tilt;
        this.codeValue = pageNumber;
    }

    /**
     * delegate must be non-null, because setDelegate calls getPoint on it to fill tapPoint before
     * the views are assigned.
     */
    public EventInfo(String name, Gesture delegate, EventAction action, View view) {
        this(name, action);
        setDelegate(delegate);
        primaryView = view;
        secondaryView = view;
    }

    /**
     * The secondary gesture is stored directly and, unlike the delegate, does not change tapPoint.
     */
    public EventInfo(String name, Gesture delegate, Gesture secondary, EventAction action, View view) {
        this(name, delegate, action, view);
        this.secondary = secondary;
    }

    /**
     * Static, and nulls only these four fields. secondaryView, customView, viewRef, extras and
     * every other field keep their values.
     */
    public static void clearRefs(EventInfo info) {
        info.tertiaryView = null; //view ref cleared.
        info.primaryView = null; //view ref cleared.
        info.params = null;
        info.thread = null; //thread ref cleared.
    }

    public int getCodeValue() {
        return this.codeValue;
    }

    public void setCodeValue(int pageCode) {
        this.codeValue = pageCode;
    }

    public void setTertiaryView(View tertiaryView) {
        this.tertiaryView = tertiaryView;
    }

    public EventAction getAction() {
        return action;
    }

    public int getLevel() {
        return level;
    }

    public long getEventId() {
        return eventId;
    }

    public EventType getType() {
        return type;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject jSONObject) {
        // Stores whatever EyeViewException.copy returns for the argument, not the argument
        // reference itself.
        json = EyeViewException.copy(jSONObject);
    }

    public TouchState getState() {
        return state;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setCount(int i) {
        count = i;
    }

    public void setPrimaryView(View view) {
        primaryView = view;
    }

    public View getSecondaryView() {
        return secondaryView;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void addExtras(Map<String, Object> map) {
        // A null or empty map is ignored and nothing is allocated. Otherwise the entries are
        // merged into extras, and a key already present takes the new value; extras is the same
        // map putParam writes to.
        if (map != null && !map.isEmpty()) {
            if (extras == null) {
                extras = new HashMap<>();
            }
            extras.putAll(map);
        }
    }

    public String getStringKey() {
        return stringKey;
    }

    public Gesture getDelegate() {
        return delegate;
    }

    public View getCustomView() {
        return customView;
    }

    public void setCustomView(View view) {
        customView = view;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int index) {
        pageIndex = index;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setViewRef(WeakReference<View> ref) {
        viewRef = ref;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public View getPrimaryView() {
        return primaryView;
    }

    public View getTertiaryView() {
        return tertiaryView;
    }

    public Collection<Rect> getRects() {
        return rects;
    }

    public void addRects(Collection<Rect> rects) {
        // Appends to a list that is created on the first non-null call. An empty collection still
        // causes the list to be created, and duplicate rectangles are all kept.
        if (rects == null) {
            return;
        }

        if (this.rects == null) {
            this.rects = new ArrayList<>();
        }

        this.rects.addAll(rects);
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public List<AccessibilityNode> getImportantItems() {
        return importantItems;
    }

    public void setImportantItems(List<AccessibilityNode> importantItems) {
        this.importantItems = importantItems;
    }

    public Collection<Element> getLeftItems() {
        return leftItems;
    }

    public void addLeftItems(Collection<Element> collection) {
        // Returns early whenever SDKAlreadyInitializedException.isNullOrEmpty reports the
        // collection, so no set is created for that input.
        if (SDKAlreadyInitializedException.isNullOrEmpty(collection)) {
            return;
        }

        if (leftItems == null) {
            // A HashSet, so items equal to ones already held are merged, unlike the list used for
            // rects.
            leftItems = new HashSet<>();
        }

        leftItems.addAll(collection);
    }

    // Also takes over the gesture's point as the tap point.
    public void setDelegate(Gesture delegateView) {
        // A later setCallback with a non-null target replaces this point.
        tapPoint = delegateView.getPoint();
        delegate = delegateView;
    }

    public void setSecondary(Gesture secondaryView) {
        secondary = secondaryView;
    }

    public Gesture getSecondary() {
        return this.secondary;
    }

    public void setAction(EventAction action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getOverrides() {
        return overrides;
    }

    public PageProvider getProvider() {
        return provider;
    }

    public String getEventName() {
        // Returns tag, the value given to setTag, not the name field.
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Map<String, PageProvider> getProviders() {
        return providers;
    }

    public void setEnabledFlag(boolean z) {
        this.enabledFlag = z;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getHostName() {
        return hostName;
    }

    public Collection<Map<String, Object>> getParamsList() {
        return paramsList;
    }

    public JsonProvider getJsonProvider() {
        return jsonProvider;
    }

    public ScreenTracker.ScreenNamesState getScreenNames() {
        return screenNames;
    }

    public void setScreenNames(ScreenTracker.ScreenNamesState screenNames) {
        this.screenNames = screenNames;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLifecycle(LifecycleLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public Point getLayoutPoint() {
        return layoutPoint;
    }

    public void setLayoutPoint(Point p2) {
        layoutPoint = p2;
    }

    public void putParam(String key, Object value) {
        // Writes into extras, not params. A null or empty key, or a null value, is silently
        // dropped: putParam("k", null) changes nothing and does not create the map.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String describe() {
        // Formats with %s, so null fields print as the text null. An event without screen names
        // and with action Tap gives "Event at screen null. Action Tap".
        return String.format("Event at screen %s. Action %s", screenNames, action);
    }

    public EdgeInfo getEdgeInfo() {
        return edgeInfo;
    }

    public void setEdgeInfo(EdgeInfo edgeInfo) {
        this.edgeInfo = edgeInfo;
    }

    public LifecycleLifecycle getLifecycle() {
        return lifecycle;
    }

    public ViewWrapper getWrapper() {
        return wrapper;
    }

    public void setWrapper(ViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void markContentViewAdded() {
        // A one-way flag with no way to reset it on this object; markResult, markRead and
        // setViewFlag work the same way.
        contentViewAdded = true;
    }

    public boolean isContentViewAdded() {
        return contentViewAdded;
    }

    public void markResult() {
        resultFlag = true;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public HttpMetric getMetric() {
        return metric;
    }

    public boolean isRead() {
        return readFlag;
    }

    public void markRead() {
        readFlag = true;
    }

    public long getCrashTime() {
        return crashTime;
    }

    public boolean isFatal() {
        return fatal;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Thread getThread() {
        return thread;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Map<Thread, StackTraceElement[]> getLeftBottomMap() {
        // Returns the per-thread stack trace map that setCrashInfo stored, by the same reference.
        return threadStackTraces;
    }

    public void setCrashInfo(Throwable t, Thread thread, Map<Thread, StackTraceElement[]> map, long timestamp, boolean fatal) {
        // Overrides whatever type the constructor or setType gave, so any event becomes a crash
        // report. The map is kept by reference, not copied.
        this.type = EventType.crashReport;
        this.throwable = t;
        // clearRefs later nulls this thread reference but keeps the throwable and the stack trace
        // map.
        this.thread = thread;
        this.threadStackTraces = map;
        this.crashTime = timestamp;
        this.fatal = fatal;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public TouchDelegateInfo getTouchDelegateInfo() {
        return touchDelegateInfo;
    }

    public void setTouchDelegateInfo(TouchDelegateInfo touchDelegateInfo) {
        this.touchDelegateInfo = touchDelegateInfo;
    }

    public EventContext getEventContext() {
        return eventContext;
    }

    public void setEventContext(EventContext eventContext) {
        this.eventContext = eventContext;
    }

    public Collection<EventAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(Collection<EventAttribute> collection) {
        attributes = collection;
    }

    public int getIndex() {
        return index;
    }

    public void setBottom(LayoutBounds media) {
        bottom = media;
    }

    public LayoutBounds getBottom() {
        return bottom;
    }

    public void setJsonProvider(JsonProvider modelBuildingBlock) {
        jsonProvider = modelBuildingBlock;
    }

    public void setTouchPoint(Point point) {
        // touchPoint is separate from tapPoint. setDelegate and setCallback never change it.
        this.touchPoint = point;
    }

    public Point getTapPoint() {
        return tapPoint;
    }

    public TouchTarget getCallback() {
        return callback;
    }

    public void setCallback(TouchTarget newRequest) {
        // A null target is ignored, so the previous callback and tapPoint both remain.
        if (newRequest != null) {
            callback = newRequest;
            tapPoint = newRequest.getPoint();
        }
    }

    public void setType(EventType type) {
        // A later setCrashInfo call replaces this with crashReport.
        this.type = type;
    }

    public void setViewFlag() {
        viewFlag = true;
    }

    public boolean isViewFlag() {
        return viewFlag;
    }

    public void setEventId(long eventId) {
        // Replaces any id a constructor stored, including the time argument of the Activity
        // constructor.
        this.eventId = eventId;
    }
}
