/*
 * Holds the swipe-review deck of unprocessed files in one StateFlow that the UI observes, and
 * loads it once when the view model is created. Keep calls the repository first and drops the card
 * only after success. Delete and mark-all clear cards from the deck before the storage call and
 * put them back if it fails. Every failure leaves a localized message in the error field until
 * clearError is called.
 */
package com.synovex.mobile.ui.review

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.features.saf.SafFileDeleter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The deck is the unprocessed-file list. Keep marks one card processed and removes it
 * from the deck; delete removes the card immediately and restores it if the deletion fails.
 */
@HiltViewModel
class SwipeReviewViewModel @Inject constructor(
    private val fileRepository: FileRepository,
    private val safFileDeleter: SafFileDeleter,
    @param:ApplicationContext private val context: Context,
) : ViewModel() {

    data class ReviewUiState(
        val isLoading: Boolean = false,
        val cards: List<FileEntity> = emptyList(),
        val total: Int = 0,
        val error: String? = null,
    ) {
        val remaining: Int get() = cards.size
        /**
         * Stays false while loading, so the empty deck at the start of a load does not count as
         * finished.
         */
        val isFinished: Boolean get() = !isLoading && cards.isEmpty()
    }

    private val _uiState = MutableStateFlow(ReviewUiState())
    val uiState: StateFlow<ReviewUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    /** (Re)loads the unprocessed deck. */
    fun load() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // Total is set only here, so it keeps the size of the last load while remaining
            // shrinks with each swipe.
            runCatching { fileRepository.getUnprocessed() }
                .onSuccess { list ->
                    _uiState.update { it.copy(isLoading = false, cards = list, total = list.size) }
                }
                .onFailure { e ->
                    Timber.w(e, "review: cannot load unprocessed files")
                    _uiState.update {
                        // Cards and total are left as they were on failure. Only the loading flag
                        // is cleared and the error is set.
                        it.copy(isLoading = false, error = context.getString(R.string.review_load_error))
                    }
                }
        }
    }

    /** Keep: mark the current card processed and remove it from the deck. */
    fun keep(file: FileEntity) {
        viewModelScope.launch {
            runCatching { fileRepository.markProcessed(file.resourceId) }
                .onSuccess { removeOptimistically(file.resourceId) }
                .onFailure { e ->
                    Timber.w("review: mark processed failed for %s — card kept", file.resourceId)
                    // The card was never removed, so reinsertHead just moves it to the front
                    // without making a duplicate.
                    _uiState.update {
                        it.copy(
                            cards = reinsertHead(it.cards, file),
                            error = context.getString(R.string.review_keep_error),
                        )
                    }
                }
        }
    }

    /** Delete: drop the card from the deck at once and delete the file; on failure the card is restored. */
    fun delete(file: FileEntity) {
        viewModelScope.launch {
            // Removed before the deletion finishes so the swipe shows at once.
            removeOptimistically(file.resourceId)
            val result = runCatching { safFileDeleter.delete(file) }
            // getOrDefault(false) treats both a thrown exception and a false return from the
            // deleter as a failed delete.
            if (!result.getOrDefault(false)) {
                Timber.w("review: delete failed for %s — card kept", file.resourceId)
                // The card returns at the head, not at its old place. With deck A,B,C, a failed
                // delete of B gives B,A,C.
                _uiState.update {
                    it.copy(
                        cards = reinsertHead(it.cards, file),
                        error = context.getString(R.string.review_delete_error),
                    )
                }
            }
        }
    }

    /** Marks every card in the deck processed at once. */
    fun markAllProcessed() {
        viewModelScope.launch {
            // Captured before clearing so a failure can restore it. That restore replaces whatever
            // cards the state holds at that moment.
            val snapshot = _uiState.value.cards
            _uiState.update { it.copy(cards = emptyList()) }
            runCatching { fileRepository.markAllProcessed() }
                .onFailure { e ->
                    Timber.w("review: mark all failed — deck restored")
                    _uiState.update {
                        it.copy(
                            cards = snapshot,
                            error = context.getString(R.string.review_keep_error),
                        )
                    }
                }
        }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    /**
     * Drops every card with a matching id and does nothing if there is none.
     */
    private fun removeOptimistically(resourceId: String) =
        _uiState.update { s -> s.copy(cards = s.cards.filterNot { it.resourceId == resourceId }) }
}

/**
 * Removes any copy of the file already in the list before putting it first. With cards A,B and
 * file B, the result is B,A.
 */
fun reinsertHead(cards: List<FileEntity>, file: FileEntity): List<FileEntity> =
    listOf(file) + cards.filterNot { it.resourceId == file.resourceId }
