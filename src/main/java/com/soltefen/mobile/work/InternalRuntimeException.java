/*
 * Unchecked exception with no fields and no message constructor.
 */
package com.soltefen.mobile.work;

public class InternalRuntimeException extends RuntimeException {
}
