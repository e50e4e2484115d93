/*
 * A RecyclerView whose items are laid out in one horizontal, non-reversed row from construction.
 * addDecoration only forwards to addItemDecoration.
 */
package o

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The horizontal card carousel. */
class CardListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun addDecoration(decoration: ItemDecoration) = addItemDecoration(decoration)
}
