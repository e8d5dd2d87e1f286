package app.ralvidex.domain

/**
 * The rate-us prompt's stored state. Callers cast it to RalviDexRepositoryImpl to read and write.
 */
interface RalviDexRepository
