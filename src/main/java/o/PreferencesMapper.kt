/*
 * Builds an OrderPreferencesDTO from ToggleState slots, reading milk, service and cup values from
 * the first slot of each kind, and exposes fixed slot numbers through getters.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO
import o.ToggleState.Slot

object PreferencesMapper {

    private const val zeroSlot  = 0
    private const val unitSlot  = 1

    private const val twoSlot   = 2
    private const val threeSlot = 3
    private const val fourSlot  = 4
    private const val fiveSlot  = 5
    private const val sixSlot   = 6

    fun getZeroSlot()  = zeroSlot
    fun getUnitSlot()  = unitSlot
    fun getTwoSlot()   = twoSlot
    fun getThreeSlot() = threeSlot
    fun getFourSlot()  = fourSlot

    fun getStubCountSlot() = fiveSlot
    fun getSixSlot() = sixSlot

    // Picks the first matching entry of each slot kind to build the preferences.
    fun toPreferences(list: List<ToggleState>): OrderPreferencesDTO = run {
        // Only the first ListSlot is searched, so a missing slot or one with no visible item
        // leaves milkType null.
        val milkEntry = (list.find { slot -> slot is Slot.ListSlot } as? Slot.ListSlot)
            ?.items?.find { entry -> entry.isVisible }
        val milkType = milkEntry?.label

        // In the same way, the first PairSlot's default translation supplies the service text.
        val serviceEntry = (list.find { slot -> slot is Slot.PairSlot } as? Slot.PairSlot)
            ?.translations?.find { entry -> entry.isDefault }
        val serviceType = serviceEntry?.text

        val cupOptionEntry = (list.find { slot -> slot is Slot.OptionSlot } as? Slot.OptionSlot)
            ?.entries?.find { entry -> entry.isActive }
        val cupOption = cupOptionEntry?.count

        // Arguments go in service, milk, cup order, and any of them may be null.
        OrderPreferencesDTO(serviceType, milkType, cupOption)
    }
}
