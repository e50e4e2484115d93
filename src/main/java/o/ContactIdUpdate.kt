/*
 * Holds a contact identifier with a flag for whether it is stable.
 */
package o

data class ContactIdUpdate(
    val contactId: String,
    val isStable: Boolean,
)
