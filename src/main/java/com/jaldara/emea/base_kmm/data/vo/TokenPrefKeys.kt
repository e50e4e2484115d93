/*
 * Bundles three user token key strings and three app token key strings with a backend string.
 */
package com.jaldara.emea.base_kmm.data.vo

/**
 * Being a data class, equality and copy cover all seven fields; backend defaults to
 * "user_backend".
 */
data class TokenPrefKeys(val prefkeyUserRefreshToken : String, val prefkeyUserAccessToken : String, val prefkeyUserTokenExpires : String, @JvmField val prefkeyAppRefreshToken : String, @JvmField val prefkeyAppAccessToken : String, @JvmField val prefkeyAppTokenExpires : String, @JvmField val backend : String = "user_backend")
