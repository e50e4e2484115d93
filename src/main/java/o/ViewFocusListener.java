/*
 * Reacts to focus moving within a view tree. When the newly focused view is an EditText, it logs a
 * debug message. Only if adaptEditText is true does it then pass that view to adapter.adapt, and
 * it logs again when adapt returns true. Focus landing on other kinds of view is ignored.
 */
package o;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

public class ViewFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public static final AppLogger logger = Loggers.getLogger(ViewFocusListener.class);

    public final UriFilter$EditTextAdapter adapter;
    public final boolean adaptEditText;

    public ViewFocusListener(final UriFilter$EditTextAdapter adapter, final boolean adaptEditText) {
        this.adapter = adapter;
        this.adaptEditText = adaptEditText;
    }

    @Override
    public void onGlobalFocusChanged(final View oldFocus, final View newFocus) {

        // A null newFocus fails instanceof, so focus being cleared does nothing here.
        if (newFocus instanceof EditText) {
            logger.log('d', "The touch action was preformed on an EditText View!");
            if (!this.adaptEditText) {
                return;
            }

            if (this.adapter.adapt(newFocus)) {
                logger.log('d', "successfully adapted edit text");
            }
        }
    }
}
