package com.synovex.mobile.domain

import com.synovex.mobile.data.local.dao.UserPreferenceDao
import com.synovex.mobile.data.local.entity.UserPreferenceEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The fixed device identity. Generated once and persisted; never regenerated once stored.
 */
@Singleton
class DeviceIdentity @Inject constructor(
    private val userPreferenceDao: UserPreferenceDao,
    private val generateId: GenerateId,
) {
    /**
     * Serialises callers of this instance so one process never generates two competing ids.
     */
    private val mutex = Mutex()

    /** Returns the existing device identity, creating + persisting it on first call. */
    suspend fun getOrCreate(): String = mutex.withLock {
        // Returns the stored value before generating, so a new id is made only when no row exists.
        userPreferenceDao.getValue(PrefKeys.DEVICE_USER_ID) ?: run {
            val created = generateId.newResourceId()
            // IGNORE on conflict, then read back: concurrent writers converge on the
            // single persisted value.
            userPreferenceDao.insertIgnore(
                UserPreferenceEntity(
                PrefKeys.DEVICE_USER_ID,
                created,
                System.currentTimeMillis(),
            ),
            )
            // Reads back instead of returning created, because insertIgnore keeps any row written
            // first.
            checkNotNull(userPreferenceDao.getValue(PrefKeys.DEVICE_USER_ID)) {
                "device identity not persisted"
            }
        }
    }
}
