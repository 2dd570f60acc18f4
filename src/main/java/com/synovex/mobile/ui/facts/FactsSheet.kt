/*
 * Shows one resource's facts and links in a modal sheet, driven by state that the view model
 * exposes and collected with lifecycle awareness. Facts pass through viewModel.displayable and
 * become chips keyed by chipKey. Tapping a chip stores its key in saveable state, and the edit
 * dialog later finds the fact again by that key. The typed text is checked with validFactValue,
 * converted with withValue and passed to saveCorrection. Link rows name the other end of each
 * link, and their buttons call setVerdict; the reset dialog calls resetToAuto.
 */
package com.synovex.mobile.ui.facts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Collections
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.synovex.mobile.R
import com.synovex.mobile.data.local.entity.ResourceFact
import com.synovex.mobile.data.local.entity.ResourceLink

/**
 * Bottom sheet showing the extracted facts (amount, dates, issuer, ...) of one
 * resource and its links to other resources.
 *
 * Facts are editable: each chip opens a dialog to correct the value, and a
 * reset action is offered once user corrections exist.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun FactsBottomSheet(
    resourceId: String,
    resourceName: String,
    onDismiss: () -> Unit,
    viewModel: FactsViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values are not updated while the sheet's host is in the background.
    val facts by viewModel.facts.collectAsStateWithLifecycle()
    val links by viewModel.links.collectAsStateWithLifecycle()
    val linkNames by viewModel.linkNames.collectAsStateWithLifecycle()
    val syncing by viewModel.syncing.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()

    // Keyed on resourceId, so a new id cancels the previous effect and the view model starts
    // watching the new resource.
    LaunchedEffect(resourceId) { viewModel.watch(resourceId) }
    // Resolve the name of the OTHER end of each relationship for display.
    LaunchedEffect(links, resourceId) { viewModel.resolveLinkNames(links.map { it.otherEnd(resourceId) }.toSet()) }

    // The chip key string is stored instead of the fact itself because a String can be saved by
    // rememberSaveable; the open dialog therefore survives a configuration change and is matched
    // to its fact again further down.
    var editing by rememberSaveable { mutableStateOf<String?>(null) }     // chip key being edited
    var confirmReset by rememberSaveable { mutableStateOf(false) }        // reset-dialog open
    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // remember keys are compared by equality, so displayable is recomputed only when a different
    // facts list arrives.
    val displayable = remember(facts) { viewModel.displayable(facts) }
    // Checks every fact, not just the displayable ones, to decide whether the reset action is
    // offered.
    val hasUserFacts = remember(facts) { facts.any { it.origin == "user" } }

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp)) {
            Text(
                text = stringResource(R.string.facts_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = resourceName,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 12.dp),
            )

            // The error string is passed as a format argument into R.string.error_generic and
            // shown above everything else, whichever of the three content states follows.
            if (error != null) {
                Text(
                    stringResource(R.string.error_generic, error.orEmpty()),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(8.dp))
            }

            // The spinner appears only while syncing with nothing to show yet; once any
            // displayable fact exists, the chips are shown even during a sync, and the empty text
            // appears only when not syncing.
            if (syncing && displayable.isEmpty()) {
                Box(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (displayable.isEmpty()) {
                Text(
                    text = stringResource(R.string.facts_empty),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            } else {
                // Wrapping row of fact chips: type label + value, tap to correct.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Each chip's click captures that chip's own key; setting editing is what
                    // opens FactEditDialog below.
                    displayable.forEach { fact ->
                        val key = fact.chipKey()
                        FactChip(fact = fact, onClick = { editing = key })
                    }
                }
                // The hint takes weight(1f), so it fills the leftover width and pushes the
                // optional reset button to the end of the row.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.facts_edit_hint),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.weight(1f),
                    )
                    // Reset is offered only when at least one fact has origin "user".
                    if (hasUserFacts) {
                        TextButton(onClick = { confirmReset = true }) {
                            Text(stringResource(R.string.facts_reset))
                        }
                    }
                }
            }

            // The links section does not depend on the facts state, so it shows even while facts
            // are loading or empty.
            if (links.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                HorizontalDivider()
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.facts_links_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(8.dp))
                links.forEach { link ->
                    val otherId = link.otherEnd(resourceId)
                    // Until resolveLinkNames has filled in a name for this id, the raw id of the
                    // other end is shown.
                    val name = linkNames[otherId] ?: otherId
                    // setVerdict receives the other end's id and the link type; confirmed is true
                    // from LinkRow's check button and false from its close button.
                    LinkRow(link = link, name = name, onToggle = { viewModel.setVerdict(otherId, link.linkType, confirmed = it) })
                    Spacer(Modifier.height(6.dp))
                }
            }
        }
    }

    // Reset confirmation.
    if (confirmReset) {
        // The dialog closes before resetToAuto is called, so it does not stay open while the
        // reset runs.
        AlertDialog(
            onDismissRequest = { confirmReset = false },
            title = { Text(stringResource(R.string.facts_reset_title), fontWeight = FontWeight.SemiBold) },
            text = { Text(stringResource(R.string.facts_reset_message)) },
            confirmButton = {
                TextButton(onClick = { confirmReset = false; viewModel.resetToAuto() }) {
                    Text(stringResource(R.string.facts_reset_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmReset = false }) { Text(stringResource(R.string.cancel)) }
            },
        )
    }

    // Edit one fact's value.
    editing?.let { key ->
        val fact = displayable.firstOrNull { it.chipKey() == key } ?: return@let
        // When no displayable fact matches the stored key, return@let skips drawing the dialog. On
        // save, editing is cleared first and the text is converted by withValue; for example,
        // amount "12,50" becomes valueNum 12.5.
        FactEditDialog(
            fact = fact,
            onDismiss = { editing = null },
            onSave = { newValue ->
                editing = null
                viewModel.saveCorrection(fact.withValue(newValue))
            },
        )
    }
}

/** Stable identity for a fact chip inside the sheet. */
private fun ResourceFact.chipKey(): String =
    "${factType}|${valueText}|${valueNum}|${valueDate}"

/** Returns this fact with its single value replaced by [raw], typed for its column. */
private fun ResourceFact.withValue(raw: String): ResourceFact {
    // Dates and text values are stored trimmed, while the amount branch parses raw after replacing
    // commas with dots. An unparsable amount becomes a null valueNum.
    val trimmed = raw.trim()
    // Only the column that matches the type is set: date and amount facts clear valueText, and
    // text facts clear both typed columns. These type strings must stay in step with factLabel,
    // FactEditDialog and validFactValue.
    return when (factType) {
        "date", "due_date" -> copy(valueText = null, valueDate = trimmed)
        "amount" -> copy(valueText = null, valueNum = raw.replace(',', '.').toDoubleOrNull())
        else -> copy(valueText = trimmed, valueNum = null, valueDate = null)
    }
}

/** One extracted fact as a tappable assist chip: type label, then value. Low-confidence automatic facts (< 0.5) shown muted. */
@Composable
private fun FactChip(fact: ResourceFact, onClick: () -> Unit) {
    val label = factLabel(fact)
    // A fact is muted only when it is automatic and its confidence is below 0.5. A confidence of
    // 0.4 with origin "auto" is muted and wrapped in facts_suggested; the same confidence with
    // origin "user", or exactly 0.5, is shown normally.
    val suggested = fact.confidence < 0.5 && fact.origin == "auto"
    AssistChip(
        onClick = onClick,
        label = {
            Text(
                text = if (suggested) stringResource(R.string.facts_suggested, label) else label,
                color = if (suggested) {
                    MaterialTheme.colorScheme.onSurfaceVariant
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
            )
        },
        leadingIcon = {
            Icon(
                Icons.Filled.Edit,
                contentDescription = null,
                modifier = Modifier.size(AssistChipDefaults.IconSize),
            )
        },
        colors = AssistChipDefaults.assistChipColors(
            containerColor = if (fact.origin == "user") {
                // User-corrected facts get the primary container colour whatever their confidence,
                // so they stand apart from automatic ones.
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            },
        ),
    )
}

/** "<type> : <value>" — type label plus the set value column; corrections are marked. */
@Composable
private fun factLabel(fact: ResourceFact): String {
    // Types that factTypeLabel does not list fall back to the facts_type_other label.
    val type = stringResource(factTypeLabel(fact.factType))
    // The typed column is read first, with valueText as the fallback when it is null. For example,
    // an amount with valueNum 12.0 renders as "<type> : 12 €".
    val value = when (fact.factType) {
        "date", "due_date" -> fact.valueDate ?: fact.valueText.orEmpty()
        "amount" -> fact.valueNum?.let { formatFactAmount(it) } ?: fact.valueText.orEmpty()
        else -> fact.valueText.orEmpty()
    }
    // The suffix is added only for origin "user"; other facts get an empty string.
    val corrected = if (fact.origin == "user") " (${stringResource(R.string.facts_corrected)})" else ""
    return "$type : $value$corrected"
}

/**
 * Maps a fact type string to a string resource id; any type not listed here uses facts_type_other.
 */
private fun factTypeLabel(type: String): Int = when (type) {
    "due_date" -> R.string.facts_type_due_date
    "amount" -> R.string.facts_type_amount
    "issuer" -> R.string.facts_type_issuer
    "date" -> R.string.facts_type_date
    "reference" -> R.string.facts_type_reference
    "period" -> R.string.facts_type_period
    "doc_type" -> R.string.facts_type_doc_type
    else -> R.string.facts_type_other
}

/** Renders an amount without a spurious ".0" and with the euro sign. */
private fun formatFactAmount(num: Double): String {
    // toLong truncates toward zero, so the round trip equals num only when there is no fractional
    // part: 12.0 gives "12 €" and 12.5 gives "12.5 €". A value beyond the Long range, such as
    // 1e20, fails the check and is printed by Double.toString.
    val whole = num.toLong().toDouble() == num
    val plain = if (whole) num.toLong().toString() else num.toString()
    return "$plain €"
}

/** One relationship row: icon + counterpart name + confirm/unconfirm affordances. */
@Composable
private fun LinkRow(link: ResourceLink, name: String, onToggle: (Boolean) -> Unit) {
    // A confidence of zero or less counts as pending. It mutes the icon and name and decides which
    // button the row offers.
    val pending = link.confidence <= 0.0
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Only duplicate_of and same_scan have their own icons; every other link type, including
        // same_issuer and same_reference, uses the generic link icon.
        Icon(
            imageVector = when (link.linkType) {
                "duplicate_of" -> Icons.Filled.ContentCopy
                "same_scan" -> Icons.Filled.Collections
                else -> Icons.Filled.Link
            },
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (pending) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.primary,
        )
        // weight(1f) lets the name column take the remaining width, so the trailing button stays
        // at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = name,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = if (pending) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
            )
            Text(
                text = stringResource(linkTypeLabel(link.linkType)),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
            )
        }
        // Pending links (confidence <= 0) created by the user: confirm. Confirmed links: unconfirm.
        if (pending && link.createdBy == "user") {
            // The confirm button appears only for pending links whose createdBy is "user"; pending
            // links from any other creator get no button.
            IconButton(onClick = { onToggle(true) }) {
                Icon(Icons.Filled.Check, contentDescription = null)
            }
        } else if (!pending) {
            // Every confirmed link, whoever created it, gets the close button, which reports
            // false.
            IconButton(onClick = { onToggle(false) }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Maps a link type string to its label resource id; unknown types use links_type_other.
 */
private fun linkTypeLabel(type: String): Int = when (type) {
    "same_issuer" -> R.string.links_type_same_issuer
    "same_scan" -> R.string.links_type_same_scan
    "duplicate_of" -> R.string.links_type_duplicate
    "same_reference" -> R.string.links_type_same_reference
    else -> R.string.links_type_other
}

/**
 * Dialog to correct ONE fact's value. Single typed field with a per-type hint;
 * saving a value that doesn't parse for that type marks the field as invalid
 * instead of saving it.
 */
@Composable
private fun FactEditDialog(
    fact: ResourceFact,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
) {
    // Keyed on fact, so a different fact resets the field to that fact's value. An amount starts
    // from valueNum.toString(), so 12.0 shows "12.0" here although the chip shows "12".
    var value by rememberSaveable(fact) {
        mutableStateOf(
            when (fact.factType) {
                "date", "due_date" -> fact.valueDate.orEmpty()
                "amount" -> fact.valueNum?.toString().orEmpty()
                else -> fact.valueText.orEmpty()
            },
        )
    }
    // Cleared on every keystroke and set only by a failed save, so the error message disappears as
    // soon as the user edits.
    var invalid by rememberSaveable { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.facts_edit_title, stringResource(factTypeLabel(fact.factType)))) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A single-line field; the decimal keyboard is requested only for amount facts.
                OutlinedTextField(
                    value = value,
                    onValueChange = { value = it; invalid = false },
                    label = { Text(stringResource(factValueHint(fact.factType))) },
                    singleLine = true,
                    isError = invalid,
                    supportingText = if (invalid) {
                        { Text(stringResource(R.string.facts_edit_invalid)) }
                    } else {
                        // Returning null instead of an empty composable leaves out the supporting
                        // text slot while the value is valid.
                        null
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = if (fact.factType == "amount") KeyboardType.Decimal else KeyboardType.Text,
                    ),
                )
                // The extra hint appears only for facts that are still automatic, not for ones the
                // user has already corrected.
                if (fact.origin == "auto") {
                    Text(
                        stringResource(R.string.facts_edit_auto_hint),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    if (validFactValue(fact.factType, value)) {
                        // The untrimmed text is passed on; trimming and typing happen in
                        // withValue, which the sheet applies before saveCorrection.
                        onSave(value)
                    } else {
                        // A failed check keeps the dialog open and marks the field as an error
                        // instead of calling onSave.
                        invalid = true
                    }
                },
            ) { Text(stringResource(R.string.save)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
    )
}

/** The hint for a fact's value field, per type. */
private fun factValueHint(type: String): Int = when (type) {
    "date", "due_date" -> R.string.facts_hint_date
    "amount" -> R.string.facts_hint_amount
    else -> R.string.facts_hint_text
}

/** Per-type validation: dates must be YYYY-MM-DD, amounts a positive number, others non-blank. */
private fun validFactValue(type: String, raw: String): Boolean {
    // Input is trimmed before any check, so a blank value is rejected for every type.
    val v = raw.trim()
    if (v.isEmpty()) return false
    // Dates must match exactly four, two and two digits joined by hyphens; the regex does not
    // check month or day ranges. Amounts accept a comma decimal, so "12,50" passes as 12.5, while
    // "0", "-3" and "abc" fail, the last because its null parse makes "== true" false.
    return when (type) {
        "date", "due_date" -> v.matches(Regex("\\d{4}-\\d{2}-\\d{2}"))
        "amount" -> v.replace(',', '.').toDoubleOrNull()?.let { it > 0 } == true
        else -> true
    }
}
