/*
 * A base fragment that ties a screen's lifecycle to its host activity, its view model and its
 * child fragments. onAttach keeps the activity as a ScreenHost when it is one. onViewCreated then
 * resets the run-once keys, subscribes to the view model's progress and error streams, and by
 * default calls read() to pass the tag, cache flag and back action to that host. Progress values
 * add or remove a tagged ProgressDialog child, and errors go up to the activity. Events and
 * back-press checks go down to child fragments, and observers kept in the two maps are detached on
 * pause and on stop.
 */
package com.jaldara.emea.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.BaseViewModel
import app.Screen
import app.ScreenTracker
import kotlin.jvm.internal.FunctionAdapter
import observer.ChangeObserver
import com.jaldara.emea.ui.dialogs.ProgressDialog
import o.BackPressConsumer
import o.EditCardBinder
import o.ScreenMarker
import common.EventReceiver
import common.NavigationAction
import common.ScreenHost
import o.ThrowableListener
import org.koin.android.ext.android.inject

/**
 * Subclasses supply layoutId and may supply a view model; with the defaults, read() does nothing
 * because the tag name is empty.
 */
abstract class BaseFragment : Fragment(), DialogInterface.OnDismissListener, ScreenMarker, ThrowableListener, BackPressConsumer, EventReceiver {

    @JvmField
    var screenHost: ScreenHost? = null
    private var marker: EditCardBinder? = null
    @JvmField
    protected val activeObservers = HashMap<LiveData<*>, Observer<*>>()
    @JvmField
    protected val stoppedObservers = HashMap<LiveData<*>, Observer<*>>()
    /**
     * Keys already run by runOnceForKey; onViewCreated clears the set, so each new view runs each
     * key again once.
     */
    private val executedKeys = mutableSetOf<String>()
    @LayoutRes
    protected open val layoutId: Int = -1
    private val tagName: String
    private val cacheable: Boolean
    private val autoLoad: Boolean
    private val screenStateTracked = false
    /** The screen's view model, if it has one (subclasses name it baseViewModel or provideViewModel). */
    protected open fun baseViewModel(): BaseViewModel? = provideViewModel()

    /**
     * With null, observeLiveData, onResume and onDestroyView skip all view model work.
     */
    protected open fun provideViewModel(): BaseViewModel? = null

    protected open fun getContentFragment(): Screen? {
        return null
    }

    protected open fun getTagName(): String {
        return tagName
    }

    protected open fun isCacheable(): Boolean {
        return cacheable
    }

    protected open fun isAutoLoad(): Boolean {
        return autoLoad
    }

    protected open fun tracksScreenState(): Boolean {
        return screenStateTracked
    }

    private val backAction = NavigationAction.BACK

    protected open fun getBackAction(): NavigationAction {
        return backAction
    }

    // Dependencies
    private val dependency: Any by inject()


    init {
        // An empty tag name makes read() skip the host, and autoLoad being true makes
        // onViewCreated call read().
        tagName=""; cacheable=true;autoLoad=true
    }


    open fun observeLiveData() {
        // Tied to viewLifecycleOwner, so the subscription ends with the view; true adds the
        // progress dialog and false removes it.
        baseViewModel()?.progressState()?.observe(viewLifecycleOwner, Observer<Boolean> { isVisible -> updateProgressDialog(isVisible) })
        // Only a non-null result from getContentIfNotHandled reaches onError.
        baseViewModel()?.errorState()?.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { onError(it) } }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves screenHost null when the activity is not a ScreenHost, and read()
        // then does nothing.
        screenHost = context as? ScreenHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.takeUnless { layoutId == -1 }?.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        executedKeys.clear()
        observeLiveData()
        setHasOptionsMenu(false)
        // read() runs after the observers are registered, so progress or errors caused by
        // setupScreen are already being watched.
        if (isAutoLoad()) read()
    }

    override fun onPause() {
        // Detached before super.onPause(), so none of these observers receives a value once the
        // pause has begun.
        activeObservers.detachObservers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (tracksScreenState()) {
            // tracksScreenState() is false by default; when it is overridden, the screen is marked
            // active here and inactive in onDestroyView.
            baseViewModel()?.updateScreenActive(true)
        }
        // Called on every resume, with the content screen (null by default) and the concrete
        // subclass.
        ScreenTracker.trackScreen(this, getContentFragment(), this::class.java)
    }

    override fun onStop() {
        stoppedObservers.detachObservers()
        super.onStop()

    }

    override fun onDestroyView() {
        if (tracksScreenState()) {
            baseViewModel()?.updateScreenActive(false)
        }
        marker = null
        super.onDestroyView()
    }

    override fun onDetach() {
        screenHost = null
        super.onDetach()
    }

    // Nothing to do by default.
    override fun onDismiss(dialog: DialogInterface) {

    }

    override fun onEvent(code: EventReceiver.Event, requestCode: Int) {
        // Each child that is an EventReceiver gets the event; a child BaseFragment forwards it to
        // its own children in turn, so the event reaches every nesting level.
        childFragmentManager.fragments.forEach { fragment ->
            // If you have multiple fragment nested, the first one will have called the second one and it needs to delegate
            // this method again.
            (fragment as? EventReceiver)?.onEvent(code, requestCode)
        }
    }

    override fun onError(throwable: Throwable) {
        (activity as? ThrowableListener)?.onError(throwable)
    }

    /**
     * Back handling is enabled only while some child fragment says it consumes back presses.
     */
    override fun isEnabled(): Boolean = childHandlesBack()

    protected fun read() {
        // The host is called only when the tag name is non-empty.
        screenHost?.takeIf { getTagName().isNotEmpty() }
            ?.setupScreen(getTagName(), isCacheable(), getBackAction())
    }

    // Shows or removes the progress dialog among the child fragments.
    private fun updateProgressDialog(isVisible: Boolean) {
        val fragmentManager = childFragmentManager
        // commit() is asynchronous. Flushing it first lets findFragmentByTag see a dialog from an
        // earlier commit, so two quick true values do not add two dialogs.
        fragmentManager.executePendingTransactions()

        if (isVisible) {
            // A second true, while a dialog is already present, returns here; a false with no
            // dialog present returns at the elvis below.
            if (fragmentManager.findFragmentByTag("ProgressDialog") != null) return
            fragmentManager.beginTransaction()
                .add(ProgressDialog(), "ProgressDialog")
                .commit()
        } else {
            val fragment = fragmentManager
                .findFragmentByTag("ProgressDialog") ?: return
            fragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        }
    }

    fun setMarker(checkMarker: EditCardBinder?) {
        this.marker = checkMarker
    }

    protected fun navigateTo(fragment: Fragment, @IdRes containerViewId: Int, addToBackStack: Boolean = true) {
        childFragmentManager.beginTransaction()
            .replace(containerViewId, fragment)
            .apply {
                // The back stack entry is named by the fragment's simple class name; with false,
                // the replace cannot be undone by back.
                if (addToBackStack) addToBackStack(fragment::class.simpleName)
            }
            .commit()
    }

    private fun childHandlesBack(): Boolean {
        // Reversed, so the most recently added child is checked first, and any() stops at the
        // first child that is enabled.
        return childFragmentManager.fragments.asReversed().any { item ->
            (item as? BackPressConsumer)?.isEnabled == true
        }
    }

    private fun HashMap<LiveData<*>, Observer<*>>.detachObservers() {
        // The star-projected types cannot call removeObserver, so both key and value are cast to
        // Any? first.
        forEach { view ->
            @Suppress("UNCHECKED_CAST")
            (view.key as LiveData<Any?>).removeObserver(view.value as Observer<Any?>)
        }
    }

    fun runOnceForKey(key: String, lambda: () -> Unit) {
        if (key !in executedKeys) {
            // The key is added only after the lambda returns. If the lambda throws, the key is not
            // recorded, and the next call with that key runs it again.
            lambda.invoke()
            executedKeys.add(key)
        }
    }



    // Each of the following wraps a Kotlin function as a ChangeObserver, forwarding every change to it.

    class FunctionObserver(private val function: Function1<Any?, *>) : ChangeObserver, FunctionAdapter {
        /**
         * The wrapped function is exposed here so that equals and hashCode compare wrappers by it.
         */
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            // Equality depends only on the delegate: FunctionObserver(f) equals LambdaObserver(f),
            // because each is both a ChangeObserver and a FunctionAdapter.
            return !(other !is ChangeObserver) && !(other !is FunctionAdapter) && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            // The hash comes from the delegate, matching equals, so equal wrappers land in the
            // same hash bucket.
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    /**
     * Behaves the same as FunctionObserver, including its cross-class equality.
     */
    class LambdaObserver(private val function: Function1<Any?, *>) : ChangeObserver, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return !(other !is ChangeObserver) && !(other !is FunctionAdapter) && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    /**
     * Behaves the same as FunctionObserver.
     */
    class CallbackObserver(private val function: Function1<Any?, *>) : ChangeObserver, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return !(other !is ChangeObserver) && !(other !is FunctionAdapter) && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    /**
     * Behaves the same as FunctionObserver.
     */
    class DelegateObserver(private val function: Function1<Any?, *>) : ChangeObserver, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return !(other !is ChangeObserver) && !(other !is FunctionAdapter) && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    /**
     * Behaves the same as FunctionObserver.
     */
    class HandlerObserver(private val function: Function1<Any?, *>) : ChangeObserver, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return !(other !is ChangeObserver) && !(other !is FunctionAdapter) && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    companion object
}
