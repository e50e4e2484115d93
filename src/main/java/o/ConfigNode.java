/*
 * Stores configuration as nested maps and resolves dot-separated keys by walking one map level per
 * segment. Leaf values found by lookup are cached under the full key, and put and merge clear that
 * cache. merge folds another source into this one recursively: nested maps merge, collections on
 * both sides are concatenated, and anything else is overwritten. Child nodes wrap nested maps and
 * inherit this node's depth, while getFallback reads from the provider's source instead of this
 * node.
 */
package o;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * hierarchical structured data
 */
public class ConfigNode implements ConfigSource {
    /**
     * Escaped so the dot is split on literally rather than as the regex any-character.
     */
    public static final Pattern KEY_SEPARATOR = Pattern.compile("\\.");
    public static final Logger LOG = LoggerProvider.getLogger(ConfigNode.class);
    /**
     * A map given to the constructor is used directly, so asMap, put and merge all write through
     * to the caller's map.
     */
    public final Map<String, Object> values;
    /**
     * Holds only non-null leaf values found by lookup, keyed by the full dotted key; put and merge
     * clear the whole cache.
     */
    public final Map<String, Object> cache;
    /**
     * Passed unchanged to every node built by getChild and getChildren; nothing here alters it.
     */
    public final int depth;
    /**
     * Read only by getFallback; lookup never consults it.
     */
    public final ConfigProvider fallback;

    public ConfigNode(Map<String, Object> map, int i) {
        this(map, i, ConfigProvider.getDefault());
    }

    public ConfigNode(
            Map<String, Object> map,
            int i,
            ConfigProvider provider) {
        // A null map becomes an empty HashMap, so later reads and writes need no null checks.
        this.values = map == null ? new HashMap() : map;
        this.cache = new HashMap();
        this.depth = i;
        this.fallback = provider;
    }

    @Override
    public int size() {
        return this.values.size();
    }

    @Override
    public Number getNumber(String key, Number defaultValue) {
        // Goes through the same dotted-key lookup as get, and the stored value is returned as is,
        // without numeric conversion.
        return this.get(key, defaultValue);
    }

    @Override
    public <T> T get(String str, T t) {
        return lookup(str, t, false);
    }

    @Override
    public <T> Collection<T> getCollection(String str, Collection<T> t) {
        // Unlike get, this reads only a top-level key: a dotted key is not split, and a value that
        // is not a Collection yields the default.
        Object converted = values.get(str);
        if (converted instanceof Collection) {
            return (Collection<T>) converted;
        } else {
            return t;
        }
    }

    @Override
    public boolean containsKey(String str) {
        // Top-level keys only: "a.b" matches a key literally named so, not a nested path.
        return values.containsKey(str);
    }

    @Override
    public int depth() {
        return depth;
    }

    @Override
    public ConfigSource getChild(String key) {
        // Lookup with z set may return a submap; for values {a={b={c=1}}} and key "a.b" the child
        // wraps {c=1}, while leaves and missing keys give the shared empty source.
        Object lookup = this.lookup(key, (Object) null, true);

        if (lookup instanceof Map) {
            return new ConfigNode((Map<String, Object>) lookup, this.depth);
        } else {
            return EmptyConfigSource.getInstance();
        }
    }

    @Override
    public void put(String str, Object object) {
        // Stored as one top-level key; the cache is cleared because earlier lookups may now be
        // stale.
        this.values.put(str, object);
        this.cache.clear();
    }

    @Override
    public void merge(ConfigSource configSource) {
        if (configSource == null) {
            return;
        }
        // Merges in place into values, so a map passed to the constructor is changed too.
        mergeMaps(values, configSource.asMap());
        cache.clear();
        LOG.log('d', "configurations merge result: %s", values
                .toString());
    }

    @Override
    public <T> T getAs(String key) {
        return get(key, (T) null);
    }

    @Override
    public Map<String, Object> asMap() {
        return values;
    }

    public final void mergeMaps(Map<String, Object> map1, Map<String, Object> map2) {
        for (Map.Entry<String, Object> next : map2.entrySet()) {
            // Both sides hold a map, so recursion merges keys instead of replacing the submap:
            // {a={x=1}} merged with {a={y=2}} gives {a={x=1,y=2}}.
            if (next.getValue() instanceof Map
                    && (map1.get(next.getKey()) instanceof Map)) {
                mergeMaps((Map<String, Object>) map1.get(next.getKey()), (Map<String, Object>) next.getValue());
                continue;
            }
            // Unless both sides hold collections, the incoming value replaces the existing one,
            // including a map replacing a non-map or the reverse.
            if (!(next.getValue() instanceof Collection)
                    || (!(map1.get(next.getKey()) instanceof Collection))) {
                map1.put(next.getKey(), next.getValue());
                continue;
            }
            // Both sides hold collections: incoming elements are appended to the existing one, so
            // lists [1,2] and [2,3] give [1,2,2,3].
            Collection collection2 = (Collection<Object>) map1.get(next.getKey());
            collection2.addAll((Collection<Object>) next.getValue());
            map1.put(next.getKey(), collection2);
        }
    }

    @Override
    public void remove(String key) {
        // An absent key throws instead of being ignored.
        if (values.containsKey(key)) {
            values.remove(key);
            return;
        }
        throw new IllegalArgumentException("key : " + key + " does not exist");
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator<Pair<String, Object>> iterator() {
        // Each entry is exposed as a Pair of key and value; nested maps are not flattened.
        return new EntryIterator(this.values.entrySet().iterator());
    }

    @Override
    public <T> T getFallback(String key, T defaultValue) {
        // Ignores this node's values and asks the provider's current source.
        return this.fallback.getSource().get(key, defaultValue);
    }

    /**
     * Resolves a dot-separated key through nested maps. Leaf values are cached;
     * with {@code z} set, a nested map other than the root is returned as well.
     */
    public final <T> T lookup(
            String str,
            T t,
            boolean z) {
        // Only non-null leaves are cached, so map results and misses are walked again on every
        // call.
        Object object = cache.get(str);
        if (object != null) {
            return (T) object;
        }
        Object object2 = null;
        String[] textList = TextUtils.split(str, KEY_SEPARATOR);
        Map map = values;
        // Each segment descends while values are maps; after a non-map, map is null and later
        // segments read null. For {a={b=5}}, "a.b" ends with object2=5, but "a.b.c" sets 5 at b,
        // then null at c, and returns the default.
        for (String str2 : textList) {
            Object value;
            if (map != null) {
                value = map.get(str2);
            } else {
                value = null;
            }
            if (value instanceof Map) {
                map = (Map) value;
            } else {
                object2 = value;
                map = null;
            }
        }
        // A stored null counts as missing; any non-null leaf is cached and returned even when z is
        // set.
        if (object2 != null) {
            cache.put(str, object2);
            return (T) object2;
        }
        // Without z, a path ending on a nested map gives the default, so get never returns a
        // submap.
        if (map == null || !z) {
            return t;
        }
        // An empty key splits to no segments and leaves map as values; this equality check, which
        // compares contents, then yields null instead of the root.
        if (!map.equals(values)) {
            return (T) map;
        }
        return null;
    }

    @Override
    public Collection<ConfigSource> getChildren(String s) {
        // Any value that is not a collection yields an immutable empty list, and elements that are
        // not maps are skipped.
        Object type = values.get(s);
        if (!(type instanceof Collection)) {
            return Collections.emptyList();
        } else {
            Collection collection = (Collection) type;
            ArrayList<ConfigSource> result = new ArrayList<>();
            for (final Object o : collection)
                if (o instanceof Map) {
                    result.add(new ConfigNode((Map<String, Object>) o, depth));
                }
            return result;
        }
    }

    /**
     * Each Pair is built at the moment next is called, holding the key and value the entry had
     * then.
     */
    public static class EntryIterator implements Iterator {
        public final Iterator<Map.Entry<String, Object>> delegate;

        public EntryIterator(Iterator<Map.Entry<String, Object>> iterator) {
            this.delegate = iterator;
        }

        public Pair<String, Object> nextPair() {
            Map.Entry<String, Object> next = delegate.next();
            return new Pair<>(next.getKey(), next.getValue());
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public Object next() {
            return nextPair();
        }
    }

}
