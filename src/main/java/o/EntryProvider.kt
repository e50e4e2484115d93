/*
 * Each invoke resolves three dependencies from the held scope and builds a new Entry.
 */
package o

public class EntryProvider(
  private val scope: Scope) : Function0<Entry> {
  override fun invoke(): Entry {
    return Entry(scope.get<RotateGestures>(), scope.get<LocationSourceDelegate>(), scope.get<StatsTypeB>())
  }
}
