/*
 * Binds an order-menu item to a view holder by setting its title, loading a non-empty image URL
 * into the toolbar view with Glide, and installing a new click listener on each bind. A click goes
 * through the companion accessor to handleClick, which passes the item to the current callback.
 * unbind clears that callback, so clicks do nothing until the next bind restores it.
 */
package o

import android.view.View
import android.widget.ImageView
import app.BindableViewHolder
import o.GlideProvider
import app.OrderMenuCallbacks
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData

public class TimeOfWeek(@JvmField val builder: TimeOfWeek.Builder, @JvmField val viewData: OrderMenuViewData) : View.OnClickListener {
   public override fun onClick(it: View) {
      TimeOfWeek.Builder.`access$dispatchClick`(this.builder, this.viewData, it);
   }

   public class Builder(private val binding: OnTokenCanceledListener, private val listener: OrderMenuCallbacks.ItemClickListener?) : BindableViewHolder(binding.root) {
      private var callback: OrderMenuCallbacks.ItemClickListener? = listener

      public override fun bind(any: Any?) {
         this.bindData(any as OrderMenuViewData);
      }

      public override fun unbind() {
         this.callback = null;
      }

      public fun bindData(data: OrderMenuViewData) {
         this.callback = this.listener;
         this.binding.clickTarget.setOnClickListener(TimeOfWeek(this, data));
         this.binding.titleView.setText(data.title().text());
         var imgUrl: String? = data.getImageUrl();
         // An empty URL is treated like null, so no Glide load starts.
         if (imgUrl == null || imgUrl.length <= 0) {
            imgUrl = null;
         }

         if (imgUrl != null) {
            GlideProvider.with(this.binding.toolbar.context).load(imgUrl).into(this.binding.toolbar as ImageView);
         }

      }

      private fun handleClick(data: OrderMenuViewData, view: View?) {
         // The field is copied to a local so that the null check and the call see the same value
         // even if unbind runs between them.
         val current = this.callback;
         if (current != null) {
            current.onItemClick(data);
         }

      }

      public companion object {
         @JvmStatic
         public fun `access$dispatchClick`(holder: TimeOfWeek.Builder, data: OrderMenuViewData, it: View?) {
            holder.handleClick(data, it);
         }
      }
   }
}
