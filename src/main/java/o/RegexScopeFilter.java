/*
 * Scope filter that rejects a scope when any named attribute's string form fully matches its
 * pattern, and otherwise leaves the decision to the subclass's passes method.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

@Deprecated
public abstract class RegexScopeFilter implements ScopeFilter {
    /**
     * Attribute name to pattern; when empty, accept() returns whatever passes decides.
     */
    protected Map<String, Pattern> patterns = new HashMap<>();

    protected abstract boolean passes(AttributeScope scope);

    @Override
    public boolean accept(AttributeScope scope) {
        for (Map.Entry<String, Pattern> entry : this.patterns.entrySet()) {
            Object obj = scope.getAttributeMap().get(entry.getKey());
            // A missing attribute never rejects; matches() needs the whole string to match, so
            // pattern "ab" rejects "ab" but not "abc".
            if (obj != null && entry.getValue().matcher(String.valueOf(obj)).matches()) {
                return false;
            }
        }
        return passes(scope);
    }
}
