/*
 * Shows menu products in a list, builds the inbox and gold-status wallet cards, and draws a
 * star-progress view. Products go from ProductListView into ProductAdapter, which binds each one
 * to a ProductViewHolder. A row click goes through a small OnClickListener class to a static
 * companion function and then to the list's OnItemClickListener. Each wallet card builds its
 * content view in init, and only when the wallet has a context. Each card click either opens an
 * inbox message selection or navigates to the rewards gold-status destination.
 */
package shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct

/**
 * Holds the view holder and the bound favourite so that a click can pass both, plus the clicked
 * view, to FavouriteProductViewHolder.onFavouriteClick.
 */
class FavouriteProductClickListener(
    val options: FavouriteProductViewHolder,
    val favourite: FavouriteProductViewData
) : View.OnClickListener {

    override fun onClick(view: View?) {
        FavouriteProductViewHolder.onFavouriteClick(
            this.options,
            this.favourite,
            view
        )
    }
}

class ProductAdapter(onItemClickListener: ProductListView.OnItemClickListener) :
    BaseAdapter<OrderMenuProduct, ProductViewHolder>(object :
        ListDiff.DiffCallback<OrderMenuProduct>() {
        /**
         * Rows are matched by menuId, so a product whose menuId stays the same but whose other
         * fields change counts as the same row with changed content, since contents are compared
         * with equals.
         */
        override fun areItemsTheSame(oldItem: OrderMenuProduct, newItem: OrderMenuProduct) =
            oldItem.menuId == newItem.menuId

        override fun areContentsTheSame(oldItem: OrderMenuProduct, newItem: OrderMenuProduct) =
            oldItem == newItem

        override fun getChangePayload(oldItem: OrderMenuProduct, newItem: OrderMenuProduct): Any? =
            super.getChangePayload(oldItem, newItem)
    }) {

    private val listener: ProductListView.OnItemClickListener =  onItemClickListener

    fun submitItems(items: List<OrderMenuProduct>) {
        // Lists of a different size go through unchanged, so 3 items replacing 5 are submitted
        // exactly as given.
        var list = items
        // A list of the current size is passed on as a copy
        if (list.size == currentList.size) {
            list = list.toList()
        }
        submitList(list)
    }


    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder {
        // Passing false for attachToParent uses the parent only for layout params and leaves
        // attaching the row to the list.
        return ProductViewHolder(
            ProductItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), this.listener
        )
    }

    public override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int
    ) {
        val item: OrderMenuProduct = this.getItem(position)
        holder.bindProduct(item)
    }
}

class ProductViewHolder(
    binding: ProductItemBinding,
    private val listener: ProductListView.OnItemClickListener
) :
    BaseViewHolder(binding.root) {
    private val binding: ProductItemBinding = binding
    override fun bind(item: Any?) {
        bindProduct(item as OrderMenuProduct)
    }

    /**
     * Each bind overwrites all visible fields and the click listener, so a reused holder shows and
     * reports only the product bound last.
     */
    fun bindProduct(product: OrderMenuProduct) {
        binding.title.text =
            product.name.value
        // The description is hidden for a null or empty string, and a null one is shown as empty
        // text.
        this.binding.description.visibleIf {
            return@visibleIf product.description.isNotNullOrEmpty()
        }
        this.binding.description.text = product.description ?: ""
        // An image is requested from Glide only for a non-null, non-empty URL.
        product.imageUrl?.takeIf(String::isNotEmpty)?.let { thumb ->
            Glide.with(this.itemView.context)
                .load(thumb)
                .into(this.binding.image)
        }
        this.binding.root.setOnClickListener(
            ProductClickListener(
                this,
                product
            )
        )
    }

    companion object {
        @JvmStatic
        fun onProductClick(holder: ProductViewHolder, product: OrderMenuProduct, view: View?) {
            holder.listener.onItemClick(product)
        }
    }
}

class ProductClickListener(
    val network: ProductViewHolder,
    val product: OrderMenuProduct
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ProductViewHolder.onProductClick(this.network, this.product, view)
    }
}

class InboxCard(
    wallet: WalletContext,
    items: List<ReceiptItem>
) : CardBase(wallet) {

    private val items = items

    override fun refresh() {}

    override fun getCardType(): WalletCardType {
       return WalletCardType.INBOX
    }

    fun getItems(): List<ReceiptItem> {
        return this.items
    }

    /**
     * The whole content view, click handling included, is skipped when the wallet has no context.
     */
    init {
        val context = wallet.context
        if (context != null) {
            setContentView(ButtonList(context, items))
            getContentView()?.bindClick {
                // A click selects the first item's message at index 0 and passes the total item
                // count, for example 4 items gives index 0 of 4.
                val clickModel = InboxMessageSelectionModel.create(
                    getItems()[0].messageId,
                    0,
                    getItems().size
                )
                wallet.openInboxMessage(clickModel)
            }
        }
    }
}

class GoldStatusCard(
    wallet: WalletContext,
    currentPoint: Double,
    nextGoal: String
) : CardBase(wallet) {
    override fun refresh() {
    }

    override fun getCardType() = WalletCardType.GOLD_STATUS

    init {
        wallet.context?.let { context ->
            setContentView(
                GoldStatusView(context).apply {
                    setViewData(currentPoint, nextGoal)
                    setOnCardClickListener(
                        GoldStatusClickListener(
                            wallet
                        )
                    )
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun openGoldStatus(wallet: WalletContext) {
            wallet.navigateTo(WalletDestination.Rewards.GoldStatus)
            wallet.onCardClicked()
        }
    }
}

class LevelProgressView(
    context: Context,
    reachedStars: Int,
    nextGoalStars: Int,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    private val binding = TotalPriceBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {

        binding.counterA.text = reachedStars.toString()
        binding.counterB.text = nextGoalStars.toString()
        // The text shows the stars still needed, for example a goal of 5 with 3 reached shows 2.
        binding.nextLevelText.text = context.getString(
            R.string.nextlevel,
            (nextGoalStars - reachedStars).toString()
        )

        // Percentage of the goal reached, computed in float: 3 of 5 gives 60.0, which toInt cuts
        // to 60 for the bar.
        val rawProg = (reachedStars.toFloat() / nextGoalStars * 100f)
        binding.progressBar.progress = rawProg.toInt()
    }
}

class ProductListView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseCustomView(context, attrs, defStyleAttr, false) {
    private val binding = BillingAddressBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var itemClickListener :OnItemClickListener? = null
    /**
     * Does nothing until a click listener is set, so setOnItemClickListener must be called first.
     * Each call builds a new adapter around that listener.
     */
    fun setViewData(products:List<OrderMenuProduct>) {
        itemClickListener?.run {
            val adapter = ProductAdapter(this)
            binding.productList.adapter = adapter
            adapter.submitItems(products)
        }
    }

    fun setTitle(title:String) {
        binding.counterText.text = title
    }

    interface OnItemClickListener {
        fun onItemClick(product: OrderMenuProduct)
    }
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }
}
