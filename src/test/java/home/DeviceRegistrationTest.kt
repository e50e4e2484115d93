/*
 * Starts the app's Koin graph, clears Storage and attaches the push SDK instance to
 * UserDeviceRepository. It then polls Storage for a device token as the sign that registration
 * finished. Registration runs on other threads, so the tests wait by polling or sleeping. The last
 * test adds tags through TagManager and reads the channel's tags back from the SDK.
 */
package home

import com.urbanairship.UAirship
import o.Storage
import o.TagManager
import o.UserDeviceRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** With the push SDK ready and a user signed in, the device is registered with the backend (POST v1/me/devices/register), once. */
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class DeviceRegistrationTest : HomeServerHost() {
    /**
     * Polls every 20 ms for up to 5 s and returns null if no token has appeared by then, so
     * callers can assert either way.
     */
    private fun registered(storage: Storage): String? {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && storage.getDeviceToken() == null) Thread.sleep(20)
        return storage.getDeviceToken()
    }

    @Test
    fun theSignedInDeviceIsRegisteredOnce() {
        HomeHost.startApp()
        val koin = GlobalContext.get()
        val storage = koin.get<Storage>()
        // Clearing removes any token left by the sign-in in startApp or by an earlier test, so the
        // token found below comes from this attach.
        storage.clear()
        UAirship.shared { koin.get<UserDeviceRepository>().attachAirship(it) }
        val token = registered(storage)
        assertNotNull(token)
        // a later start finds the device registered and keeps its token
        UAirship.shared { koin.get<UserDeviceRepository>().attachAirship(it) }
        // A fixed wait gives a second registration time to run; an unchanged token shows that none
        // replaced it.
        Thread.sleep(200)
        assertEquals(token, storage.getDeviceToken())
    }

    @Test
    fun aSignedOutDeviceIsRegisteredOnceTheUserSignsIn() {
        HomeHost.startApp(signIn = false)
        val koin = GlobalContext.get()
        val storage = koin.get<Storage>()
        storage.clear()
        // User tokens are removed as well, so the attach below finds nobody signed in.
        kotlinx.coroutines.runBlocking { koin.get<o.AuthLocalDataSource>().deleteUserTokens() }
        UAirship.shared { koin.get<UserDeviceRepository>().attachAirship(it) }
        Thread.sleep(500)
        // Still no token after half a second: without a user, attaching does not register the
        // device.
        assertNull(storage.getDeviceToken())
        kotlinx.coroutines.runBlocking { koin.get<o.AccountRepository>().signIn("user@example.com", "Passw0rd!") }
        // Signing in alone, with no new attach, leads to registration.
        assertNotNull(registered(storage))
    }

    @Test
    fun aTagWithAPrefixFilterReplacesTheChannelsTagWithThatPrefix() {
        HomeHost.startApp(signIn = false)
        UAirship.shared { }
        val tags = GlobalContext.get().get<TagManager>()
        tags.addTag("language_en", "language_")
        // A second tag with the same language_ prefix removes language_en, leaving one language
        // tag.
        tags.addTag("language_fr", "language_")
        assertEquals(listOf("language_fr"), UAirship.shared().`PackageStats$1`().tags().filter { it.startsWith("language_") })
    }
}
