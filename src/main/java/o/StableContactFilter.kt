/*
 * Treats an update as passing only when its isStable flag is true.
 */
package o

class StableContactFilter {
    suspend operator fun invoke(contactId: ContactIdUpdate): Boolean {
        return contactId.isStable
    }
} // Close StableContactFilter class
