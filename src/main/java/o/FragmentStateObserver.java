/*
 * On every lifecycle event, asks the enforcer to recheck max lifecycles without forcing, so
 * nothing changes unless the current item did.
 */
package o;

import androidx.lifecycle.LifecycleOwner;

public class FragmentStateObserver implements LifecycleEventListener {
    FragmentStatePagerAdapterBase.FragmentMaxLifecycleEnforcer enforcer;

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event event) {
        enforcer.updateFragmentMaxLifecycle(false);
    }
}
