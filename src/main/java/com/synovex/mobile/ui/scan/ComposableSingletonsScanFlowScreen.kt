package com.synovex.mobile.ui.scan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.synovex.mobile.ui.components.uncheckedCast

// Shared composable lambda instances for the scan flow screen; each key identifies one lambda group.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ScanFlowScreenKt` {
    /**
     * Built once when the object loads and reused on every composition, because the block captures
     * nothing; tracked is false since no captured value can change and force recomposition.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1072071259,
        tracked = false,
        block = `ComposableSingletons$ScanFlowScreenKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * Row-scoped slot content: RowScope is the receiver and comes first, followed by the Composer
     * and the Int change flags.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1302448189,
        tracked = false,
        block = `ComposableSingletons$ScanFlowScreenKt$2`.INSTANCE
    ).let(::uncheckedCast)

    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1489420801,
        tracked = false,
        block = `ComposableSingletons$ScanFlowScreenKt$3`.INSTANCE
    ).let(::uncheckedCast)

    /**
     * Each key must stay distinct here; changing one makes the runtime treat the group as new and
     * drop state remembered inside it.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1868513508,
        tracked = false,
        block = `ComposableSingletons$ScanFlowScreenKt$4`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1674904635,
        tracked = false,
        block = `ComposableSingletons$ScanFlowScreenKt$5`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 685561671,
        tracked = false,
        block = `ComposableSingletons$ScanFlowScreenKt$6`.INSTANCE
    ).let(::uncheckedCast)

    internal val lambda_7: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -382697318,
        tracked = false,
        block = `ComposableSingletons$ScanFlowScreenKt$7`.INSTANCE
    ).let(::uncheckedCast)

    internal val lambda_8: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -67549730,
        tracked = false,
        block = `ComposableSingletons$ScanFlowScreenKt$8`.INSTANCE
    ).let(::uncheckedCast)
}
