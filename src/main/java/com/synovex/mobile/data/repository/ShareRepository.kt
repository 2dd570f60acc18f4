package com.synovex.mobile.data.repository

import androidx.room.withTransaction
import com.synovex.mobile.data.local.AppDatabase
import com.synovex.mobile.data.local.entity.ResourcePermissionEntity
import com.synovex.mobile.data.local.entity.UserPreferenceEntity
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.domain.ActiveUserStore
import com.synovex.mobile.domain.PrefKeys
import javax.inject.Inject
import javax.inject.Singleton

/** The local cache of what other accounts share with the signed-in user. */
@Singleton
class ShareRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val appDatabase: AppDatabase,
    private val activeUserStore: ActiveUserStore,
) {
    /**
     * Pulls the permissions changed since the last pull; the first pull is a full snapshot that
     * replaces the cache. Returns how many rows came.
     */
    suspend fun syncPermissions(): Int {
        val prefs = appDatabase.userPreferenceDao()
        val after = prefs.getValue(PrefKeys.PERMISSIONS_CACHED_AT)?.toLongOrNull()
        val now = System.currentTimeMillis()
        val rows = apiClient.syncPermissions(after).map {
            ResourcePermissionEntity(
                resourceId = it.resourceId, resourceType = it.resourceType, effectiveAccess = it.effectiveAccess,
                ownerId = it.ownerId, sharedById = it.sharedById, expiresAt = it.expiresAt, cachedAt = now, updatedAt = it.updatedAt,
            )
        }
        appDatabase.withTransaction {
            val permissions = appDatabase.resourcePermissionDao()
            permissions.upsertAll(rows)
            if (after == null) permissions.deleteNotIn(rows.map { it.resourceId })
            prefs.upsert(UserPreferenceEntity(PrefKeys.PERMISSIONS_CACHED_AT, now.toString(), now))
        }
        return rows.size
    }

    /** Forgets the cache, as when the user signs out. */
    suspend fun clearPermissions() {
        appDatabase.withTransaction {
            appDatabase.resourcePermissionDao().clear()
            appDatabase.userPreferenceDao().delete(PrefKeys.PERMISSIONS_CACHED_AT)
        }
    }
}
