package o

class OrientationProvider(private val os: parseOs):
    Function0<Orientation> {

  /**
   * Provides the instance of the [Orientation] class.
   *
   * @return the orientation object
   */
  override fun invoke(): Orientation = createOrientation()

  /**
   * Creates the orientation object from its resolved dependencies.
   *
   * @return the orientation object
   */
  fun createOrientation(): Orientation{

    // The cast throws if os yields null or an object of another type.
    val orientationConfig = os.b006300630063c0063c(OrientationConfig::class, null, null) as OrientationConfig

    val threatOnFailure = os.b006300630063c0063c(OrientationDelegate::class, null, null) as
        OrientationDelegate


    // Every call builds a new Orientation.
    return Orientation(orientationConfig, threatOnFailure)
  }
}
