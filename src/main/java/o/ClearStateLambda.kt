/*
 * Resets the view model's state LiveData to null, clearing any previously published state.
 */
package o

private class ClearStateLambda(private val viewModel: CustomisationViewModel) {
    suspend fun clearState(modifyResult: ModifyProductResult) {
        viewModel.getStateLiveData().value = null
    }
}
