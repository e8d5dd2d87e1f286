/*
 * Rewarded-ads screen fixed to the KEYBOARD origin, which selects its arguments and back target.
 */
package com.gardazo.fonts.ads

import app.product.ProductType

class KeyboardFiredRewardedAdsFragment : RewardedAdsFragment(ProductType.KEYBOARD)
