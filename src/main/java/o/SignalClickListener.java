/*
 * Click listener that passes each click, together with its cancellation signal and dialog, on to
 * ClickDispatcher.dispatch.
 */
package o;

import android.os.CancellationSignal;
import android.view.View;

public final class SignalClickListener implements View.OnClickListener {
    public final CancellationSignal signal;
    public final AlertDialogImpl target;
    // クリックごとに更新されるカウンター
    private static int index = 1;
    private static int sequence;

    public SignalClickListener(CancellationSignal signal, AlertDialogImpl target) {
        this.signal = signal;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // index is recomputed from sequence plus a fixed offset, modulo 128, before and after
        // dispatch. sequence itself is never written here.
        int first = sequence + 91;
        index = first % 128;
        int parity = first % 2;
        ClickDispatcher.dispatch(this.signal, this.target, v);
        int second = sequence + 63;
        index = second % 128;
        if (second % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
