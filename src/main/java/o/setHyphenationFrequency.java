/*
 * A task whose run calls a single static method on setForceApplySystemWindowInsetTop.
 */
package o;

public final class setHyphenationFrequency implements setScrimsShown.IPackageStatsObserver {
    @Override
    public final void run() {
        setForceApplySystemWindowInsetTop.IPackageStatsObserver();
    }
}
