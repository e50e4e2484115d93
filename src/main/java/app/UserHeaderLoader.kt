/*
 * Runs as a no-argument suspend function that loads the user and publishes a fresh header state
 * into the shared flow.
 */
package app

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

internal class UserHeaderLoader(val getUserUseCase: GetUserUseCase, val flow: MutableStateFlow<UserHeaderState?>) : suspend () -> Unit {

    override suspend fun invoke() {
        val user: User? = getUserUseCase.execute(Unit) as User?;
        val name: String = user?.name ?: ""

        // True only when today's day and month match the user's birth day and month.
        val birthday: Boolean? = user?.let {
            // Reads the current date in the system default time zone.
            val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            val dayOfMonth = now.dayOfMonth
            val birthDay = it.birthDay
            birthDay != null && dayOfMonth == birthDay && now.monthNumber == it.birthMonth
        }

        val isBirthday = NullDefaults.orFalse(birthday);

        // Carries over the item count already held in the flow, since this loader only refreshes
        // name and birthday.
        val itemCount = NullDefaults.orZero(flow.value?.itemCount);

        val newValue = UserHeaderState(name, isBirthday, itemCount);

        flow.emit(newValue)
    }
}
