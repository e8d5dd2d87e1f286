package age.signal

/** Represents the age signal for a user. */
sealed class AgeSignal {
  /** The age range of the user is unknown. */
  object Unknown : AgeSignal()

  /**
   * The age range of the user is known.
   *
   * @property userAgeRange The known age range of the user.
   */
  data class Known(val userAgeRange: UserAgeRange) : AgeSignal()
}
