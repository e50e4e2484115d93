/*
 * Declares an action that takes a RumConfigurationDTO and returns Unit.
 */
package app;

import com.jaldara.emea.base_kmm.data.vo.appsettings.RumConfigurationDTO;

import kotlin.Unit;

public interface RumConfigurationHandler extends Action<RumConfigurationDTO, Unit> {
}
