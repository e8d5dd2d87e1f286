/*
 * Shows RewardedAdsFragment in a single activity and closes the activity when requestFinish is
 * called.
 */
package com.gardazo.fonts.keyboard

import android.os.Bundle
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.gardazo.fonts.R
import com.gardazo.fonts.ads.RewardedAdsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SingleHostActivity : Hilt_SingleHostActivity(), HostActivityListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_host)
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores it and adding again would leave two copies.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add<RewardedAdsFragment>(R.id.ads_nav_host_fragment)
            }
        }
    }

    override fun requestFinish() {
        finish()
    }
}
