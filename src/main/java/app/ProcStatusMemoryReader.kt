/*
 * Reads resident memory in bytes from a status file, by default this process's /proc entry, or
 * returns null if it is missing, unreadable or lacks a parsable VmRSS line.
 */
package app

import java.io.File

class ProcStatusMemoryReader(
    val file: File = statusFile,
    val source: Logger,
) : MemoryReader {
    companion object {
        val statusFile = File("/proc/self/status")
        private val vmRssPattern = Regex("VmRSS:\\s+(\\d+) kB")
    }

    override fun readMemoryBytes(): Double? {
        val file = file
        val source = source
        if (FileUtils.fileExists(file, source) && FileUtils.canReadFile(
                file,
                source
            )
        ) {
            val lines = FileUtils.readFileLines(file, logger = source)
            // The first line that fully matches wins; for example "VmRSS:   2048 kB" gives 2048 ×
            // 1000 = 2,048,000.
            val b =
                lines?.mapNotNull { vmRssPattern.matchEntire(it)?.groupValues?.getOrNull(1) }
                    ?.firstOrNull()?.toDoubleOrNull()
                    ?.times(1000) // VmRSS is reported in kB
            return b
        }
        return null
    }
}
