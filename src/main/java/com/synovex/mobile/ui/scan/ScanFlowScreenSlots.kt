/*
 * Each scan screen slot gets one composable lambda, created once when the object is first accessed
 * and reused by every caller across recompositions. Function2 slots take only the Composer and the
 * changed-flags Int. Function3 slots also take a RowScope receiver for content placed inside a
 * row.
 */
package com.synovex.mobile.ui.scan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.synovex.mobile.ui.components.uncheckedCast

// Shared composable lambda instances for the scan flow screen; each key identifies one lambda group.
@Suppress("UNCHECKED_CAST")
object ScanFlowScreenSlots {
    /**
     * The key must stay unique among these slots, because reusing one would give two lambdas the
     * same group identity in the composition.
     */
    internal val scanTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1072071259,
        tracked = false,
        block = ScanTitleSlot.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * Callers must invoke this with a RowScope receiver, such as inside a Row or a button body, to
     * match the Function3 type.
     */
    internal val captureButton: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1302448189,
        tracked = false,
        block = CaptureButtonSlot.INSTANCE
    ).let(::uncheckedCast)

    internal val confirmPageButton: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1489420801,
        tracked = false,
        block = ConfirmPageButtonSlot.INSTANCE
    ).let(::uncheckedCast)

    internal val backIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1868513508,
        tracked = false,
        block = BackIconSlot.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * Like the other no-argument slots, this is cast to the plain composable shape, so it fits any
     * parameter expecting content with no receiver.
     */
    internal val sessionTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1674904635,
        tracked = false,
        block = SessionTitleSlot.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val retakeButton: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 685561671,
        tracked = false,
        block = RetakeButtonSlot.INSTANCE
    ).let(::uncheckedCast)

    internal val addPageButton: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -382697318,
        tracked = false,
        block = AddPageButtonSlot.INSTANCE
    ).let(::uncheckedCast)

    internal val exportButton: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -67549730,
        tracked = false,
        block = ExportButtonSlot.INSTANCE
    ).let(::uncheckedCast)
}
