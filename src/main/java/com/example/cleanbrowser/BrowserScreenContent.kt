/*
 * Holds the browser UI's reusable Compose pieces as top-level lambda values: the themed screen
 * entry, button contents, and icons and labels for navigation, the menu, history, bookmarks and
 * the rename dialog. Callers pass these values straight into composable slots instead of writing a
 * new lambda at each call site. Button contents take a RowScope receiver so they fit Material3
 * button content slots, while the rest take no arguments. Nothing here holds state; each lambda
 * only emits an Icon or a Text when composed.
 */
package com.example.cleanbrowser

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.cleanbrowser.ui.theme.CleanBrowserTheme

/**
 * Composable lambda that shows the browser screen, created once when the file loads, so every
 * caller and themedBrowserScreen share the one instance.
 */
internal val browserScreen = @Composable {
    BrowserScreen()
}

/**
 * Composable lambda that shows the browser screen inside the app theme. The same browserScreen
 * instance is the theme's content, so the screen is only ever shown inside CleanBrowserTheme
 * through this value.
 */
internal val themedBrowserScreen = @Composable {
    CleanBrowserTheme(
        content = browserScreen
    )
}

/**
 * The RowScope receiver matches a Material3 Button's content parameter, so this value can be
 * passed as that argument and its Text is laid out inside the button's row.
 */
internal val downloadUpdateButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Download & Update")
}

internal val laterButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Nanti")
}

internal val homeIcon = @Composable {
    Icon(
        imageVector = Icons.Default.Home,
        contentDescription = "Home"
    )
}

internal val clearIcon = @Composable {
    Icon(
        imageVector = Icons.Default.Clear,
        contentDescription = "Clear"
    )
}

internal val menuIcon = @Composable {
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = "Menu"
    )
}

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it; the
 * readable label is the separate historyText lambda, and bookmarksIcon and reloadIcon follow the
 * same split.
 */
internal val historyIcon = @Composable {
    Icon(
        imageVector = Icons.Default.History,
        contentDescription = null
    )
}

internal val historyText = @Composable {
    Text(text = "History")
}

internal val bookmarksIcon = @Composable {
    Icon(
        imageVector = Icons.Default.Bookmarks,
        contentDescription = null
    )
}

internal val bookmarksText = @Composable {
    Text(text = "Bookmarks")
}

internal val reloadIcon = @Composable {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = null
    )
}

internal val reloadText = @Composable {
    Text(text = "Reload")
}

internal val backIcon = @Composable {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "Back"
    )
}

internal val forwardIcon = @Composable {
    Icon(
        imageVector = Icons.Default.ArrowForward,
        contentDescription = "Forward"
    )
}

/**
 * A 20dp size overrides the Icon default of 24dp, giving a smaller touch glyph than clearIcon,
 * which draws the same Clear vector at the default size.
 */
internal val removeItemIcon = @Composable {
    Icon(
        imageVector = Icons.Default.Clear,
        contentDescription = "Remove",
        modifier = Modifier.size(20.dp)
    )
}

internal val renameBookmarkIcon = @Composable {
    Icon(
        imageVector = Icons.Default.Edit,
        contentDescription = "Rename",
        modifier = Modifier.size(20.dp)
    )
}

/**
 * This draws exactly what removeItemIcon draws, but it is a separate value, so either can change
 * without affecting the other.
 */
internal val removeBookmarkIcon = @Composable {
    Icon(
        imageVector = Icons.Default.Clear,
        contentDescription = "Remove",
        modifier = Modifier.size(20.dp)
    )
}

internal val renameBookmarkTitle = @Composable {
    Text(text = "Rename Bookmark")
}

/**
 * Like the other button contents, this uses a RowScope receiver so it can fill a button's content
 * slot directly.
 */
internal val saveButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Save")
}

internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel")
}
