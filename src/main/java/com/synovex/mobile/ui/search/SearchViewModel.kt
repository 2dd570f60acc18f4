/*
 * Drives the Search screen from a single mutable filter state. Each setter copies one field into
 * that state. Every change restarts the repository search, and the results are merged into the
 * state the screen observes. Saved searches store the query, the category and any non-blank
 * facets, and can later rebuild the whole filter state. Moves and deletes are launched in the view
 * model scope and report nothing back through state.
 */
package com.synovex.mobile.ui.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.local.entity.CollectionEntity
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.data.repository.CollectionsRepository
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.FolderRepository
import com.synovex.mobile.features.saf.FileDeleter
import com.synovex.mobile.features.saf.FileMover
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Checks only the shape, so 2024-13-40 passes and 2024-1-5 fails; activeFacetCount uses the same
 * pattern, so its count matches the dates actually sent to the search.
 */
internal val DATE_RE = Regex("""\d{4}-\d{2}-\d{2}""")

/**
 * The Search tab: free text over names, OCR text and facts, a category, facet filters, saved
 * searches, and moving or deleting the results the user selects.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val fileRepository: FileRepository,
    private val folderRepository: FolderRepository,
    private val collectionsRepository: CollectionsRepository,
    private val fileMover: FileMover,
    private val fileDeleter: FileDeleter,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    // Holds user input only; its results list stays empty because results are attached in uiState.
    private val filters = MutableStateFlow(SearchUiState())

    // flatMapLatest cancels a running search when filters change. combine then takes every field
    // from the newest filters, so typed text shows at once, while results come from the last
    // search that emitted. Amounts that don't parse and dates that don't match DATE_RE are passed
    // as null, so a minimum of 12,5 sets no lower bound.
    val uiState: StateFlow<SearchUiState> = filters
        .flatMapLatest { f ->
            fileRepository.search(
                f.query, f.selectedCategory, f.issuer, f.docType, f.minAmount.toDoubleOrNull(), f.maxAmount.toDoubleOrNull(),
                f.fromDate.takeIf { it.matches(DATE_RE) }, f.toDate.takeIf { it.matches(DATE_RE) },
            ).map { f.copy(results = it) }
        }
        .combine(filters) { searched, current -> current.copy(results = searched.results) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SearchUiState())

    // These start at once and live as long as viewModelScope, emitting an empty list until the
    // first load.
    val docTypes: StateFlow<List<String>> = fileRepository.observeDocTypes().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val collections: StateFlow<List<CollectionEntity>> =
        collectionsRepository.observeCollections().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val folders: StateFlow<List<FolderEntity>> = folderRepository.observeAllFolders().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun onQueryChange(query: String) = filters.update { it.copy(query = query) }
    fun onCategorySelect(category: String?) = filters.update { it.copy(selectedCategory = category) }
    fun onIssuerChange(issuer: String) = filters.update { it.copy(issuer = issuer) }
    fun onDocTypeSelect(docType: String?) = filters.update { it.copy(docType = docType) }
    fun onMinAmountChange(amount: String) = filters.update { it.copy(minAmount = amount) }
    fun onMaxAmountChange(amount: String) = filters.update { it.copy(maxAmount = amount) }
    fun onFromDateChange(date: String) = filters.update { it.copy(fromDate = date) }
    fun onToDateChange(date: String) = filters.update { it.copy(toDate = date) }

    // Query and category are kept; only the facet fields go back to their defaults.
    fun clearFacets() = filters.update { it.copy(issuer = "", docType = null, minAmount = "", maxAmount = "", fromDate = "", toDate = "") }

    fun saveCollection(name: String) {
        val f = filters.value
        // A null docType becomes blank and, like every blank value, is left out of the map.
        val facets = mapOf(
            "issuer" to f.issuer, "docType" to f.docType.orEmpty(), "minAmount" to f.minAmount,
            "maxAmount" to f.maxAmount, "fromDate" to f.fromDate, "toDate" to f.toDate,
        ).filterValues { it.isNotBlank() }
        viewModelScope.launch { collectionsRepository.save(name, f.query, f.selectedCategory, facets) }
    }

    /** Runs a saved search again. */
    fun applyCollection(collection: CollectionEntity) {
        val facets = collectionsRepository.facetsOf(collection)
        // Keys missing from the map fall back to blank strings, or null for docType. The new state
        // has empty results, but uiState keeps showing the previous results until the new search
        // emits.
        filters.value = SearchUiState(
            query = collection.query, selectedCategory = collection.category, issuer = facets["issuer"].orEmpty(),
            docType = facets["docType"], minAmount = facets["minAmount"].orEmpty(), maxAmount = facets["maxAmount"].orEmpty(),
            fromDate = facets["fromDate"].orEmpty(), toDate = facets["toDate"].orEmpty(),
        )
    }

    fun deleteCollection(id: Long) {
        viewModelScope.launch { collectionsRepository.delete(id) }
    }

    fun moveSelected(resourceIds: List<String>, targetFolderId: String) {
        viewModelScope.launch { fileMover.moveFiles(resourceIds, targetFolderId) }
    }

    fun deleteSelected(resourceIds: List<String>, mode: FileDeleter.DeleteMode) {
        // Lookups run inside the coroutine, and ids with no stored file are dropped before
        // deletion.
        viewModelScope.launch { fileDeleter.deleteFiles(resourceIds.mapNotNull { fileRepository.getFile(it) }, mode) }
    }
}
