package com.synovex.mobile.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.synovex.mobile.features.connection.ConnectionStatusViewModel
import com.synovex.mobile.features.sync.SyncViewModel
import com.synovex.mobile.ui.auth.AuthState
import com.synovex.mobile.ui.auth.AuthViewModel
import com.synovex.mobile.ui.auth.LoginScreen

/**
 * Root composable. Shows a splash while loading, the login screen when signed out,
 * and the app otherwise.
 */
@Composable
fun SynovexApp(
    authViewModel: AuthViewModel = hiltViewModel(),
    syncViewModel: SyncViewModel = hiltViewModel(),
    connectionStatusViewModel: ConnectionStatusViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so auth changes made in the
    // background appear on return.
    val authState by authViewModel.authState.collectAsStateWithLifecycle()
    // Created above the when so the Local and SignedIn branches share one controller instead of
    // each getting its own.
    val navController = rememberNavController()

    // Start syncing and connection-status polling once the auth state is no longer loading.
    LaunchedEffect(authState) {
        // The effect reruns on every auth state change, so both start calls can run more than once
        // per session.
        if (authState != AuthState.Loading) {
            syncViewModel.ensureStarted()
            connectionStatusViewModel.start()
        }
    }

    // Smart casts do not apply to a delegated local, hence the explicit casts below.
    when (authState) {
        AuthState.Loading ->
            SplashScreen()
        is AuthState.SignedOut ->
            LoginScreen(
                expired = (authState as AuthState.SignedOut).expired,
                username = (authState as AuthState.SignedOut).username,
            )
        // Local mode uses the same navigation as signed-in, in one branch, so the screens' state
        // (the username typed in Settings) outlives a sign-in or sign-out.
        AuthState.Local, is AuthState.SignedIn ->
            NavGraph(
                authViewModel = authViewModel,
                syncViewModel = syncViewModel,
                connectionStatusViewModel = connectionStatusViewModel,
                navController = navController,
            )
    }
}

@Composable
private fun SplashScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
    }
}
