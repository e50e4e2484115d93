package o

// passes each value on to csaBlock
internal class ElevationNotifier(private val csaBlock: (Boolean) -> Unit) {
     /**
      * suspend adds nothing here: csaBlock is a plain function run in place.
      */
     suspend fun notify(value: Boolean) {
        csaBlock(value)
    }
}
