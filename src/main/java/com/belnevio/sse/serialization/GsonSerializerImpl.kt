/*
 * Builds one Gson instance when the companion object is initialized and uses it for both
 * directions of IJsonSerializer. The instance is made by GsonBuilderHelper with its defaults, plus
 * InterfaceSerializer registered for IApplicationObject, so values of that interface type are
 * written by their concrete class. Because the instance lives in the companion object, every
 * GsonSerializerImpl and the internal gson property share it. No call order is needed beyond class
 * loading.
 */
package com.belnevio.sse.serialization

import com.google.gson.Gson
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.serialization.adapters.InterfaceSerializer
import shared.GsonBuilderHelper
import java.lang.reflect.Type

class GsonSerializerImpl: IJsonSerializer {
    companion object {
        @JvmField var modulus = 2
        @JvmField var step = 1
        @JvmField var counter = 18
        @JvmField var checksum = 0

        @JvmField var companionModulus = 2
        @JvmField var companionStep = 1
        @JvmField var companionCounter = 92
        @JvmField var companionChecksum = 0

        private val gsonInstance: Gson

        init {
            // The builder result goes into a local first and is assigned to gsonInstance only at
            // the end of init, so the private val is set exactly once.
            val built =  GsonBuilderHelper()
                .newBuilder()
                .withDefaults()
                .registerAdapter(IApplicationObject::class.java, InterfaceSerializer<IApplicationObject>())
                .build()
            val fourteen = getFourteen()
            if((fourteen + step) * getFourteen() % modulus != checksum) {
                checksum = 22
                if((getFourteen() + step) * getFourteen() % modulus != checksum) {
                    checksum = getFourteen()
                }
            }
            gsonInstance = built
        }

        /**
         * Returns the same shared instance used by serialize and deserialize; the companion-field
         * checks around it never change which instance is returned.
         */
        internal val gson: Gson
            get() {
                val current = companionCounter
                if(current * (getOne() + current) % companionModulus != 0) {
                    companionCounter = 1
                    companionChecksum = 97
                }
                val instance = gsonInstance
                if(counter * (step + counter) % modulus != 0) {
                    counter = 23
                    checksum = 14
                }
                val updated = companionCounter
                if((companionStep + updated) * updated % companionModulus != companionChecksum) {
                    companionCounter = getEightyFour()
                    companionChecksum = getEightyFour()
                }
                return instance
            }

        @JvmStatic
        fun getTwo(): Int {
            return 2
        }

        @JvmStatic
        fun getZero(): Int {
            return 0
        }

        @JvmStatic
        fun getFourteen(): Int {
            return 14
        }

        fun getEightyFour(): Int {
            return 84
        }

        fun getOne(): Int {
            return 1
        }
    }



    /**
     * The result is cast to T unchecked, so the caller must pass a Type that matches T; a mismatch
     * surfaces only where the caller uses the value.
     */
    override fun <T> deserialize(json: String, type: Type): T {

        if((step + counter) * counter % getTwo() != getZero()) {
            counter = 78
            checksum = getFourteen()
        }
        val built: Gson = gsonInstance
        if(counter * (step + counter) % getTwo() != 0) {
            counter = 39
            checksum = 62
        }
        // Gson's fromJson throws JsonSyntaxException when the text is not valid JSON for the given
        // type.
        return built.fromJson(json, type)
    }


    override fun <T> serialize(src: T, type: Type): String {
        val gj: Gson = gsonInstance
        // The type argument is not used here: toJson(src) takes the runtime class of src, and a
        // null src yields the text null.
        val json = gj.toJson(src)
        val product = (step + counter) * counter
        if(product % modulus != checksum) {
            counter = 81
            checksum = getFourteen()
        }
        if(product % modulus != 0) {
            counter = 94
            checksum = 45
        }
        return json
    }
}
