package o

class setResultCallback : ResultTransform {
  override fun apply(value: Any?): Any? {
    // A non-Result value throws ClassCastException; null throws NullPointerException.
    return transform(value as Result)
  }

  // Hands the result back unchanged
  override fun transform(result: Result): Result {
    return result
  }

}
