package o;

import java.util.Collection;
import java.util.Locale;

/**
 * Holds a collection of queries which it executes in an interactive manner.<br>
 * The query holds collection of queries and its result is depend on the logical operator, e.g. if the
 * operator is 'and' - all the queries on the collection must return true in order to return true,
 * otherwise it will return false as soon as one of them will return false.<br>
 *
 */
public class NestedQuery implements Query {

    public static final Logger logger = Loggers.forClass(NestedQuery.class);
    public QueryOperators.LogicalOperator operator;
    public Collection<Query> operands;
    /**
     * Kept as a field, so after evaluate returns it still holds the last evaluated operand's
     * result.
     */
    public boolean result = false;

    /**
     * create an instance of {@link NestedQuery}.<br>
     * Cannot contain <code>null</code> values and the result of the query is based on the results of the internal queries.
     */
    public NestedQuery(QueryOperators.LogicalOperator operator, Collection<Query> operands) {
        if (operator == null || operands == null) {
            throw new NullPointerException("filterOperand and queryOperands can't be null");
        }
        this.operator = operator;
        this.operands = operands;
    }

    /**
     * Process the event queries and execute them. <br>
     * In order to get interactive response from this method it executes the queries step by step, and the result depend on the
     * {@link NestedQuery} {@link QueryOperators.LogicalOperator} parameter.<br>
     *
     */
    @Override
    public boolean evaluate(SessionContext provider, Collection<String> cookies) {
        // Short-circuits: and stops at the first false, or stops at the first true. With no
        // operands the loop is skipped and the stored result is returned, false on a fresh
        // instance.
        for (Query query : operands) {
            result = query.evaluate(provider, cookies);
            logger.log('d', "Executed query %s. result %b, "
                    + "number of operans=%d, filterOperand=%s", query, result, operands.size(), operator);
            switch (operator) {
                case and:
                    if (!result) {
                        return false;
                    }
                    break;
                case or:
                    if (result) {
                        return true;
                    }
                    break;
                // xor ends up here and throws, but only after its first operand has already been
                // evaluated.
                default:
                    throw new UnsupportedOperationException(String.format("Operation %s not supported", operator));
            }
        }
        // Reached when and saw only true or or saw only false, so this is the last operand's
        // result.
        logger.log('d', "return %b", result);
        return result;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "Nested query with %d operands", operands.size());
    }
}
