/*
 * Provides a plain IOException subtype that carries only an optional message.
 */
package com.jaldara.emea.base_kmm.utils.errors

class GeneralException(message: String? = null) : StarbucksException(message)
