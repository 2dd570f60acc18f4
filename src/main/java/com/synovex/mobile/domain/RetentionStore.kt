package com.synovex.mobile.domain

import com.synovex.mobile.data.local.dao.UserPreferenceDao
import com.synovex.mobile.data.local.entity.UserPreferenceEntity
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the active retention rule and persists it as a user preference. */
@Singleton
class RetentionStore @Inject constructor(
    private val userPreferenceDao: UserPreferenceDao,
) {
    private val loaded = AtomicBoolean(false)
    /**
     * Observers see KeepAll until load() completes.
     */
    private val _rule = MutableStateFlow<RetentionRule>(RetentionRule.KeepAll)
    val rule: StateFlow<RetentionRule> = _rule.asStateFlow()

    /** Load stored rule into the flow. Safe to call multiple times — only the first call does work. */
    suspend fun load() {
        // The flag is set before the read, so a concurrent second caller returns while the first
        // may still be loading. If getValue throws, later calls still return early.
        if (!loaded.compareAndSet(false, true)) return
        val raw = userPreferenceDao.getValue(PrefKeys.RETENTION_RULE)
        _rule.value = RetentionRule.parse(raw)
    }

    /** Return the currently stored rule (read from the DAO, not the in-memory flow). */
    suspend fun current(): RetentionRule {
        val raw = userPreferenceDao.getValue(PrefKeys.RETENTION_RULE)
        return RetentionRule.parse(raw)
    }

    /** Persist a new rule and update the in-memory flow. */
    suspend fun set(rule: RetentionRule) {
        userPreferenceDao.upsert(
            UserPreferenceEntity(
                key = PrefKeys.RETENTION_RULE,
                value = rule.stored,
                updatedAt = System.currentTimeMillis(),
            )
        )
        // Runs only after upsert returns, so a failed write leaves the flow on the previous rule.
        _rule.value = rule
    }
}
