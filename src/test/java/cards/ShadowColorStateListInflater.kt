package cards

import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.core.content.res.ColorStateListInflaterCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.xmlpull.v1.XmlPullParser

/**
 * Test host only: the build links the AAR res against API 29, which drops androidx.core's
 * android:lStar attribute (its R field is missing), so colour lists are inflated by the framework here.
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
