/*
 * Builds a footer-layout binding for a view-model owner that must be an Activity: the provider
 * supplies its view and BindingFactory binds it.
 */
package com.jaldara.emea.ui.activities

import android.app.Activity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import shared.ActivityViewProvider
import shared.ActivityWithFooterBinding
import shared.BindingFactory
import shared.ViewModelOwner

internal class FooterAnimationsLambda(private val provider: ActivityViewProvider) :
    Lambda<ActivityWithFooterBinding>(1), Function1<ViewModelOwner, ActivityWithFooterBinding> {
    override fun invoke(p1: ViewModelOwner): ActivityWithFooterBinding {
        // Either cast throws ClassCastException on a type mismatch.
        return BindingFactory.bind(provider.provide(p1 as Activity)) as ActivityWithFooterBinding
    }
}
