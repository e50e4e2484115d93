/*
 * Builds a linear layout from a BehaviorConfig. The constructor sets orientation and cross-axis
 * gravity from the config and turns each child spec into a view with percent-aware layout params.
 * It then links the config's hidden and enabled callbacks to this view's visibility and enabled
 * state. Each size dimension becomes a pair: an int type (WRAP_CONTENT, a converted size, or 0 for
 * percent) and a float value that is set only for percent. Insets that reach this view are
 * replaced before they are passed to the children.
 */
package o

import android.animation.LayoutTransition
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat

/**
 * Layout that builds its children from a [BehaviorConfig], takes its orientation from it and
 * follows its hidden and enabled state.
 *
 * @param context the [Context] of this [View].
 * @param model   the model that specifies the children and state of this layout.
 * @param viewFactory the factory used to build child views.
 */
class ExpandableTransformationBehavior(
    context: Context,
    model: BehaviorConfig,
    private val viewFactory: ViewFactory
) : PercentLinearLayout(context), ExpandableParent {

    init {
        clipChildren = false
        ViewHelper.attach(this, model)
        // Identity check: any value other than Orientation.VERTICAL gives a horizontal layout.
        orientation = if (Orientation.VERTICAL === model.model) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        // Gravity centers children across the main axis, horizontally in a vertical stack and
        // vertically in a row.
        gravity = if (Orientation.VERTICAL === model.model) Gravity.CENTER_HORIZONTAL else Gravity.CENTER_VERTICAL
        addChildViews(model.children())
        model.setVisibilityListener(object : ExpandableChild.Listener {
            override fun onHiddenChanged(hidden: Boolean) {
                visibility = if (hidden) GONE else VISIBLE
            }

            override fun onEnabledChanged(enabled: Boolean) {
                setEnabled(enabled)
            }
        })
        // Set after the first children are added, so those additions run with no transition; later
        // appearing children show at once while other change types stay animated.
        layoutTransition = LayoutTransition().apply {
            disableTransitionType(LayoutTransition.APPEARING)
        }
        // The listener returns the insets that insetChildren built and passed to the children.
        ViewCompatHelper.setInsetsListener(this) { view: View, windowInsets: WindowInsetsCompat ->
            insetChildren(
                view,
                windowInsets
            )
        }
    }

    private fun addChildViews(childSpecs: List<BehaviorConfig.ChildSpec>) {
        for (spec in childSpecs) {
            val spacing = spec.layoutSpec()
            val child = spec.child()
            val params = toLayoutParams(spacing)
            val component = child.createView(context, viewFactory)
            component.layoutParams = params
            // Index -1 appends children in spec order, and true adds the child without requesting
            // a new layout pass.
            addViewInLayout(component, -1, params, true)
        }
    }

    /**
     * Example: width PERCENT with percent() 0.5 and height AUTO give type 0 and value 0.5 for
     * width, and WRAP_CONTENT and 0 for height.
     */
    private fun toLayoutParams(spec: LayoutSpec): PercentLinearLayout.LayoutParams {
        val size = spec.size()

        val width = size.widthSpec()
        val widthType = getWidthType(width)
        val widthValue = getWidthValue(width)

        val height = size.heightSpec()
        val heightType = getHeightType(height)
        val heightValue = getHeightValue(height)

        val params = PercentLinearLayout.LayoutParams(widthType, heightType, widthValue, heightValue)
        val margins = spec.margins()

        // With null margins the params keep their default margins; both paths return the same
        // object.
        if (margins != null) {
            val top = DimensionConverter.toPixels(context, margins.top())
            val bottom = DimensionConverter.toPixels(context, margins.bottom())
            val start = DimensionConverter.toPixels(context, margins.start())
            val end = DimensionConverter.toPixels(context, margins.end())

            // toInt truncates toward zero, so 10.7 becomes 10.
            params.topMargin = top.toInt()
            params.bottomMargin = bottom.toInt()
            params.marginStart = start.toInt()
            params.marginEnd = end.toInt()

            return params
        }

        return params
    }

    private fun getWidthType(width: SizeSpec.Dimension): Int {
        // The when has no else branch, so a new SizeMode value needs a branch here and in
        // getHeightType.
        return when (width.mode()) {
            SizeSpec.SizeMode.AUTO -> ViewGroup.LayoutParams.WRAP_CONTENT
            SizeSpec.SizeMode.ABSOLUTE -> DimensionConverter.toPixels(context, width.dp()).toInt()
            // For PERCENT the type is 0, and getWidthValue supplies the share separately.
            SizeSpec.SizeMode.PERCENT -> 0
        }
    }

    private fun getWidthValue(width: SizeSpec.Dimension): Float {
        return if (SizeSpec.SizeMode.PERCENT === width.mode()) {
            width.percent()
        } else 0F
    }

    private fun getHeightType(height: SizeSpec.Dimension): Int {
        return when (height.mode()) {
            SizeSpec.SizeMode.AUTO -> ViewGroup.LayoutParams.WRAP_CONTENT
            SizeSpec.SizeMode.ABSOLUTE -> DimensionConverter.toPixels(context, height.dp()).toInt()
            SizeSpec.SizeMode.PERCENT -> 0
        }
    }

    private fun getHeightValue(height: SizeSpec.Dimension): Float {
        return if (SizeSpec.SizeMode.PERCENT === height.mode()) {
            height.percent()
        } else 0F
    }

    /**
     * Replaces the incoming insets with empty ones and passes them on to every child.
     */
    private fun insetChildren(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = WindowInsetsCompat.Builder()
            .asInterface(WindowInsetsCompat.bc00630063c0063c.onGetStatsCompleted(), EdgeInsets.NONE)
            .build()
        // Every child receives the same built insets object.
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            ViewCompatHelper.applyInsets(child, insets)
        }
        return insets
    }
}
