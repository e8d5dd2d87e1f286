package config

/**
 * Describes a default value of a configuration, given as an [overageValue] and an [underageValue].
 */
data class ConfigurationDefault<T>(val overageValue: T, val underageValue: T)
