/*
 * A one-screen browser: the activity shows the themed browser composable, which keeps one
 * remembered WebView and Compose state for the address bar, the menu, the history and bookmarks
 * lists, and the open dialogs. Finished page loads flow from the WebView client back into that
 * state, and the address bar, menu and dialogs send commands to the WebView. One list dialog
 * serves both history and bookmarks, chosen by a string, and a second dialog renames a bookmark by
 * its index.
 */
package com.example.cleanbrowser

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.text.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.viewinterop.AndroidView

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = themedBrowserScreen)
    }
}

@Composable
fun BrowserScreen() {
    val context = LocalContext.current
    var address by remember { mutableStateOf("") }
    var menu by remember { mutableStateOf(false) }
    // Two separate snapshot lists of url-to-title pairs: the first is history and the second is
    // bookmarks, and new entries go in at index 0.
    val (history, bookmarks) = remember { List(2) { mutableStateListOf<Pair<String, String>>() } }
    // An empty string means no list dialog is open, while "history" or "bookmarks" picks the list
    // to show.
    var shownList by remember { mutableStateOf("") }
    // Index of the bookmark being renamed, where -1 keeps the rename dialog closed.
    var renamed by remember { mutableStateOf(-1) }
    var name by remember { mutableStateOf("") }
    // remember keeps one WebView across recompositions, so its navigation survives, and its client
    // writes into the state above.
    val webView = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    address = url
                    // The title falls back to the url, and every finished load is added, so repeat
                    // visits give duplicate entries.
                    history.add(0, url to (view.title ?: url))
                }
            }
        }
    }
    Column {
        Row {
            IconButton({ webView.loadUrl("https://duckduckgo.com") }, content = homeIcon)
            TextField(
                address, { address = it }, Modifier.weight(1f), singleLine = true,
                trailingIcon = { IconButton({ address = "" }, content = clearIcon) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
                keyboardActions = KeyboardActions(onGo = {
                    if (address.isNotEmpty()) webView.loadUrl(if ("://" in address) address else "https://$address")
                })
            )
            IconButton({ webView.goBack() }, content = backIcon)
            IconButton({ webView.goForward() }, content = forwardIcon)
            Box {
                IconButton({ menu = true }, content = menuIcon)
                DropdownMenu(menu, { menu = false }) {
                    DropdownMenuItem(historyText, { menu = false; shownList = "history" }, leadingIcon = historyIcon)
                    DropdownMenuItem(bookmarksText, { menu = false; shownList = "bookmarks" }, leadingIcon = bookmarksIcon)
                    // Nothing is added while the WebView has no url yet.
                    DropdownMenuItem({ Text("Add bookmark") }, { menu = false; webView.url?.let { bookmarks.add(0, it to (webView.title ?: it)) } })
                    DropdownMenuItem(reloadText, { menu = false; webView.reload() }, leadingIcon = reloadIcon)
                }
            }
        }
        AndroidView({ webView }, Modifier.weight(1f))
    }
    if (shownList != "") {
        val isHistory = shownList == "history"
        val list = if (isHistory) history else bookmarks
        // The confirm slot is empty, so the dialog closes only by dismissing it or choosing an
        // entry.
        AlertDialog({ shownList = "" }, {}, title = if (isHistory) historyText else bookmarksText, text = {
            LazyColumn {
                itemsIndexed(list) { index, (url, title) ->
                    Row {
                        TextButton({ shownList = ""; webView.loadUrl(url) }, Modifier.weight(1f)) { Text(title) }
                        // Only bookmarks can be renamed, and setting the index with the current
                        // title as the name opens the rename dialog.
                        if (!isHistory) IconButton({ renamed = index; name = title }, content = renameBookmarkIcon)
                        // Removes by position from whichever list is shown.
                        IconButton({ list.removeAt(index) }, content = if (isHistory) removeItemIcon else removeBookmarkIcon)
                    }
                }
            }
        })
    }
    // Save keeps the dialog open while the name is blank, and otherwise replaces the title and
    // keeps the url.
    if (renamed >= 0) AlertDialog(
        { renamed = -1 },
        { TextButton({ if (name.isNotBlank()) { bookmarks[renamed] = bookmarks[renamed].first to name; renamed = -1 } }, content = saveButtonContent) },
        dismissButton = { TextButton({ renamed = -1 }, content = cancelButtonContent) },
        title = renameBookmarkTitle,
        text = { TextField(name, { name = it }, singleLine = true) }
    )
}
