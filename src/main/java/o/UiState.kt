/*
 * Names three states, loading, loaded and failed; being sealed, a when over them needs no else
 * branch.
 */
package o

sealed class UiState {
    object Loading : UiState()
    object Loaded : UiState()
    object Failed : UiState()
}
