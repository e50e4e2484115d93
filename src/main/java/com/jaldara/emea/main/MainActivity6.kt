/*
 * Supplies BasketSettings on each invoke from the container that getKoin returns for the stored
 * component, forwarding qualifier and parameters as given; the result is not kept here.
 */
package com.jaldara.emea.main

import android.content.ComponentCallbacks
import core.BasketSettings
import core.Qualifier
import core.getKoin
import kotlin.jvm.internal.Lambda

public class MainActivity6(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Lambda<BasketSettings>(0), Function0<BasketSettings> {

    override fun invoke(): BasketSettings {
        return thisInject.getKoin().get(BasketSettings::class, qualifier, parameters)
    }
}
