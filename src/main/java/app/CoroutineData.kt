/*
 * Runs a suspending block that produces values for an observable, tying the block's life to
 * whether the value is being observed. Starting and stopping are forwarded to a BlockRunner. The
 * runner clears itself when it reports done, so later starts do nothing.
 */
package app

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class CoroutineData<T>(context: CoroutineContext, timeout: Long, block: suspend DataScope<T>.() -> Unit) : ObservableData<T>() {
    private var pendingRegistrar: Registrar? = null
    private var runner: BlockRunner<T>?
    suspend fun clearPendingRegistrar() {
        pendingRegistrar?.dispose()
        pendingRegistrar = null
    }

    override fun startRunner() {
        super.startRunner()
        runner?.start()
    }

    override fun stopRunner() {
        super.stopRunner()
        runner?.stop()
    }

    init {
        // The supervisor is a child of any Job in the given context, so cancelling that parent
        // cancels the block, while a failure in one child does not cancel its siblings.
        val supervisorJob = SupervisorJob(context[Job])
        // Main.immediate comes first so that a dispatcher in the given context overrides it.
        val coroutineScope = CoroutineScope(Dispatchers.Main.immediate + context + supervisorJob)
        runner = BlockRunner(this, block, timeout, coroutineScope, onDone = {
            runner = null
        }
        )
    }
}
