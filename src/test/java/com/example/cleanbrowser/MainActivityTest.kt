/*
 * Robolectric tests drive the browser through Compose nodes and check the WebView through its
 * shadow, using the last loaded url and the back, forward and reload counts. The helpers click the
 * first node that matches by text or content description, so node order decides which one is hit.
 */
package com.example.cleanbrowser

import android.webkit.WebView
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.view.allViews
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val webView get() = rule.activity.window.decorView.allViews.filterIsInstance<WebView>().first()
    private val web get() = shadowOf(webView)
    /**
     * Index 0 is the address bar, and when the rename dialog is open its name field is index 1.
     */
    private val field get() = rule.onAllNodes(hasSetTextAction())[0]
    private fun click(text: String) = rule.onAllNodes(hasText(text) or hasContentDescription(text))[0].performClick()
    private fun open(address: String) = field.run { performTextReplacement(address); performImeAction() }
    private fun menu(item: String) = click("Menu").also { click(item) }

    @Test
    fun browse() {
        // Later loads then run the client callbacks, so the address field shows the loaded url.
        web.performSuccessfulPageLoadClientCallbacks()
        open("example.com")
        field.assertTextEquals("https://example.com")
        click("Clear")
        field.assertTextEquals("")
        // Go on the cleared field loads nothing, so the earlier url stays the last loaded.
        field.performImeAction()
        assertEquals("https://example.com", web.lastLoadedUrl)
        web.pushEntryToHistory("a")
        web.pushEntryToHistory("b")
        click("Home")
        click("Back")
        click("Forward")
        menu("Reload")
        // Reload leaves the url that Home loaded as the last loaded.
        assertEquals("https://duckduckgo.com", web.lastLoadedUrl)
        assertEquals(listOf(1, 1, 1), listOf(web.goBackInvocations, web.goForwardInvocations, web.reloadInvocations))
    }

    @Test
    fun historyAndBookmarks() {
        // The WebView has no url yet, so this adds nothing and b.org ends up the only bookmark.
        menu("Add bookmark")
        web.performSuccessfulPageLoadClientCallbacks()
        open("a.org")
        open("http://b.org")
        menu("Add bookmark")
        menu("History")
        // History holds b.org before a.org, so this removes b.org and leaves one entry.
        click("Remove")
        rule.onAllNodesWithContentDescription("Remove").assertCountEquals(1)
        click("https://a.org")
        assertEquals("https://a.org", web.lastLoadedUrl)
        menu("Bookmarks")
        click("Rename")
        val name = rule.onAllNodes(hasSetTextAction())[1]
        // A blank name makes Save do nothing, so the same field is still there for the next edit.
        name.performTextReplacement("")
        click("Save")
        name.performTextReplacement("B")
        click("Save")
        click("B")
        assertEquals("http://b.org", web.lastLoadedUrl)
    }
}
