/*
 * Exposes three inherited boolean operations of setTrimPathStart as public final methods that only
 * delegate to the superclass; instances come solely from create().
 */
package o;

public final class getGroupName<V> extends setTrimPathStart<V> {
    public static <V> getGroupName<V> create() {
        return new getGroupName<>();
    }

    /**
     * Private, so create() is the only way to obtain an instance.
     */
    private getGroupName() {
    }

    @Override
    public final boolean IPackageStatsObserver(V value) {
        return super.IPackageStatsObserver(value);
    }

    @Override
    public final boolean IPackageStatsObserver$Stub(Throwable throwable) {
        return super.IPackageStatsObserver$Stub(throwable);
    }

    @Override
    public final boolean onGetStatsCompleted(checkPermission<? extends V> future) {
        return super.onGetStatsCompleted(future);
    }
}
