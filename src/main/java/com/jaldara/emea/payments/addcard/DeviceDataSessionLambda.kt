package com.jaldara.emea.payments.addcard

import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import kotlin.jvm.internal.Lambda

/**
 * Lambda that passes a device data session id on to the fragment's view model.
 */
internal class DeviceDataSessionLambda(private val fragment: AddCreditCardFragment) :
    Lambda<Unit>(2), (String, DeviceDataSessionIdRequestDTO) -> Unit {
    
    override fun invoke(deviceCollectionReferenceId: String, requestDTO: DeviceDataSessionIdRequestDTO) {
        // Both values are passed on unchanged and in the same order the view model's addPaymentMethod
        // takes them.
        fragment.viewModel.addPaymentMethod(deviceCollectionReferenceId, requestDTO)
    }
}
