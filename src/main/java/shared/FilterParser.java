/*
 * Turns a nested map structure into a tree of filter nodes. createFilter reads the top-level
 * "filter" map as a LogicalFilter. createOperands recurses, so any operand with a
 * "logicalOperator" key becomes another LogicalFilter over its own "operands" list, while the rest
 * become FieldCondition leaves. Each leaf needs an "operation", optionally prefixed with "!" to
 * negate it, a "field", and either "values" or "value".
 */
package shared;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FilterParser {

    public final FieldCondition createOperand(Map<String, Object> operand) {
        String operation = (String) operand.get("operation");
        if (TextUtils.isEmpty(operation)) {
            throw new IllegalArgumentException("Expecting operation value");
        }
        boolean negated = false;
        FilterTypes.Operation op;
        if (isNegated(operation)) {
            negated = true;
            // Only the text after "!" is parsed, so "!X" yields operation X with negated set.
            op = EnumParser.parse(FilterTypes.Operation.class, operation.split("!")[1]);
        } else {
            op = EnumParser.parse(FilterTypes.Operation.class, operation);
        }
        // A null result from EnumParser.parse is reported as an unrecognised operation.
        if (op == null) {
            throw new IllegalArgumentException(String.format("invalid operation, filter operation %s not recognized", operation));
        }
        String field = (String) operand.get("field");
        if (field == null) {
            throw new IllegalArgumentException("Expecting filter value");
        }
        // "values" takes precedence when both keys are present.
        if (operand.containsKey("values")) {
            return new FieldCondition<>(field, op, operand.get("values"), negated);
        }
        if (operand.containsKey("value")) {
            return new FieldCondition<>(field, op, operand.get("value"), negated);
        }
        throw new IllegalArgumentException("expecting operand to have either value or values fields");
    }

    public final Collection<FilterNode> createOperands(List<Object> operands) {
        List<FilterNode> out = new ArrayList<>();
        for (Object o : operands) {
            // Every element must be a map; any other type fails here with ClassCastException.
            Map<String, Object> operand = (Map<String, Object>) o;
            if (isLogical(operand)) {
                // Recursing through createOperands lets logical groups nest to any depth.
                out.add(new LogicalFilter(getLogicalOperator(operand), createOperands(getOperands(operand))));
            } else {
                out.add(createOperand(operand));
            }
        }

        return out;
    }

    public FilterNode createFilter(Map<String, Object> node) {
        // The root map must hold the tree under "filter"; the result is always a LogicalFilter.
        Map<String, Object> filter = (Map<String, Object>) node.get("filter");
        return new LogicalFilter(getLogicalOperator(filter), createOperands(getOperands(filter)));
    }


    public final boolean isLogical(Map<String, Object> operand) {
        return operand.containsKey("logicalOperator");
    }

    public final FilterTypes.LogicalOperator getLogicalOperator(Map<String, Object> operand) {
        return EnumParser.parse(FilterTypes.LogicalOperator.class, (String) operand.get("logicalOperator"));
    }

    public final List<Object> getOperands(Map<String, Object> operand) {
        return (List<Object>) operand.get("operands");
    }

    public final boolean isNegated(String operation) {
        return operation.startsWith("!");
    }
}
