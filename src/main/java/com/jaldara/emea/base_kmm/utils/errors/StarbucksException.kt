/*
 * Provides an open base class that makes its subclasses IOExceptions with an optional message.
 */
package com.jaldara.emea.base_kmm.utils.errors

import java.io.IOException

open class StarbucksException(message: String? = null) : IOException(message)
