/*
 * Wraps one fixed file. cleanUp and cleanUpExcept first prepare its parent directory through
 * FileUtils.prepareParent and then hand back that file, while current and resolve return null.
 */
package o

import java.io.File

public class RotatingFile(
  private val file: File,
  private val fileConfig: FileConfig,
) : FileLocator {

  override fun current(): File? =
    null

  override fun cleanUp(force: Boolean): File {
    file.parentFile?.also {
      FileUtils.prepareParent(it, fileConfig)
    }
    return file
  }

  override fun resolve(file: File): File? =
    null

  override fun cleanUpExcept(excluded: Set<File>): File? {
    file.parentFile?.also {
      FileUtils.prepareParent(it, fileConfig)
    }
    // An excluded file yields null, but its parent is still prepared.
    return if (excluded.contains(file)) {
      null
    } else {
      file
    }
  }
}
