package com.jaldara.emea.base_kmm.utils.errors

/** Thrown when a product is added to a basket that already holds the most it may. */
class MaxCartLimitReachedException : Exception("The basket is full")
