// Stand-in for the card-tokenising SDK (not served by any registry): only the members this app calls.
package com.torbetix.access.checkout.client.api.exception

class AccessCheckoutException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
