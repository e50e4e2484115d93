/*
 * Gives reflective read and write access to the credentialsVN field of AppSettingsMarketEntity,
 * under the name and signature passed to the superclass.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CredentialsProperty : MutablePropertyReference1Impl(
        AppSettingsMarketEntity::class.java,
        "IPackageStatsObserver",
        "bc00630063c0063c()Lcom/jaldara/emea/base_kmm/data/vo/appsettings/CredentialsEntity;",
        0
    ) {
    /**
     * The cast is to non-null CredentialsEntity, so a null value throws instead of being stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).credentialsVN = value as CredentialsEntity
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as AppSettingsMarketEntity).credentialsVN
    }
}
