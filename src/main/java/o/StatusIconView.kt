/*
 * Builds a clickable icon view whose image depends on the kind of the model's description. A
 * resource description gets a drawable plus a tint that changes for pressed and disabled states. A
 * URL description has its address optionally replaced by the style's overrides and is then loaded
 * through the UAirship image loader. The loaded flag and URL holder are shared with a
 * VisibilityListener, which starts the load again each time the view becomes visible until a load
 * succeeds. The model's callback then controls the enabled state and visibility.
 */
package o

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.urbanairship.UAirship
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

/**
 * Clickable icon view showing either a resource icon or an image loaded from a URL.
 */
class StatusIconView(
    context: Context,
    /**
     * The icon model.
     */
    model: IconModel,
    /**
     * The icon style.
     */
    style: IconStyle
) :
    ScaledImageView(context), LoadStateSource, VisibilityFlowProvider {
    
    /**
     * Listener notified when the view visibility changes.
     */
    private var listener: LoadStateSource.Listener? = null
    
    init {
        background = ContextCompat.getDrawable(context, IconResources.drawable.background)
        isClickable = true
        isFocusable = true
        setPadding(0, 0, 0, 0)
        scaleType = ImageView.ScaleType.FIT_CENTER
        IconViewUtils.applyStyle(this, model)
        // The lambda sets the content description from model.owner, which accessibility services
        // read.
        TextHelper.invokeIfNotEmpty(model.owner) { str: String ->
            this@StatusIconView.contentDescription = str
        }
        val description = model.description()
        when (description.kind()) {
            IconDescription.Kind.ICON -> {
                val resourceIcon = description as IconDescription.ResourceDescription
                setImageDrawable(resourceIcon.resolveDrawable(context, isEnabled))
                val color = resourceIcon.colorAttr().resolve(context)
                val stateColor = IconViewUtils.stateColor(color)
                val disabledColor = IconViewUtils.disabledColor(color)
                // In a color state list the first matching state wins, so pressed is checked
                // before not-enabled (the negated attribute), and the default color applies
                // otherwise.
                imageTintList = ColorStateBuilder()
                    .addState(stateColor, android.R.attr.state_pressed)
                    .addState(disabledColor, -android.R.attr.state_enabled)
                    .setDefault(color)
                    .build()
            }
            
            IconDescription.Kind.URL -> {
                
                // A Ref holder lets the URL be replaced by an override and still be shared with
                // the listener created below.
                val url = Ref.ObjectRef<String>()
                url.element = (description as IconDescription.UrlDescription).url()
                // A null override keeps the description's own URL.
                val stateOverrideUrl = style.overrides().map(url.element)
                if (stateOverrideUrl != null) {
                    url.element = stateOverrideUrl
                }
                // Starts false; only a successful load result sets it to true.
                val loaded = Ref.BooleanRef()
                loadImage(context, this, loaded, url.element)
                // Only the URL case sets a listener; for resource icons it stays null, so
                // visibility changes trigger nothing.
                this.listener = VisibilityListener(loaded, url, context, this)
            }
            
            else -> {}
        }
        model.bindVisibility(object : IconState.Callback {
            override fun setEnabledState(enabled: Boolean) {
                this@StatusIconView.isEnabled = enabled
            }
            
            override fun setHiddenState(hidden: Boolean) {
                // GONE removes the view from layout entirely, instead of leaving empty space.
                this@StatusIconView.visibility = if (hidden) View.GONE else View.VISIBLE
            }
            
            override fun hide() {
                IconViewUtils.hideKeyboard(this@StatusIconView)
            }
        })
    }
    
    override fun visibilityFlow(): Flow<Unit> {
        return ViewFlows.events(this)
    }
    
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The raw visibility value is passed on; the listener acts only on 0, which is
        // View.VISIBLE.
        this.listener?.onPageChanged(visibility)
    }
    
    companion object {
        /**
         * A failed result leaves the flag unchanged, so a later visibility change can start the
         * load again.
         */
        private fun markLoaded(loaded: Ref.BooleanRef, value: Boolean) {
            if (value) {
                loaded.element = true
            }
        }
        
        internal fun loadImage(context: Context, iconView: StatusIconView, loaded: Ref.BooleanRef, url: String) {
            UAirship.bcc00630063c0063().bcccc00630063().`IPackageStatsObserver$Stub`(
                context, iconView,
                ImageRequestFactory.create(url)
                    .onResult { value -> markLoaded(loaded, value) }
                    .build()
            )
        }
    }
}
