/*
 * Models a media element on top of BaseModel as ViewType.MEDIA, holding a URL, media type, scale
 * type, optional video options and a description. onCreateView builds a MediaView with the model's
 * view id. attachView must then receive that MediaView, and it starts forwarding taps into the
 * model's tap event handling.
 */
package o

import android.content.Context
import android.view.View
import android.widget.ImageView

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class MediaModel : BaseModel {
    val video: VideoOptions?
    val url: String
    val mediaType: MediaType
    val scaleType: ImageView.ScaleType
    val contentDescription: String?

    override fun attachView(p0: View) {
        // The cast throws ClassCastException if any view other than a MediaView is attached.
        collectEvents(p0 as MediaView)
    }

    public override fun onCreateView(p0: Context, p1: ViewEnvironment): View {
        return createMediaView(p0, p1)
    }

    protected fun createMediaView(p0: Context, p1: ViewEnvironment): MediaView {
        val view = MediaView(p0, this, p1)
        view.setId(viewId())
        return view
    }

    constructor(p0: MediaInfo, p1: ModelEnvironment, p2: ModelProperties) : this(p0.url(), p0.mediaType(), p0.scaleType(), p0.contentDescription(), p0.video(), p0.backgroundColor(), p0.border(), p0.visibility(), p0.eventHandlers(), p0.enableBehaviors(), p1, p2) {
    }

    constructor(p0: String, p1: MediaType, p2: ImageView.ScaleType, p3: String?, p4: VideoOptions?, p5: ColorSpec?, p6: BorderSpec?, p7: VisibilitySpec?, p8: List<EventHandler>?, p9: List<EnableBehavior>?, p10: ModelEnvironment, p11: ModelProperties) : super(ViewType.MEDIA, p5, p6, p7, p8, p9, p10, p11) {
        this.url = p0
        this.mediaType = p1
        this.scaleType = p2
        this.contentDescription = p3
        this.video = p4
    }

    fun collectEvents(p0: MediaView) {
        // Taps on the media view are only forwarded when a tap handler is registered.
        if (EventHandlers.hasTapHandler(eventHandlers())) {
            // Collection runs in the model's coroutine scope, so it lasts until that scope is
            // cancelled or the tap flow ends. Each tap calls handleViewEvent with TAP.
            modelScope().launch {
                p0.taps().collect {
                    handleViewEvent(EventHandler.Type.TAP)
                }
            }
        }
    }
}
