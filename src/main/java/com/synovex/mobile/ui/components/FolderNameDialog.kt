/*
 * Shows a dialog that asks for a folder name and reports the outcome through two callbacks. The
 * typed text lives in saveable local state, so it survives recomposition and configuration
 * changes. The confirm button stays disabled while the text is blank and passes the trimmed text
 * to onConfirm. Cancel and outside dismissal both call onDismiss. The dialog never hides itself:
 * it stays until the caller stops composing it.
 */
package com.synovex.mobile.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** Диалог ввода имени папки; подтверждение передаёт имя без крайних пробелов. */
@Composable
fun FolderNameDialog(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Kept untrimmed while typing; trimming happens only on confirm, so "  Docs " is passed as
    // "Docs".
    var name by rememberSaveable { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onConfirm(name.trim()) },
                enabled = name.isNotBlank(),
            ) { Text("Продолжить") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
        title = { Text("Название папки") },
        text = {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Новая панель с устройства") },
                singleLine = true,
            )
        },
    )
}
