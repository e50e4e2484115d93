/*
 * Hosts one two-state widget inside a FrameLayout and sizes it by control type. Construction picks
 * the switch or checkbox path from the model's event handler. That path builds the widget, gives
 * it the model's id, stores a Presenter for it in checkableView and adds it at full size; only
 * then is the model's tag passed to the presenter. Afterwards, checked and enabled changes go
 * through that presenter, and subclasses may replace how each widget is created.
 */
package app

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Base class for binary / two-state controls, i.e., Checkbox, Switch / Toggle, etc.
 */
abstract class CheckableControlView<out M : CheckableModel<*>>(
    context: Context,
    protected val model: M
) : FrameLayout(context),
    ControlView {

    var checkedChangeListener: Presenter.Callback? = null

    /**
     * Assigned during init by whichever configure method runs. The tag call in init, updateChecked
     * and setEnabled all read it, so none of them may run before that assignment.
     */
    lateinit var checkableView: Presenter<*>

    init {
        when (model.getEventHandler()) {
            ControlType.SWITCH -> configureSwitch(model.getDataSource()!! as SwitchData)
            ControlType.CHECKBOX -> configureCheckbox(model.getDataSource()!! as CheckboxData)
        }
        applyLayout(this, model)
        model.getTag()
            .invokeIfNotEmpty { checkableView.onTagSelected(it) }
    }

    /**
     * Width in dp for the control type.
     */
    private fun widthForType() = when (model.getEventHandler()) {
        ControlType.SWITCH -> 48
        ControlType.CHECKBOX -> 24
    }

    /**
     * Height in dp for the control type.
     */
    private fun heightForType() = when (model.getEventHandler()) {
        ControlType.SWITCH -> 24
        ControlType.CHECKBOX -> 24
    }

    /**
     * Applies the control's width and height unless the measure spec is already exact.
     * A value of -1 leaves that dimension to the default measurement.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec1 = widthMeasureSpec
        var heightMeasureSpec1 = heightMeasureSpec
        val controlWidthDp = widthForType()
        val controlHeightDp = heightForType()
        if (controlWidthDp == -1 &&
            controlHeightDp == -1
        ) {
            super.onMeasure(widthMeasureSpec1, heightMeasureSpec1)
        } else {
            // Each dimension is forced to an EXACTLY spec of the type's dp size in pixels, unless
            // the parent already sent EXACTLY. For a SWITCH with an AT_MOST width, the width spec
            // becomes EXACTLY toPixels(context, 48) and the height spec EXACTLY toPixels(context,
            // 24); a CHECKBOX gets 24 by 24.
            if (controlWidthDp != -1) {
                val controlWidthPx = DimensionConverter.toPixels(context, controlWidthDp).toInt()
                if (MeasureSpec.getMode(widthMeasureSpec1) != MeasureSpec.EXACTLY) {
                    widthMeasureSpec1 = MeasureSpec.makeMeasureSpec(controlWidthPx, MeasureSpec.EXACTLY)
                }
            }
            if (controlHeightDp != -1) {
                val controlHeightPx = DimensionConverter.toPixels(context, controlHeightDp).toInt()
                if (MeasureSpec.getMode(heightMeasureSpec1) != MeasureSpec.EXACTLY) {
                    heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(controlHeightPx, MeasureSpec.EXACTLY)
                }
            }
            super.onMeasure(widthMeasureSpec1, heightMeasureSpec1)
        }
    }

    private fun configureSwitch(data: SwitchData) {
        val switchView = createSwitchView(data)
        switchView.id = model.getId()
        configureSwitch(switchView, data)
        checkableView = Presenter.SwitchCallback(switchView)
        val switchParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        switchParams.topMargin = -3
        addView(switchView, switchParams)
    }

    private fun configureCheckbox(data: CheckboxData) {
        val checkboxView = createCheckboxView(data)
        checkboxView.id = model.getId()
        val view: View = checkboxView
        applyLayout(view, model)
        checkableView = Presenter.CheckboxCallback(checkboxView)
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    protected open fun createSwitchView(data: SwitchData) = SwitchView(context)

    protected open fun createCheckboxView(data: CheckboxData): CheckboxView {
        // The constructor receives the checked state's background and tint before the unchecked
        // ones.
        val checked = data.getStates().getChecked()
        val unchecked = data.getStates().getUnchecked()
        return CheckboxView(
            context,
            checked.getBackground(),
            unchecked.getBackground(),
            checked.getTint(),
            unchecked.getTint()
        )
    }

    /**
     * Updates view to match new checked state.
     *
     * The listener is detached while the state is set and attached again afterwards.
     */
    protected fun updateChecked(checked: Boolean) {
        // Clearing first means the presenter holds no listener while the value changes;
        // checkedChangeListener is then set even if it is null.
        checkableView.setListener(null)
        checkableView.setChecked(checked)
        checkableView.setListener(checkedChangeListener)
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the presenter receives the flag; FrameLayout's own enabled state stays as it was
        // because super is not called.
        checkableView.setEnabledState(enabled)
    }

    companion object
}
