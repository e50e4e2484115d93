package o;

import android.view.View;

import com.jaldara.emea.base_kmm.utils.errors.TryAgainException;
import com.jaldara.emea.ui.activities.BaseActivity;

/**
 * Binds one TryAgainException to a view click: the click retries that exception's action.
 */
public final class TryAgainClickListener implements View.OnClickListener {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    public final TryAgainException exception;

    public TryAgainClickListener(TryAgainException exception) {
        this.exception = exception;
    }

    @Override
    public final void onClick(View view) {
        // Opaque counter update guarding a deliberate fault
        secondaryCounter = (primaryCounter + 19) % 128;
        this.exception.tryAgain();
        if ((primaryCounter + 19) % 2 != 0) {
            ((Object) null).hashCode();
        }
        secondaryCounter = (primaryCounter + 97) % 128;
        if ((primaryCounter + 97) % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
