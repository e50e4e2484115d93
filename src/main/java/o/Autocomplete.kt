/*
 * Links two pickers: the secondary picker shows a fixed label list, and each selection in it
 * rebuilds the primary picker's items through BottomAppBar.Behavior.buildLabels. After the
 * rebuild, the primary picker's earlier selection is kept if it still fits the new list, otherwise
 * entry 0 is selected. The shared items field carries the rebuilt list from updateLabels to
 * applyIndex, so updateLabels has to run first. A nested touch listener hands touches to
 * AutocompleteActivity.handleTouch.
 */
package o

import android.content.Context
import android.view.MotionEvent
import android.view.View

class Autocomplete(private val context: Context, private val primary: ItemPicker, private val secondary: ItemPicker) {
   /**
    * Primary list built by updateLabels; while it is null, init and applyIndex leave the primary
    * picker untouched.
    */
   private var items: List<String>? = null
   private var selection: ItemPicker? = null
   private val labels: List<String>

   init {
      // Must run before items is read below, so the primary picker starts with the list built for
      // index 0.
      this.updateLabels(0)
      this.labels = BottomAppBar.Behavior.labelList()
      val primaryItems = this.items
      if (primaryItems != null) {
         this.primary
            .setItems(
               primaryItems, this.getLabel(R.string.primary_label), null
            )
         nextRotation = (lastRotation + 91) % 128
      }

      this.secondary.setItems(this.labels, this.getLabel(R.string.secondary_label), null)
      // Every secondary selection calls onItemSelected, which rebuilds and reapplies the primary
      // list.
      this.secondary.setOnItemSelectedListener(this::onItemSelected)
      lastRotation = (nextRotation + 25) % 128
   }

   private fun applyIndex(selectedIndex: Int, lastIndex: Int) {
      val primaryItems = this.items ?: return
      nextRotation = (lastRotation + 45) % 128
      if (nextRotation % 2 == 0) {
         (null as Array<Any>?)!!.size
      }
      val inRange: Boolean
      // With five items lastIndex is 4, so index 4 is kept while 5 or -1 go to the fallback.
      if (selectedIndex >= 0 && selectedIndex <= lastIndex) {
         lastRotation = (nextRotation + 19) % 128
         inRange = true
      } else {
         inRange = false
      }

      // An index outside the list falls back to the first entry.
      if (!inRange) {
         this.primary.setItems(primaryItems, this.getLabel(R.string.primary_label), 0)
         return
      }
      this.primary.setItems(primaryItems, this.getLabel(R.string.primary_label), selectedIndex)
   }

   /**
    * Returns the primary picker's count plus one, for example 3 gives 4, or null when the picker
    * reports no count.
    */
   fun nextIndex(): Int? {
      lastRotation = (nextRotation + 99) % 128
      val count = this.primary.count()
      val next: Int?
      if (count != null) {
         next = count + 1
         nextRotation = (lastRotation + 69) % 128
      } else {
         next = null
         nextRotation = (lastRotation + 1) % 128
      }
      return next
   }

   private fun onItemSelected(selectedIndex: Int) {
      val trigger = this.primary.currentTrigger() as PickerTrigger?
      val flag: Boolean
      // Without an active trigger the previous index becomes -1, which applyIndex sends to entry
      // 0.
      if (trigger != null && trigger.isActive()) {
         lastRotation = (nextRotation + 11) % 128
         flag = true
      } else {
         flag = false
      }

      val currentLastPrimaryIndex = if (flag) {
         lastRotation = (nextRotation + 7) % 128
         this.primary.selectedIndex()
      } else -1
      // The old primary index is read above before this rebuild, and the bound below is taken from
      // the rebuilt list.
      this.updateLabels(selectedIndex)
      val intentBuilder = this.items?.size?.minus(1)
      this.applyIndex(currentLastPrimaryIndex, IStreetViewPanoramaFragmentDelegate.orDefault(intentBuilder))
   }

   private fun updateLabels(primaryIndex: Int) {
      nextRotation = (lastRotation + 117) % 128
      val parity = nextRotation % 2
      val obj = BottomAppBar.Behavior
      val source = this.selection
      if (parity == 0) {
         83 / 0
      }
      val secondaryIntentBuilder: Int?
      if (source != null) {
         // Looks up the string at the selection's index and parses it; Integer.parseInt throws
         // NumberFormatException on null or non-numeric text.
         secondaryIntentBuilder = Integer.parseInt(UrlTileProvider.getMap()[source.selectedIndex()] as String?)
      } else {
         secondaryIntentBuilder = null
         nextRotation = (lastRotation + 5) % 128
      }
      this.items = obj.buildLabels(primaryIndex, IStreetViewPanoramaFragmentDelegate.orDefault(secondaryIntentBuilder))
   }

   fun computeRotation(): Int? {
      lastRotation = (nextRotation + 53) % 128
      val temp = lastRotation % 2
      // Returns null when the secondary picker gives no count.
      val count = this.secondary.count() ?: return null
      lastRotation = (nextRotation + 11) % 128
      // The counter was just updated; a count of 6 yields 3 when it is odd and 7 when it is even.
      return if (lastRotation % 2 != 0) (count ushr 1) else count + 1
   }

   private fun getLabel(id: Int): String {
      lastRotation = (nextRotation + 53) % 128
      val temp = lastRotation % 2
      return this.context.getString(id).also {
         nextRotation = (lastRotation + 67) % 128
         if (nextRotation % 2 == 0) {
            74 / 0
         }
      }
   }

   companion object {
      // Parity checks on these counters guard failure paths that are never reached.
      private var lastRotation: Int = 0
      private var nextRotation = 1
   }

   /**
    * Returns whatever AutocompleteActivity.handleTouch decides for each touch, so that method
    * decides whether the event is consumed.
    */
   class IntentBuilder : View.OnTouchListener {
      override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
         cursor = (seed + 83) % 128
         val temp = cursor % 2
         return AutocompleteActivity.handleTouch(view, motionEvent)
            .also { if (temp != 0) (null as Any?)!!.hashCode() }
      }

      companion object {
         private var seed = 1
         private var cursor = 0
      }
   }
}
