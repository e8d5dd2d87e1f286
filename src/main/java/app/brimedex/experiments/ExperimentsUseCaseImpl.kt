/*
 * Builds a status for each experiment from the OracleClient's current settings and its fetched
 * experiment list, and passes segment overrides on to its repository. Both methods turn the
 * repository's Outcome into the app's Result and keep the error unchanged.
 */
package app.brimedex.experiments

import com.dormevan.base.networking.NetworkError
import com.dormevan.oracle.api.ErrorResponse
import com.dormevan.oracle.api.OracleService
import app.oracle.OracleClient
import result.Result as Outcome
import app.result.Result
import app.segments.Segment
import app.segments.SegmentStatus

class ExperimentsUseCaseImpl(private val oracle: OracleClient) : ExperimentsUseCase {

	internal suspend fun experiments(): Result<NetworkError<ErrorResponse>, List<SegmentStatus>> {
		// With no current settings nothing is forced, so every fetched experiment ends up as
		// NotSegmentedStatus.
		val forcedExperiments = oracle.currentSettings?.experiments.orEmpty()
		val experimentsResultTypes = mutableListOf<SegmentStatus>()
		when (val experiments = oracle.repository.fetchBrimeDexExperiments()) {
			is Outcome.Success -> {
				// Forced experiments: inactive if unknown, invalid if the forced segment index does not exist
				experimentsResultTypes.addAll(forcedExperiments.map { (experimentId, segmentId) ->
					val experiment = experiments.value.filter { it.name == experimentId }
					// A forced id that is missing from the fetched list yields
					// InactiveSegmentStatus with no segment list.
					if (experiment.isEmpty()) {
						SegmentStatus.InactiveSegmentStatus(
							experimentId,
							segment = Segment(segmentId, "Segment name unavailable")
						)
					} else {
						// The forced value is an index into the first matching experiment's
						// segments. For example, index 5 with three segments gives null, so the
						// status is InvalidSegmentStatus named "Segment name unavailable" and
						// lists indices 0 to 2.
						val segmentName = experiment.map { it.segments.getOrNull(segmentId) }.firstOrNull()?.name
						val forcedSegment =
							Segment(segmentId, segmentName ?: "Segment name unavailable")
						val allSegments = mutableListOf<Segment>()
						allSegments.addAll(
							experiments.value.firstOrNull { it.name == experimentId }?.segments?.mapIndexed { index, segment ->
								Segment(index, segment.name)
							} ?: emptyList()
						)
						if (segmentName == null) {
							SegmentStatus.InvalidSegmentStatus(
								experimentId,
								segment = forcedSegment,
								segments = allSegments
							)
						} else {
							SegmentStatus.ActiveSegmentStatus(
								experimentId,
								segment = forcedSegment,
								segments = allSegments
							)
						}
					}
				})
				// Experiments that have no forced segment
				experimentsResultTypes.addAll(
					experiments.value.filter { it.name !in forcedExperiments }.map { experiment ->
						SegmentStatus.NotSegmentedStatus(
							experiment.name,
							segments = experiment.segments.mapIndexed { index, segment ->
								Segment(index, segment.name)
							}
						)
					}
				)
			}

			is Outcome.Failure -> return Result.Failure(experiments.error)
		}
		// Forced statuses come first, then unforced ones in fetched order; a failed fetch returns
		// before this point.
		return Result.Success(experimentsResultTypes)
	}

	/**
	 * The map is passed unchanged to updateExperiments.
	 */
	override suspend fun forceSegment(map: Map<String, Int>): Result<NetworkError<ErrorResponse>, OracleService.OracleResponse> {
		return when (val result = oracle.repository.updateExperiments(map)) {
			is Outcome.Success -> Result.Success(result.value)
			is Outcome.Failure -> Result.Failure(result.error)
		}
	}
}
