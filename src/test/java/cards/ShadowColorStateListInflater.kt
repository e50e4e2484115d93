package cards

import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.core.content.res.ColorStateListInflaterCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.xmlpull.v1.XmlPullParser

/**
 * Test host only: colour lists inflated by the framework. The build now gives androidx.core's
 * android:lStar slot its R field (build/resources.sh), so the card tests no longer need this; other
 * areas' tests still name it.
 */
@Implements(ColorStateListInflaterCompat::class)
class ShadowColorStateListInflater {
    companion object {
        @JvmStatic
        @Implementation
        fun createFromXml(r: Resources, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList =
            ColorStateList.createFromXml(r, parser, theme)
    }
}
