package com.jaldara.emea.base_kmm.utils.errors

/** A local-store failure, carrying the original message and stack trace as text. */
class RealmDebugOnlyException(message: String) : Exception(message)
