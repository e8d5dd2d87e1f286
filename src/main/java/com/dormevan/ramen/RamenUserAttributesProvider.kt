/*
 * Supplies extra user attributes by delegating on each call to the provider of the concierge
 * base's UserInfoComponent, throwing if the returned component is another type.
 */
package com.dormevan.ramen

import components.UserInfoComponent
import concierge.ConciergeBase
import userinfo.UserAdditionalInfoProvider

class RamenUserAttributesProvider(
  private val conciergeBase: ConciergeBase
) : UserAdditionalInfoProvider {
  override suspend fun provide(): Map<String, Any> {
    val userInfoComponent =
        conciergeBase.getComponent() as UserInfoComponent
    return userInfoComponent.provider.provide()
  }
}
