/*
 * Holds the registry that EventJson builds from the RegisterAction declaration.
 */
@file:JvmName("PaymentMethodsRegistry")

package o

val registry = EventJson.createRegistry(declaration = RegisterAction)
