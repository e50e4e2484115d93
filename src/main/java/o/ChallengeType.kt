package o

/** The required-action kinds the payment API answers with (RequiredActionDTO.requiredAction). */
enum class ChallengeType(val action: String) {
    DEVICE_DATA_COLLECTION("device_data_collection"),
    THREE_DS_CHALLENGE("3ds_challenge"),
    HOSTED_CHECKOUT("hosted_checkout"),
}
