/*
 * Records trace handles with counts and optional labels, then in collect returns the entries whose
 * handles are not detached and pushes settings to their registrars. A registrar that is a
 * SendException gets a count, a count with label, or a default from the first live entry that
 * names it, and a detached entry resets its registrar unless a live entry has already handled it.
 * All of this happens only while the enabled flag set by the last collect is true. collect also
 * registers this tracker as listener, so onRegistrarUpdated can later re-apply the same settings
 * for one registrar. removeRegistrar drops that registrar's entries and unregisters the listener.
 */
package o

class RegistrarTracker : FirebasePerfRegistrar.Listener
{
    private val modules = mutableListOf<FirebasePerformanceModule>()
    private var enabled = false

    // Returns handle unchanged so the call can wrap an expression; null handles are not recorded.
    fun track(handle: TraceHandle?, report: String?, count: Int): TraceHandle?
    {
        if (handle != null)
            modules.add(FirebasePerformanceModule(handle, report, count))
        return handle
    }

    fun track(handle: TraceHandle?, count: Int): TraceHandle?
    {
        if (handle != null)
            modules.add(FirebasePerformanceModule(handle, count))
        return handle
    }

    fun removeRegistrar(registrar: FirebaseCommonKtxRegistrar?)
    {
        // Walks indices backwards so removeAt does not shift entries still to be visited.
        modules.indices.reversed().forEach { i ->
            if (modules[i].bindingDelegate.getRegistrar() === registrar)
                modules.removeAt(i)
        }
        (registrar as? FirebasePerfRegistrar)?.setListener(null)
    }

    fun collect(perfEnabled: Boolean = true, registerListener: Boolean = true): List<FirebasePerformanceModule>
    {
        enabled = perfEnabled
        val result = mutableListOf<FirebasePerformanceModule>()
        val handled = mutableListOf<FirebaseCommonKtxRegistrar>()
        for (m in modules)
        {
            val h = m.bindingDelegate
            val r = h.getRegistrar()
            if (h.isDetached())
            {
                if (enabled && r is SendException && r !in handled)
                    r.reset()
            }
            else
            {
                result.add(m)
                if (enabled && r is SendException && r !in handled)
                {
                    if (m.count > 0)
                    {
                        if (m.getLabel() == null)
                            r.applyCount(m.count)
                        else r.applyCountWithLabel(m.count, m.getLabel())
                    }
                    else r.applyDefault()
                    // Marking the registrar means the first live entry wins; later entries for it
                    // neither reapply nor reset it.
                    handled.add(r)
                }
            }
            if (registerListener && r is FirebasePerfRegistrar)
                r.setListener(this)
        }
        return result
    }

    override fun onRegistrarUpdated(registrar: FirebaseCommonKtxRegistrar?)
    {
        var notFound = true
        var registrarCount = -1
        var rendererLabel: String? = null
        for (m in modules)
        {
            if (m.bindingDelegate.getRegistrar() === registrar && m.bindingDelegate.getRegistrar() is SendException && !m.bindingDelegate.isDetached())
            {
                notFound = false
                registrarCount = m.count
                rendererLabel = m.getLabel()
                break
            }
        }
        if (notFound && enabled)
            (registrar as? SendException)?.reset()
        else if (enabled)
        {
            // A count of zero or less falls back to applyDefault, matching collect.
            if (registrarCount > 0)
            {
                if (rendererLabel != null)
                {
                    val sendException = registrar as? SendException
                    if (sendException != null)
                    {
                        sendException.applyCountWithLabel(registrarCount, rendererLabel)
                        return
                    }
                }
                (registrar as? SendException)?.applyCount(registrarCount)
            }
            else
                (registrar as? SendException)?.applyDefault()
        }
    }
}
