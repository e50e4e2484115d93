/*
 * Hosts RewardsAndOffersFragment in FragmentHostActivity, taking the fragment from Koin under
 * "rewardsAndOffersScreen" as the main screen does. The first test checks the drawn list: two
 * seeded rows, in order, and a first row coloured for the Green level. The second calls buildRows
 * directly to check how stars fill reward slots, which colour each level gets, and how an active
 * reward becomes a row.
 */
package stores

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.rewards.offers.RewardsAndOffersFragment
import com.jaldara.uk.R
import o.Reward
import o.RewardItem
import o.RewardSlot
import o.RewardsSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/** Rewards and offers, as the main screen opens it (Koin's "rewardsAndOffersScreen"); tier colours and reward slots. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsOffersTest : StoresTestBase(signedIn = true) {
    private fun hosted(): Pair<FragmentHostActivity, RewardsAndOffersFragment> {
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        // The cast throws if the Koin binding gives a fragment of any other type.
        val screen = org.koin.java.KoinJavaComponent.getKoin().get<androidx.fragment.app.Fragment>(named("rewardsAndOffersScreen")) as RewardsAndOffersFragment
        // commitNow runs the transaction at once, so the fragment's views exist when hosted
        // returns.
        host.supportFragmentManager.beginTransaction().add(FragmentHostActivity.CONTAINER, screen).commitNow()
        return host to screen
    }

    @Test
    fun theSeededRewardAndOfferShowInTheLevelsColour() {
        val (host, _) = hosted()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        // childCount counts only attached rows, so this waits until both seeded rows are laid out.
        assertTrue(texts(host).toString(), waitUntil { list.childCount == 2 })
        picture(host, "rewards-and-offers")
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.rewardTitle).text.toString() }
        assertEquals(listOf("Free drink of your choice", "10% off your order"), titles)
        // The colour is read by casting the background to ColorDrawable, so the row's colour must
        // be set as a plain colour.
        val colour = (list.getChildAt(0).findViewById<android.view.View>(R.id.rewardColor).background as android.graphics.drawable.ColorDrawable).color
        assertEquals(ContextCompat.getColor(context, R.color.rewards_tier_green), colour)
    }

    @Test
    fun eachSlotGetsARowPerRewardTheStarsCoverAndUnknownLevelsGetTheDefaultColour() {
        val (_, screen) = hosted()
        val slots = listOf(RewardSlot(150f), RewardSlot(150f))
        fun rows(stars: Float, level: String) =
            screen.buildRows(context, RewardsSummary(emptyList(), slots, level, stars), emptyList(), slots, level).map { it as RewardItem }
        // 420 stars at 150 a reward: 2 rows for each of the 2 slots.
        assertEquals(4, rows(420f, "Gold").size)
        // 149 stars is below the 150 that one slot costs, so no slot gets a row.
        assertEquals(0, rows(149f, "Gold").size)
        // Gold and Welcome have their own colours. Platinum has none, so it gets the default
        // colour.
        assertEquals(ContextCompat.getColor(context, R.color.rewards_tier_gold), rows(300f, "Gold").first().color)
        assertEquals(ContextCompat.getColor(context, R.color.rewards_tier_welcome), rows(300f, "Welcome").first().color)
        assertEquals(ContextCompat.getColor(context, R.color.rewards_tier_default), rows(300f, "Platinum").first().color)
        // With zero stars and no slots, the only row comes from the single active Reward. Its code
        // "EFD" becomes the title "Free drink of your choice", and its expiry gives a "Valid
        // until" subtitle.
        val withReward = screen.buildRows(context, RewardsSummary(emptyList(), emptyList(), "Green", 0f),
            listOf(Reward("EFD", null, "EFD", "2026-12-31T23:59:59Z", "Active")), emptyList(), "Green")
        assertEquals("Free drink of your choice", (withReward.single() as RewardItem).title)
        assertTrue((withReward.single() as RewardItem).subtitle.startsWith("Valid until"))
    }
}
