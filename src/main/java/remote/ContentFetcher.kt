/*
 * Suspends while fetching content for a pack id, returning FontsError or Unit.
 */
package remote

import fonts.error.FontsError
import app.result.Result

interface ContentFetcher {
  suspend fun fetch(pack: Long): Result<FontsError, Unit>
}
