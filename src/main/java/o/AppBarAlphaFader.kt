package o

import com.google.android.material.appbar.AppBarLayout

/**
 * An AppBarLayout.OnOffsetChangedListener implementation that adjusts the alpha of the view
 * returned by [asBinder] based on the offset.
 */
public interface AppBarAlphaFader : AppBarLayout.OnOffsetChangedListener {
    public override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
    ) {
        val maxScroll = appBarLayout.onTransact().toFloat()
        val totalScroll = Math.abs(verticalOffset).toFloat()
        val progress = totalScroll / maxScroll

        if (verticalOffset == 0 || Math.abs(verticalOffset) < appBarLayout.onTransact()) {
            // Alpha falls twice as fast as the offset. Height 200 and offset -50 give 100/200 =
            // 0.5, reaching 0 at half the height.
            asBinder().setAlpha((appBarLayout.height + verticalOffset * 2).toFloat() / appBarLayout.height)
        } else if (progress == 1.0f) {
            asBinder().setAlpha(0.0f)
        } else {
            asBinder().setAlpha((appBarLayout.height + verticalOffset * 2).toFloat() / appBarLayout.height)
        }
    }

    /**
     * Returns the SafeParcelableSerializer instance to be used for setting the alpha value.
     */
    public fun asBinder(): SafeParcelableSerializer

    public companion object
}
