/*
 * Button subclass with no added behaviour; its three constructors pass their arguments straight to
 * the matching Button constructors.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlainButton extends Button {
    public PlainButton(Context context) {
        super(context);
    }

    public PlainButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PlainButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
