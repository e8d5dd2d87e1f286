/*
 * Supplies the Pico client id: the id flow comes straight from the concierge implementation, and
 * the provider fetches the non-backup persistent internal id and unwraps it to a string. Identity
 * failures become ClientIdError by copying the kind across one for one, fixing the category to
 * ConfigSource, grading severity from the identity category, and carrying the message and
 * technical detail over unchanged.
 */
package pico.ramen

import app.result.Result
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.concierge.Concierge
import errors.IdentityError
import errors.InternalNetworkingError
import com.dormevan.concierge.Concierge as IdProvider
import com.dormevan.concierge.ConciergeImpl
import picoconfig.ClientIdSource
import picoerror.ClientIdError

internal class ClientIdConfig(concierge: Concierge, idSource: IdProvider) : ClientIdSource {
    /**
     * The cast throws ClassCastException if concierge is not a ConciergeImpl.
     */
    override val clientIdFlow = (concierge as ConciergeImpl).clientIdFlow
    override val clientIdProvider: suspend () -> Result<ClientIdError, String> =
        suspend {
            val idResult = idSource.getInternalId(Id.Predefined.Internal.NonBackupPersistentId::class)
            // A success keeps only the id's inner string, and a failure passes through untouched,
            // so the mapping below sees a single result type.
            val clientIdResult: Result<IdentityError, String> = when (idResult) {
                is Result.Failure -> idResult
                is Result.Success -> Result.Success(idResult.value.value)
            }
            when (clientIdResult) {
                is Result.Success -> clientIdResult
                is Result.Failure -> {
                    val failure = clientIdResult.error
                    Result.Failure(
                        ClientIdError(
                            kind = when (failure.kind) {
                                // This when is an expression with no else branch, so it compiles
                                // only while every kind is listed here. A new kind must get its
                                // own branch.
                                InternalNetworkingError.Kind.Transient ->
                                    ClientIdError.Kind.Transient

                                InternalNetworkingError.Kind.Backoff ->
                                    ClientIdError.Kind.Backoff

                                InternalNetworkingError.Kind.Permanent ->
                                    ClientIdError.Kind.Permanent
                            },
                            category = ClientIdError.Category.ConfigSource,
                            severity = when (failure.category) {
                                // Example: a Backoff failure in the Concurrency category becomes a
                                // ClientIdError with kind Backoff, category ConfigSource and
                                // severity Medium.
                                IdentityError.Category.IdConfigSource,
                                IdentityError.Category.IdConfigSaving,
                                IdentityError.Category.InternalIdFetch ->
                                    ClientIdError.Severity.Low

                                IdentityError.Category.IdInvalid,
                                IdentityError.Category.Concurrency ->
                                    ClientIdError.Severity.Medium
                            },
                            message = failure.message,
                            technicalDetail = failure.technicalDetail
                        )
                    )
                }
            }
        }
}
