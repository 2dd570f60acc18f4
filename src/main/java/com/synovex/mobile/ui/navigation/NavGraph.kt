/*
 * Builds the app's single NavHost, starting on the Files tab, with one destination per tab and per
 * pushed screen. Every tab switch goes through onTabSelected, which keeps one copy of each tab and
 * saves and restores its back stack. Pushed screens return with popBackStack. The auth, sync and
 * connection view models are created by the caller and handed to each screen that needs them, so
 * those screens share one instance. Routes with arguments are built from the constants in Routes
 * and must match their patterns.
 */
package com.synovex.mobile.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.synovex.mobile.features.connection.ConnectionStatusViewModel
import com.synovex.mobile.features.sync.SyncViewModel
import com.synovex.mobile.ui.auth.AuthViewModel
import com.synovex.mobile.ui.dashboard.DashboardScreen
import com.synovex.mobile.ui.devices.DevicesScreen
import com.synovex.mobile.ui.document.DocumentViewerScreen
import com.synovex.mobile.ui.duplicates.DuplicatesScreen
import com.synovex.mobile.ui.folderdetail.FolderDetailScreen
import com.synovex.mobile.ui.folderdetail.FolderDetailViewModel
import com.synovex.mobile.ui.folderlist.FolderListScreen
import com.synovex.mobile.ui.pdfbuilder.PdfBuilderScreen
import com.synovex.mobile.ui.review.SwipeReviewScreen
import com.synovex.mobile.ui.scan.ScanScreen
import com.synovex.mobile.ui.search.SearchScreen
import com.synovex.mobile.ui.settings.SettingsScreen
import com.synovex.mobile.ui.trash.TrashScreen
import com.synovex.mobile.ui.watchedfolders.WatchedFoldersScreen

/**
 * The app's screens: the four tabs and the screens pushed over them. The same graph serves local
 * and signed-in use, so signing in keeps the user where they are.
 */
@Composable
fun NavGraph(
    authViewModel: AuthViewModel,
    syncViewModel: SyncViewModel,
    connectionStatusViewModel: ConnectionStatusViewModel,
    navController: NavHostController,
) {
    // Navigates only when the tab's route is a node of the current graph.
    val onTabSelected: (NavTab) -> Unit = { tab ->
        if (navController.graph.findNode(tab.route) != null) {
            navController.navigate(tab.route) {
                // Pops everything above the start destination and saves it. The back stack then
                // holds at most the start tab and the chosen one, and a tab's screens come back
                // when it is chosen again.
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                // Prevents a second copy when the chosen tab is already on top.
                launchSingleTop = true
                restoreState = true
            }
        }
    }
    NavHost(navController = navController, startDestination = NavTab.FILES.route) {
        composable(NavTab.FILES.route) {
            FolderListScreen(
                selectedTab = NavTab.FILES,
                onTabSelected = onTabSelected,
                onOpenDocument = { id -> navigateIfPresent(navController, "${Routes.DOCUMENT}/$id", Routes.DOCUMENT_PATTERN) },
                onOpenScan = { navigateIfPresent(navController, Routes.SCAN, Routes.SCAN) },
                onOpenPdfBuilder = { ids -> navigateIfPresent(navController, "${Routes.PDF_BUILDER}?files=${ids.joinToString(",")}", Routes.PDF_BUILDER_PATTERN) },
                syncViewModel = syncViewModel,
                connectionStatusViewModel = connectionStatusViewModel,
            )
        }
        composable(NavTab.SEARCH.route) {
            SearchScreen(
                selectedTab = NavTab.SEARCH,
                onTabSelected = onTabSelected,
                onOpenDocument = { id -> navigateIfPresent(navController, "${Routes.DOCUMENT}/$id", Routes.DOCUMENT_PATTERN) },
            )
        }
        composable(NavTab.DASHBOARD.route) {
            DashboardScreen(
                selectedTab = NavTab.DASHBOARD,
                onTabSelected = onTabSelected,
                onOpenReview = { navController.navigate(Routes.REVIEW) },
            )
        }
        // A missing resourceId argument reaches the viewer as an empty string.
        composable(Routes.DOCUMENT_PATTERN) { entry ->
            DocumentViewerScreen(entry.arguments?.getString("resourceId").orEmpty(), onBack = { navController.popBackStack() })
        }
        composable(Routes.FOLDER_PATTERN) {
            FolderDetailScreen(
                onBack = { navController.popBackStack() },
                onOpenFolder = { id -> navController.navigate("${Routes.FOLDER}/$id") },
                onOpenDocument = { id -> navController.navigate("${Routes.DOCUMENT}/$id") },
                syncViewModel = syncViewModel,
                connectionStatusViewModel = connectionStatusViewModel,
            )
        }
        // The default makes files optional. An empty value splits to [""], which the filter turns
        // into an empty list, so the builder opens with no files.
        composable(Routes.PDF_BUILDER_PATTERN, arguments = listOf(navArgument("files") { defaultValue = "" })) { entry ->
            PdfBuilderScreen(
                initialFileIds = entry.arguments?.getString("files").orEmpty().split(",").filter { it.isNotEmpty() },
                onBack = { navController.popBackStack() },
            )
        }
        composable(Routes.SCAN) { ScanScreen(onBack = { navController.popBackStack() }) }
        composable(Routes.WATCHED_FOLDERS) {
            WatchedFoldersScreen(
                onBack = { navController.popBackStack() },
                onOpenFolder = { id -> navController.navigate("${Routes.FOLDER}/$id") },
                syncViewModel = syncViewModel,
            )
        }
        composable(Routes.TRASH) { TrashScreen(onBack = { navController.popBackStack() }) }
        composable(Routes.DUPLICATES) { DuplicatesScreen(onBack = { navController.popBackStack() }) }
        composable(Routes.REVIEW) { SwipeReviewScreen(onBack = { navController.popBackStack() }) }
        composable(Routes.DEVICES) { DevicesScreen(onBack = { navController.popBackStack() }) }
        composable(NavTab.SETTINGS.route) {
            SettingsScreen(
                selectedTab = NavTab.SETTINGS,
                onTabSelected = onTabSelected,
                onOpenWatchedFolders = { navController.navigate(Routes.WATCHED_FOLDERS) },
                onOpenTrash = { navController.navigate(Routes.TRASH) },
                onOpenDuplicates = { navController.navigate(Routes.DUPLICATES) },
                onOpenDevices = { navController.navigate(Routes.DEVICES) },
                authViewModel = authViewModel,
                connectionStatusViewModel = connectionStatusViewModel,
                syncViewModel = syncViewModel,
            )
        }
    }
}

/** Opens [route] once its screen has joined the graph ([pattern] is its declared route). */
private fun navigateIfPresent(navController: NavHostController, route: String, pattern: String) {
    // The node is looked up by its declared pattern because a route with filled-in arguments is
    // not itself a node's route; when the node is absent the call does nothing.
    if (navController.graph.findNode(pattern) != null) navController.navigate(route)
}

/** Routes of the screens pushed over the tabs. */
object Routes {
    const val WATCHED_FOLDERS = "watched_folders"
    const val TRASH = "trash"
    const val DUPLICATES = "duplicates"
    const val DEVICES = "devices"
    const val REVIEW = "review"
    const val SCAN = "scan"
    const val DOCUMENT = "document"
    /**
     * Must stay in step with DOCUMENT: callers append "/id" to DOCUMENT, and the graph registers
     * this pattern.
     */
    const val DOCUMENT_PATTERN = "document/{resourceId}"
    const val PDF_BUILDER = "pdf_builder"
    /**
     * Query form, so the argument may be left out and take the default declared in the graph.
     */
    const val PDF_BUILDER_PATTERN = "pdf_builder?files={files}"
    const val FOLDER = "folder"
    /**
     * The placeholder's name is the FOLDER_ID constant, so the argument key is defined in one
     * place.
     */
    const val FOLDER_PATTERN = "folder/{${FolderDetailViewModel.FOLDER_ID}}"
}
