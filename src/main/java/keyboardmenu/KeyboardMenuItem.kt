package keyboardmenu

import androidx.navigation.NavController
import brimedex.BrimeDexItem
import com.gardazo.fonts.R

/** Opens the feature-flags screen of the main navigation graph. */
class KeyboardMenuItem(
    private val navController: NavController,
) : BrimeDexItem("\uD83D\uDEA9 Feature flags") {
    override fun onSelected() {
        navController.navigate(R.id.featureFlagsFragment)
    }
}
