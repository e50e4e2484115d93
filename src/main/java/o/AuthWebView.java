/*
 * Loads an inbox message's URL in a web view, first attaching the credentials held in the shared
 * registry so the page can authenticate.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class AuthWebView extends WebViewBase {

   public AuthWebView ( Context context) {
         super(context);
   }

   public AuthWebView ( Context context , AttributeSet attrs ) {
      super(context , attrs);
   }

   public AuthWebView ( Context context , AttributeSet attrs , int defStyleAttr ) {
      super(context , attrs , defStyleAttr);
   }

   /** Loads the message URL, adding the stored credentials when both user name and password are set. */
   public void configure (InboxMessage inboxMessage) {

      final var registry = Registry.getInstance();
      final var credentialsProvider = registry.getCredentials();
      final var headers = new HashMap<String, String>();

      // Both values must be non-null; if either is missing, no credentials are set and the headers
      // map stays empty.
      if(credentialsProvider.getUsername() != null && credentialsProvider.getPassword() != null) {
         setCredentials(inboxMessage.getUrl(), credentialsProvider.getUsername(), credentialsProvider.getPassword());
         headers.put("Authorization", this.buildAuthorizationValue(credentialsProvider.getUsername(), credentialsProvider.getPassword()));
      }

      // The headers map is passed on every load, either empty or holding only the Authorization
      // entry.
      this.loadUrl(inboxMessage.getUrl(), headers);
   }
}
