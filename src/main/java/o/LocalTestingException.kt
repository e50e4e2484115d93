/*
 * Builds a full-window overlay that never reports itself opaque. Init resolves a style from the
 * window config, then wraps an inflated content view in an elevated ComponentRegistrar container
 * and applies the style's colors, gravity and margins. A background color and inset forwarding are
 * added only when the style or init arguments call for them. For touches, every down event is
 * consumed. An up event outside the container's hit rect, enlarged by the window touch slop, goes
 * to the outside-click listener if one is set.
 */
package o

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

class LocalTestingException(context: Context, viewInflater: setMaxInlineActionWidth<*, *>, windowConfig: setDrawTopInsetForeground, initArguments: setItemBackgroundResource) : setTabSelected(context) {

    private var onClickOutsideListener: View.OnClickListener? = null
    /**
     * Read on the first outside check, then reused to grow the container's hit rect on every side.
     */
    private val touchSlop: Int by lazy { ViewConfiguration.get(context).scaledWindowTouchSlop }
    private val contentContainer: ComponentRegistrar

    private val contentView: View

    override fun isOpaque(): Boolean {
        return false
    }

    init {
        val config = windowConfig.resolveStyle(context)
        val colors = config.colors()
        val gravity = config.gravityHolder()
        val margins = config.margins()
        val backgroundColor = config.strokeWidth()?.resolve(context)

        contentContainer = ComponentRegistrar(context, colors).apply {
            id = View.generateViewId()
            layoutParams = setTabSelected.asInterface(0, 0)
            elevation = DimensionConverter.toPx(context, 16).toFloat()
        }

        contentView = viewInflater.inflate(context, initArguments).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                // Falls back to centring the content when the style supplies no gravity holder;
                // margins are applied only when the style provides them.
                this.gravity = gravity?.gravity() ?: Gravity.CENTER
                margins?.let {
                    setMargins(it.left(), it.top(), it.right(), it.bottom())
                }
            }
        }

        // Nesting order: content inside the container, and the container inside this overlay;
        // isOutside measures the container, not the content view.
        contentContainer.addView(contentView)
        addView(contentContainer)

        val contentContainerId = contentContainer.id
        // Keyed by the container's generated id, so it relies on the id assigned when the
        // container was built.
        setStartIconDrawable.obtain(context)
            .clearMargins(contentContainerId)
            .withTint(colors, contentContainerId)
            .withMargins(margins, contentContainerId)
            .build()
            .attach(this)

        if (backgroundColor != null) {
            setBackgroundColor(backgroundColor)
        }

        // Insets arriving at the container are passed on to the content view, and only when the
        // init arguments enable insets.
        if (initArguments.isInsetEnabled) {
            setAllowsGoneWidget.setInsetsListener(contentContainer) { _, insets ->
                setAllowsGoneWidget.dispatchInsets(contentView, insets)
            }
        }
    }

    // A release outside the content (widened by the window touch slop) notifies the outside-click listener.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            // Claiming the down event is what lets this view receive the matching up event.
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP -> {
                if (isOutside(event)) {
                    // onClick returns Unit, so the elvis branch runs only when no listener is set,
                    // and the event then goes to the default handling.
                    onClickOutsideListener?.onClick(this@LocalTestingException)
                        ?: return super.onTouchEvent(event)
                    true
                } else super.onTouchEvent(event)
            }
            else -> super.onTouchEvent(event)
        }
    }

    fun setOnClickOutsideListener(listener: View.OnClickListener?) {
        onClickOutsideListener = listener
    }

    private fun isOutside(event: MotionEvent): Boolean {
        val outRect = Rect()
        contentContainer.getHitRect(outRect)
        // Negative insets expand the rect: with slop 10, a hit rect spanning x 100..300 becomes
        // 90..310.
        outRect.inset(-touchSlop, -touchSlop)
        return !outRect.contains(event.x.toInt(), event.y.toInt())
    }
}
