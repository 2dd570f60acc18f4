package com.synovex.mobile.ui.scan

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.provider.DocumentsContract
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.local.entity.ScanPageEntity
import com.synovex.mobile.data.local.entity.ScanSessionEntity
import com.synovex.mobile.data.preferences.DefaultRootStore
import com.synovex.mobile.data.repository.FileRepository
import com.synovex.mobile.data.repository.FolderRepository
import com.synovex.mobile.data.repository.ScanRepository
import com.synovex.mobile.features.saf.SafUris
import com.synovex.mobile.features.scan.ScanImageProcessor
import com.synovex.mobile.ui.pdfbuilder.PdfBuilderEngine
import com.synovex.mobile.ui.pdfbuilder.pdfSaveFileInput
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Where the scan flow is: taking a photo, cropping it, or looking at the pages so far. */
enum class ScanStage { CAPTURE, CROP, SESSION }

/** What a step of the scan could not do. */
enum class ScanError { CAPTURE, PAGE, SESSION, EXPORT }

data class ScanUiState(
    val stage: ScanStage = ScanStage.CAPTURE,
    val session: ScanSessionEntity? = null,
    val capture: File? = null,
    val exporting: Boolean = false,
    val exportedName: String? = null,
    val error: ScanError? = null,
)

/**
 * Scan to PDF: photos taken with the system camera become cropped, rendered pages of a session
 * kept in the database, exported as one PDF into the default root folder.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ScanViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scanRepository: ScanRepository,
    private val fileRepository: FileRepository,
    private val folderRepository: FolderRepository,
    private val defaultRootStore: DefaultRootStore,
    private val imageProcessor: ScanImageProcessor,
    private val pdfEngine: PdfBuilderEngine,
) : ViewModel() {
    private val _uiState = MutableStateFlow(ScanUiState())
    val uiState: StateFlow<ScanUiState> = _uiState.asStateFlow()

    val pages: StateFlow<List<ScanPageEntity>> = _uiState.map { it.session?.id }.distinctUntilChanged().filterNotNull()
        .flatMapLatest { scanRepository.observePages(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            val session = runCatching { scanRepository.getOrCreateActiveSession() }.getOrNull()
            val hasPages = session != null && scanRepository.getPages(session.id).isNotEmpty()
            _uiState.update {
                it.copy(session = session, stage = if (hasPages) ScanStage.SESSION else ScanStage.CAPTURE, error = if (session == null) ScanError.SESSION else null)
            }
        }
    }

    /** A new file for the camera to write, and the content uri handed to it. */
    fun newCapture(): Uri {
        val file = File(context.filesDir, "scans/capture-${System.currentTimeMillis()}.jpg").apply { parentFile?.mkdirs() }
        _uiState.update { it.copy(capture = file) }
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }

    fun onCaptured(success: Boolean) {
        val file = _uiState.value.capture
        _uiState.update {
            if (success && file != null && file.length() > 0) it.copy(stage = ScanStage.CROP, error = null)
            else it.copy(capture = null, error = if (success) ScanError.CAPTURE else null)
        }
    }

    /** Keeps the photo, cropped to [crop] (fractions of its size), as the next page. */
    fun confirmPage(crop: RectF) {
        val state = _uiState.value
        val source = state.capture ?: return
        val session = state.session ?: return
        viewModelScope.launch {
            val page = File(source.parentFile, "page-${System.currentTimeMillis()}.jpg")
            val mode = ScanImageProcessor.RenderMode.entries.firstOrNull { it.stored == session.renderMode } ?: ScanImageProcessor.RenderMode.COLOR
            val ok = withContext(Dispatchers.IO) { runCatching { imageProcessor.process(source, page, crop, mode) }.isSuccess }
            source.delete()
            if (ok) scanRepository.addPage(session.id, page.path)
            _uiState.update { it.copy(capture = null, stage = ScanStage.SESSION, error = if (ok) null else ScanError.PAGE) }
        }
    }

    fun retake() {
        _uiState.value.capture?.delete()
        _uiState.update { it.copy(capture = null, stage = ScanStage.CAPTURE) }
    }

    fun addPage() = _uiState.update { it.copy(stage = ScanStage.CAPTURE) }
    fun viewSession() = _uiState.update { it.copy(stage = ScanStage.SESSION) }

    fun setRenderMode(mode: ScanImageProcessor.RenderMode) {
        val session = _uiState.value.session ?: return
        val updated = session.copy(renderMode = mode.stored)
        _uiState.update { it.copy(session = updated) }
        viewModelScope.launch { scanRepository.setRenderMode(session, mode.stored) }
    }

    fun movePage(page: ScanPageEntity, up: Boolean) {
        viewModelScope.launch { scanRepository.movePage(page, up) }
    }

    fun deletePage(page: ScanPageEntity) {
        viewModelScope.launch { scanRepository.deletePage(page) }
    }

    /** Drops the session and starts a new one. */
    fun abandon() {
        val session = _uiState.value.session ?: return
        viewModelScope.launch {
            scanRepository.close(session)
            _uiState.value = ScanUiState(session = scanRepository.getOrCreateActiveSession())
        }
    }

    /** Writes the pages as [name] into the default root and records the PDF as a file of the app. */
    fun export(name: String) {
        val session = _uiState.value.session ?: return
        _uiState.update { it.copy(exporting = true, error = null) }
        viewModelScope.launch {
            val fileName = if (name.endsWith(".pdf", true)) name else "$name.pdf"
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    val root = folderRepository.getFolder(defaultRootStore.get())!!
                    val resolver = context.contentResolver
                    val target = DocumentsContract.createDocument(resolver, SafUris.toDocumentUri(root.uri)!!, "application/pdf", fileName)!!
                    val pages = scanRepository.getPages(session.id).map { PdfBuilderEngine.Page.Image(Uri.fromFile(File(it.imagePath))) }
                    resolver.openOutputStream(target)!!.use { pdfEngine.build(resolver, pages, it) }
                    val size = resolver.openFileDescriptor(target, "r")?.use { it.statSize } ?: 0
                    fileRepository.saveFile(pdfSaveFileInput(target.toString(), fileName, size, System.currentTimeMillis()), root.resourceId)
                }.isSuccess
            }
            if (saved) {
                scanRepository.close(session)
                _uiState.value = ScanUiState(session = scanRepository.getOrCreateActiveSession(), exportedName = fileName)
            } else {
                _uiState.update { it.copy(exporting = false, error = ScanError.EXPORT) }
            }
        }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }
}
