package app

import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskDTO

/** The risk data sent with sign-in and token refresh. */
fun interface RiskSource {
    suspend fun fetchRisk(): AccertifyRiskDTO
}
