/*
 * Declares the two customisation code values, CHOICE and COUNTING.
 */
package com.jaldara.emea.order_kmm.data.vo

enum class CustomisationCodeDTO {
    CHOICE, COUNTING
}
