/*
 * Holds the duplicates screen state in one StateFlow that the view collects. Loading starts on
 * construction and replaces the group list with the remote API's groups. The keep action looks up
 * every file after the first through the repository, deletes them and then reloads. While it runs,
 * busyGroup holds the group's content hash.
 */
package com.synovex.mobile.ui.duplicates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.remote.dto.DuplicateGroupDto
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.features.saf.FileDeleter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class DuplicatesViewModel @Inject constructor(
  private val apiClient: ApiClient,
  private val fileRepository: FileRepository,
  private val fileDeleter: FileDeleter,
) : ViewModel() {

  /**
   * error holds a display message until clearError resets it; busyGroup is null when no delete is
   * running.
   */
  data class DuplicatesUiState(
    val isLoading: Boolean = false,
    val groups: List<DuplicateGroupDto> = emptyList(),
    val error: String? = null,
    val busyGroup: String? = null,
  )

  private val _uiState = MutableStateFlow(DuplicatesUiState())
  val uiState: StateFlow<DuplicatesUiState> = _uiState.asStateFlow()

  init { refresh() }

  fun refresh() {
    viewModelScope.launch {
      _uiState.update { it.copy(isLoading = true, error = null) }
      runCatching { apiClient.listDuplicates() }
        .onSuccess { groups -> _uiState.update { it.copy(isLoading = false, groups = groups) } }
        .onFailure { err ->
          Timber.d("duplicates refresh failed: %s", err.message)
          _uiState.update { it.copy(isLoading = false, error = err.message ?: err::class.java.simpleName) }
        }
    }
  }

  fun clearError() {
    _uiState.update { it.copy(error = null) }
  }

  /**
   * Keeps the first file in [group] and trashes all the others.
   */
  fun keepNewest(group: DuplicateGroupDto) {
    // A group with zero or one file has nothing to delete, so no coroutine starts.
    if (group.files.size < 2) return
    viewModelScope.launch {
      _uiState.update { it.copy(busyGroup = group.contentHash) }
      runCatching {
        // Ids the repository cannot resolve are dropped; with three files and one unknown later
        // id, only one file is deleted.
        val victims = group.files.drop(1).mapNotNull { fileRepository.getFile(it.id) }
        fileDeleter.deleteFiles(victims, FileDeleter.DeleteMode.FULL)
      }
        .onSuccess { report ->
          if (report.failed > 0) {
            _uiState.update { it.copy(error = "${report.failed} fichier(s) non trashé(s)") }
          }
          // Reloads in a new coroutine so that deleted files leave the list.
          refresh()
        }
        .onFailure { err ->
          Timber.w(err, "duplicates keep newest failed")
          _uiState.update { it.copy(error = err.message ?: err::class.java.simpleName) }
        }
      // Runs after success or failure, possibly before the reload above finishes.
      _uiState.update { it.copy(busyGroup = null) }
    }
  }
}
