package app

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame for the app's compound views. */
open class BaseLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
