/*
 * Keeps the Files tab's state in one StateFlow of FolderListUiState, filled by five collectors
 * started in init. Two of them follow the folder shown, which is derived from the default root and
 * the browsed folder. One recomputes whether a target is shareable, one regroups every file by
 * day, and one reacts to each change of the default root. User actions launch coroutines in
 * viewModelScope that write to the repositories, the storage access framework or the state, and
 * most failures surface in the error or deleteError fields. _uiState, _browseFolderId and the
 * repositories are internal, and the instance itself is passed to the top-level helpers browseUp,
 * deleteSelectedFiles and deleteFolderSelection.
 */
package com.synovex.mobile.ui.folderlist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.R
import com.synovex.mobile.auth.TokenProvider
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.local.entity.FolderEntity
import com.synovex.mobile.data.local.getReferenceDate
import com.synovex.mobile.data.preferences.DefaultRootStore
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.FolderRepository
import com.synovex.mobile.data.repository.SaveFileInput
import com.synovex.mobile.domain.ActiveUserStore
import com.synovex.mobile.features.saf.FileDeleter
import com.synovex.mobile.features.saf.FileMover
import com.synovex.mobile.features.saf.FolderDeleter
import com.synovex.mobile.features.saf.SafFolderCreator
import com.synovex.mobile.features.saf.SafUris
import com.synovex.mobile.features.saf.safDisplayName
import com.synovex.mobile.ui.folderdetail.createSubFolder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Two files side by side in the Files grid; the right one is missing at the end of an odd day. */
data class FilePair(val left: FileEntity, val right: FileEntity?)

/** The files of one day, newest day first. */
data class FileSection(val dayLabel: String, val rows: List<FilePair>)

/**
 * One immutable snapshot of the screen. Every change goes through _uiState.update with copy, which
 * starts from the latest value, so coroutines setting different fields do not overwrite each
 * other.
 */
data class FolderListUiState(
    val view: HomeView = HomeView.FILES,
    val browseFolderId: String? = null,
    val browseFolderName: String? = null,
    val files: List<FileEntity> = emptyList(),
    val filesByDay: List<FileSection> = emptyList(),
    val subFoldersForShare: List<FolderEntity> = emptyList(),
    val isShareableTarget: Boolean = false,
    val moveMode: Boolean = false,
    val isImporting: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val deleteError: String? = null,
    val deleteCompleted: Boolean = false,
)

/**
 * The Files tab: every file grouped by day, or the folders under the default root browsed in
 * place, with creating, deleting, moving and sharing what is there.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class FolderListViewModel @Inject constructor(
    internal val folderRepository: FolderRepository,
    internal val fileRepository: FileRepository,
    private val tokenProvider: TokenProvider,
    private val defaultRootStore: DefaultRootStore,
    private val safFolderCreator: SafFolderCreator,
    private val fileMover: FileMover,
    internal val fileDeleter: FileDeleter,
    internal val folderDeleter: FolderDeleter,
    private val activeUserStore: ActiveUserStore,
    @ApplicationContext internal val context: Context,
) : ViewModel() {
    /**
     * Changed only through update with copy; uiState below exposes it read-only.
     */
    internal val _uiState = MutableStateFlow(FolderListUiState())
    val uiState: StateFlow<FolderListUiState> = _uiState.asStateFlow()

    /** The folder browsed below the default root; null while at the root. */
    internal val _browseFolderId = MutableStateFlow<String?>(null)
    /**
     * Read once from the store at construction; setDefaultRoot later writes both the store and
     * this flow.
     */
    internal val _defaultRootId = MutableStateFlow(defaultRootStore.get())
    val defaultRootId: StateFlow<String?> = _defaultRootId.asStateFlow()

    /**
     * Emits again whenever either the default root or the browsed folder changes, and feeds both
     * folder-following collectors in init.
     */
    private val shownFolderId = combine(_defaultRootId, _browseFolderId, FilePathPicker()::invoke)

    /**
     * Five independent coroutines, all cancelled with viewModelScope when the ViewModel is
     * cleared.
     */
    init {
        // transformLatest cancels the work for the previous folder as soon as a new one is
        // emitted, so files of a folder left behind stop arriving.
        viewModelScope.launch { shownFolderId.transformLatest(FilesFlatMapLambda(this@FolderListViewModel)::invoke).collect(FilesCollector(this@FolderListViewModel)) }
        viewModelScope.launch { shownFolderId.transformLatest(SubFoldersFlatMapLambda(this@FolderListViewModel)::invoke).collect(SubFoldersCollector(this@FolderListViewModel)) }
        viewModelScope.launch {
            // Waits until a default root exists; a null combined result is dropped, so the
            // collector only ever sees non-null values.
            combine(_defaultRootId.filterNotNull(), _browseFolderId, SharePathPicker()::invoke).filterNotNull()
                .collect(ShareableTargetCollector(this@FolderListViewModel))
        }
        // Not tied to the folder shown: the day-grouped view covers every file the repository
        // observes.
        viewModelScope.launch { fileRepository.observeAllFiles().collect(FilesByDayCollector(this@FolderListViewModel)) }
        viewModelScope.launch { _defaultRootId.collect(ObserveBrowseCollector(this@FolderListViewModel)) }
    }

    /**
     * Groups files under the local calendar day of their reference date and splits each day into
     * rows of two. groupBy keeps the sorted order inside each day, and a file without a reference
     * date falls on the day of time 0. Five files on one day give three FilePairs, the last with
     * right = null. Labels use the default locale's medium date format.
     */
    internal fun groupFilesByDay(files: List<FileEntity>): List<FileSection> {
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        return files.sortedWith(ReferenceDateDescendingComparator())
            .groupBy { dayKey(it.getReferenceDate() ?: 0) }
            .entries.sortedWith(DayKeyDescendingComparator())
            .map { (day, dayFiles) ->
                FileSection(format.format(day), dayFiles.chunked(2).map { FilePair(it[0], it.getOrNull(1)) })
            }
    }

    /**
     * Truncates a timestamp to midnight in the default time zone, so any two times on the same
     * local day share one key; an afternoon time and a time just after midnight of that day map to
     * the same value.
     */
    private fun dayKey(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** A folder may be shared when the user is signed in and owns it. */
    internal suspend fun isShareableTarget(id: String): Boolean =
        tokenProvider.current != null && folderRepository.isOwnedByActiveUser(id)

    fun selectView(view: HomeView) = _uiState.update { it.copy(view = view) }

    /**
     * The browsed id is set before the lookup so the flows switch folders at once. The name
     * follows when getFolder returns, and stays null when no folder has that id.
     */
    fun openBrowseFolder(id: String) {
        viewModelScope.launch {
            _browseFolderId.value = id
            val folder = folderRepository.getFolder(id)
            _uiState.update { it.copy(browseFolderId = id, browseFolderName = folder?.name) }
        }
    }

    fun browseUp() {
        // Passes the id current at launch time, together with this instance, to the top-level
        // browseUp.
        viewModelScope.launch { browseUp(_browseFolderId.value, this@FolderListViewModel) }
    }

    /** Makes the picked tree the default root: a watched folder the Folders view starts from, kept across restarts. */
    fun setDefaultRoot(treeUri: Uri) {
        viewModelScope.launch {
            // A failure to persist the grant is swallowed, and the root is still added.
            runCatching {
                context.contentResolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            // The name is queried off the main thread; when none comes back, the tree's document
            // id is used as the name.
            val name = withContext(Dispatchers.IO) { treeUri.safDisplayName(context) }
                ?: DocumentsContract.getTreeDocumentId(treeUri)
            val root = folderRepository.addSafRoot(treeUri.toString(), name)
            // Stored before the flow is set, so the new root survives a restart. Setting the flow
            // then re-runs every collector fed by _defaultRootId.
            defaultRootStore.set(root.resourceId)
            _defaultRootId.value = root.resourceId
        }
    }

    /** Brings in what the server holds in the folder shown. */
    fun refresh() {
        // Prefers the browsed folder over the root. With neither, or when signed out (next line),
        // nothing is launched and isRefreshing does not change.
        val id = _browseFolderId.value ?: _defaultRootId.value ?: return
        if (tokenProvider.current == null) return
        viewModelScope.launch {
            _uiState.update { it.copy(isRefreshing = true, error = null) }
            // Only ApiException is turned into a message; a successful refresh clears any earlier
            // error by writing null.
            val error = try {
                fileRepository.refreshFolderFromServer(id)
                null
            } catch (e: ApiException) {
                e.message
            }
            _uiState.update { it.copy(isRefreshing = false, error = error) }
        }
    }

    /** Makes a folder in the folder shown; one only in the cloud cannot hold it. */
    fun createFolder(name: String) {
        viewModelScope.launch {
            // Uses the same target as refresh: the browsed folder, else the root, and getFolder
            // receives null when neither is set. createSubFolder returns a string resource id on
            // failure and null on success.
            val parent = folderRepository.getFolder(_browseFolderId.value ?: _defaultRootId.value)
            createSubFolder(parent, name, safFolderCreator, folderRepository)?.let { error ->
                _uiState.update { it.copy(error = context.getString(error)) }
            }
        }
    }

    /** Writes a markdown note into the folder shown and records it as a file of the app. */
    fun createNote(title: String, text: String) {
        viewModelScope.launch {
            val parent = folderRepository.getFolder(_browseFolderId.value ?: _defaultRootId.value)
            // The suffix test is case-sensitive: "plan" and "plan.md" both become "plan.md", but
            // "plan.MD" becomes "plan.MD.md".
            val name = if (title.endsWith(".md")) title else "$title.md"
            // UTF-8 bytes. The size recorded below is their count, not the text length, so "é"
            // counts as 2.
            val bytes = text.toByteArray()
            val uri = withContext(Dispatchers.IO) {
                // Any failure inside ends as a null uri instead of an exception, including a null
                // parent or a null from createDocument or openOutputStream hit by !!.
                runCatching {
                    val doc = DocumentsContract.createDocument(context.contentResolver, SafUris.toDocumentUri(parent?.uri)!!, "text/markdown", name)!!
                    context.contentResolver.openOutputStream(doc)!!.use { it.write(bytes) }
                    doc
                }.getOrNull()
            }
            // Both null cases share one error message, and nothing is saved to the repository.
            if (parent == null || uri == null) {
                _uiState.update { it.copy(error = context.getString(R.string.note_create_error)) }
                return@launch
            }
            val now = System.currentTimeMillis()
            // Recorded with the current time and the active user's id, or "local" when there is
            // none.
            fileRepository.saveFile(
                SaveFileInput(uri.toString(), name, "md", bytes.size.toLong(), "text/markdown", now, false, activeUserStore.get() ?: "local", true),
                parent.resourceId,
            )
        }
    }

    fun deleteFiles(resourceIds: List<String>, mode: FileDeleter.DeleteMode) {
        // Deletion and its state changes happen in deleteSelectedFiles, which receives this
        // instance.
        viewModelScope.launch { deleteSelectedFiles(resourceIds, this@FolderListViewModel, mode) }
    }

    fun deleteSelection(folderIds: List<String>, fileIds: List<String>, mode: FileDeleter.DeleteMode) {
        // The helper takes the file ids last, after the mode, unlike this method's parameter
        // order.
        viewModelScope.launch { deleteFolderSelection(folderIds, this@FolderListViewModel, mode, fileIds) }
    }

    /**
     * Clears both delete outcomes together.
     */
    fun clearDeleteState() = _uiState.update { it.copy(deleteError = null, deleteCompleted = false) }

    fun clearError() = _uiState.update { it.copy(error = null) }

    /** In move mode the folders view picks where the selected files go. */
    fun setMoveMode(on: Boolean) = _uiState.update { it.copy(moveMode = on) }

    fun moveFiles(resourceIds: List<String>, targetFolderId: String) {
        viewModelScope.launch {
            // A failed move is swallowed and shows no error; move mode is left either way.
            runCatching { fileMover.moveFiles(resourceIds, targetFolderId) }
            _uiState.update { it.copy(moveMode = false) }
        }
    }
}
