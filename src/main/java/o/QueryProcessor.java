package o;

import java.util.Collection;

/**
 * Takes queries from a QueryProvider and reports the integer keys it requires.
 */
public interface QueryProcessor {

    /**
     * Sets the provider of the queries to process.
     *
     * @param queryProvider provider of the queries
     */
    void setQueryProvider(QueryProvider queryProvider);

    /**
     * @return keys required by this processor
     */
    Collection<Integer> getRequiredKeys();
}
