/*
 * Builds an on-screen keyboard layout from an XML resource. The constructor walks the parser
 * events, reads the Keyboard tag's default sizes, creates a Row for each Row tag and a Key for
 * each Key tag, and places keys left to right and rows top to bottom. Keys whose first code is
 * above a threshold are offered to the KeyFilter, and rejected keys are dropped. When a row ends,
 * distributeRowKeys stretches or re-centres that row's kept keys. Rows and Keys resolve their
 * sizes with readDimension, each level falling back to its parent's values, and shift keys are
 * tracked in two sticky slots that setShifted updates.
 */
package app.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.util.Xml;

import app.injection.StyleableAttrs;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class KeyboardLayout {

    public boolean proximityCorrectionEnabled;
    /**
     * Square of 1.8 key widths, so it can be compared with Key.distanceSquaredTo without a square
     * root; a 108 px key gives 194 squared, which is 37636.
     */
    public int proximityThresholdSq;
    public int keyWidth;
    public int keyHeight;
    public int horizontalGap;
    public int verticalGap;
    public int displayWidth;
    public int displayHeight;
    /**
     * Widest running left edge seen in any row. It counts the space of keys the filter dropped,
     * because the cursor still advances past them.
     */
    public int maxRowWidth;
    /**
     * Holds kept shift keys and kept keys whose first code is -6, in parse order.
     */
    public ArrayList specialKeys;
    /**
     * Text of the keyboard resource's value, used only to name the layout in LayoutException
     * messages.
     */
    public final String label;
    /**
     * Every kept key of every row in parse order; stickyKeyIndexes point into this list.
     */
    public ArrayList<Key> keys;
    /**
     * Set once parsing stops, even after a caught parse error: the final top offset minus the
     * keyboard-level vertical gap. For example, two 108 px rows with no gaps give 216.
     */
    public int totalHeight;

    public boolean shifted = false;

    public int cellWidth;
    public int cellHeight;
    public int[][] stateMatrix;
    public final KeyFilter owner;

    /**
     * Two slots filled by the first two kept shift keys; an unfilled slot stays null and its index
     * stays -1.
     */
    public Key[] stickyKeys = { null, null };
    public int[] stickyKeyIndexes = { -1, -1 };
    public ArrayList<Row> rows = new ArrayList<>();

    public static final class LayoutException extends RuntimeException {
        public LayoutException(String message) {
            super(message);
        }
    }

    /**
     * Resolves one size attribute. A dimension is converted to pixels, a fraction is taken of
     * displayWidth as its base (callers pass the display height for heights), and a missing or
     * other-typed value yields fallback. For example, 10%p with a base of 1080 gives 108.
     */
    public static int readDimension(TypedArray keyAttrs, int index, int displayWidth, int fallback) {
        TypedValue tv = keyAttrs.peekValue(index);
        if (tv == null) {
            return fallback;
        }
        if (tv.type == TypedValue.TYPE_DIMENSION) {
            return keyAttrs.getDimensionPixelOffset(index, fallback);
        } else if (tv.type == TypedValue.TYPE_FRACTION) {
            return Math.round(keyAttrs.getFraction(index, displayWidth, displayWidth, fallback));
        } else {
            return fallback;
        }
    }

    /**
     * Defaults before any Keyboard tag: key width is a tenth of the screen width and height equals
     * it, so a 1080 px wide display gives 108 by 108 keys with no gaps.
     */
    public KeyboardLayout(Context context, int keyboardResId, KeyFilter keyFilter) {
        this.owner = keyFilter;
        TypedValue titleValue = new TypedValue();
        context.getResources().getValue(keyboardResId, titleValue, false);
        this.label = titleValue.string.toString();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.displayWidth = dm.widthPixels;
        this.displayHeight = dm.heightPixels;
        this.horizontalGap = 0;
        this.keyWidth = (this.displayWidth) / 10;
        this.verticalGap = 0;
        this.keyHeight = this.keyWidth;
        this.keys = new ArrayList<>();
        this.specialKeys = new ArrayList();
        XmlResourceParser parser = context.getResources().getXml(keyboardResId);
        Resources res = context.getResources();
        ArrayList<Row> rowsList = new ArrayList();
        Row currentRow = null;
        Key currentKey = null;
        List<Key> lastKeysStack = new ArrayList<>();
        boolean keyStarted = false;
        boolean rowstarted = false;
        int currentLeft = 0;
        int currentTop = 0;
        try {
            while (true) {
                // XmlPullParser event numbers: 1 ends the document, 2 starts a tag and 3 ends one.
                int parserEvent = parser.next();
                if (parserEvent == 1) {
                    break;
                }
                if (parserEvent == 2) {
                    String tagName = parser.getName();
                    if ("Row".equals(tagName)) {
                        // Each row starts with an empty list of dropped keys and a left edge of 0.
                        lastKeysStack = new ArrayList<>();
                        rowstarted = true;
                        currentLeft = 0;
                        currentRow = new Row(res, this, parser);
                        rowsList.add(currentRow);
                        if (currentRow.layoutId != 0) {
                            // Skip rows bound to another layout
                            do {
                                parserEvent = parser.next();
                            } while (parserEvent != 1 && (parserEvent != 3 || !parser.getName().equals("Row")));
                            // The closing Row tag was consumed by the loop above, so the
                            // end-of-row step never runs for this row: currentTop does not move
                            // and distributeRowKeys is not called, though the empty row stays in
                            // rowsList.
                            rowstarted = false;
                        }
                    } else if ("Key".equals(tagName)) {
                        keyStarted = true;
                        // The key's x includes its own leading gap, which is added inside the Key
                        // constructor.
                        currentKey = new Key(res, currentRow, currentLeft, currentTop, parser);
                        boolean keyValid = false;
                        // Keys with no code, or with a first code up to 97, are always kept; only
                        // higher codes are passed to the filter.
                        if (currentKey.codes == null || currentKey.codes.length == 0 || currentKey.codes[0] <= 97) {
                            keyValid = true;
                        } else {
                            keyValid = keyFilter.accepts(currentKey.codes[0]);
                        }
                        if (keyValid) {
                            this.keys.add(currentKey);
                            // Shift keys fill the first free slot of the two sticky slots. A
                            // third one is still added to specialKeys but gets no sticky slot.
                            if (currentKey.codes[0] == LegacyFontsInputMethodService.KEYCODE_SHIFT) {
                                int cnt = 0;
                                while (cnt < stickyKeys.length) {
                                    if (this.stickyKeys[cnt] == null) {
                                        this.stickyKeys[cnt] = currentKey;
                                        this.stickyKeyIndexes[cnt] = this.keys.size() - 1;
                                        break;
                                    }
                                    ++cnt;
                                }
                                this.specialKeys.add(currentKey);
                            } else if (currentKey.codes[0] == -6) {
                                this.specialKeys.add(currentKey);
                            }
                            currentRow.keys.add(currentKey);
                        } else {
                            // A rejected key is left out of keys and of the row, but its width
                            // still advances currentLeft at its end tag. Its width is later handed
                            // to the row's kept keys.
                            lastKeysStack.add(currentKey);
                        }
                    } else if ("Keyboard".equals(tagName)) {
                        // Sets keyboard-wide defaults. Row copies them when it is created, so this
                        // tag must come before any Row.
                        this.parseKeyboardAttributes(res, parser);
                    }
                } else if (parserEvent == 3) {
                    if (keyStarted) {
                        // End of a Key: the left edge moves past its width and gap, so a 98 px key
                        // with a 10 px gap moves it by 108.
                        currentLeft += currentKey.width + currentKey.gap;
                        if (currentLeft > this.maxRowWidth) {
                            this.maxRowWidth = currentLeft;
                        }
                        keyStarted = false;
                    } else if (rowstarted) {
                        // End of a Row: the next row starts below this row's height and gap, then
                        // this row's dropped keys are redistributed.
                        currentTop += currentRow.verticalGap;
                        currentTop += currentRow.keyHeight;
                        rowstarted = false;
                        distributeRowKeys(rowsList, lastKeysStack);
                    }
                }
            }
        } catch (Exception xe) {
            // Parse errors, including LayoutException and the baseChar check, stop parsing and are
            // logged; keys parsed so far are kept.
            timber.log.Timber.e(xe, "Keyboard Parse error");
        } finally {
            parser.close();
        }
        this.totalHeight = currentTop - this.verticalGap;
    }

    /**
     * Reads the Keyboard tag. Key width defaults to a tenth of the screen width, key height to 50
     * px and the gaps to 0, and the proximity threshold is derived from the resulting key width.
     */
    public final void parseKeyboardAttributes(Resources res, XmlResourceParser parser) {
        TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), StyleableAttrs.keyboardAttrs);
        this.keyWidth = readDimension(a, 0, this.displayWidth, this.displayWidth / 10);
        this.keyHeight = readDimension(a, 1, this.displayHeight, 50);
        this.horizontalGap = readDimension(a, 2, this.displayWidth, 0);
        this.verticalGap = readDimension(a, 3, this.displayHeight, 0);
        int proximityThreshold = (int) (this.keyWidth * 1.8f);
        proximityThresholdSq = proximityThreshold * proximityThreshold; // Square it for comparison
        this.proximityCorrectionEnabled = a.getBoolean(4, true);
        a.recycle();
    }

    // Spreads the room of filtered-out keys over the remaining keys of the row
    public final void distributeRowKeys(List<Row> allRows, List<Key> lastKeysStack) {
        // Works on the row that just ended, chosen by how many rows exist so far, including rows
        // skipped for a layout id. Rows with nothing dropped are left untouched.
        if(lastKeysStack.isEmpty()){
            return;
        }
        // First row: the summed width of the dropped keys is shared equally, and keys are laid out
        // edge to edge from 0, ignoring gaps. Two dropped 108 px keys over 8 kept keys add 27 px
        // each, giving 135 px keys; fractional shares are truncated by the int assignment.
        if (allRows.size() == 1) {
            int allKeysWidth = 0;
            for (Key key : lastKeysStack) {
                allKeysWidth += key.width;
            }

            double remains = allKeysWidth * 1.0f / (allRows.get(0).keys.size());


            int keyPos = 0;
            for (Key key : allRows.get(0).keys) {
                key.width += remains;
                key.x = keyPos;
                keyPos += key.width;
            }

        } else if (allRows.size() == 2) {
            Row currentRow = allRows.get(allRows.size() - 1);
            Row prevRow = allRows.get(allRows.size() - 2);
            Key prevRowFirstKey = prevRow.keys.get(0);
            // Second row with no more keys than the first: every key takes the width of the first
            // row's first key, and the row is centred. With 10 keys of 108 px above and 8 here, x0
            // is 2 × 108 / 2 = 108, so keys start at 108, 216 and so on, and the first key's gap
            // is set to that offset.
            if (prevRow.keys.size() - currentRow.keys.size() >= 0) {
                int x0 = (prevRow.keys.size() - currentRow.keys.size()) * prevRowFirstKey.width / 2;
                int keyPos = x0;
                for (int i = 0; i < currentRow.keys.size(); i++) {
                    Key currentRowKey = currentRow.keys.get(i);
                    currentRowKey.width = prevRowFirstKey.width;
                    if (i == 0) {
                        currentRowKey.gap = x0;
                        currentRowKey.x = x0;
                    } else {
                        currentRowKey.x = keyPos;
                    }
                    keyPos += currentRowKey.width;
                }
            } else {
                // Second row with more keys: the first row's width, estimated from its first key,
                // is split evenly. Nine keys of 120 px above and 10 here give 108 px keys.
                int avgWidth = (int) ((1.0f) * prevRowFirstKey.width * prevRow.keys.size() / currentRow.keys.size());
                int keyPos = 0;
                for (Key key : currentRow.keys) {
                    key.width = avgWidth;
                    key.x = keyPos;
                    keyPos += avgWidth;
                }
            }
        } else if (allRows.size() == 3) {
            // Third row: the first and last keys stay in place, and the space between the first
            // key's right edge and the last key's left edge, excluding its gap, is split over the
            // middle keys. With the first key at 0 and 162 wide and the last at 918 with no gap,
            // 756 px over 7 middle keys gives 108 each. The row needs at least three kept keys.
            Row firstRow = allRows.get(2);
            final Key firstFirstKey = firstRow.keys.get(0);
            final Key firstLastKey = firstRow.keys.get(firstRow.keys.size() - 1);
            int betweenSpace = firstLastKey.x - firstLastKey.gap - (firstFirstKey.x + firstFirstKey.width);
            int keyPos = (firstFirstKey.x + firstFirstKey.width);
            int avgFirstWidth = betweenSpace / (firstRow.keys.size() - 2);
            for (int keyCounter = 1; keyCounter < firstRow.keys.size() - 1; keyCounter++) {
                Key firstRowCurrentKey = firstRow.keys.get(keyCounter);
                firstRowCurrentKey.width = avgFirstWidth;
                firstRowCurrentKey.x = keyPos;
                keyPos += avgFirstWidth;
            }
        } else {
            // Any later row with dropped keys throws, naming the layout label and, for a font
            // filter, the font; the constructor's catch then ends parsing.
            String layoutName;
            if (this.owner instanceof KeyFilter.FontKeyFilter) {
                layoutName = ((KeyFilter.FontKeyFilter) this.owner).getFont().getName();
            } else {
                layoutName = "N/A";
            }
            throw new LayoutException(
                    this.label + ", " + layoutName + ": " + "Re-positioning is supported only for first 3 rows :(");
        }
    }

    /**
     * Sizes come from the Row tag, falling back to the keyboard's current defaults. The mode is
     * later ORed into each key's flags, and a non-zero layoutId makes the constructor skip the
     * row.
     */
    public static final class Row {

        public int mode;
        public int layoutId;
        public KeyboardLayout keyboard;
        public ArrayList<Key> keys = new ArrayList<>();
        public int keyHeight;
        public int verticalGap;
        public int keyWidth;
        public int horizontalGap;

        public Row(Resources res, KeyboardLayout parent, XmlResourceParser parser) {

            this.keyboard = parent;
            TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), StyleableAttrs.keyboardAttrs);
            keyWidth = readDimension(a, 0, this.keyboard.displayWidth, parent.keyWidth);
            keyHeight = readDimension(a, 1, this.keyboard.displayHeight, parent.keyHeight);
            horizontalGap = readDimension(a, 2, this.keyboard.displayWidth, parent.horizontalGap);
            verticalGap = readDimension(a, 3, this.keyboard.displayHeight, parent.verticalGap);

            a.recycle();

            a = res.obtainAttributes(Xml.asAttributeSet(parser), StyleableAttrs.rowAttrs);
            this.mode = a.getInt(0, 0);
            this.layoutId = a.getResourceId(1, 0);

            a.recycle();
        }
    }

    public static final class Key {
        /**
         * Drawable state sets for the combinations of pressed, checkable and checked.
         */
        public static final int[] KEY_STATE_NORMAL_ON = {
                android.R.attr.state_checkable,
                android.R.attr.state_checked
        };

        public static final int[] KEY_STATE_PRESSED_ON = {
                android.R.attr.state_pressed,
                android.R.attr.state_checkable,
                android.R.attr.state_checked
        };

        public static final int[] KEY_STATE_NORMAL_OFF = {
                android.R.attr.state_checkable
        };

        public static final int[] KEY_STATE_PRESSED_OFF = {
                android.R.attr.state_pressed,
                android.R.attr.state_checkable
        };

        public static final int[] KEY_STATE_NORMAL = {};

        public static final int[] KEY_STATE_PRESSED = {
                android.R.attr.state_pressed
        };
        public int[] codes;
        public CharSequence text;
        public CharSequence label;
        public Drawable icon;
        public Drawable previewIcon;
        public boolean repeatable;
        public int width;
        public int height;
        public int gap;
        public int flags;
        public int x;
        public int y;
        public boolean modifier;
        public int popupResId;
        public boolean sticky;
        /**
         * Set on sticky shift keys by setShifted.
         */
        public boolean shiftedState;
        public char baseChar;
        public KeyboardLayout keyboard;

        /**
         * Sizes start from the row and are overridden by the Key tag's own attributes; flags
         * combine the key's own flags with the row mode.
         */
        public Key(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
            this.keyboard = parent.keyboard;
            this.height = parent.keyHeight;
            this.width = parent.keyWidth;
            this.gap = parent.horizontalGap;
            this.flags = parent.mode;

            this.x = x;
            this.y = y;
            TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), StyleableAttrs.keyboardAttrs);
            this.width = readDimension(a, 0, this.keyboard.displayWidth, parent.keyWidth);
            this.height = readDimension(a, 1, this.keyboard.displayHeight, parent.keyHeight);
            this.gap = readDimension(a, 2, this.keyboard.displayWidth, parent.horizontalGap);
            a.recycle();
            a = res.obtainAttributes(Xml.asAttributeSet(parser), StyleableAttrs.keyAttrs);
            this.x += this.gap;
            TypedValue codesValue = new TypedValue();
            a.getValue(0, codesValue);
            // Any other type of value leaves codes null until the fallback below.
            if (codesValue.type == TypedValue.TYPE_INT_DEC || codesValue.type == TypedValue.TYPE_INT_HEX) {
                this.codes = new int[] {
                        codesValue.data
                };
            } else if (codesValue.type == TypedValue.TYPE_STRING) {
                // Comma-separated list of key codes
                String codesString = codesValue.string.toString();
                // One slot per comma-separated token, so a three-code list gives 3 slots; an empty
                // string gives an empty array.
                int count = 0;
                if (codesString.length() > 0) {
                    count = 1;
                    int lastIndexOf = 0;
                    while (true) {
                        lastIndexOf = codesString.indexOf(",", lastIndexOf + 1);
                        if (lastIndexOf <= 0) {
                            break;
                        }
                        ++count;
                    }
                }
                int[] codesArray = new int[count];
                StringTokenizer stringTokenizer = new StringTokenizer(codesString, ",");
                int index = 0;
                while (stringTokenizer.hasMoreTokens()) {
                    // A token that is not an integer is logged and leaves its slot at 0, keeping
                    // later codes in their positions.
                    try {
                        codesArray[index] = Integer.parseInt(stringTokenizer.nextToken());
                    } catch (NumberFormatException e) {
                        Object[] logArgs = {codesString};
                        for (timber.log.Timber.Tree logger : timber.log.Timber.forest()) {
                            logger.d("%s", logArgs);
                        }
                    }
                    index++;
                }
                this.codes = codesArray;
            } else if (codesValue.type == TypedValue.TYPE_FLOAT) {
                // Float values are truncated toward zero to a single code.
                this.codes = new int[] {
                        (int) codesValue.getFloat()
                };
            }
            this.icon = a.getDrawable(7);
            if (this.icon != null) {
                this.icon.setBounds(0, 0, this.icon.getIntrinsicWidth(), this.icon.getIntrinsicHeight());
            }

            a.getText(2);

            this.popupResId = a.getResourceId(1, 0);
            this.repeatable = a.getBoolean(6, false);
            this.modifier = a.getBoolean(4, false);
            this.sticky = a.getBoolean(5, false);

            /* loading the flags */
            int keyFlags = a.getInt(3, 0);
            keyFlags |= parent.mode;
            this.flags = keyFlags;

            this.previewIcon = a.getDrawable(10);

            if (this.previewIcon != null) {
                this.previewIcon.setBounds(0, 0, previewIcon.getIntrinsicWidth(), this.previewIcon.getIntrinsicHeight());
            }

            this.label = a.getText(9);

            this.text = a.getText(8);

            CharSequence text2 = a.getText(12);
            if (text2 != null) {
                // baseChar must be exactly one character. Otherwise the exception ends parsing of
                // the whole layout through the layout constructor's catch.
                if (text2.length() != 1) {
                    throw new IllegalArgumentException(
                            "Wrong use of baseChar attribute, it should have exactly 1 char");
                }
                this.baseChar = text2.charAt(0);
            }

            // With no usable code attribute, the label's first character becomes the code, or
            // -1000 when there is no label, so codes is never null after construction.
            if (this.codes == null) {
                if (!TextUtils.isEmpty(this.label)) {
                    this.codes = new int[] {
                            this.label.charAt(0)
                    };
                } else {
                    this.codes = new int[] {
                            -1000
                    };
                }
            }
            a.recycle();
        }

        /**
         * Squared distance from the key's centre to the point, in the same units as
         * proximityThresholdSq. Integer halves truncate, so a 107 px wide key at x 0 has its
         * centre at 53.
         */
        public final int distanceSquaredTo(int x0, int y0) {

            int xa = x + width / 2 - x0;
            int ya = y + height / 2 - y0;
            return xa * xa + ya * ya;
        }
    }

    /**
     * Pushes the state to every filled sticky slot on each call, but returns true only when the
     * keyboard's own shifted flag actually changes.
     */
    public final boolean setShifted(boolean shiftState) {
        for (Key sticky : stickyKeys) {
            if (sticky != null) {
                sticky.shiftedState = shiftState;
            }
        }
        if (shifted != shiftState) {
            shifted = shiftState;
            return true;
        }

        return false;
    }
}
