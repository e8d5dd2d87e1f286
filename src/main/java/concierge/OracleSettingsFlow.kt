/*
 * Cold flow that emits the settings of each upstream oracle response in order. Each collection
 * collects the upstream again, and nothing is buffered.
 */
package concierge

import com.dormevan.oracle.api.OracleService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class OracleSettingsFlow(private val upstream: Flow<OracleService.OracleResponse>) :
    Flow<OracleService.Settings> {
    override suspend fun collect(collector: FlowCollector<OracleService.Settings>) {
        upstream.collect {
            collector.emit(it.settings)
        }
    }
}
