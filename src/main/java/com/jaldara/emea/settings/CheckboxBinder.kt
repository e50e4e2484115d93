/*
 * Copies a Boolean value into the fragment's checkbox; null or any non-Boolean value makes the
 * cast throw.
 */
package com.jaldara.emea.settings

class CheckboxBinder(
    private val fragment: SettingsFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val checked = value as Boolean
        fragment.binding13.checkBox.isChecked = checked
    }
}
