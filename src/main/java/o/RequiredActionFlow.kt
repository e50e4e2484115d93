package o

import androidx.lifecycle.LiveData
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO

/** A view model whose request may answer with a required action (device data, 3-D Secure), and its two follow-ups. */
interface RequiredActionFlow {
    /** Each required action once (null after it is handed out). */
    fun requiredAction(): LiveData<RequiredActionDTO?>

    fun submitDeviceData(href: String, data: DeviceDataSessionIdRequestDTO)

    fun confirmChallenge(requiredAction: ChallengeConfirmationDTO)
}
