package com.example.cleanbrowser

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { (0 until it.childCount).firstNotNullOfOrNull { i -> it.getChildAt(i).webView() } }
    private val webView get() = rule.activity.window.decorView.webView()!!
    private val web get() = shadowOf(webView)
    private val field get() = rule.onNode(hasSetTextAction())
    private fun click(description: String) = rule.onNodeWithContentDescription(description).performClick()

    @Test
    fun goOpensAddressAndFieldShowsLoadedPage() {
        web.performSuccessfulPageLoadClientCallbacks()
        field.performTextReplacement("example.com")
        field.performImeAction()
        field.assertTextEquals("https://example.com")
        field.performTextReplacement("http://a.org")
        field.performImeAction()
        assertEquals("http://a.org", web.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun clearedFieldOpensNothing() {
        field.performTextReplacement("example.com")
        click("Clear")
        field.assertTextEquals("")
        field.performImeAction()
        assertNull(web.lastLoadedUrl)
    }

    @Test
    fun buttonsReachWebView() {
        web.pushEntryToHistory("a")
        web.pushEntryToHistory("b")
        click("Home")
        click("Back")
        click("Forward")
        click("Menu")
        rule.onNodeWithText("Reload").performClick()
        assertEquals("https://duckduckgo.com", web.lastLoadedUrl)
        assertEquals(listOf(1, 1, 1), listOf(web.goBackInvocations, web.goForwardInvocations, web.reloadInvocations))
    }
}
