/*
 * Reads the English qwerty XML into a KeyboardLayout and checks rows, key codes, positions and
 * widths. Keys are grouped into rows by their y, and widths are fractions of the display width.
 * The second test rejects p through a KeyFilter, and the other keys of that row take up its room.
 */
package app.keyboard

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.gardazo.fonts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The English layout XML read into rows and keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardLayoutTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * One tenth of the display width in whole pixels: with a width of 320 it is 32.
     */
    private val tenth = context.resources.displayMetrics.widthPixels / 10

    /** The keys of each row, top to bottom. */
    private fun KeyboardLayout.keyRows() = keys.groupBy { it.y }.toSortedMap().values.toList()

    @Test
    fun rowsAndKeysAreReadAsWritten() {
        val layout = KeyboardLayout(context, R.xml.keyboard_layout_en_qwerty, KeyFilter.ACCEPT_ALL)

        val rows = layout.keyRows()
        // The rows hold 10, 9, 9 and 6 keys.
        assertEquals(listOf(10, 9, 9, 6), rows.map { it.size })
        assertEquals("qwertyuiop".map { it.code }, rows[0].map { it.codes[0] })
        // 44, 32, 46 and 10 are the comma, space, period and newline codes; the comma is confirmed
        // by the label check below.
        assertEquals(listOf(-2, -101, 44, 32, 46, 10), rows[3].map { it.codes[0] })
        val keyHeight = rows[0][0].height
        // The rows are stacked with no gap, so the total height is four key heights.
        assertEquals(listOf(0, 1, 2, 3).map { it * keyHeight }, rows.map { it[0].y })
        assertEquals(4 * keyHeight, layout.totalHeight)
        // Widths are fractions of the display width; each key starts where the one before ends.
        val bottom = rows[3]
        // The widths are given in hundredths of the display width: with tenth 32, the first bottom
        // key is 15*32/10 = 48 pixels, and the six widths add up to the full row.
        assertEquals(listOf(15, 10, 10, 40, 10, 15).map { it * tenth / 10 }, bottom.map { it.width })
        assertEquals(bottom[2].x + bottom[2].width, bottom[3].x)
        assertEquals(",", bottom[2].label)
        // Shift is the sticky key.
        assertSame(rows[2][0], layout.stickyKeys[0])
    }

    @Test
    fun aRejectedKeyLeavesItsRoomToTheOthersOfItsRow() {
        val noP = object : KeyFilter {
            override fun accepts(keyCode: Int) = keyCode != 'p'.code
        }
        val layout = KeyboardLayout(context, R.xml.keyboard_layout_en_qwerty, noP)

        val top = layout.keyRows()[0]
        assertEquals(9, top.size)
        // The nine remaining keys share p's tenth: with tenth 32, each is 32 + 32/9 = 35 pixels
        // wide, so the ninth key starts at 8*35 = 280.
        assertEquals(tenth + tenth / 9, top[0].width)
        assertEquals(8 * top[0].width, top[8].x)
        // The four rows hold 34 keys in all, and rejecting p leaves 33.
        assertEquals(33, layout.keys.size)
    }
}
