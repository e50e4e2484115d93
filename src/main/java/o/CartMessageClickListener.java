/*
 * Click listener that hands each click, together with the stub and options captured at
 * construction, to CartMessageHandler.Stub.handleClick.
 */
package o;

import android.view.View;

public final class CartMessageClickListener
implements View.OnClickListener {
    /**
     * Static counters rewritten on each click; neither value is passed to the handler.
     */
    private static int state = 1;
    private static int dispatchOffset = 0;
    public final CartMessageHandler.Stub stub;
    public final CartMessage.Options options;

    public CartMessageClickListener(CartMessageHandler.Stub stub, CartMessage.Options options) {
        this.stub = stub;
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        int counter = dispatchOffset + 9;
        state = counter % 128;
        int parity = counter % 2;
        try {
            // Exceptions from the handler are rethrown unchanged, so a failing handler propagates
            // out of onClick to whoever dispatched the click.
            CartMessageHandler.Stub.handleClick(this.stub, this.options, view);
        }
        catch (Exception exception) {
            throw exception;
        }
        int next = dispatchOffset + 35;
        state = next % 128;
        if ((next % 2 == 0 ? 86 : 39) != 86) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }
}
