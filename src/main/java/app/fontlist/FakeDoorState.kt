/*
 * Models a fake door as either shown or hidden, using two singletons.
 */
package app.fontlist

sealed class FakeDoorState {
  object Shown : FakeDoorState()
  object Hidden : FakeDoorState()
}
