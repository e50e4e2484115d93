/*
 * Forwards a tap on a view to a product listener, passing the product fixed at construction, so
 * one instance serves one product.
 */
package o;

import android.view.View;

import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct;

import common.ProductItem;

public final class ProductClickListener implements View.OnClickListener {
    /**
     * Static, so this counter and clickIndex are shared by every instance rather than kept per
     * product.
     */
    private static int clickCounter = 0;
    private static int clickIndex = 1;
    public final OrderMenuProduct product;
    public final ProductItem.Listener token;

    /**
     * Both references are stored as given and cannot be replaced later; onClick hands this product
     * to this listener.
     */
    public ProductClickListener(ProductItem.Listener token, OrderMenuProduct product) {
        this.token = token;
        this.product = product;
    }

    @Override
    public final void onClick(View it) {
        int index = clickCounter;
        int index1 = index + 15;
        clickIndex = index1 % 128;
        int result = index1 % 2;
        // Each click tells the stored listener which product was tapped.
        this.token.onProductClicked(this.product);
        if(result == 0) {
            try {
                int length = ((Object[]) null).length;
            }
            catch(Throwable exception) {
                throw exception;
            }
        }
        int index2 = clickCounter;
        int index3 = index2 + 125;
        clickIndex = index3 % 128;
        int result2 = index3 % 2;
        if(result2 == 0) {
            try {
                int length = ((Object[]) null).length;
            }
            catch(Throwable exception1) {
                throw exception1;
            }
        }
    }
}
