package com.jaldara.emea.base_kmm.utils.errors

/** A failed request whose answer the app does not tell apart. */
class UnknownNetworkException : StarbucksException()
