/*
 * Intercepts one view inflation step by asking the snapshot's factory to create the view itself.
 * If a view comes back, it chooses an attribute id array by the view's type, reads those
 * attributes from the XML set, and passes the found resource ids to StyleApplier. It then returns
 * an InflationResult built around the view. If the factory returns null, the event goes on down
 * the chain unchanged. The array choice and the index reads must agree, because each branch
 * assumes a fixed position for title, subtitle, icon and view style.
 */
package app

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class ViewAttributeInterceptor : AttributeInflater {

    /*
        Approved attributes and custom subclass of View will be intercepted.
     */
    private val circleFactory by lazy { DefaultStyleableAttributes() as StyleableAttributes }
    /**
     * Returns the lazily created DefaultStyleableAttributes, shared by every call on this
     * instance.
     */
    private fun circle(): StyleableAttributes {
        return circleFactory
    }

    /**
     * Kept between calls; every view sets it below before it is read.
     */
    private var attributeIds: IntArray = IntArray(0)

    /**
     * Applies styles and builds the result only for a non-null created view, otherwise delegates
     * to chain.proceed.
     */
    override fun intercept(chain: AttributeInflater.Chain) =
        findTargetView(
            chain.event
        )?.let { view ->
            when (view) {
                is TextView -> attributeIds = circle().textViewAttributes()
                is androidx.appcompat.widget.Toolbar -> attributeIds =
                    circle().toolbarAttributes()
                else -> {
                    // Other views read only the view style, at index 2 as in the TextView array.
                    attributeIds = circle().textViewAttributes()
                    // A platform Toolbar replaces the default array, and an IconTitleView replaces
                    // it again when extra support is on.
                    if (view is android.widget.Toolbar) attributeIds = circle().platformToolbarAttributes()
                    if (ExtraViewSupport.enabled && view is IconTitleView)
                        attributeIds = circle().iconTitleViewAttributes()
                }
            }
            Logger.log(LogType.PRE_INFLATION, "Attrs set is ${attributeIds.contentToString()}")
            chain.event.context.obtainStyledAttributes(
                chain.event.attributeSet,
                attributeIds
            ).let {
                // Holds the position of the view style id in the array; it stays 0 only when no
                // extra-view branch matched.
                var attributeIndex = 0
                if (ExtraViewSupport.enabled) {
                    when (view) {

                        is IconTitleView -> {
                            // An IconTitleView reads title, subtitle and icon at 0, 1 and 2, and
                            // its view style at 3. A -1 means the attribute was not set.
                            StyleApplier.applyClientTitle(
                                view,
                                chain.event.context.resources,
                                it.getResourceId(0, -1)
                            )
                            StyleApplier.applyClientSubtitle(
                                view,
                                chain.event.context.resources,
                                it.getResourceId(1, -1)
                            )
                            StyleApplier.applyClientIcon(
                                view,
                                chain.event.context.resources,
                                it.getResourceId(2, -1)
                            )
                            attributeIndex = 3
                        }
                        is TitleView -> {
                            // A TitleView reads its title at 0, and its view style is then read at
                            // 1.
                            StyleApplier.applyEquivalentTitle(
                                view,
                                chain.event.context.resources,
                                it.getResourceId(0, -1)
                            )
                            attributeIndex = 1
                        }
                    }
                }
                // Views already handled by the extra-view branch skip the standard title handling.
                if (attributeIndex == 0) {
                    when (view) {
                        is TextView -> {
                            StyleApplier.applyTextTitle(
                                view,
                                chain.event.context.resources,
                                it.getResourceId(0, -1)
                            )
                            StyleApplier.applyTextSubtitle(
                                view,
                                chain.event.context.resources,
                                it.getResourceId(1, -1)
                            )
                            // For example, a TextView reads its title at 0, its subtitle at 1 and
                            // its style at 2.
                            attributeIndex = 2
                        }
                        is androidx.appcompat.widget.Toolbar -> {
                            StyleApplier.applyToolbarTitle(
                                view,
                                chain.event.context.resources,
                                it.getResourceId(0, -1)
                            )
                            attributeIndex = 1
                        }
                        is android.widget.Toolbar -> {
                            // The platform Toolbar passes two ids at once, read from indices 0 and
                            // 1.
                            StyleApplier.applyPlatformToolbar(
                                view,
                                chain.event.context.resources,
                                it.getResourceId(0, -1),
                                it.getResourceId(1, -1)
                            )
                            attributeIndex = 2
                        }
                        else -> {
                            // Views with no title handling still read their style at index 2.
                            attributeIndex = 2
                        }
                    }
                }
                // Runs for every created view, using whichever index the branches above settled
                // on.
                StyleApplier.applyViewStyle(
                    view,
                    chain.event.context.resources,
                    it.getResourceId(attributeIndex, -1)
                )
                // Recycled only after all reads, since the TypedArray must not be used afterwards.
                it.recycle()
                // The name recorded is the view's runtime class name, not the tag name from the
                // snapshot.
                createBuilder(
                    chain.event.context,
                    view,
                    view.javaClass.name,
                    chain.event.attributeSet
                )
            }
        } ?: chain.proceed(
            chain.event
        )


    /**
     * May return null, which makes intercept fall through to the next handler.
     */
    private fun findTargetView(attributeSnapshot: AttributeSnapshot) =
        attributeSnapshot.factory().createView(
            attributeSnapshot.parent,
            attributeSnapshot.name,
            attributeSnapshot.context,
            attributeSnapshot.attributeSet
        )


    private fun createBuilder(
        context: Context,
        view: View,
        name: String,
        attributeSet: AttributeSet?
    ): InflationResult {
        return InflationResult.builder()
            .context(context).view(view).attributeSet(attributeSet).withName(name).build()
    }
}
