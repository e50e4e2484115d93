package com.jaldara.emea.base_kmm.utils.errors

/** A local-store failure shown only in test builds. */
class RealmDebugOnlyException(message: String) : Exception(message)
