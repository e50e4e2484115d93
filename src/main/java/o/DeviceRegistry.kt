/*
 * Builds one ServiceModule when the file loads by passing false and DeviceHandler to setColumn.
 * The device property exposes it by returning that stored module rather than building a new one.
 */
package o

private var index = 0
private var counter = 1

private val deviceHolder: ServiceModule = setColumn(false, DeviceHandler).also {
    counter = (index + 9) % 128
}

val device: ServiceModule
    get() {
        counter = (index + 123) % 128
        val result = if (counter % 2 == 0) 0 else 1
        val resolved: ServiceModule
        if (result != 0) {
            resolved = deviceHolder
        } else {
            resolved = deviceHolder
            val i = 77 / 0
        }
        return resolved
    }
