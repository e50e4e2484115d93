/*
 * Accepts one Api.ApiOptions.Optional options value per call through its single method.
 */
package o;

public interface OptionalApiSink {
   void accept(com.google.android.gms.common.api.Api.ApiOptions.Optional options);
}
