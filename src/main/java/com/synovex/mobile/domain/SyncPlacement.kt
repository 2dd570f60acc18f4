/*
 * Placement labels; confirmed picks local-cloud when a local URI exists, else cloud.
 */
package com.synovex.mobile.domain

object SyncPlacement {
    const val LOCAL = "local"
    const val CLOUD = "cloud"
    const val LOCAL_CLOUD = "local-cloud"

    fun confirmed(hasLocalUri: Boolean): String = if (hasLocalUri) LOCAL_CLOUD else CLOUD
}
