/*
 * Builds each carousel page as an ImageView made in code, with no layout file. Binding sets the
 * drawable at the same index in images.
 */
package eldaria

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of the paywall carousel, one image each, in the order given.
 */
class PaywallCarouselAdapter(
    @DrawableRes private val images: List<Int>
) : RecyclerView.Adapter<PaywallCarouselAdapter.ImageViewHolder>() {

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        /**
         * Filling the parent in both directions makes each page take the full size of the
         * carousel.
         */
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // FIT_CENTER scales the image to fit while keeping its aspect ratio, so it may leave
            // empty bands.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.imageView.setImageResource(images[position])
    }

    override fun getItemCount(): Int = images.size
}
