/*
 * Use case that takes no input (Unit) and returns a Flow emitting a SupportMapFragment.
 */
package o;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public interface SupportMapFragmentProvider extends UseCase<Unit, Flow<? extends SupportMapFragment>> {
}
