package o;

/**
 * {@link RegexScopeFilter} implementation that samples everything.
 */
public class ConnectionCallbacks extends RegexScopeFilter {

    /**
     * Returns true.
     *
     * @param scope the scope.
     * @return true.
     */
    @Override
    public boolean isSampled(Scope scope) {
        // The scope is ignored, so every scope, null included, is sampled.
        return true;
    }

    @Override
    public String toString() {
        return "AllSampler { sample=true }";
    }

}
