/*
 * Picks the backend base URL: production re-reads a system property on every access, with a fixed
 * fallback, while staging is fixed.
 */
package app.pico2

sealed class ApiEnvironment {
  abstract val baseUrl: String

  object Production : ApiEnvironment() {
    override val baseUrl get() = System.getProperty("backend.baseUrl") ?: "https://api.events.example"
  }

  object Staging : ApiEnvironment() {
    override val baseUrl = "https://api.staging.events.example"
  }
}
