package app.ralvidex.domain

/**
 * The rate-us prompt's stored state. Callers cast it to RateUsFakeDoorRepositoryImpl to read and write.
 */
interface RateUsFakeDoorRepository
