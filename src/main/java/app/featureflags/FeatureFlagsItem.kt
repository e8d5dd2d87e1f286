/*
 * Wraps a NavController in an item whose selection navigates to the feature flags fragment.
 */
package app.featureflags

import androidx.navigation.NavController

import com.gardazo.fonts.R

import brimedex.BrimeDexItem

class FeatureFlagsItem(@JvmField val navController: NavController) : BrimeDexItem("\uD83D\uDEA9 Feature flags") {

    override fun onSelected() {
        navController.navigate(R.id.action_global_featureFlagsFragment, null)
    }
}
