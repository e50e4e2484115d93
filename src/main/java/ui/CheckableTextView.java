/*
 * A text view that keeps a checked flag, flips it on each click, and shows it through both its
 * drawable state and its text style. The constructor builds a state-list background from two layer
 * lists and option sets, then applies the style for the unchecked state. setChecked is the only
 * place the flag changes. It refreshes the drawable state, restyles the text and then notifies the
 * listener, in that order. Clip radius changes go to a helper.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import java.util.List;

public class CheckableTextView extends BaseTextView implements Checkable, ClipPathView {
    /**
     * Merged into the drawable state while the view is checked, so the state-list background picks
     * its checked layers.
     */
    private static final int[] CHECKED_STATE_SET = {16842912};
    private final TextStyle checkedLabel;
    private boolean checked;
    private final ClipPathHelper helper;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final String text;
    private final TextStyle uncheckedLabel;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean z);
    }

    public CheckableTextView(Context context, List<BackgroundLayer> list, List<BackgroundLayer> list2, BackgroundStyle.Options options, BackgroundStyle.Options options2) {
        this(context, list, list2, options, options2, null, null, null);
    }

    public CheckableTextView(Context context, List<BackgroundLayer> list, List<BackgroundLayer> list2, String str, TextStyle textStyle, TextStyle textStyle2) {
        this(context, list, list2, null, null, str, textStyle, textStyle2);
    }

    public CheckableTextView(Context context, List<BackgroundLayer> list, List<BackgroundLayer> list2, BackgroundStyle.Options options, BackgroundStyle.Options options2, String str, TextStyle textStyle, TextStyle textStyle2) {
        super(context);
        this.checked = false;
        this.onCheckedChangeListener = null;
        this.checkedLabel = textStyle;
        this.uncheckedLabel = textStyle2;
        this.text = str;
        this.helper = new ClipPathHelper();
        setBackground(BackgroundLayer.createStateListDrawable(context, list, list2, options, options2));
        setForeground(ResourceUtils.getDrawable(context, CommonResources.drawable.foreground));
        setText(str);
        // Does nothing for the constructor that passes null text and styles, leaving the text
        // style untouched.
        updateText();
        setPadding(0, 0, 0, 0);
        setGravity(17);
    }

    @Override // android.widget.Checkable
    public void setChecked(boolean z) {
        // An unchanged value returns early, so repeated calls neither rebuild state nor notify the
        // listener again.
        if (z != this.checked) {
            this.checked = z;
            refreshDrawableState();
            updateText();
            OnCheckedChangeListener oncheckedchangelistener = this.onCheckedChangeListener;
            if (oncheckedchangelistener != null) {
                oncheckedchangelistener.onCheckedChanged(this, z);
            }
        }
    }

    @Override // android.widget.Checkable
    public boolean isChecked() {
        return this.checked;
    }

    @Override // android.widget.Checkable
    public void toggle() {
        setChecked(!this.checked);
    }

    @Override
    public int[] onCreateDrawableState(int i) {
        // One extra slot is requested so the merged checked state fits the array the superclass
        // returns.
        int[] onCreateDrawableState = super.onCreateDrawableState(i + 1);
        if (isChecked()) {
            mergeDrawableStates(onCreateDrawableState, CHECKED_STATE_SET);
        }
        return onCreateDrawableState;
    }

    @Override
    public boolean performClick() {
        // Toggling before the superclass call means a click listener already sees the new value.
        // The sound plays only when the superclass reports no listener handled the click.
        toggle();
        boolean performClick = super.performClick();
        if (!performClick) {
            playSoundEffect(0);
        }
        return performClick;
    }

    @Override // ui.ClipPathView
    public void setClipPathBorderRadius(float f) {
        this.helper.applyClipRadius(this, f);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener oncheckedchangelistener) {
        this.onCheckedChangeListener = oncheckedchangelistener;
    }

    private void updateText() {
        // Styling happens only when text and both styles are non-null.
        if (!(this.text == null || this.checkedLabel == null || this.uncheckedLabel == null)) {
            TextStyles.apply(this, isChecked() ? this.checkedLabel : this.uncheckedLabel);
        }
    }
}
