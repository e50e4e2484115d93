/*
 * Supplies the current device description as a UADeviceDTO on demand.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.UADeviceDTO;

public interface DeviceProvider {
    UADeviceDTO getDevice();
}
