/*
 * Returns the repository's load of the fixed key and ignores its Unit input.
 */
package o

public class SimpleSender(private val key: String, private val repo: UserDeviceRepository) : Senders.Sender<Unit, String> {
    override suspend fun send(unit: Unit): String = repo.load(key)

}
