package com.jaldara.emea.base_kmm.utils.errors

/** The backend could not be reached (no network). */
class NoNetworkException(message: String? = null) : StarbucksException(message)
