/*
 * Carries two BigInteger values, an int code and a header map, on top of the text and headers that
 * BaseResult keeps. All of these are set at construction; only the invalidated flag can change
 * afterwards, through invalidate.
 */
package app;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BigIntegerPairResult extends BaseResult {

    private final BigInteger firstValue;

    private final BigInteger secondValue;

    /**
     * Filled from the signatureLevel constructor argument and returned by getCode.
     */
    private final int code;

    /**
     * Filled from the authenticateHeaders argument, not from the headers argument handed to
     * BaseResult, so getHeaders returns the authenticate headers.
     */
    private final Map<String, String> headers;

    /**
     * Starts false and is set to true by invalidate; being atomic, the write is visible to other
     * threads.
     */
    private final AtomicBoolean invalidated = new AtomicBoolean(false);

    public BigIntegerPairResult(final BigInteger firstValue, final BigInteger secondValue,
                  final int signatureLevel, final String text,
                  final Map<String, String> authenticateHeaders, final Map<String, String> headers) {
        super(text, headers);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.code = signatureLevel;
        this.headers = authenticateHeaders;
    }

    /**
     * @return the first BigInteger value
     */
    public BigInteger getFirstValue() {
        return firstValue;
    }

    /**
     * @return the second BigInteger value
     */
    public BigInteger getSecondValue() {
        return secondValue;
    }

    /**
     * @return the code
     */
    public int getCode() {
        return code;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void invalidate() {
        invalidated.set(true);
    }
}
