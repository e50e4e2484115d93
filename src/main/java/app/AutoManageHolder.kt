/*
 * Holds an AutoManageConfig, built with defaults when the caller passes none.
 */
package app

internal class AutoManageHolder(private val config: AutoManageConfig = AutoManageConfig())
