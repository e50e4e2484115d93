/*
 * Holds the state of fifteen cards in one value, with one read-only property per card. The
 * generated copy() lets a caller change only some cards.
 */
package cards

/**
 * Each parameter has a default whose first argument is false, so CardsViewData() gives a complete
 * value. The myRewards default also carries "Welcome", and the richContent default holds a
 * RichContentData of two nulls.
 */
data class CardsViewData(
    val inbox: CardData.Inbox = CardData.Inbox(false, emptyList()),
    val rewardsStatus: CardData.RewardsStatus = CardData.RewardsStatus(false),
    val store: CardData.DisplayIntervalParams = CardData.DisplayIntervalParams(false),
    val topUp: CardData.TopUp = CardData.TopUp(false),
    val letsGetStarted: CardData.LetsGetStarted = CardData.LetsGetStarted(false),
    val noRewardsYet: CardData.NoRewardsYet = CardData.NoRewardsYet(false),
    val tapToPay: CardData.TapToPay = CardData.TapToPay(false, 0.0),
    val birthday: CardData.Birthday = CardData.Birthday(false, false),
    val makeTheMost: CardData.MakeTheMost = CardData.MakeTheMost(false),
    val myRewards: CardData.MyRewards = CardData.MyRewards(false, 0, "Welcome"),
    val greenLevel: CardData.GreenLevel = CardData.GreenLevel(false, 0, 0),
    val goldLevel: CardData.GoldLevel = CardData.GoldLevel(false, 0.0, null),
    val richContent: CardData.RichContent = CardData.RichContent(false, RichContentData(null, null)),
    val featuredDrinks: CardData.FeaturedDrinks = CardData.FeaturedDrinks(false, emptyList()),
    val favouriteDrinks: CardData.FavouriteDrinks = CardData.FavouriteDrinks(false, emptyList())
)
