package com.synovex.mobile.ui.scan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.synovex.mobile.R
import com.synovex.mobile.ui.components.uncheckedCast

/*
 * The blocks of the shared slot lambdas in ScanFlowScreenSlots: titles, the
 * back icon and button contents of the scan screen, none of which captures anything.
 */

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
private fun slot(content: @Composable () -> Unit) = content as Function2<Composer, Int, Unit>

/** A row slot whose content does not use the row. */
private fun rowSlot(content: @Composable () -> Unit): Function3<RowScope, Composer, Int, Unit> {
    val block = slot(content)
    return { _: RowScope, composer: Composer, _: Int -> block(composer, 0) }
}

/** The scan screen's title. */
internal class ScanTitleSlot private constructor() :
    Function2<Composer, Int, Unit> by slot({ Text(stringResource(R.string.scan_title)) }) {
    companion object { val INSTANCE = ScanTitleSlot() }
}

/** Content of the capture button. */
internal class CaptureButtonSlot private constructor() :
    Function3<RowScope, Composer, Int, Unit> by rowSlot({
        Icon(Icons.Default.CameraAlt, null)
        Text(stringResource(R.string.scan_capture))
    }) {
    companion object { val INSTANCE = CaptureButtonSlot() }
}

/** Content of the button that keeps the cropped page. */
internal class ConfirmPageButtonSlot private constructor() :
    Function3<RowScope, Composer, Int, Unit> by rowSlot({ Text(stringResource(R.string.scan_confirm_page)) }) {
    companion object { val INSTANCE = ConfirmPageButtonSlot() }
}

/** The back arrow. */
internal class BackIconSlot private constructor() :
    Function2<Composer, Int, Unit> by slot({ Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }) {
    companion object { val INSTANCE = BackIconSlot() }
}

/** The title of the session stage. */
internal class SessionTitleSlot private constructor() :
    Function2<Composer, Int, Unit> by slot({ Text(stringResource(R.string.scan_session_title)) }) {
    companion object { val INSTANCE = SessionTitleSlot() }
}

/** Content of the retake button. */
internal class RetakeButtonSlot private constructor() :
    Function3<RowScope, Composer, Int, Unit> by rowSlot({ Text(stringResource(R.string.scan_retake)) }) {
    companion object { val INSTANCE = RetakeButtonSlot() }
}

/** Content of the add-page button. */
internal class AddPageButtonSlot private constructor() :
    Function3<RowScope, Composer, Int, Unit> by rowSlot({ Text(stringResource(R.string.scan_add_page)) }) {
    companion object { val INSTANCE = AddPageButtonSlot() }
}

/** Content of the export button. */
internal class ExportButtonSlot private constructor() :
    Function3<RowScope, Composer, Int, Unit> by rowSlot({ Text(stringResource(R.string.scan_export_pdf)) }) {
    companion object { val INSTANCE = ExportButtonSlot() }
}
