package o

import kotlin.jvm.functions.Function0

// looks up a latLngBoundsForCameraTarget through the user's parseOs
class ParseOsLookup(private val user: `CrashlyticsReport$Session$User`, private val dev: parseEventDevice,private val meta: Function0<Any?>) : Function0<Any?> {

      override fun invoke(): Any? {
          // a builder supplies its own parseOs, any other user goes through B_()
          val builder: parseOs =
              if (user is `CrashlyticsReport$Session$User$Builder`) {
                  (user as `CrashlyticsReport$Session$User$Builder`).asInterface()
              } else {
                  // build() runs again on every invoke; nothing is kept between calls.
                  user.B_().build().getOs()
              }
          // dev and meta are handed to resolve unchanged.
          return builder.resolve(latLngBoundsForCameraTarget::class, dev, meta)
      }

}
