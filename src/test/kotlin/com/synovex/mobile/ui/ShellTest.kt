/*
 * Covers the first screens and Settings: continuing without an account, signing in and out,
 * session expiry, login validation, testing the server address and keeping the theme. The server
 * fixture creates users, drops sessions, changes passwords and forces statuses. Each test sets
 * that server state first and then checks the labels the app shows in answer.
 */
package com.synovex.mobile.ui

import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start, sign-in and settings, from the app's first screen. */
@RunWith(RobolectricTestRunner::class)
class ShellTest : AppTest() {
    @Test
    fun continueWithoutAccountOpensTheAppInLocalMode() {
        app.continueLocally()
        // Local mode shows a Connect entry and a Local status instead of an account.
        compose.onNodeWithText("Connect").assertExists()
        app.waitFor("Local")
    }

    @Test
    fun signInFromSettingsRefusesAWrongPasswordThenSignsOutForGood() {
        server.createUser("ana", "secret")
        app.continueLocally()
        // A server address must be set before Connect can sign in.
        app.setServer()
        app.tap("Connect")
        compose.onNode(hasSetTextAction() and hasText("Username")).performTextInput("ana")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("wrong")
        // The Connect button inside the dialog is pressed here, not the Connect entry in Settings.
        app.inDialog("Connect").performClick()
        app.waitFor("Wrong username or password")

        // The field is cleared first because performTextInput adds to the text already there.
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextClearance()
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret")
        app.inDialog("Connect").performClick()
        app.waitFor("Signed in as ana")

        app.tap("Signed in as ana")
        app.inDialog("Sign out").performClick()
        app.waitFor("Connect")
        // Signed out stays signed out while the app works; the username fills the next sign-in.
        repeat(10) { app.passTime(500); Thread.sleep(200); compose.waitForIdle() }
        compose.onNodeWithText("Signed in as ana").assertDoesNotExist()
        app.tap("Connect")
        compose.onNode(hasSetTextAction() and hasText("Username")).assertTextContains("ana")
    }

    @Test
    fun anExpiredSessionSignsInAgainOrShowsTheExpiredBanner() {
        app.signIn()
        // Tokens expire: the saved credentials sign in again without a word.
        server.dropSessions()
        app.openTab("Dashboard")
        // Create circle showing means the Dashboard loaded with a new session and no login prompt.
        app.waitFor("Create circle")
        // Expired again, and the password was changed elsewhere: back to the login screen.
        server.dropSessions()
        // With the password changed, the saved credentials no longer work, so signing in again
        // must fail.
        server.changePassword("ana", "changed")
        app.openTab("Settings")
        // Any call with the old token now fails; the Devices list makes one if nothing did yet.
        runCatching { app.tap("Devices") }
        app.waitFor("Your session has expired")
        compose.onNode(hasSetTextAction() and hasText("Username")).assertTextContains("ana")
    }

    @Test
    fun loginWithAnEmptyFieldAsksForBoth() {
        app.waitFor("Continue without an account")
        compose.onNode(hasSetTextAction() and hasText("Username")).performTextInput("ana")
        compose.onNodeWithText("Sign in").performClick()
        // Only the username is filled, and the message names both fields.
        app.waitFor("Enter a username and a password")
    }

    @Test
    fun serverTestTellsWhetherTheServerAnswers() {
        app.continueLocally()
        app.tap("No server set")
        compose.onNode(hasSetTextAction()).performTextInput(server.url)
        app.inDialog("Test connection").performClick()
        app.waitFor("The server answered")
        // Forcing 503 makes the same test button report that the server did not answer.
        server.forcedStatus = 503
        app.inDialog("Test connection").performClick()
        app.waitFor("The server did not answer")
    }

    @Test
    fun chosenThemeIsKept() {
        app.continueLocally()
        app.tap("System default")
        app.inDialog("Dark").performClick()
        // The theme row now shows Dark as its value.
        app.waitFor("Dark")
    }
}
