/*
 * Fetches the new-account requirement for a registration by handing it straight to the repository,
 * with no checks or changes.
 */
package core

import com.jaldara.emea.base_kmm.data.vo.NewAccountRequirementDTO

class GetNewAccountRequirementUseCase(private val repository: NewAccountRequirementRepository) :
    SuspendUseCase<RegistrationData, NewAccountRequirementDTO> {

    override suspend fun execute(registration: RegistrationData): NewAccountRequirementDTO =
        repository.getNewAccountRequirement(registration)
}
