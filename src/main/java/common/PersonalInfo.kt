package common

/** What the personal-info dialog shows of the user: country, name and e-mail. */
class PersonalInfo(private val state: String, private val name: String, private val email: String) {
    fun state(): String = state

    fun name(): String = name

    fun email(): String = email

    /** Whether the birthday is set (and locked), still to set, or not offered. */
    enum class Status { SET, NOT_SET, DISABLED }
}

/** A host of the personal-info dialog that opens the page behind its links. */
interface PersonalInfoDialogHost {
    fun onLinkClicked()
}
