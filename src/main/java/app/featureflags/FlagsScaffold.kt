/*
 * Draws one feature flag as a card, with its title and description beside a switch that mirrors
 * the flag's state. A click anywhere on the row reports the flag and its current state to the
 * optional callback, and the switch itself takes no input.
 */
package app.featureflags

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.gardazo.fonts.R

/**
 * With a null onValueChange the row is still clickable but does nothing; enabled only changes how
 * the switch is drawn.
 */
@Composable
fun renderFlag(
    modifier: Modifier = Modifier,
    flag: FeatureFlag,
    value: FeatureFlagState,
    enabled: Boolean,
    onValueChange: ((FeatureFlag, FeatureFlagState) -> Unit)? = null
) {
    // Padding comes before fillMaxWidth, so the card fills the width minus 10dp on each side.
    Card(modifier = modifier.padding(10.dp).fillMaxWidth()) {
        // The callback gets the state from before the click, not a flipped one, so any toggling is
        // left to the caller.
        Row(
            modifier = Modifier
                .clickable { onValueChange?.invoke(flag, value) }
                .padding(horizontal = 20.dp)
        ) {
            // Weight 1f gives the text column all the width the switch leaves, which pushes the
            // switch to the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = flag.title,
                    modifier = Modifier.padding(5.dp),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = flag.description,
                    style = MaterialTheme.typography.body2
                )
            }
            // The whole row handles clicks, so the switch only shows the state
            Switch(
                checked = value.enabled,
                onCheckedChange = null,
                enabled = enabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.LightGray,
                    checkedTrackColor = colorResource(R.color.design_default_color_secondary),
                    uncheckedThumbColor = Color.Gray,
                    uncheckedTrackColor = Color.DarkGray
                )
            )
        }
    }
}
