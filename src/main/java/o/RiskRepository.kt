package o

import com.jaldara.emea.base_kmm.data.vo.AccertifyReputationDTO
import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskDTO

/** The fraud-risk block every mutating call carries; no device reputation SDK runs here, so the transaction id is null. */
class RiskRepository(private val market: String = "GB") : app.RiskSource {
    fun getRisk(): AccertifyRiskDTO = AccertifyRiskDTO(market = market, reputation = AccertifyReputationDTO(null))

    override suspend fun fetchRisk(): AccertifyRiskDTO = getRisk()
}
