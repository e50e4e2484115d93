/*
 * Builds the description attached to each event. View-based events get a detailed ViewDescription
 * of the touched view; screen, key, web, tilt and background events get a builder-based
 * description; Debug events get a JSON provider. process picks the path and stores the result on
 * the event, discarding the event when the result is null. Tables filled in the static block map
 * view classes to a display type and to the order in which text sources are tried. activityChanged
 * is set by Activity and Fragment events and consumed by the next tap or long press, whose
 * description then reports a screen change.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ViewDescriptionProcessor extends EventProcessor {
    public static final String NAME = "l";
    public static final Logger LOG = LoggerFactory.getLogger(ViewDescriptionProcessor.class);
    /**
     * Display type for known widget classes; classLabel falls back to the simple class name.
     */
    public static final ClassMap<String> classLabels = new ClassMap<>();
    /**
     * Text sources tried in order for classes that have no entry in classParts.
     */
    public static final List<DescriptionPart> defaultParts = new ArrayList(Arrays.asList(new DescriptionPart[]{DescriptionPart.Tag, DescriptionPart.Text, DescriptionPart.ContentDescription, DescriptionPart.Id, DescriptionPart.Class}));
    /**
     * Per-class order of text sources for resolveText; for example, EditText tries Hint before
     * ContentDescription and never tries Text.
     */
    public static final ClassMap<List<DescriptionPart>> classParts = new ClassMap<>();
    /**
     * Supplied by the caller; set on Activity and Fragment events and reset by the first tap or
     * long press that reads it.
     */
    public final AtomicBoolean activityChanged;

    static {
        classLabels.put(TextView.class, "Label");
        classLabels.put(EditText.class, "Input");
        classLabels.put(Button.class, "Button");
        classLabels.put(CompoundButton.class, "CheckBox");
        classLabels.put(RadioButton.class, "RadioButton");
        classLabels.put(DatePicker.class, "DateSelector");
        classLabels.put(Activity.class, "Activity");
        classLabels.put(Dialog.class, "AlertDialog");
        classLabels.put(WebView.class, "WebView");
        classLabels.put(ImageView.class, "ImageView");
        classParts.put(TextView.class, new ArrayList(Arrays.asList(new DescriptionPart[]{DescriptionPart.Tag, DescriptionPart.Text, DescriptionPart.ContentDescription, DescriptionPart.Id, DescriptionPart.Class})));
        classParts.put(CompoundButton.class, new ArrayList(Arrays.asList(new DescriptionPart[]{DescriptionPart.Tag, DescriptionPart.Id, DescriptionPart.Text, DescriptionPart.Class})));
        classParts.put(EditText.class, new ArrayList(Arrays.asList(new DescriptionPart[]{DescriptionPart.Tag, DescriptionPart.Hint, DescriptionPart.ContentDescription, DescriptionPart.Id, DescriptionPart.Class})));
        classParts.put(WebEvent.class, new ArrayList(Arrays.asList(new DescriptionPart[]{DescriptionPart.Tag, DescriptionPart.ContentDescription})));
        classParts.put(Dialog.class, new ArrayList(Arrays.asList(new DescriptionPart[]{DescriptionPart.Tag, DescriptionPart.ContentDescription, DescriptionPart.Text})));
    }

    public enum DescriptionPart {
        ContentDescription,
        Text,
        Hint,
        Id,
        Class,
        Rect,
        Tag
    }

    public ViewDescriptionProcessor(AtomicBoolean atomicBoolean) {
        this.activityChanged = atomicBoolean;
    }

    /**
     * Returns t2 only when t is null; an empty value in t is kept.
     */
    public static <T> T firstNonNull(T t, T t2) {
        return t == null ? t2 : t;
    }

    /**
     * An empty or missing label falls back to the simple class name.
     */
    public final String classLabel(Class<?> cls) {
        String str = classLabels.get(cls);
        return TextUtils.isEmpty(str) ? cls.getSimpleName() : str;
    }

    /**
     * Moves unmasked elements out of the given collection: their texts are returned and the
     * elements are removed through the iterator, so the caller's collection keeps only masked
     * ones. Null or empty input returns null.
     */
    public final Collection<String> collectUnmaskedNames(Collection<ViewElement> collection) {
        if (CollectionUtils.isEmpty(collection)) {
            return null;
        }
        ArrayList arrayList = new ArrayList(collection.size());
        Iterator<ViewElement> it = collection.iterator();
        while (it.hasNext()) {
            ViewElement left = it.next();
            if (!left.isMasked()) {
                arrayList.add(left.getText());
                it.remove();
            }
        }
        return arrayList;
    }

    /**
     * A class without an entry gets the shared defaultParts list.
     */
    public final List<DescriptionPart> classParts(Class<?> cls) {
        List<DescriptionPart> list = classParts.get(cls);
        return list == null ? defaultParts : list;
    }

    /**
     * Maps one part to a string. ContentDescription and Text are returned only when isEnabled is
     * false, matching describeView's use of asterisks when it is true. Rect and Tag both return
     * the resource name.
     */
    public final String textFor(ViewInfo viewInfo, DescriptionPart descriptionPart) {
        switch (descriptionPart) {
            case ContentDescription:
                return !viewInfo.isEnabled() ? viewInfo.getContentDescription() : null;
            case Text:
                return !viewInfo.isEnabled() ? viewInfo.getText() : null;
            case Hint:
                return viewInfo.getHint();
            case Id:
                return viewInfo.getId();
            case Class:
                return viewInfo.getViewClass().getSimpleName();
            case Rect:
                ViewUtils.passesViewFilter(viewInfo.getBounds());
                return viewInfo.getResourceName();
            case Tag:
                return viewInfo.getResourceName();
            default:
                return null;
        }
    }

    /**
     * Returns the first non-empty text in the class's part order, or null. Example: an EditText
     * with no resource name and the hint Email yields Email before ContentDescription is checked.
     */
    public final String resolveText(ViewInfo viewInfo) {
        for (DescriptionPart textFor : classParts(viewInfo.getViewClass())) {
            String textFor2 = textFor(viewInfo, textFor);
            if (!TextUtils.isEmpty(textFor2)) {
                return textFor2;
            }
        }
        return null;
    }

    /**
     * Used for Debug events; built from the event's app id, device, window info, session and time.
     */
    public final JsonProvider buildJsonDescription(EventContext eventContext) {
        return Json.builder().withAppId(eventContext.getAppId()).withDevice(eventContext.getDevice()).withScreen(eventContext.getWindowInfo()).withView(eventContext.getSession()).withDescription(eventContext.getTime()).build();
    }

    /**
     * Returns null when the event has no view info, which process turns into Discard.
     */
    public final ViewDescription describeView(EventContext eventContext) {
        String str;
        String str2;
        ViewInfo viewInfo = eventContext.getViewInfo();
        if (viewInfo == null) {
            return null;
        }
        Point centerPoint = ViewUtils.getCenterPoint(viewInfo.getBounds());
        ViewDescription.Builder builder = ViewDescription.builder();
        // Uses the touch point when present, otherwise the centre of the view bounds.
        builder.setBounds(eventContext.getTouchPoint() != null ? eventContext.getTouchPoint() : centerPoint);
        // When isEnabled is true, the description and visual name become asterisks, and desc and
        // the value text are withheld.
        if (viewInfo.isEnabled()) {
            str2 = "*****";
            str = "*****";
        } else {
            str2 = getValueText(viewInfo);
            str = viewInfo.getTag();
        }
        // A negative index means none and is not set.
        int index = viewInfo.getIndex();
        if (index >= 0) {
            builder.setIndex(index);
        }
        // getAndSet consumes the flag, so only the first tap or long press after an Activity or
        // Fragment event reports true; other types leave the flag set.
        boolean z = EventAction.isTapOrLongPress(eventContext.getType()) ? this.activityChanged.getAndSet(false) : false;
        Class<?> viewClass = viewInfo.getViewClass();
        // Position falls back to 0 when the id is null. collectUnmaskedNames also removes the
        // unmasked elements from the event's element collection.
        return builder.setEventType(eventContext.getType()).setActivityChange(z).setVisualName(str).setDescription(str2).setType(classLabel(viewClass)).setNativeClassName(viewClass.getSimpleName()).setValueText(resolveText(viewInfo)).setScreenName(eventContext.getScreenName()).setNativeScreen(eventContext.getScreenState().getName()).setPosition(firstNonNull(viewInfo.getId(), "0")).setEventContext(eventContext).setDeviceState(eventContext).setSelector(viewInfo.getContext()).setViewId(viewInfo.getViewId()).setUnmaskedElements(collectUnmaskedNames(eventContext.getElements())).setDesc(viewInfo.isEnabled() ? null : viewInfo.getContentDescription()).build();
    }

    @Override
    public Result process(EventContext eventContext, EventContract.Type type) {
        JsonProvider viewDescription;
        if (EventContract.Type.PayLoad == type) {
            return Result.Processed;
        }
        if (EventContract.Type.Activity == type || EventContract.Type.Fragment == type) {
            this.activityChanged.set(true);
        }
        if (type == EventContract.Type.Debug) {
            viewDescription = buildJsonDescription(eventContext);
        } else {
            viewDescription = describeEvent(type, eventContext);
        }
        if (viewDescription == null) {
            LOG.log('w', LogMessages.begin("Could not build a ViewDescription for ").append(eventContext.getViewInfo()).toString());
            return Result.Discard;
        }
        if (LOG.isEnabled()) {
            LOG.log('i', "event %s", viewDescription);
        }
        eventContext.setDescription(viewDescription);
        return Result.Processed;
    }

    /**
     * Returns null when isEnabled is true. RadioButton, a CompoundButton subclass, is tested first
     * so that it reports its text instead of ON or OFF.
     */
    public static String getValueText(ViewInfo viewInfo) {
        if (viewInfo.isEnabled()) {
            return null;
        }
        if (RadioButton.class.isAssignableFrom(viewInfo.getViewClass())) {
            return viewInfo.getText();
        }
        if (!CompoundButton.class.isAssignableFrom(viewInfo.getViewClass())) {
            return viewInfo.getText();
        }
        // Switch-like buttons report ON or OFF from isChecked().
        return viewInfo.isChecked() ? "ON" : "OFF";
    }

    /**
     * View-based types go to describeView. Other types fill a builder seeded with the event type
     * and screen name, and types not listed return that bare builder's result.
     */
    public ViewDescription describeEvent(EventContract.Type type, EventContext eventContext) {
        String simpleName;
        String packageName = eventContext.getPackageName();
        ViewDescription.Builder forEvent = ViewDescription.forEvent(eventContext.getType(), eventContext.getScreenName());
        switch (type) {
            case Touch:
            case View:
            case Dialog:
                // A null view info yields null, so process discards the event.
                if (eventContext.getViewInfo() != null) {
                    return describeView(eventContext);
                }
                LOG.log('w', "View Info is null, there won't be a EventDescription associated with last User event", new Object[0]);
                return null;
            case Key:
                // Key events report the event type as the value and Hardware Key as the type.
                forEvent.setValueText(eventContext.getType().toString()).setUnmaskedElements(collectUnmaskedNames(eventContext.getElements())).setType("Hardware Key");
                break;
            case Web:
                WebEvent webEvent = eventContext.getWebEvent();
                // Copies the web event's fields onto the builder.
                forEvent.setValueText(webEvent.getClassName()).setType(webEvent.getSize()).setDescription(webEvent.getPosition()).setVisualName(webEvent.getTimestamp()).setFragment(webEvent.getLabel()).setBubbles(webEvent.isBubbles());
                break;
            case Tilt:
                // The value is the rotation name for the event's orientation.
                forEvent.setValueText(RotationNames.nameOf(eventContext.getOrientation())).setType("Device");
                break;
            case Activity:
            case Fragment:
            case PageUnload:
            case StartScreenName:
                // Screen name precedence: the event's screen name, else the view class's simple
                // name. An Activity whose screen state has a name uses that name, and a Fragment
                // uses the screen state's title or, if the title is empty, its id. Example: a
                // Fragment with an empty title and id home gets the screen name home.
                Class<?> cls = eventContext.getViewClass();
                String screenName = eventContext.getScreenName();
                if (cls != null) {
                    forEvent.setType(classLabel(cls));
                    screenName = TextUtils.isEmpty(screenName) ? cls.getSimpleName() : screenName;
                }
                if (type == EventContract.Type.Activity && !TextUtils.isEmpty(eventContext.getScreenState().getName())) {
                    screenName = eventContext.getScreenState().getName();
                }
                if (type == EventContract.Type.Fragment) {
                    forEvent = forEvent.setType("Fragment").setFragment(true);
                    if (TextUtils.isEmpty(eventContext.getScreenState().getTitle())) {
                        simpleName = eventContext.getScreenState().getId();
                    } else {
                        simpleName = eventContext.getScreenState().getTitle();
                    }
                    screenName = simpleName;
                }
                // Records the package name as the previous application page when it is present.
                if (!TextUtils.isEmpty(packageName)) {
                    forEvent.setPrevApplicationPage(packageName);
                }
                forEvent.setValueText(screenName).setNativeScreen(eventContext.getScreenState().getName()).setScreenName(screenName).setUnmaskedElements(collectUnmaskedNames(eventContext.getElements()));
                break;
            case AppBackground:
                forEvent.setValueText("AppBackground").setType(eventContext.getType().toString());
                break;
            default:
                break;
        }
        return forEvent.build();
    }

    @Override
    public String toString() {
        return NAME;
    }
}
