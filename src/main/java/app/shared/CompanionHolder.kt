/*
 * Empty abstract base class whose only member is an empty companion object.
 */
package app.shared

abstract class CompanionHolder {
  companion object {}
}
