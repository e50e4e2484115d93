package settings

import com.jaldara.emea.profile_kmm.data.local.UserEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import kotlinx.coroutines.runBlocking
import o.EmailPreferences
import o.UpdateEmailPreferencesUseCase
import o.ProfileRemoteDataSource
import o.ProfileRepository
import o.GetEmailPreferencesUseCase
import o.UserEntityRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Email preferences through the profile repository against the backend replacement: read from
 * GET v1/me, saved with PUT v1/preferences/email and read back; the saved state is also kept on the
 * device.
 */
class EmailPreferencesDataTest : data.HandBuiltAccount() {
    private val repository: ProfileRepository
    private val local: UserEntityRepository

    init {
        local = UserEntityRepository(Realm.open(RealmConfiguration.Builder(setOf(UserEntity::class)).name("user-test.realm").build()))
        repository = ProfileRepository(ProfileRemoteDataSource(client), local)
    }

    @Test
    fun preferencesAreReadSavedAndReadBack() = runBlocking {
        account.signIn("user@example.com", "Passw0rd!")
        // The profile kept on the device, as a profile refresh stores it.
        repository.saveProfile(repository.loadProfile())
        // The seed: general emails on, personalised off, English.
        val before = GetEmailPreferencesUseCase(repository).execute(Unit)
        assertTrue(before.isUnsubscribedEmailUnChecked)
        assertFalse(before.isUnsubscribedEmail)
        assertEquals("en-GB", before.language)

        val confirm = UpdateEmailPreferencesUseCase(repository).execute(EmailPreferences(isUnsubscribedEmail = true, isUnsubscribedEmailUnChecked = false, language = "cy-GB"))
        assertFalse(confirm)

        val after = GetEmailPreferencesUseCase(repository).execute(Unit)
        assertFalse(after.isUnsubscribedEmailUnChecked)
        assertTrue(after.isUnsubscribedEmail)
        assertEquals("cy-GB", after.language)
        // The device copy follows the save.
        assertEquals(true, local.getCurrent()?.personalizedEmailCommunicationRequired)
        assertEquals("cy-GB", local.getCurrent()?.preferredLocale)
    }
}
