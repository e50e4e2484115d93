package app

/**
 * Builds a [WorkIdInfo] from a generational work id and an extra int value.
 */
internal fun createWorkIdInfo(
    workInfo: WorkGenerationalId,
    result: Int
): WorkIdInfo = workInfo.run {
    // Arguments are positional, so they must follow WorkIdInfo's order: id, generation, result.
    WorkIdInfo(
        workSpecId,
        generation,
        result
    )
}
