package o

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The card the app's card-shaped views draw on. */
open class BaseCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr)
