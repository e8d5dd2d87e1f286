/*
 * Declares an abstract class whose companion object is empty, so it holds no constants itself.
 */
package fonts

abstract class Constants {
  companion object
}
