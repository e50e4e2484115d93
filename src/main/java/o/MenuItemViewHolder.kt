/*
 * Binds one menu product into a card's views and sends taps on it to an optional listener. Bind
 * restores the listener from boundListener and unbind sets it to null, so taps between unbind and
 * the next bind do nothing. A sold-out product disables the title, dims the image and shows a
 * sold-out label.
 */
package o

import android.view.View
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import o.OrderMenuAdapter.OrderItemListener

/**
 * 商品卡片 ViewHolder：负责单个商品信息的绑定与状态管理
 *
 * @property views 视图容器，包含所有需要操作的视图引用
 * @property listener 点击事件监听器（可空）
 */
class MenuItemViewHolder(
    private val views: RuntimeExecutionException,
    private var listener: OrderItemListener?
) : BaseViewHolder<OrderMenuProduct>(views.onGetStatsCompleted()) {
    /**
     * This is read-only, so it always holds the constructor's listener for bind to restore after
     * unbind.
     */
    private val boundListener = listener

    override fun bind(data: OrderMenuProduct) {
        listener = boundListener
        // 设置点击监听器
        views.b006300630063c0063c.setOnClickListener { view ->
            bindGlobalClickListener(this, data, view)
        }

        // 设置标题和售罄状态
        views.asInterface.text = data.detail().title
        views.asInterface.isEnabled = !data.isSoldOut()

        // 根据售罄状态处理图片
        views.IPackageStatsObserver.dimWhen { data.isSoldOut() }

        // 售罄状态处理
        if (data.isSoldOut()) {
            views.onGetStatsCompleted.show()
            views.onGetStatsCompleted.setText(R.string.soldOut)
        } else {
            views.onGetStatsCompleted.hide()
        }

        // 加载商品图片（安全处理空URL）
        data.imageUrl()?.let { imageUrl ->
            imageLoader(views.`IPackageStatsObserver$Stub`.context)
                .load(imageUrl)
                .asDrawable()
                .into(views.`IPackageStatsObserver$Stub`)
        } ?: run {
            // With no URL, this clears the image left over from an earlier product on a reused
            // holder.
            views.`IPackageStatsObserver$Stub`.setImageResource(0)
        }
    }

    override fun unbind() {
        listener = null // 释放监听器引用
    }

    /**
     * 处理点击事件
     *
     * @param holder 当前ViewHolder
     * @param data 点击的商品数据
     * @param view 点击的视图
     */
    private fun bindGlobalClickListener(
        holder: MenuItemViewHolder,
        data: OrderMenuProduct,
        view: View
    ) {
        // The listener is read when the tap happens, not when bind ran, so unbind takes effect at
        // once.
        holder.listener?.onClick(data)
    }
}
