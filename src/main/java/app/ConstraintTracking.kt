/*
 * Provides the constraint tracking worker's log tag and two checks on a TagGroup of work results.
 * One check tests whether the group contains the primary result, and the other whether it contains
 * the secondary result.
 */
@file:JvmName("ConstraintTracking")

package app

private val TAG: String = TagHelper.tagFor("ConstraintTrkngWrkr")

fun matchesTag(name: TagGroup<WorkStates.WorkResult>): Boolean =
    matchesConstraintTag(name)

fun hasWorkerTag(name: TagGroup<WorkStates.WorkResult>): Boolean =
    matchesWorkerTag(name)

/**
 * Tag of the constraint tracking worker.
 */
fun getTag(): String = TAG

private fun matchesConstraintTag(name: TagGroup<WorkStates.WorkResult>): Boolean =
    name.contains(WorkStates.WorkResult.primary())

private fun matchesWorkerTag(name: TagGroup<WorkStates.WorkResult>): Boolean =
    name.contains(WorkStates.WorkResult.secondary())
