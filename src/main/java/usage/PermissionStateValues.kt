package usage

import app.analytics.events.PermissionState

/** The keyboard's permission state as analytics reports it. */
fun PermissionState.permissionStateValue(): String = name.lowercase()
