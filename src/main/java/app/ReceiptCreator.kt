/*
 * Declares ReceiptCreator as the union of setFlexWrap and AdvertisingIdClient and gives it a
 * companion factory. The factory always builds the base instance from the core with
 * getIsAdIdFakeForDebugLogging. It adds the setShouldSkipGmsCoreVersionCheck layer only when a
 * consent provider is passed.
 */
package app

import o.AdvertisingIdClient
import o.GoogleSourceStampsResult
import o.`getValue$dd_sdk_android_rum_release`
import o.getIsAdIdFakeForDebugLogging
import o.setFlexWrap
import o.setShouldSkipGmsCoreVersionCheck

interface ReceiptCreator : setFlexWrap, AdvertisingIdClient {

    companion object Creator {
        /**
         * Creates the default instance, wrapped in a [setShouldSkipGmsCoreVersionCheck] when
         * [consentProvider] is given.
         */
        fun create(
            baseSdkCore: `getValue$dd_sdk_android_rum_release`,
            consentProvider: GoogleSourceStampsResult?
        ): ReceiptCreator {
            return if (consentProvider == null) {
                getIsAdIdFakeForDebugLogging(baseSdkCore)
            } else {
                // The core is passed twice here, once to build the inner instance and once
                // directly to the outer layer.
                setShouldSkipGmsCoreVersionCheck(consentProvider, getIsAdIdFakeForDebugLogging(baseSdkCore), baseSdkCore)
            }
        }
    }
}
