/*
 * Holds a binding flag and an error handler set at construction; subclasses may override either
 * getter.
 */
package app

open class BaseState constructor(private val bindingDelegate: Boolean, private val errorHandler: ValueHandler<Throwable>) {
    open fun getBindingDelegate(): Boolean
    {
        return bindingDelegate
    }
    open fun getErrorHandler(): ValueHandler<Throwable>
    {
        return errorHandler
    }
}
