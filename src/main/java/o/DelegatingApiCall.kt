/*
 * A scroll-layout ApiCall that keeps another ApiCall as its delegate and renders as a FirebaseApp
 * view. The secondary constructor unpacks a ScrollLayoutSpec into the primary one. createView
 * hands back a new FirebaseApp, which receives this call and the render context.
 */
package o

import android.content.Context
import android.view.View

/**
 * [ApiCall] of type [ComponentType.SCROLL_LAYOUT] that wraps a [delegate] and is shown as a
 * [FirebaseApp] view.
 */
class DelegatingApiCall(
  val delegate: ApiCall<*, *>,
  val layoutConfig: LayoutConfig,
  style: ComponentStyle?,
  resources: ComponentResources?,
  controller: ComponentController?,
  actions: List<ComponentAction>?,
  events: List<ComponentEvent>?,
  tracker: ComponentTracker,
  host: ComponentHost,
) : ApiCall<FirebaseApp, Any?>(
  ComponentType.SCROLL_LAYOUT,
  style,
  resources,
  controller,
  actions,
  events,
  tracker,
  host,
) {

  /**
   * Copies layout config, style, resources, controller, actions and events from the spec, and
   * takes the delegate, tracker and host as given.
   */
  constructor(
    spec: ScrollLayoutSpec,
    delegate: ApiCall<*, *>,
    tracker: ComponentTracker,
    host: ComponentHost,
  ) : this(
      delegate,
      spec.layoutConfig,
      spec.style,
      spec.resources,
      spec.controller,
      spec.actions,
      spec.events,
      tracker,
      host,
  )

  /**
   * Widens the typed FirebaseApp from createScrollView to the View the base class expects.
   */
  override fun createView(context: Context, renderContext: RenderContext): View {
    return createScrollView(context, renderContext)
  }

  protected fun createScrollView(context: Context, renderContext: RenderContext): FirebaseApp {
    return FirebaseApp(
      context,
      this,
      renderContext,
    ).apply {
      // Every created view gets its id from nextId().
      setId(nextId())
    }
  }

}
