/*
 * Declares a sealed pair of destination states, Inactive and Active.
 */
package app.featureflags

sealed class FlagsDestination {
    object Inactive : FlagsDestination()
    object Active : FlagsDestination()
}
