/*
 * Registers the settings screens' objects with Koin. Each single is built once, on its first
 * lookup, and then shared; each factory builds a new object on every lookup; each viewModel is
 * kept per owner. Named qualifiers tell apart entries of the same type.
 */
package o

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.PasscodeHolder
import com.jaldara.uk.R
import common.ConsentConfig
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The settings screens: email preferences (with the profile repository), passcode, web pages,
 * data deletion, analytics consent, returnable cup.
 */
val settingsModule = module {
    // the profile as the settings read and save it
    single(named("user.realm")) { RealmOpener(this, it) }
    // The qualifier must match the one the Realm opener is registered under above, or this lookup
    // fails.
    single<StoredProfileSource> { UserEntityRepository(get(named("user.realm"))) }
    single<PartnerRepository> { ProfileRepository(get<ProfileRemoteDataSource>(), get()) }
    factory { GetEmailPreferencesUseCase(get()) }
    factory { UpdateEmailPreferencesUseCase(get()) }
    // As a single, the resource flag is read only once, on the first lookup.
    single { ConsentConfig(androidContext().resources.getBoolean(R.bool.email_separate_consents)) }

    // the passcode and its attempts
    single<PasscodeAttempts> { DefaultPasscodeAttempts(androidContext()) }
    // bind makes lookups of StatsSource return this same PasscodeStore instance.
    single { PasscodeStore(androidContext()) } bind StatsSource::class
    factory { PasscodeHolder(get()) }
    factory { PasscodeAttemptsResetTask(get()) }
    factory { PasscodeAttemptsSetTask(get()) }
    factory { PasscodeAttemptsCountTask(get()) }
    factory { StatsLoader(get()) }

    // the screens other areas open
    factory<ActivityResultContract<*, *>>(named("passcodeActivity")) { PasscodeContract() }
    factory<ActivityResultContract<*, *>>(named("webViewActivity")) { WebviewContract() }
    // A lookup of Fragment named settingsScreen builds a new fragment each time.
    factory<Fragment>(named("settingsScreen"), definition = SettingsFragmentProvider)

    viewModel { EmailPreferencesViewModel(get(), get(), get(), get()) }
    // Each get() is resolved by the type of its constructor parameter, so every one of the eleven
    // needs a registered entry.
    viewModel { PasscodeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { AnalyticsViewModel(androidContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE), get(), get()) }
    viewModel { SessionStateHolder(get(), get()) }
}
