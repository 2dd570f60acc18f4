/*
 * Exposes the saved theme as a StateFlow that starts at SYSTEM. load reads storage only once until
 * invalidate or reload clears the flag, and set writes storage before updating the flow.
 */
package com.synovex.mobile.domain

import com.synovex.mobile.data.local.dao.UserPreferenceDao
import com.synovex.mobile.data.local.entity.UserPreferenceEntity
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class ThemePreferenceStore @Inject constructor(
    private val userPreferenceDao: UserPreferenceDao
) {
    private val loaded = AtomicBoolean(false)
    private val _theme = MutableStateFlow(ThemePreference.SYSTEM)

    val theme: StateFlow<ThemePreference> = _theme.asStateFlow()

    suspend fun load() {
        // compareAndSet lets only the first caller read; later calls return at once, even while
        // that first read is still running.
        if (!loaded.compareAndSet(false, true)) return
        val stored = userPreferenceDao.getValue(PrefKeys.THEME)
        _theme.value = ThemePreference.fromStored(stored)
    }

    fun invalidate() {
        // Only clears the flag; the flow keeps its value until the next load.
        loaded.set(false)
    }

    suspend fun reload() {
        loaded.set(false)
        load()
    }

    suspend fun set(theme: ThemePreference) {
        userPreferenceDao.upsert(
            UserPreferenceEntity(
                PrefKeys.THEME,
                theme.storedValue,
                System.currentTimeMillis()
            )
        )
        _theme.value = theme
    }
}
