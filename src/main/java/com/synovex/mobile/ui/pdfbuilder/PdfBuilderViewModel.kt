package com.synovex.mobile.ui.pdfbuilder

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.local.entity.FileEntity
import com.synovex.mobile.data.preferences.DefaultRootStore
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.FolderRepository
import com.synovex.mobile.data.repository.SaveFileInput
import com.synovex.mobile.domain.FileCategory
import com.synovex.mobile.domain.GenerateId
import com.synovex.mobile.domain.computeCategory
import com.synovex.mobile.features.saf.SafUris
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Why a PDF could not be saved. */
enum class PdfBuildError { EMPTY, NO_ROOT, UNREADABLE, PERMISSION }

data class PdfBuilderUiState(
    val items: List<PdfBuilderItem> = emptyList(),
    val saving: Boolean = false,
    val savedName: String? = null,
    val error: PdfBuildError? = null,
)

/** Builds one PDF from files and notes and saves it into the default root folder. */
@HiltViewModel
class PdfBuilderViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fileRepository: FileRepository,
    private val folderRepository: FolderRepository,
    private val defaultRootStore: DefaultRootStore,
    private val generateId: GenerateId,
    private val engine: PdfBuilderEngine,
) : ViewModel() {
    private val _uiState = MutableStateFlow(PdfBuilderUiState())
    val uiState: StateFlow<PdfBuilderUiState> = _uiState.asStateFlow()

    /** Local files the builder can read: images, PDFs and text. */
    val candidates: StateFlow<List<FileEntity>> = fileRepository.observeAllFiles()
        .map { files -> files.filter { it.uri != null && it.exists != 0 && computeCategory(it.mimeType, it.extension) in READABLE } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun addFiles(resourceIds: Collection<String>) {
        viewModelScope.launch {
            val files = resourceIds.mapNotNull { fileRepository.getFile(it) }
            _uiState.update { s -> s.copy(items = s.items + files.map { PdfBuilderItem.FileItem(generateId.newResourceId(), it) }, error = null) }
        }
    }

    fun addNote(text: String) {
        if (text.isBlank()) return
        _uiState.update { it.copy(items = it.items + PdfBuilderItem.NoteItem(generateId.newResourceId(), text), error = null) }
    }

    fun removeItem(id: String) = _uiState.update { s -> s.copy(items = s.items.filterNot { it.id == id }) }
    fun moveUp(id: String) = move(id, -1)
    fun moveDown(id: String) = move(id, 1)

    private fun move(id: String, by: Int) = _uiState.update { s ->
        val i = s.items.indexOfFirst { it.id == id }
        val j = i + by
        if (i < 0 || j !in s.items.indices) s else s.copy(items = s.items.toMutableList().apply { add(j, removeAt(i)) })
    }

    /** Writes the PDF as [name] into the default root and records it as a file of the app. */
    fun save(name: String) {
        val items = _uiState.value.items
        if (items.isEmpty()) return _uiState.update { it.copy(error = PdfBuildError.EMPTY) }
        _uiState.update { it.copy(saving = true, error = null, savedName = null) }
        viewModelScope.launch {
            val error = savePdf(if (name.endsWith(".pdf", true)) name else "$name.pdf", items)
            _uiState.update { it.copy(saving = false, error = error, savedName = if (error == null) name else null, items = if (error == null) emptyList() else it.items) }
        }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    private suspend fun savePdf(fileName: String, items: List<PdfBuilderItem>): PdfBuildError? {
        val root = folderRepository.getFolder(defaultRootStore.get())
        val parent = SafUris.toDocumentUri(root?.uri) ?: return PdfBuildError.NO_ROOT
        val pages = items.map { item ->
            when (item) {
                is PdfBuilderItem.NoteItem -> PdfBuilderEngine.Page.Text(item.text)
                is PdfBuilderItem.FileItem -> pageOf(item.file) ?: return PdfBuildError.UNREADABLE
            }
        }
        return withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            val target = runCatching { DocumentsContract.createDocument(resolver, parent, "application/pdf", fileName) }.getOrNull()
                ?: return@withContext PdfBuildError.PERMISSION
            try {
                resolver.openOutputStream(target)!!.use { engine.build(resolver, pages, it) }
            } catch (e: IOException) {
                runCatching { DocumentsContract.deleteDocument(resolver, target) }
                return@withContext PdfBuildError.UNREADABLE
            } catch (e: SecurityException) {
                return@withContext PdfBuildError.PERMISSION
            }
            val size = resolver.openFileDescriptor(target, "r")?.use { it.statSize } ?: 0
            fileRepository.saveFile(pdfSaveFileInput(target.toString(), fileName, size, System.currentTimeMillis()), root!!.resourceId)
            null
        }
    }

    private fun pageOf(file: FileEntity): PdfBuilderEngine.Page? {
        val uri = Uri.parse(file.uri ?: return null)
        return when (computeCategory(file.mimeType, file.extension)) {
            FileCategory.IMAGE -> PdfBuilderEngine.Page.Image(uri)
            FileCategory.PDF -> PdfBuilderEngine.Page.Pdf(uri)
            FileCategory.TEXT -> runCatching {
                PdfBuilderEngine.Page.Text(context.contentResolver.openInputStream(uri)!!.use { String(it.readBytes()) })
            }.getOrNull()
            else -> null
        }
    }

    private companion object {
        val READABLE = setOf(FileCategory.IMAGE, FileCategory.PDF, FileCategory.TEXT)
    }
}

/**
 * Builds the repository record for a generated PDF; size is the byte count passed in.
 */
fun pdfSaveFileInput(
    uri: String,
    name: String,
    bytes: Long,
    now: Long,
): SaveFileInput =
    SaveFileInput(
        uri = uri,
        name = name,
        extension = "pdf",
        size = bytes,
        mimeType = "application/pdf",
        dateCreated = now,
        isDirectory = false,
        accountId = "local",
        isOriginalValid = true,
    )
