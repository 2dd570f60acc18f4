/*
 * Keeps the local-only mode flag as a preference row. set writes "1" with the current time and
 * clear deletes the row. get is true only when the stored value is exactly "1".
 */
package com.synovex.mobile.domain

import com.synovex.mobile.data.local.dao.UserPreferenceDao
import com.synovex.mobile.data.local.entity.UserPreferenceEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Local-only mode flag. Stored as "1" when set; false (absent row) is the default.
 */
@Singleton
class LocalModeStore @Inject constructor(
    private val userPreferenceDao: UserPreferenceDao,
) {
    suspend fun set() =
        userPreferenceDao.upsert(
            UserPreferenceEntity(PrefKeys.LOCAL_MODE, "1", System.currentTimeMillis()),
        )

    suspend fun get(): Boolean = userPreferenceDao.getValue(PrefKeys.LOCAL_MODE) == "1"

    suspend fun clear() = userPreferenceDao.delete(PrefKeys.LOCAL_MODE)
}
