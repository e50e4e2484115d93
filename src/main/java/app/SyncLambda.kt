package app

import kotlinx.coroutines.CoroutineScope

class SyncLambda(val actionRequest: ActionRequest) {
	
	/**
	 * Passes [Unit] to the request's sync target.
	 */
	suspend operator fun invoke(viewModel: CoroutineScope) {
		// The sync target is looked up again on every invocation, never cached.
		val syncTarget = ActionRequest.syncTarget(actionRequest)
		syncTarget.sync(Unit)
	}
}
