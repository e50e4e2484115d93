/*
 * Routes file requests to one of three FileOrchestrator delegates chosen by a PermissionSource
 * state: pending, granted, or a shared no-op delegate for denied. On construction and on each
 * later state change, it resolves the old and new delegates and queues a migration on the
 * executor. When DataMigrator finishes, that task switches activeDelegate to the new delegate.
 * Writes and wipes follow activeDelegate, while reads always come from the granted delegate.
 */
package o

import java.io.File
import java.util.concurrent.ExecutorService

internal open class PermissionAwareFileOrchestrator(
    permissionSource: PermissionSource,
    val pendingDelegate: FileOrchestrator,
    val grantedDelegate: FileOrchestrator,
    @JvmField val migrator: DataMigrator<PermissionState>,
    @JvmField val executor: ExecutorService,
    @JvmField val internalLogger: InternalLogger
) : FileOrchestrator, PermissionListener {

    /**
     * Assigned only on the executor after a migration finishes. As a lateinit, reading it before
     * that first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var activeDelegate: FileOrchestrator

    init {
        // trigger migration for the current values
        scheduleMigration(null, permissionSource.currentState())
        // register self as listener to future updates
        permissionSource.register(this)
    }

    override fun getReadableFile(payload: Set<File>): File? {
        return grantedDelegate.getReadableFile(payload)
    }

    override fun getWritableFile(forceNewFile: Boolean): File? {
        return activeDelegate.getWritableFile(forceNewFile)
    }

    override fun wipe(batch: File): File? {
        return activeDelegate.wipe(batch)
    }

    override fun getRootDir(): File? {
        // No single root directory is exposed, so this always returns null.
        return null
    }

    override fun migrate(
        previousState: PermissionState,
        newState: PermissionState
    ) {
        scheduleMigration(previousState, newState)
    }

    private fun scheduleMigration(
        previousState: PermissionState?,
        newState: PermissionState
    ) {
        // Both delegates are resolved on the calling thread, before the task is queued.
        val previousDelegate = delegateFor(previousState)
        val newDelegate = delegateFor(newState)
        ScheduledTasks.runAsync(executor, "Data migration", internalLogger) {
            migrateStatic(
                this,
                previousState,
                previousDelegate,
                newState,
                newDelegate
            )
        }
    }

    private fun delegateFor(state: PermissionState?): FileOrchestrator {
        return when (state) {
            // Null, as passed at construction, is treated like PENDING, so the first migration
            // starts from the pending delegate.
            null, PermissionState.PENDING -> pendingDelegate
            PermissionState.GRANTED -> grantedDelegate
            PermissionState.NOT_GRANTED -> deniedDelegate
        }
    }

    companion object {
        /**
         * A single no-op delegate on the companion serves every instance for the NOT_GRANTED
         * state.
         */
        @JvmField
        val deniedDelegate: FileOrchestrator = NoOpFileOrchestrator()

        private fun migrateStatic(
            instance: PermissionAwareFileOrchestrator,
            previousState: PermissionState?,
            previousDelegate: FileOrchestrator,
            newState: PermissionState,
            newDelegate: FileOrchestrator
        ) {
            instance.migrator.migrateData(
                previousState,
                previousDelegate,
                newState,
                newDelegate
            )
            // The switch happens only after migrateData returns, so writes keep reaching the
            // previous delegate while data is moved.
            instance.activeDelegate = newDelegate
        }
    }
}
