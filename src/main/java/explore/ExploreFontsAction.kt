package explore

/**
 * One-off events of the explore fonts screen.
 */
sealed class ExploreFontsAction {
    object Close : ExploreFontsAction()

    object FakeDoorUnavailable : ExploreFontsAction()

    object Continue : ExploreFontsAction()
}
