/*
 * Builds the device DTO from ShippingRequirements, which is resolved at call time.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.UADeviceDTO
import org.koin.core.scope.Scope

class DeviceDtoProvider(private val scope: Scope) :
    DeviceDtoSource {
    override fun provide(): UADeviceDTO {
        scope.get<ShippingRequirements>().let {
            return it.toDeviceDto()
        }
    }
}
