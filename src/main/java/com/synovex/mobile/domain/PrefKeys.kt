package com.synovex.mobile.domain

/**
 * UserPreference keys.
 */
object PrefKeys {
    /**
     * These strings are persisted row keys; changing one orphans values already stored.
     */
    const val SERVER_URL = "server_url"
    /**
     * Kept separate from ACTIVE_USER_ID so switching users never touches the device identity.
     */
    const val DEVICE_USER_ID = "device_user_id"
    const val ACTIVE_USER_ID = "active_user_id"
    const val SYNC_MODE = "sync_mode"
    const val RETENTION_RULE = "retention_rule"
    const val THEME = "theme"
    // Local-only mode flag; "1" when set.
    const val LOCAL_MODE = "local_mode"

    /** Time (ms since epoch) of the most recent permissions fetch. */
    const val PERMISSIONS_CACHED_AT = "permissions_cached_at"

    // Most recent sync conflict listing.
    const val SYNC_CONFLICTS = "sync_conflicts"
}
