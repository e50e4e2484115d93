package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.types.RealmObject

// The Realm compiler plugin generates the managed accessors, the object reference and the schema companion.
public class FeatureScanEntity() : RealmObject {
    public var scanId: Boolean? = null
    public var scanSvc: Boolean? = null
    /**
     * Both wrappers are always built; a null flag is passed on as enabled = null, not false.
     */
    public fun toFeatureScanDTO(): FeatureScanDTO = FeatureScanDTO(
        id = FeatureEnabledDTO(
            enabled = scanId
        ),
        service = FeatureEnabledDTO(
            enabled = scanSvc
        )
    )
}
