package com.synovex.mobile.ui.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.synovex.mobile.R
import com.synovex.mobile.ui.components.SynovexCard
import com.synovex.mobile.ui.navigation.FloatingNavBar
import com.synovex.mobile.ui.navigation.NavTab

/** The Dashboard tab: files waiting for review, and the family circle. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    selectedTab: NavTab,
    onTabSelected: (NavTab) -> Unit,
    onOpenReview: () -> Unit,
    viewModel: DashboardViewModel = hiltViewModel(),
) {
    val unprocessed by viewModel.unprocessedCount.collectAsStateWithLifecycle()
    val groupCount by viewModel.groupCount.collectAsStateWithLifecycle()
    val creating by viewModel.creatingCircle.collectAsStateWithLifecycle()
    var showNameDialog by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        topBar = { TopAppBar(title = { Text(stringResource(R.string.dashboard)) }) },
        bottomBar = { FloatingNavBar(selected = selectedTab, onTabSelected = onTabSelected) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            SynovexCard(Modifier.fillMaxWidth().clickable(enabled = unprocessed > 0, onClick = onOpenReview)) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.dashboard_review_title), style = MaterialTheme.typography.titleMedium)
                    Text(
                        if (unprocessed > 0) stringResource(R.string.dashboard_review_hint, unprocessed)
                        else stringResource(R.string.dashboard_all_processed),
                    )
                }
            }
            if (groupCount == 0) {
                SynovexCard(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.family_title), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.family_hint))
                        Button(onClick = { showNameDialog = true }, enabled = !creating) { Text(stringResource(R.string.family_create)) }
                    }
                }
            }
        }
    }

    if (showNameDialog) {
        val defaultName = stringResource(R.string.family_default_name)
        var name by rememberSaveable { mutableStateOf(defaultName) }
        AlertDialog(
            onDismissRequest = { showNameDialog = false },
            confirmButton = {
                TextButton(
                    onClick = { showNameDialog = false; viewModel.createFamilyCircle(name.trim()) },
                    enabled = name.isNotBlank(),
                ) { Text(stringResource(R.string.family_create)) }
            },
            dismissButton = { TextButton(onClick = { showNameDialog = false }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.family_title)) },
            text = {
                OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.family_name)) }, singleLine = true, modifier = Modifier.fillMaxWidth())
            },
        )
    }
}
