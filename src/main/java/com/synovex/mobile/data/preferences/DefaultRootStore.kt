/*
 * Keeps a single optional resource id in a private SharedPreferences file, so it survives process
 * restarts; get returns null until set has been called and again after clear.
 */
package com.synovex.mobile.data.preferences

import android.content.Context
import android.content.SharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Simple persistent storage for the default root resource id.
 * Stored in plain SharedPreferences.
 */
@Singleton
class DefaultRootStore @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val prefs: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun get(): String? = prefs.getString(KEY_ROOT_RESOURCE_ID, null)

    fun set(resourceId: String) {
        // apply() commits to the in-memory map at once and writes to disk in the background, so a
        // get() right after set() already returns the new id.
        prefs.edit().putString(KEY_ROOT_RESOURCE_ID, resourceId).apply()
    }

    fun clear() {
        prefs.edit().remove(KEY_ROOT_RESOURCE_ID).apply()
    }

    companion object {
        private const val FILE_NAME = "synovex_prefs"
        private const val KEY_ROOT_RESOURCE_ID = "synovex.default_root_resource_id"
    }
}
