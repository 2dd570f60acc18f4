/*
 * Three icon lambdas (move up, move down, delete) are built once, when the object is first
 * accessed, and any page row can reuse them. Each one renders a filled Material icon. Its content
 * description comes from a string resource, so accessibility text follows the app's localized
 * strings.
 */
package com.synovex.mobile.ui.scan

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.synovex.mobile.R

// Shared icon lambdas for the page actions of a scan session (move up, move down, delete).
@Suppress("UNCHECKED_CAST")
object SessionStageIcons {
    /**
     * The type is a no-argument composable (Composer plus changed flags), so it fits any slot
     * expecting plain content, such as an icon button body.
     */
    internal val moveUpIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1178079331,
        tracked = false,
        block = @Composable {
            // stringResource is read inside the block, so the description resolves against the
            // current configuration each time the icon composes.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowUp,
                contentDescription = stringResource(R.string.scan_move_up)
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val moveDownIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -740472684,
        tracked = false,
        block = @Composable {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = stringResource(R.string.scan_move_down)
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Its key differs from those of the two arrow icons, which keeps the three groups distinct.
     */
    internal val deleteIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1088733653,
        tracked = false,
        block = @Composable {
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = stringResource(R.string.scan_delete_page)
            )
        }
    ) as Function2<Composer, Int, Unit>
}
