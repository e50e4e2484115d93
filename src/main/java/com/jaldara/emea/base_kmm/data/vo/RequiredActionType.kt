/*
 * Lists the kinds of required action, each paired with the lowercase string used for it in data.
 */
package com.jaldara.emea.base_kmm.data.vo

enum class RequiredActionType(val action: String) {
    NONE("none"),
    THREE_DS_CHALLENGE("3ds_challenge"),
    DEVICE_DATA_COLLECTION("device_data_collection"),
    HOSTED_PAYMENT("hosted_payment"),
    HOSTED_CHECKOUT("hosted_checkout");
}
