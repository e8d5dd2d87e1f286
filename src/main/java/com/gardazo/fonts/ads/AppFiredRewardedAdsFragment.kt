/*
 * Rewarded-ads screen fixed to the APP origin, which selects its arguments and back target.
 */
package com.gardazo.fonts.ads

import app.product.ProductType

class AppFiredRewardedAdsFragment : RewardedAdsFragment(ProductType.APP)
