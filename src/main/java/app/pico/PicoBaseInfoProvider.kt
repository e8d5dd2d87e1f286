/*
 * Contract for fetching base info, which may fail with a PicoError.
 */
package app.pico

import app.result.Result
import app.pico.error.PicoError
import com.dormevan.pico.domain.internal.PicoBaseInfo

internal interface PicoBaseInfoProvider {
  suspend fun fetch(): Result<PicoError, PicoBaseInfo>
}
