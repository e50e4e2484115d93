/*
 * Builds a UserRegistrationDTO by position from a zzlq receiver's accessors plus a caller-supplied
 * reputation.
 */
@file:JvmName("UserRegistrationDTOKt")

package com.jaldara.emea.base_kmm.data.vo

import o.zzlq

fun zzlq.toUserRegistrationDTO(reputation: AccertifyReputationDTO): UserRegistrationDTO {
    // Arguments must follow the constructor's order: reputation goes 27th, and field24() is passed
    // both 24th and last.
    return UserRegistrationDTO(
        field1(),
        field2(),
        field3(),
        field4(),
        field5(),
        field6(),
        field7(),
        field8(),
        field9(),
        field10(),
        field11(),
        field12(),
        field13(),
        field14(),
        field15(),
        field16(),
        field17(),
        field18(),
        field19(),
        field20(),
        field21(),
        field22(),
        field23(),
        field24(),
        field25(),
        field26(),
        reputation,
        field27(),
        field28(),
        field29(),
        field24()
    )
}
