/*
 * Empty class whose companion object gives companion extensions a named scope.
 */
package app.ui

class ActionFactory {
    companion object
}
