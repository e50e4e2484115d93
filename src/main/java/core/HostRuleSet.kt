/*
 * Keeps sets of host rules keyed by lowercased host pattern and tells, for a URL, whether any
 * pattern covers its host and which rules apply. matches and rulesFor apply the same pattern test,
 * and matchesUrl returns false for strings that do not parse as a URL. addRules replaces the whole
 * map, so later calls see the added patterns.
 */
package core

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.Locale

class HostRuleSet(
    hostRules: Map<String, Set<HostRule>>
) : HostRules {

    /**
     * Keys are lowercased so patterns compare case-insensitively; input keys differing only in
     * case collapse into one, and the later entry wins.
     */
    private var hostRules: Map<String, Set<HostRule>> = hostRules
        .map { (pattern, patterns) ->
            pattern.lowercase(Locale.US) to patterns
        }
        .toMap()

    // "*" matches every host; any other pattern matches the host itself and its subdomains.
    override fun matches(url: HttpUrl): Boolean {
        val host = url.host
        return hostRules.keys.any { pattern ->
            pattern == "*" || host == pattern || host.endsWith(".$pattern")
        }
    }

    override fun matchesUrl(url: String): Boolean {
        val httpUrl = url.toHttpUrlOrNull() ?: return false
        return matches(httpUrl)
    }

    override fun rulesFor(url: HttpUrl): Set<HostRule> {
        val host = url.host
        // Joins the rule sets of every matching pattern, so host api.example.com gets the rules of
        // both "*" and "example.com", while badexample.com gets nothing from "example.com" because
        // the dot is required.
        return hostRules
            .filter { (pattern, _) ->
                pattern == "*" || host == pattern || host.endsWith(".$pattern")
            }
            .values
            .flatten()
            .toSet()
    }

    override fun allRules(): Set<HostRule> {
        return hostRules.values.flatten().toSet()
    }

    override fun isEmpty(): Boolean = hostRules.isEmpty()

    fun addRules(newRules: Map<String, Set<HostRule>>) {
        // Map plus replaces the set of a pattern already present; it does not merge the two sets.
        hostRules = hostRules + newRules.map { (pattern, patterns) ->
            pattern.lowercase(Locale.US) to patterns
        }.toMap()
    }
}
