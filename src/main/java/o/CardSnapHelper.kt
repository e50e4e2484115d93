package o

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Snaps the carousel to one card at a time. */
class CardSnapHelper : PagerSnapHelper() {
    fun attachTo(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
}
