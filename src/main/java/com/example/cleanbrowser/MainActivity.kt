package com.example.cleanbrowser

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
    val webView = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    address = url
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
                    DropdownMenuItem(historyText, { menu = false }, leadingIcon = historyIcon)
                    DropdownMenuItem(bookmarksText, { menu = false }, leadingIcon = bookmarksIcon)
                    DropdownMenuItem(reloadText, { menu = false; webView.reload() }, leadingIcon = reloadIcon)
                }
            }
        }
        AndroidView({ webView }, Modifier.weight(1f))
    }
}
