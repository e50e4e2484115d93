/*
 * Supplies the comparison operators that match a query operand against a value taken from an
 * event, plus the type-check helpers they share. lookupValue reads an event property by key and
 * also stores the PropertyHolder it built in the static holder field, so that field always
 * reflects the latest lookup and is shared by all callers. Each Operator constant chooses its test
 * by operand types (strings, numbers, ComparableValue or collections) and falls back to equals or
 * false otherwise.
 */
package o;

import java.util.Collection;
import java.util.Map;

public class QueryOperators {

    public static final Logger logger = Loggers.forClass(QueryOperators.class);
    /**
     * Built from the most recent SessionContext passed to lookupValue.
     */
    public static PropertyHolder holder;

    public static boolean isTextOperand(Object operand) {
        return isText(operand);
    }

    public static boolean isStringOperand(Object operand) {
        return isString(operand);
    }

    public static boolean isNumber(Object operand) {
        return operand instanceof Number;
    }

    /**
     * The cast is unchecked: a non-string element throws ClassCastException, a null element throws
     * NullPointerException, and an empty collection gives false.
     */
    public static boolean containsIgnoreCase(Collection values, String object) {
        for (String value : (Collection<String>) values) {
            if (value.equalsIgnoreCase(object)) {
                return true;
            }
        }
        return false;
    }

    // compare lists of strings and strings with case insensitivity.
    public static boolean containsIgnoreCaseOf(Collection values, String object) {
        return containsIgnoreCase(values, object);
    }

    public static boolean bothNumbers(Object one, Object other) {
        return isNumber(one) && isNumber(other);
    }

    public static boolean bothStrings(Object one, Object other) {
        return isString(one) && isString(other);
    }

    public static boolean areBothStrings(final Object queryOperand, final Object eventOperand) {
        return bothStrings(queryOperand, eventOperand);
    }

    public static boolean checkBothNumbers(final Object queryOperand, final Object eventOperand) {
        return bothNumbers(queryOperand, eventOperand);
    }

    public static boolean isText(Object operand) {
        return operand instanceof ComparableValue;
    }

    /**
     * Each call replaces holder, so reading holder after a later call sees that later call's
     * context.
     */
    public static Object lookupValue(SessionContext raw, String lookup) {
        PropertyHolder current = new PropertyHolder(raw);
        holder = current;
        return current.get(lookup);
    }

    public static boolean isString(Object operand) {
        return operand instanceof String;
    }

    public enum LogicalOperator {
        /**
         * NestedQuery.evaluate handles only and and or; xor reaches its default branch and throws
         * UnsupportedOperationException.
         */
        and, or, xor
    }

    public static class PropertyHolder {

        public final Map<String, Object> values;

        public PropertyHolder(SessionContext raw) {
            values = raw.getProperties();
        }

        public Object get(String key) {
            return values.get(key);
        }
    }

    public enum Operator implements Matcher {


        eq {
            @Override
            public boolean matches(Object queryOperand, Object eventOperand) {
                // Two strings compare case-insensitively, so "Home" eq "home" is true.
                if (areBothStrings(queryOperand, eventOperand)) {
                    return ((String) queryOperand).equalsIgnoreCase((String) eventOperand);
                }
                if (isTextOperand(eventOperand)) {
                    // A ComparableValue event operand is compared after wrapping the query
                    // operand, and a result of zero means equal.
                    return ((ComparableValue) eventOperand).compare(ComparableValue.of(queryOperand)) == 0;
                }
                // Otherwise plain equals is used, so Integer 5 and Long 5 differ, and a null query
                // operand throws NullPointerException.
                return queryOperand.equals(eventOperand);
            }
        }, nq {
            @Override
            public boolean matches(Object queryOperand, Object eventOperand) {
                // Any case where eq returns false, mismatched types included, counts as not equal.
                return !eq.matches(queryOperand, eventOperand);
            }
        }, gt {
            @Override
            public boolean matches(Object queryOperand, Object eventOperand) {
                if (checkBothNumbers(queryOperand, eventOperand)) {
                    // The event value is on the left, so gt is true when the event exceeds the
                    // query value; e.g. query 10 and event 12.5 give 12.5 > 10, true.
                    return ((Number) eventOperand).doubleValue() > ((Number) queryOperand).doubleValue();
                }
                if (isTextOperand(eventOperand)) {
                    return ((ComparableValue) eventOperand).compare(ComparableValue.of(queryOperand)) > 0;
                }
                // Operands that are neither both numbers nor a ComparableValue event, such as two
                // strings, never satisfy gt.
                return false;
            }
        }, lt {
            @Override
            public boolean matches(Object queryOperand, Object eventOperand) {
                if (checkBothNumbers(queryOperand, eventOperand)) {
                    // Mirrors gt with the event on the left; query 10 and event 3 give 3.0 < 10.0,
                    // true.
                    return ((Number) eventOperand).doubleValue() < ((Number) queryOperand).doubleValue();
                }
                if (isTextOperand(eventOperand)) {
                    return ((ComparableValue) eventOperand).compare(ComparableValue.of(queryOperand)) < 0;
                }
                return false;
            }
        }, s {
            @Override
            public boolean matches(Object queryOperand, Object eventOperand) {
                // True when the event string starts with the query string, case-sensitively; query
                // "ab" and event "abc" match.
                return areBothStrings(queryOperand, eventOperand) && ((String) eventOperand).startsWith((String) queryOperand);
            }
        }, c {
            @Override
            public boolean matches(Object queryOperand, Object eventOperand) {
                if (areBothStrings(queryOperand, eventOperand)) {
                    // Substring test, case-sensitive, with the query as the needle inside the
                    // event string.
                    return ((String) eventOperand).contains((String) queryOperand);
                } else if (queryOperand instanceof Collection && isTextOperand(eventOperand)) {
                    // Each element of the query collection is wrapped as a ComparableValue, and
                    // the event is looked up among the wrapped elements.
                    return ComparableValue.ofAll(((Collection) queryOperand)).contains(eventOperand);
                } else if (queryOperand instanceof Collection) {
                    final Collection values = (Collection) queryOperand;
                    // A string event is matched case-insensitively, so the elements must then be
                    // strings; other events use the collection's own contains.
                    return isStringOperand(eventOperand) ? containsIgnoreCaseOf(values, (String) eventOperand) : values.contains(eventOperand);
                } else {
                    return false;
                }
            }
        };
    }

    /**
     * Implemented by each Operator constant, with the query side as the first argument and the
     * event side as the second.
     */
    public interface Matcher {
        boolean matches(Object queryOperand, Object eventOperand);
    }
}
