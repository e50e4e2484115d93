/*
 * Wraps UserEntity.generalEmailCommunicationRequired as a mutable property reference, so it can be
 * read and assigned given only a receiver.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object GeneralEmailProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "generalEmailCommunicationRequired",
    "getGeneralEmailCommunicationRequired()Z",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as UserEntity).generalEmailCommunicationRequired

    /**
     * The value must be a non-null Boolean, or the cast fails before anything is assigned.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserEntity).generalEmailCommunicationRequired = value as Boolean
    }
}
