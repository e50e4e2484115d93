/*
 * Supplies a ResetHandler on each invoke from the container that getKoin returns for the stored
 * component, forwarding qualifier and parameters as given; the result is not kept here.
 */
package com.jaldara.emea.main

import android.content.ComponentCallbacks
import core.Qualifier
import core.ResetHandler
import core.getKoin
import kotlin.jvm.internal.Lambda

public class MainActivity7(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Lambda<ResetHandler>(0), Function0<ResetHandler> {

    override fun invoke(): ResetHandler {
        return thisInject.getKoin().get(ResetHandler::class, qualifier, parameters)
    }
}
