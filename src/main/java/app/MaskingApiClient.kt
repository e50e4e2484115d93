/*
 * Extends GoogleApiClient with mask, which returns the same fixed placeholder for any input.
 */
package app

import o.GoogleApiClient

public class MaskingApiClient : GoogleApiClient {
    public fun mask(value: String): String {
        return "***"
    }
}
