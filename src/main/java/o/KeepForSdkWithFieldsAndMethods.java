package o;

/**
 * Single-method interface that receives an Api$ApiOptions$Optional value.
 */
public interface KeepForSdkWithFieldsAndMethods {
    void setOptions(Api$ApiOptions$Optional optional);
}
