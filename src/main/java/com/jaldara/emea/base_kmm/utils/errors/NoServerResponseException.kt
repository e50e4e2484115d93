package com.jaldara.emea.base_kmm.utils.errors

/** The backend could not be reached (no answer from the server). */
class NoServerResponseException(message: String? = null) : StarbucksException(message)
