/*
 * Holds one URL rule: a matcher string, a type label and two collections of definitions, one for
 * requests and one for responses. UrlRule keeps the collections it is given as they are, while
 * each Definition copies its inputs. A Definition stores an id, a set of attributes and an
 * optional path, each as strings and again as byte arrays from String.getBytes. Both forms are
 * built once in the constructor and exposed through getters.
 */
package o;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.Stack;

public class UrlRule {

    public final String urlMatcher;

    public final String type;

    public final Collection<Definition> requests;

    public final Collection<Definition> responses;

    public UrlRule(String urlMatcher, String type, Collection<Definition> requests, Collection<Definition> responses) {
        this.urlMatcher = urlMatcher;
        this.type = type;
        this.requests = requests;
        this.responses = responses;
    }

    public Collection<Definition> getResponses() {
        return this.responses;
    }

    public String getUrlMatcher() {
        return this.urlMatcher;
    }

    public String getType() {
        return this.type;
    }

    public Collection<Definition> getRequests() {
        return this.requests;
    }

    public String toString() {
        // Formatting uses the device's default locale, and each collection is printed through its
        // own toString.
        return String.format(Locale.getDefault(), "type=%s, urlMatcher=%s, requests=%s, responses=%s", new Object[]{this.type, this.urlMatcher, this.requests, this.responses});
    }

    public static class Definition {
        public final String id;

        public Definition(String id, Collection<String> attributes, Collection<String> path) {
            this.id = id;
            // The attributes collection must be non-null, since it is both copied and iterated;
            // duplicate strings collapse into one set entry.
            this.attributes = new HashSet(attributes);
            // Byte arrays compare by identity, so this set never merges equal contents: two "a"
            // attributes yield one string entry but two byte-array entries.
            this.attributeBytes = new HashSet(attributes.size());
            for (String attribute : attributes) {
                // getBytes with no argument encodes with the platform default charset.
                this.attributeBytes.add(attribute.getBytes());
            }
            this.path = new Stack();
            Stack pathByteStack = new Stack();
            this.pathBytes = pathByteStack;
            // A null path leaves both stacks empty rather than failing.
            if (path != null) {
                Iterator<String> it = path.iterator();
                while (it.hasNext()) {
                    // Elements are pushed in iteration order, so the last path element ends up on
                    // top, and pathBytes lines up index by index with path.
                    pathByteStack.add(it.next().getBytes());
                }
                this.path.addAll(path);
            }
        }

        public Set<byte[]> getAttributeBytes() {
            return this.attributeBytes;
        }

        public Stack<byte[]> getPathBytes() {
            return this.pathBytes;
        }

        public final Stack<String> path;
        public final Set<byte[]> attributeBytes;
        public final Stack<byte[]> pathBytes;

        public Set<String> getAttributes() {
            return this.attributes;
        }

        public String getId() {
            return this.id;
        }

        public final Set<String> attributes;

        public String toString() {
            return String.format(Locale.getDefault(), "id=%s, attributes=%s, path=%s", new Object[]{this.id, this.attributes, this.path});
        }
    }
}
