/*
 * A BaseLayout subclass that shows an Item's data. bindItem fills this view's hint layout, text
 * input and icon, and bindView fills a separate item view's icon, text and resolved icon. The two
 * Payload overrides cast their argument to Item and hand it to these methods. The init step makes
 * this view's icon invisible until bindItem binds it.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

class SwipeDismissBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: kotlin.Int = 0
) : BaseLayout(context, attrs, defStyleAttr) {

    override val layoutRes: kotlin.Int = ResourceHolder.Ids.defaultId

    init {
        ViewUtils.makeInvisible(findViewById(ResourceHolder.ResourceIdsTable.icon))
    }

    override fun onBindAll(fragment: Payload?) {
        bindItem(fragment as Item?)
    }

    override fun onBind(itemView: View, fragment: Payload) {
        bindView(itemView, fragment as Item)
    }


    fun bindView(itemView: View, fragment: Item) {
        fragment.getData()?.let {
            ItemBinder.bindIcon(
                itemView.findViewById<ImageView>(ResourceHolder.ResourceIdsTable.itemIcon),
                it
            )
        }
        itemView.findViewById<TextView>(ResourceHolder.ResourceIdsTable.itemText)
            .apply {
                // The subtitle wins, and the title resource is turned into a string only when
                // there is no subtitle. The text becomes null if neither exists.
                this.text =
                    fragment.getData()?.getSubtitle() ?: fragment.getData()?.getTitleRes()
                        ?.let { itemView.context.getString(it) }
            }
        ViewUtils.applyIcon(itemView, resolveIcon(fragment.getIcon()))
    }

    fun bindItem(item: Item?) {
        // Returns without touching any view when the item or its data is null, so earlier contents
        // stay in place.
        val responder = item ?: return
        val responder2 = responder.getData() ?: return
        findViewById<HintView>(ResourceHolder.ResourceIdsTable.inputLayout)?.let {
            // The hint is shown when there is a non-empty title or a resource to fall back on
            it.isHintEnabled =
                !responder2.getTitle().isNullOrEmpty() || responder2.getIconRes() != null
            // An empty title is still used as the hint, because only a null title falls back to
            // the icon resource string, even though isHintEnabled treats an empty title as absent.
            it.hint =
                responder2.getTitle() ?: responder2.getIconRes()?.let { icon ->
                    it.context.getString(icon)
                }
        }
        findViewById<EditText>(ResourceHolder.ResourceIdsTable.input)?.let {
            it.setText(
                responder2.getSubtitle() ?: responder2.getTitleRes()?.let { icon ->
                    it.context.getString(icon)
                }
            )
        }
        findViewById<ImageView>(ResourceHolder.ResourceIdsTable.icon)
            ?.let { ItemBinder.bindIcon(it, responder2) }


    }
}
