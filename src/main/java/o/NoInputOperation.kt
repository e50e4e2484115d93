/*
 * Operation that takes no input, fixing its input type to Unit.
 */
package o

interface NoInputOperation : Operation<Unit, OperationResult>
