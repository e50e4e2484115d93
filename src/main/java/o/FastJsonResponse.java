/*
 * Checkable Android widget built on BaseWidget that keeps a checked flag, adds the checked
 * drawable state and reports its state to accessibility services. setChecked is the only path that
 * changes the flag: it refreshes the drawable state and fires an accessibility event, and both
 * toggle and state restoration go through it. The checkable flag gates every change, and the
 * pressable flag gates press feedback. The checked flag survives save and restore through
 * SavedState, which writes it after the parent's state.
 */
package o;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;

public class FastJsonResponse extends BaseWidget implements Checkable {
    private static final int[] CHECKED_STATE_SET;
    private boolean checkable;
    private boolean checked;
    private boolean pressable;

    static {
        int[] iArr = new int[1];
        // android.R.attr.state_checked
        iArr[0] = 16842912;
        CHECKED_STATE_SET = iArr;
    }

    public FastJsonResponse(Context context) {
        this(context, null);
    }

    public FastJsonResponse(Context context, AttributeSet attrs) {
        this(context, attrs, MediaSessionCompat$ResultReceiverWrapper.attr.checkableViewStyle);
    }

    public FastJsonResponse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both flags start as true, while checked starts as false.
        this.checkable = true;
        this.pressable = true;
        // The delegate reads isChecked and isCheckable each time an event or node is initialized,
        // so accessibility services see the current values rather than those at construction.
        AccessibilitySupport.setDelegate(this, new AccessibilityHandler() {
            @Override
            public void onInitializeEvent(View host, AccessibilityEvent event) {
                super.onInitializeEvent(host, event);
                event.setChecked(FastJsonResponse.this.isChecked());
            }

            @Override
            public void onInitializeNodeInfo(View host, NodeInfoWrapper info) {
                super.onInitializeNodeInfo(host, info);
                info.setCheckable(FastJsonResponse.this.isCheckable());
                info.setChecked(FastJsonResponse.this.isChecked());
            }
        });
    }

    @Override // android.widget.Checkable
    public void setChecked(boolean checked) {
        // Does nothing when the view is not checkable or the value is unchanged, so repeated calls
        // fire no duplicate events.
        if (this.checkable && this.checked != checked) {
            this.checked = checked;
            // Forces onCreateDrawableState to run again so the checked state appears in, or
            // leaves, the drawable state.
            refreshDrawableState();
            sendAccessibilityEvent(2048);
        }
    }

    @Override // android.widget.Checkable
    public boolean isChecked() {
        return this.checked;
    }

    @Override // android.widget.Checkable
    public void toggle() {
        // While checkable is false this has no effect, because setChecked ignores it.
        setChecked(!this.checked);
    }

    @Override // android.view.View
    public void setPressed(boolean pressed) {
        // When pressable is false, press changes are dropped and the current pressed state stays
        // as it was.
        if (this.pressable) {
            super.setPressed(pressed);
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState;
        if (this.checked) {
            int[] iArr = CHECKED_STATE_SET;
            // Asks the parent for extra slots so the checked state fits when merged. An extraSpace
            // of 0 becomes a request for 1.
            drawableState = mergeDrawableStates(super.onCreateDrawableState(extraSpace + iArr.length), iArr);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    @Override // android.view.View
    protected Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.checked = this.checked;
        return savedState;
    }

    @Override // android.view.View
    protected void onRestoreInstanceState(Parcelable state) {
        // States not created by this class go straight to the parent unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Restoring through setChecked updates the drawable and accessibility state, but if
        // checkable is false at that moment, the saved value is ignored.
        setChecked(savedState.checked);
    }

    public void setCheckable(boolean checkable) {
        if (this.checkable != checkable) {
            this.checkable = checkable;
            sendAccessibilityEvent(0);
        }
    }

    public boolean isCheckable() {
        return this.checkable;
    }

    public void setPressable(boolean pressable) {
        // Takes effect on the next setPressed call and does not clear a press already shown.
        this.pressable = pressable;
    }

    /**
     * Holds the checked flag on top of the parent's saved state.
     */
    public static class SavedState extends ParcelableState {
        /**
         * The class-loader variant lets restoration use the supplied loader, and the one-argument
         * form passes null.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in, null);
            }

            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override // android.os.Parcelable.Creator
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        boolean checked;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Must read in the same order writeToParcel writes: parent state first, then checked
            // as 1 or 0.
            this.checked = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.checked ? 1 : 0);
        }
    }
}
