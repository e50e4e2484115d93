/*
 * Carries a cvc and identity as a Credential; toString shows both values.
 */
package app

data class CvcCredential(val cvc: String, val identity: String) : Credential {
    override fun toString(): String = "setDevice(cvc=$cvc, identity=$identity)"
}
