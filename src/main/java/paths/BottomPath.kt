/*
 * Wraps a path string as a value: fromFile stores a File's absolute path, matches compares another
 * File's absolute path with it, and equality and hashing use only the path.
 */
package paths

import java.io.File

class BottomPath(val path: String) {

    // True when the file's absolute path is the stored one
    fun matches(file: File) = path == absolutePath(file)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomPath) return false

        if (path != other.path) return false

        return true
    }

    override fun hashCode() = path.hashCode()

    override fun toString() = "setBottomText(IPackageStatsObserver\$Stub=$path)"

    companion object {

        /**
         * The public constructor keeps any string unchanged, so only this factory makes sure the
         * stored path is absolute.
         */
        fun fromFile(file: File) = BottomPath(absolutePath(file))

        private fun absolutePath(file: File) = file.absolutePath

    }

}
