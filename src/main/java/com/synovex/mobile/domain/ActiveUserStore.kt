/*
 * Keeps the acting user's id as one preference row under ACTIVE_USER_ID. Each set upserts the row,
 * so it replaces the previous id and stamps the current time. get returns null until the first set
 * and after clear.
 */
package com.synovex.mobile.domain

import com.synovex.mobile.data.local.dao.UserPreferenceDao
import com.synovex.mobile.data.local.entity.UserPreferenceEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The acting user, persisted as a preference. Switchable, unlike the fixed device identity.
 */
@Singleton
class ActiveUserStore @Inject constructor(
    private val userPreferenceDao: UserPreferenceDao,
) {
    suspend fun set(userId: String) =
        userPreferenceDao.upsert(
            UserPreferenceEntity(PrefKeys.ACTIVE_USER_ID, userId, System.currentTimeMillis()),
        )

    suspend fun get(): String? = userPreferenceDao.getValue(PrefKeys.ACTIVE_USER_ID)

    suspend fun clear() = userPreferenceDao.delete(PrefKeys.ACTIVE_USER_ID)
}
