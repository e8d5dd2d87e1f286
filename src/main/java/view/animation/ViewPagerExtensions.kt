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
  val listener = object : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    override fun onPageScrollStateChanged(state: Int) = Unit
    // Only the selection forwards its position; scrolling is ignored.
    override fun onPageSelected(position: Int) {
      onPageSelected(position)
    }
  }
  pager.addOnPageChangeListener(listener)
}
