/*
 * Callback interface that receives a Google Play services optional API options value.
 */
package o;

public interface ApiOptionsSetter {
    void setOptions(com.google.android.gms.common.api.Api.ApiOptions.Optional optional);
}
