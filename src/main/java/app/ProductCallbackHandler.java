/*
 * Implements ProductEvents.ProductHandler by passing each handled product to
 * ProductDispatch.dispatch. The stored callback and product codes go with it, and the handler
 * keeps no other state.
 */
package app;

import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct;

import kotlin.jvm.functions.Function1;

public final class ProductCallbackHandler implements ProductEvents.ProductHandler {
	public final Function1 callback;
	public final ProductCodes codes;

	public ProductCallbackHandler(Function1 callback, ProductCodes codes) {
		this.callback = callback;
		this.codes = codes;
	}

	@Override public final void handle(OrderMenuProduct product) {
		ProductDispatch.dispatch(callback, codes, product);
	}


}
