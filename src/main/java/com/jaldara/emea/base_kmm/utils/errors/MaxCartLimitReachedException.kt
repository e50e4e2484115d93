package com.jaldara.emea.base_kmm.utils.errors

/** The basket already holds as many items as an order may have. */
class MaxCartLimitReachedException : Exception()
