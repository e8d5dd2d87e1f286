/*
 * Renders a feature-flag screen: a header with a close button, a scrolling list split into
 * editable and read-only flags, and, when editable flags exist, Reset and Save buttons.
 * FeatureFlagsScreen reads the current state from FeatureFlagsViewModel and hands its two flag
 * maps and its handlers to FeatureFlagsContent, which keeps no state of its own. Edits flow back
 * only through onValueChanged, while saving, resetting and closing are left to the view model.
 */
package app.featureflags

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.featureflags.FeatureFlagState as FeatureFlagValue
import com.gardazo.fonts.featureflags.FeatureFlagsViewModel

/**
 * The opt-in is required because stickyHeader, used in the list below, is an experimental
 * foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun FeatureFlagsContent(
    modifiableFlags: Map<FeatureFlag, FeatureFlagValue>,
    unmodifiableFlags: Map<FeatureFlag, FeatureFlagValue>,
    onValueChanged: (FeatureFlag, FeatureFlagValue) -> Unit,
    onSave: () -> Unit,
    onReset: () -> Unit,
    onDone: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(text = "Feature flags", style = MaterialTheme.typography.h6)
                // The weighted spacer takes up the free width, so the title sits at the start and
                // the close button is pushed to the far end.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = onDone) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
        // Weight 1 gives the list all the height left after the header and the optional button
        // row, so those rows stay visible however long the list grows.
        Box(modifier = Modifier.weight(1f)) {
            // The placeholder appears only when both maps are empty. A null view-model state also
            // ends up here, because the screen substitutes empty maps.
            if (modifiableFlags.isEmpty() && unmodifiableFlags.isEmpty()) {
                Text(
                    text = "No feature flags available",
                    modifier = Modifier.align(Alignment.Center)
                )
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each section, header included, is emitted only when its map has entries. For
                    // example, 0 editable and 2 read-only flags give just a "Read-only" header
                    // followed by two rows.
                    if (modifiableFlags.isNotEmpty()) {
                        stickyHeader {
                            Text(text = "Editable")
                        }
                        val keys = modifiableFlags.keys.toList()
                        items(keys) { flag ->
                            val flagValue = modifiableFlags[flag]
                            // The map lookup returns a nullable type. The keys come from the same
                            // map, and this check lets the non-null value be passed on.
                            if (flagValue != null) {
                                renderFlag(
                                    flag = flag,
                                    value = flagValue,
                                    enabled = true,
                                    onValueChange = onValueChanged
                                )
                            }
                        }
                    }
                    if (unmodifiableFlags.isNotEmpty()) {
                        stickyHeader {
                            Text(text = "Read-only")
                        }
                        val keys = unmodifiableFlags.keys.toList()
                        items(keys) { flag ->
                            val flagValue = unmodifiableFlags[flag]
                            if (flagValue != null) {
                                // Read-only rows get enabled false and no change callback, so they
                                // cannot report edits.
                                renderFlag(
                                    flag = flag,
                                    value = flagValue,
                                    enabled = false
                                )
                            }
                        }
                    }
                }
            }
        }
        // Read-only flags have nothing to save or reset, so this row appears only when there is at
        // least one editable flag.
        if (modifiableFlags.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.spacedBy(25.dp)
            ) {
                TextButton(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(50)),
                    onClick = onReset,
                    content = { Text(text = "Reset") }
                )
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = onSave,
                    content = { Text(text = "Save") }
                )
            }
        }
    }
}

@Composable
internal fun FeatureFlagsScreen(
    featureFlagsViewModel: FeatureFlagsViewModel,
) {
    // getState may return null. Each map then falls back to empty, so the user sees "No feature
    // flags available" and no buttons.
    val state = featureFlagsViewModel.getState()
    FeatureFlagsContent(
        modifiableFlags = state?.modifiableFeatureFlags ?: emptyMap(),
        unmodifiableFlags = state?.unmodifiableFeatureFlags ?: emptyMap(),
        onValueChanged = featureFlagsViewModel::onFeatureFlagValueChanged,
        onSave = featureFlagsViewModel::onSaveClicked,
        onReset = featureFlagsViewModel::onResetClicked,
        onDone = featureFlagsViewModel::onCloseIconClicked,
    )
}
