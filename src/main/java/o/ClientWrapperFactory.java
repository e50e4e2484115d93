/*
 * Wraps each WebViewClient it is given in a new DecoratingWebViewClient.
 */
package o;

import android.webkit.WebViewClient;

public class ClientWrapperFactory implements WebViewClientDecorator {

    @Override
    public WebViewClient decorate(WebViewClient webViewClient) {
        return new DecoratingWebViewClient(webViewClient);
    }
}
