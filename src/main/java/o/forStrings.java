/*
 * A view set up as a vertical, non-reversed linear list: every constructor chains to the
 * three-argument one, which installs a LinearLayoutManager with orientation 1 and reverse false.
 * attach accepts an onNewIntent target and does nothing with it.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;

public class forStrings extends setSharedElementReturnTransition implements onTrimMemory {
    public forStrings(Context context) {
        this(context, null);
    }

    public forStrings(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public forStrings(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setLayoutManager(new LinearLayoutManager(context, 1, false));
    }

    @Override // o.onTrimMemory
    public void attach(onNewIntent target) {
    }
}
