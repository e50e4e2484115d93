/*
 * Section for the BIRTHDAY source that builds one list view at construction, but only when the
 * controller has a context.
 */
package o

class BirthdaySection(controller: SectionController, showListItems: Boolean) : BaseSection(controller) {

    override val source: SourceType = SourceType.BIRTHDAY

    init {
        controller.context?.let {
            val listItems = SectionListView(it).apply {
                setListener {
                    // Defaults are applied before the stats call each time the listener fires;
                    // showListItems is fixed at construction, so every firing takes the same
                    // branch.
                    controller.setDefaults(SectionState.Preset.Defaults)

                    if (showListItems) {
                        controller.showStats()
                    } else {
                        controller.clearStats()
                    }
                }
            }
            addView(listItems)
        }
    }

    override fun reset() {
    }
}
