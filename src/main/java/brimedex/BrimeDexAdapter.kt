/*
 * Shows each BrimeDexItem as a list row built from the secret_menu_item layout, with the item's
 * title written into its title TextView.
 */
package brimedex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.gardazo.fonts.R

class BrimeDexAdapter(context: Context, listItems: List<BrimeDexItem>) :
    ArrayAdapter<BrimeDexItem>(
        context,
        R.layout.secret_menu_item,
        R.id.title,
        listItems
    ) {

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is; a new row is inflated without attaching it to parent,
        // since the list adds it itself.
        val resolvedView: View = view ?: LayoutInflater.from(context).inflate(
            R.layout.secret_menu_item, parent,
            false
        )
        getItem(position)?.also {
            resolvedView.findViewById<TextView>(R.id.title).text = it.title
        }
        return resolvedView
    }

}
