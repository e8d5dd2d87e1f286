package view.animation

import androidx.viewpager.widget.ViewPager

/**
 * Utility method to add a simple page changed callback lambda.
 *
 * @param pager - the view pager to listen for changes.
 * @param onPageSelected - the lambda to handle the selected page events.
 */
fun addPageSelectedListener(
  pager: ViewPager,
  onPageSelected: (Int) -> Unit
) {
  val listener = object : ViewPager.h_2 {
    override fun a() = Unit
    override fun b() = Unit
    // Only c forwards its position; a and b are ignored.
    override fun c(position: Int) {
      onPageSelected(position)
    }
  }
  // S may be null, so it is created before the first add.
  if (pager.S == null) {
    pager.S = ArrayList()
  }
  pager.S.add(listener)
}
