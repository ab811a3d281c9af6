/*
 * Applies the default MaterialTheme to the given content.
 */
package com.example.cleanbrowser.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun CleanBrowserTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
