package age.signal

/** Enum representing the different age ranges for a user. */
enum class UserAgeRange {
  /** Users that are younger than 13 years old. */
  LESS_THAN_THIRTEEN,

  /** Users that are at least 13 years old. */
  THIRTEEN_OR_OLDER
}
