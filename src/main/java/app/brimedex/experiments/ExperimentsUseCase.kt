/*
 * Contract for forcing experiment segments, yielding the oracle's response or a network error
 * carrying an ErrorResponse.
 */
package app.brimedex.experiments

import com.dormevan.base.networking.NetworkError
import com.dormevan.oracle.api.ErrorResponse
import com.dormevan.oracle.api.OracleService
import app.result.Result

interface ExperimentsUseCase {
    suspend fun forceSegment(map: Map<String, Int>): Result<NetworkError<ErrorResponse>, OracleService.OracleResponse>
}
