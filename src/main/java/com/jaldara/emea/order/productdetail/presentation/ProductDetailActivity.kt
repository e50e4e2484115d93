/*
 * Hosts a product detail screen: it reads one identifier from the launch intent, builds the
 * matching ProductDetailFragment and places it in the fragment container on a fresh start. As the
 * fragment attaches, the activity passes itself to it as its listener. setFooter and removeFooter
 * put a view into or take it out of the activity's footer container. Back presses ask the fragment
 * about unsaved changes and ask for confirmation before the activity finishes.
 */
package com.jaldara.emea.order.productdetail.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ActivityProductDetailBinding
import app.FooterHost
import app.FooterListener
import app.SystemBarUtils.applyStatusBarColor
import app.SystemBarUtils.disableAutofill
import app.SystemBarUtils.getExtra as getArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.uk.R
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductId
import com.jaldara.emea.order_kmm.data.vo.MenuId
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.SkuId
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel

class ProductDetailActivity : BaseActivity(), FooterHost {

    val binding: ActivityProductDetailBinding by viewBinding(ActivityProductDetailBinding::bind, R.id.product_detail_root)

    /**
     * Each getter reads the intent again on every access and yields null when its key is absent;
     * the value-wrapping types are unwrapped here, while MenuId and CartProductId are unwrapped at
     * the call site.
     */
    private val skuId: String? get() = getArgument(intent, "arg_sku_id", SkuId::class)?.value
    private val menuId: MenuId? get() = getArgument(intent, "arg_menu_id", MenuId::class)
    private val productId: String? get() = getArgument(intent, "arg_product_id", ProductId::class)?.value
    private val favouriteProductId: String? get() = getArgument(intent, "arg_favourite_product_id", FavouriteProductId::class)?.value
    private val cartProductId: CartProductId? get() = getArgument(intent, "arg_cart_product_id", CartProductId::class)
    private val customisedProduct: CustomisedProduct? get() = getArgument(intent, "arg_customised_product", CustomisedProduct::class)

    private var pendingTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        disableAutofill(this)
        applyStatusBarColor(this, R.color.status_bar)

        val fm = supportFragmentManager
        val currentTransaction = fm.beginTransaction()

        // The fragment is built from the first argument the intent carries
        val fragment = when {
            // The checks run in a fixed priority, so an intent with both a SKU and a menu id opens
            // the SKU. The !! operators are needed because a property with a custom getter cannot
            // be smart-cast after its null check.
            skuId != null -> ProductDetailFragment.newInstanceForSku(skuId!!)
            menuId != null -> ProductDetailFragment.newInstanceForMenu(menuId!!.value)
            else -> when {
                // If none of the six arguments is present, onCreate throws and the screen never
                // opens.
                productId != null -> ProductDetailFragment.newInstanceForProductId(productId!!)
                favouriteProductId != null -> ProductDetailFragment.newInstanceForFavourite(favouriteProductId!!)
                cartProductId != null -> ProductDetailFragment.newInstanceForCart(cartProductId!!.value)
                customisedProduct != null -> ProductDetailFragment.newInstanceForCustomised(customisedProduct!!)
                else -> throw IllegalStateException("Error")
            }
        }

        // Only on a fresh start: after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            // onBackPressed finds the fragment by its type, not by this tag.
            currentTransaction.replace(R.id.fragment_container, fragment, "product_detail_fragment_tag")
            currentTransaction.commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        // This runs for a newly committed fragment and for one restored after recreation, so the
        // listener is set again even when onCreate skips the transaction.
        when (fragment) {
            is ProductDetailFragment -> {
                fragment.setListener(this as FooterListener)
            }
        }
    }

    override fun onBackPressed() {
        // Only the first ProductDetailFragment is checked. With no such fragment, the default back
        // handling runs.
        getSupportFragmentManager().fragments.filterIsInstance<ProductDetailFragment>()
            .firstOrNull()?.let { fragment ->
                if (fragment.hasUnsavedChanges()) {
                    // Confirming the dialog finishes the activity and drops the unsaved changes.
                    showAlert(
                        AlertDialogModel(
                            titleResId = R.string.alert_title,
                            message = getString(R.string.alert_message),
                            positiveButtonResId = R.string.alert_positive,
                            negativeButtonResId = R.string.alert_negative,
                            positiveActionId = R.id.product_detail_alert,
                        )
                    ) { finish() }
                } else {
                    super.onBackPressed()
                }
            } ?: super.onBackPressed()
    }

    override fun setFooter(view: View?) {
        // A null view leaves the current footer in place.
        if (view == null) return

        // Clearing first means each setFooter call leaves exactly one footer view in the
        // container.
        binding.footerContainer.removeAllViews()
        binding.footerContainer.addView(view)
    }

    override fun removeFooter(view: View?) {
        if (view == null) return

        binding.footerContainer.removeView(view)
    }

    companion object
}
