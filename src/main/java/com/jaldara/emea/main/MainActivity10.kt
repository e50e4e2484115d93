/*
 * Supplies a Metric on each invoke by asking the container from getKoin on the stored component,
 * passing qualifier and parameters through unchanged; nothing is cached here.
 */
package com.jaldara.emea.main

import android.content.ComponentCallbacks
import core.Metric
import core.Qualifier
import core.getKoin
import kotlin.jvm.internal.Lambda

public class MainActivity10(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Lambda<Metric>(0), Function0<Metric> {

    override fun invoke(): Metric {
        return thisInject.getKoin().get(Metric::class, qualifier, parameters)
    }
}
