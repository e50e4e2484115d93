/*
 * Returns a common.Logger for the owning class passed in, so that class can log through it.
 */
package o;

import common.Logger;

public interface LoggerProvider {

    Logger getLogger(Class<?> owner);

}
