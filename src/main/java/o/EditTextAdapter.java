/*
 * Hands EditText views to a shared text-field adapter in response to UI events. process sends
 * Touch events to adaptTouch, which checks the class in the event's view info, and Activity events
 * to adaptFocused, which takes the focused view from the current activity state. Both paths call
 * the adapter fetched as service 8 and only log when it reports success. The constructor also
 * reads sdkType from the config at service 3, and that setting decides whether the Activity path
 * runs.
 */
package o;

import android.view.View;
import android.widget.EditText;

import com.soltefen.mobile.tasks.e;

public class EditTextAdapter extends EventProcessor {

    public static final SdkLogger LOGGER = SdkLoggers.forClass(EditTextAdapter.class);

    public static final String NAME = "a";
    public final ActivityState viewProvider;
    public final TextFieldAdapter editAdapter;
    public final boolean notReactNative;


    public EditTextAdapter(ServiceRegistry serviceProvider, ActivityState viewProvider) {
        super(serviceProvider);
        this.viewProvider = viewProvider;
        this.editAdapter = (TextFieldAdapter) serviceProvider.getService(8);
        SdkConfig config = (SdkConfig) serviceProvider.getService(3);
        // equals is called on the literal, so a null sdkType leaves notReactNative true; only an
        // exact "ReactNative" match turns focused-view adaptation off.
        notReactNative = !"ReactNative".equals(config.getString("sdkType"));
    }


    public final void adaptTouch(UiEvent event) {
        ViewInfo triggerView = event.getViewInfo();
        if (triggerView != null) {
            // isAssignableFrom also matches subclasses of EditText, so custom field classes are
            // adapted too.
            if (EditText.class.isAssignableFrom(triggerView.getViewClass())) {
                LOGGER.log('d', "The touch action was preformed on an EditText View!");
                if (editAdapter.adapt(event.getView())) {
                    LOGGER.log('d',  "successfully adapted edit text");
                }
            }
        } else {
            // A Touch event with no view info is not skipped: it is logged as an error and thrown
            // as e, ending processing for this event.
            LOGGER.log('e', "Event trigger is touch and view info is null, unexpected state...");
            throw new e("View info for trigger method Touch is null");
        }
    }


    @Override
    public Result process(UiEvent event, EventContract.EventType type) {
        switch (type) {
            case Touch:
                adaptTouch(event);
                break;

            case Activity:
                if(notReactNative) {
                    adaptFocused();
                } else {
                    LOGGER.log('d', "Avoid adapting focused view due to startup condition");
                }
                break;
        }
        // Every type returns Processed, including types that have no case here.
        return Result.Processed;
    }

    public final void adaptFocused(){
        View view = viewProvider.getCurrent().getFocusedView();
        // instanceof is false for null, so when nothing has focus, nothing is adapted.
        if (view instanceof EditText) {
            if(editAdapter.adapt(view)) {
                LOGGER.log('d', "successfully adapted edit text");
            }
        }
    }

    @Override
    public String toString() {
        return NAME;
    }
}
