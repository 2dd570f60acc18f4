package com.synovex.mobile.ui.facts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.local.entity.ResourceFact
import com.synovex.mobile.data.local.entity.ResourceLink
import com.synovex.mobile.data.local.entity.displayFacts
import com.synovex.mobile.data.repository.FactsRepository
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.FolderRepository
import com.synovex.mobile.data.repository.LinksRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Per-resource Facts & Relations.
 *
 * Cache-first off Room ([FactsRepository.observeFacts] / [LinksRepository.observeRelations]),
 * with a best-effort network refresh each time the sheet opens ([watch]).
 */
@HiltViewModel
class FactsViewModel @Inject constructor(
    private val factsRepository: FactsRepository,
    private val linksRepository: LinksRepository,
    // Used to map a link's raw resource id to a human name (file first, then folder)
    // for display.
    private val fileRepository: FileRepository,
    private val folderRepository: FolderRepository,
) : ViewModel() {

    // Kept in sync with the currently-open sheet via watch().
    private val resourceId = MutableStateFlow<String?>(null)

    /**
     * flatMapLatest drops the previous resource's Room observation when the id changes, so facts
     * for an old sheet never leak into a new one. WhileSubscribed(5_000) keeps the query alive for
     * 5 s after the last collector leaves, which covers a configuration change.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val facts: StateFlow<List<ResourceFact>> = resourceId.flatMapLatest { id ->
        if (id == null) flowOf(emptyList()) else factsRepository.observeFacts(id)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    @OptIn(ExperimentalCoroutinesApi::class)
    val links: StateFlow<List<ResourceLink>> = resourceId.flatMapLatest { id ->
        if (id == null) flowOf(emptyList()) else linksRepository.observeRelations(id)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    private val _syncing = MutableStateFlow(false)
    val syncing: StateFlow<Boolean> = _syncing.asStateFlow()

    /**
     * Non-null when the most recent facts fetch, correction, reset or link verdict failed.
     * [clearError] acknowledges it.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    fun clearError() {
        _error.value = null
    }

    /**
     * Facts that are safe to show — see [displayFacts].
     */
    fun displayable(all: List<ResourceFact>): List<ResourceFact> = displayFacts(all)

    /** Human names for link targets, keyed by the raw linked resource id. */
    private val _linkNames = MutableStateFlow<Map<String, String>>(emptyMap())
    val linkNames: StateFlow<Map<String, String>> = _linkNames.asStateFlow()

    /** Resolve any unknown link target ids to a human name (file name, then folder name, then
     * the raw id). Ids already resolved are skipped. */
    fun resolveLinkNames(ids: Set<String>) {
        val missing = ids.filterNot { _linkNames.value.containsKey(it) }.toSet()
        if (missing.isEmpty()) return
        viewModelScope.launch {
            // Every id gets an entry, falling back to the raw id, so an unresolvable id is not
            // looked up again on the next call.
            val resolved = missing.associateWith { id ->
                fileRepository.getFile(id)?.name
                    ?: folderRepository.getFolder(id)?.name
                    ?: id
            }
            // Merges with the value read at write time, so names stored by other launches in the
            // meantime are kept.
            _linkNames.value = _linkNames.value + resolved
        }
    }

    /** Point the ViewModel at [id] (the resource whose sheet is currently open). */
    fun watch(id: String) {
        if (resourceId.value == id) {
            // Already watching this resource — still refresh on each sheet open.
            refresh()
            return
        }
        // Setting the id first makes refresh() read the new id and switches both flows before the
        // sync starts.
        resourceId.value = id
        refresh()
    }

    /** Best-effort network refresh for both facts and relations. Non-fatal on failure — see
     * [error]. */
    fun refresh() {
        val id = resourceId.value ?: return
        // Only one sync runs at a time. A call made while a sync is running is dropped, not
        // queued; a resource watched meanwhile is refreshed when that sync ends. viewModelScope
        // runs on Main.immediate, so the flag is set before this call returns.
        if (_syncing.value) return
        viewModelScope.launch {
            _syncing.value = true
            // Each sync is wrapped separately, so a facts failure still lets the links sync run.
            runCatching { factsRepository.syncFromServer(id) }
                .onFailure { e ->
                    Timber.d("facts sync failed for %s: %s", id, e.message)
                    // Falls back to the exception's class name so a failure always leaves error
                    // non-null.
                    _error.value = e.message ?: (e::class.java.simpleName)
                }
            // A links failure is only logged and never sets error.
            runCatching { linksRepository.syncFromServer(id) }
                .onFailure { e ->
                    Timber.d("links sync failed for %s: %s", id, e.message)
                }
            _syncing.value = false
            if (resourceId.value != id) refresh()
        }
    }

    /**
     * Save a new correction for the resource currently being watched (see
     * [FactsRepository.saveCorrection]). One pencil edit is one whole-map write: the
     * given [edited] fact's value plus every current `origin=user` fact left untouched.
     */
    fun saveCorrection(edited: ResourceFact) {
        val id = resourceId.value ?: return
        viewModelScope.launch {
            runCatching {
                val current = factsRepository.getFacts(id)
                // Keyed by factType, so the edit replaces the user fact of the same type. For
                // example, with user facts {A, B}, editing B writes {A, B'}, and editing C writes
                // {A, B, C'}.
                val carried = current.filter { it.origin == "user" }.associateBy { it.factType }
                    .toMutableMap()
                carried[edited.factType] = edited
                factsRepository.saveCorrection(id, carried.values.toList())
            }.onFailure { e ->
                Timber.w(e, "facts correction failed for %s", id)
                _error.value = e.message ?: (e::class.java.simpleName)
            }
        }
    }

    /** Clear every manual correction (the reset-to-auto path — see
     * [FactsRepository.resetToAuto]). */
    fun resetToAuto() {
        val id = resourceId.value ?: return
        viewModelScope.launch {
            runCatching { factsRepository.resetToAuto(id) }
                .onFailure { e ->
                    Timber.w(e, "facts reset failed for %s", id)
                    _error.value = e.message ?: (e::class.java.simpleName)
                }
        }
    }

    /** Confirm or reject a suggested link. */
    fun setVerdict(otherId: String, linkType: String, confirmed: Boolean) {
        val id = resourceId.value ?: return
        viewModelScope.launch {
            runCatching { linksRepository.setVerdict(id, otherId, linkType, confirmed) }
                .onFailure { e ->
                    Timber.w(e, "link verdict failed for %s", id)
                    _error.value = e.message ?: (e::class.java.simpleName)
                }
        }
    }
}
