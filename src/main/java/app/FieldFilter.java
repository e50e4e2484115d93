/*
 * Tests one named field of parsed data against a stored value with an operation, optionally
 * inverting the result. Fields in the caller's exclusion collection pass without being tested.
 */
package app;

import java.util.Collection;

public class FieldFilter<T> implements Filter {
	public String field;
	public Operations.Operation operation;
	public T value;
	public boolean isNot;
	
	public static final Logger logger = Loggers.getLogger(FieldFilter.class);

	public FieldFilter(String field, Operations.Operation operation, T value, boolean isNot) {
		// The three-argument constructor leaves value null.
		this(field, operation, isNot);
		this.value = value;
	}
	public FieldFilter(String field, Operations.Operation operation, boolean isNot) {
		this.field=field;
		this.operation=operation;
		this.isNot=isNot;
	}
	@Override
	public boolean evaluate(ParsedData parsed, Collection<String> exclusion) {
		// An excluded field always counts as a match, and isNot does not invert it.
		if(exclusion.contains(field))
		{
			logger.log('d',"filter exclude=%s", field);
			return true;
		}
		boolean res = operation.matches(value, Operations.getOperand(parsed, field));
		if(isNot)
		{
			res=!res;
		}
		return res;
	}
	@Override
	public String toString()
	{
		return String.format("[field : %s; value : %s; operation : %s; isNot : %b]",this.field, this.value, this.operation, this.isNot);
	}

}
