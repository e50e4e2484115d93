package app

import androidx.work.impl.model.SystemIdInfo

/**
 * Builds a [SystemIdInfo] from a generational work id and an extra int value.
 */
internal fun createWorkIdInfo(
    workInfo: WorkGenerationalId,
    result: Int
): SystemIdInfo = workInfo.run {
    // Arguments are positional, so they must follow SystemIdInfo's order: id, generation, result.
    SystemIdInfo(
        workSpecId,
        generation,
        result
    )
}
