package com.synovex.mobile.ui

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.synovex.mobile.MainActivity
import com.synovex.stub.device.DeviceRule
import com.synovex.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start, sign-in and settings, from the app's first screen. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val server = StubServer()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(DeviceRule()).around(compose)

    @After
    fun stop() = server.close()

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun inDialog(text: String) = compose.onNode(hasText(text) and hasClickAction() and hasAnyAncestor(isDialog()))

    private fun continueLocally() {
        waitFor("Continue without an account")
        compose.onNodeWithText("Continue without an account").performClick()
        waitFor("Theme")
    }

    private fun setServer() {
        compose.onNodeWithText("No server set").performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performTextInput(server.url)
        inDialog("Test connection").performClick()
        waitFor("The server answered")
        inDialog("Close").performClick()
    }

    @Test
    fun continueWithoutAccountOpensTheAppInLocalMode() {
        continueLocally()
        compose.onNodeWithText("Connect").assertExists()
        compose.onAllNodes(hasText("Local")).fetchSemanticsNodes().isNotEmpty().let(::assertTrue)
    }

    @Test
    fun signInFromSettingsThenSignOut() {
        server.createUser("ana", "secret")
        continueLocally()
        setServer()
        compose.onNodeWithText("Connect").performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasText("Username")).performTextInput("ana")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("wrong")
        inDialog("Connect").performClick()
        waitFor("Wrong username or password")

        compose.onNode(hasSetTextAction() and hasText("Password")).performTextClearance()
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret")
        inDialog("Connect").performClick()
        waitFor("Signed in as ana")

        compose.onNodeWithText("Signed in as ana").performScrollTo().performClick()
        inDialog("Sign out").performClick()
        waitFor("Connect")
    }

    @Test
    fun chosenThemeIsKept() {
        continueLocally()
        compose.onNodeWithText("System default").performClick()
        inDialog("Dark").performClick()
        waitFor("Dark")
        compose.onNodeWithText("Dark").assertExists()
    }
}
