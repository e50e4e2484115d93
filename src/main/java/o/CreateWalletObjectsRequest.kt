/*
 * Holds the views of the create_wallet_objects_request layout. inflate always inflates without
 * attaching and, only if asked, adds the view to the parent itself. bind then looks up each
 * required child by ID in a fixed order, and the first one not found ends the lookup with a
 * NullPointerException that names that resource.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The constructor is private, so instances come only from bind, once every child view has been
 * found.
 */
class CreateWalletObjectsRequest private constructor(
  private val rootLayout: LinearLayout,
  @JvmField val headerView: ItemRowView,
  @JvmField val subtitleView: ItemRowView,
  @JvmField val footerView: ItemRowView,
  @JvmField val coordinatorView: CoordinatorView,
  @JvmField val contentLayout: LinearLayout,
  @JvmField val titleView: TextView,
  @JvmField val iconView: ItemRowView,
  @JvmField val bodyLayout: LinearLayout,
  @JvmField val buttonView: ItemRowView,
) : RootViewProvider {
  override fun rootView(): View = rootLayout()

  fun rootLayout(): LinearLayout = rootLayout

  companion object {
    @JvmStatic
    fun inflate(
      layoutInflater: LayoutInflater,
      viewGroup: ViewGroup?,
      attach: Boolean,
    ): CreateWalletObjectsRequest {
      // attachToRoot is false, so the returned view is the layout root rather than the parent.
      // With attach set, viewGroup must be non-null or the !! throws.
      val view = layoutInflater.inflate(R.layout.create_wallet_objects_request, viewGroup, false)
      if (attach) {
        viewGroup!!.addView(view)
      }
      return bind(view)
    }

    @JvmStatic
    fun bind(view: View): CreateWalletObjectsRequest {
      // Holds the ID of the view being looked up, so a missing one can be reported.
      var id: Int = R.id.header
      // return@run leaves the block while id still holds the ID that failed, which the code after
      // the block reports.
      run {
        val headerView: ItemRowView = ChildViews.findChildViewById(view, id) ?: return@run
        id = R.id.subtitle
        val subtitleView: ItemRowView = ChildViews.findChildViewById(view, id) ?: return@run
        id = R.id.footer
        val footerView: ItemRowView = ChildViews.findChildViewById(view, id) ?: return@run
        id = R.id.coordinator
        val coordinatorView: CoordinatorView = ChildViews.findChildViewById(view, id) ?: return@run
        id = R.id.content
        val contentLayout: LinearLayout = ChildViews.findChildViewById(view, id) ?: return@run
        id = R.id.title
        val titleView: TextView = ChildViews.findChildViewById(view, id) ?: return@run
        id = R.id.icon
        val iconView: ItemRowView = ChildViews.findChildViewById(view, id) ?: return@run
        id = R.id.body
        val bodyLayout: LinearLayout = ChildViews.findChildViewById(view, id) ?: return@run
        id = R.id.button
        val buttonView: ItemRowView = ChildViews.findChildViewById(view, id) ?: return@run
        // The root of the layout must be a LinearLayout, or this cast throws ClassCastException.
        return CreateWalletObjectsRequest(
          rootLayout = view as LinearLayout,
          headerView = headerView,
          subtitleView = subtitleView,
          footerView = footerView,
          coordinatorView = coordinatorView,
          contentLayout = contentLayout,
          titleView = titleView,
          iconView = iconView,
          bodyLayout = bodyLayout,
          buttonView = buttonView
        )
      }
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }
}
