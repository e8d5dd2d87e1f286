/*
 * Implements StartupCallback without overriding any member.
 */
package com.dormevan.ramen

import startup.StartupCallback

class RamenNoOpCallback : StartupCallback {
}
