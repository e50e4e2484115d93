/*
 * Models loading as one of three states: Loading, Loaded holding details, or Error whose cause may
 * be null.
 */
package app

/**
 * Loading state of [Details].
 */
public sealed class DetailsState {

    public object Loading : DetailsState()

    public data class Loaded(
        val details: Details
    ) : DetailsState()

    public data class Error(
        val throwable: Throwable?
    ) : DetailsState()

}
