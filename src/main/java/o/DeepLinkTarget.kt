package o

/**
 * The places a deep link can open (the link is the "deep_link" extra the main screen reads).
 */
enum class DeepLinkTarget(val link: String) {
    PAY_IN_STORE("payinstore"),
    STORES("stores"),
    PRODUCT("product"),
    CARD_PAY("cards/pay"),
    HELP("help"),
    HOME("home"),
    CARDS("cards"),
    INBOX("inbox"),
    ORDER("order"),
    REWARDS_DETAILS("rewardsdetails"),
}
