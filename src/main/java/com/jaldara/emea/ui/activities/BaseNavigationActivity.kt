/*
 * Hosts screens as fragments in one container and keeps track of which one is on top. A fragment
 * added without the back stack becomes the root, and its tag is stored. A second tag can be set
 * from outside. Both tags are saved in the instance state bundle and restored in onCreate.
 * onCreate also registers a back stack listener. On each push or pop, the listener finds the top
 * fragment through getCurrentFragment and passes it to onFragmentAttached for subclasses. Each tag
 * is the fragment's simple class name, so the top fragment can be found by the name of its back
 * stack entry.
 */
package com.jaldara.emea.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jaldara.emea.R
import o.BundleHelper

abstract class BaseNavigationActivity : BaseActivity() {

    private var firstFragmentTag: String? = null
    private var currentFragmentTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the tags that onSaveInstanceState wrote under the same keys.
        firstFragmentTag = BundleHelper.getValue(savedInstanceState, FIRST_FRAGMENT_TAG) as String?
        currentFragmentTag = BundleHelper.getValue(savedInstanceState, CURRENT_FRAGMENT_TAG) as String?
        registerBackStackListener()
    }

    /**
     * Pops the top back stack entry if there is one. On the root fragment it falls back to the
     * activity's own back handling.
     */
    fun onSelectionCleared() {
        hideKeyboard()
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Subclasses get the same hook that the back stack listener calls.
        onFragmentAttached(fragment)
    }

    protected fun navigateTo(fragment: Fragment, addToBackStack: Boolean, container: Int = R.id.fragment_container_view): String {
        // The tag and the back stack entry name are the same string. getCurrentFragment relies on
        // this. Two fragments of the same class share one tag.
        val name = fragment.javaClass.simpleName

        val fragmentTransaction = supportFragmentManager.beginTransaction().add(container, fragment, name)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(name)
        } else {
            // getCurrentFragment looks up this root when the back stack is empty.
            firstFragmentTag = name
        }
        // The commit still runs after state has been saved, but it may be lost if the activity is
        // recreated.
        fragmentTransaction.commitAllowingStateLoss()
        return name
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(FIRST_FRAGMENT_TAG, firstFragmentTag)
        outState.putString(CURRENT_FRAGMENT_TAG, currentFragmentTag)
        super.onSaveInstanceState(outState)
    }

    override fun getCurrentFragment(): Fragment? {
        val stackCount = supportFragmentManager.backStackEntryCount

        // Example: after navigateTo(A, false) and navigateTo(B, true), the count is 1 and entry
        // "B" yields B. After a pop, the count is 0 and firstFragmentTag "A" yields A.
        if(stackCount == 0) {
            return supportFragmentManager.findFragmentByTag(firstFragmentTag)
                ?: supportFragmentManager.findFragmentByTag(currentFragmentTag)
        }

        val fragmentName = supportFragmentManager.getBackStackEntryAt(stackCount - 1).name
        return supportFragmentManager.findFragmentByTag(fragmentName)
    }

    protected fun registerBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            // Runs on every push and pop. If no fragment matches, subclasses are not notified.
            val fragment = getCurrentFragment() ?: return@addOnBackStackChangedListener
            onFragmentAttached(fragment)
        }
    }

    /** Shows fragment in the container; a fragment added without the back stack becomes the root. */
    fun setFragment(fragment: Fragment, addToBackStack: Boolean = true, flags: Int = 0) {
        navigateTo(fragment, addToBackStack)
    }

    /** Replaces the fragment shown in the container (the replaced one is kept on the back stack if asked). */
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val name = fragment.javaClass.simpleName
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.fragment_container_view, fragment, name)
        if (addToBackStack) transaction.addToBackStack(name) else firstFragmentTag = name
        transaction.commitAllowingStateLoss()
    }

    fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        navigateTo(fragment, addToBackStack)
    }

    fun setCurrentFragmentTag(tag: String?) {
        // This tag is only used when the back stack is empty and the root fragment cannot be
        // found.
        currentFragmentTag = tag
    }

    /**
     * Called when a fragment is attached. Does nothing by default.
     */
    protected open fun onFragmentAttached(fragment: Fragment) = Unit

    companion object {
        private const val FIRST_FRAGMENT_TAG = "key_firstFragmentTag"
        private const val CURRENT_FRAGMENT_TAG = "key_currentFragmentTag"
    }

}
