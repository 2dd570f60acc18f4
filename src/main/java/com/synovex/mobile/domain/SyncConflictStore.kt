/*
 * Holds a capped list of sync conflicts in a StateFlow and mirrors it as one JSON value under the
 * conflicts preference key. load fills the flow from storage, addAll merges new entries and writes
 * the whole list back, and clear empties both the flow and the stored row.
 */
package com.synovex.mobile.domain

import com.synovex.mobile.data.local.dao.UserPreferenceDao
import com.synovex.mobile.data.local.entity.UserPreferenceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class SyncConflictStore @Inject constructor(
    private val userPreferenceDao: UserPreferenceDao,
    moshi: Moshi
) {
    private val adapter: JsonAdapter<List<SyncConflict>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SyncConflict::class.java)
    )
    private val _conflicts = MutableStateFlow<List<SyncConflict>>(emptyList())
    val conflicts: StateFlow<List<SyncConflict>> = _conflicts.asStateFlow()

    suspend fun load() {
        // A missing row leaves the current list untouched, while null or unparseable JSON resets
        // it to empty instead of throwing.
        val serialized = userPreferenceDao.getValue(PrefKeys.SYNC_CONFLICTS) ?: return
        _conflicts.value = runCatching { adapter.fromJson(serialized).orEmpty() }
            .getOrElse { emptyList() }
    }

    suspend fun addAll(incoming: List<SyncConflict>) {
        if (incoming.isEmpty()) return
        // Incoming entries take precedence; keep one entry per operation, capped in size.
        val combined = (incoming + _conflicts.value)
            .distinctBy { it.operationId }
            .take(MAX_CONFLICTS)
        // For example, 3 incoming entries plus 9 held ones give 12. A duplicate operationId keeps
        // the incoming copy, and only the first 10 survive, so the oldest held entries drop.
        _conflicts.value = combined
        persist(combined)
    }

    suspend fun clear() {
        _conflicts.value = emptyList()
        userPreferenceDao.delete(PrefKeys.SYNC_CONFLICTS)
    }

    private suspend fun persist(conflicts: List<SyncConflict>) {
        val serialized = adapter.toJson(conflicts)
        userPreferenceDao.upsert(
            UserPreferenceEntity(
                PrefKeys.SYNC_CONFLICTS,
                serialized,
                System.currentTimeMillis()
            )
        )
    }

    companion object {
        private const val MAX_CONFLICTS = 10
    }
}
