package keyboardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import app.keyboard.KeyboardLayout;
import n0.StyleableAttrs;

/**
 * Draws the keys of a {@link KeyboardLayout} and reports touches on them to its
 * {@link OnKeyboardActionListener}. A key with text sends it through onText, any other key sends
 * its first code through onKey.
 */
public abstract class BaseKeyboardView extends View implements KeyboardRefresher {

    /** Receives the key events of the view. */
    public interface OnKeyboardActionListener {
        void onText(CharSequence text);

        /** Returns true when the code was consumed. */
        boolean onKey(int codes);

        void onPress(int primaryCode);

        void onRelease();

        void onSwipeLeft();

        void onSwipeRight();

        void onSwipeUp();

        void onSwipeDown();

        /** The finger moved onto another key while pressed. */
        void onMoveKey(int primaryCode);
    }

    private static final int REPEAT_START_DELAY = 400;
    private static final int REPEAT_INTERVAL = 50;

    private KeyboardLayout keyboard;
    private OnKeyboardActionListener onKeyboardActionListener;
    private Drawable keysBackground;
    private int keysTextColorInt;
    private final float keyTextScale;
    private final Paint labelPaint = new Paint();

    private KeyboardLayout.Key pressedKey;
    /** True once a long press or a repeat has used the current press. */
    private boolean pressConsumed;

    private final Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            KeyboardLayout.Key key = pressedKey;
            if (key != null && showKeyPopup(key)) {
                pressConsumed = true;
                pressedKey = null;
                invalidate();
            }
        }
    };

    private final Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            if (pressedKey != null) {
                pressConsumed = true;
                sendKey(pressedKey);
                postDelayed(this, REPEAT_INTERVAL);
            }
        }
    };

    public BaseKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.KEYBOARD_VIEW, 0, 0);
        keysBackground = a.getDrawable(2);
        keyTextScale = a.getDimension(3, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 18f, getResources().getDisplayMetrics()));
        keysTextColorInt = a.getColor(5, 0xFF000000);
        a.recycle();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public KeyboardLayout getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(KeyboardLayout keyboard) {
        cancelPress();
        onDismiss();
        this.keyboard = keyboard;
        requestLayout();
        invalidate();
    }

    public OnKeyboardActionListener getOnKeyboardActionListener() {
        return onKeyboardActionListener;
    }

    public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
        this.onKeyboardActionListener = listener;
    }

    public boolean isShifted() {
        return keyboard != null && keyboard.shifted;
    }

    /** Returns true when the shift state changed; the keys are then redrawn. */
    public boolean setShifted(boolean shifted) {
        if (keyboard != null && keyboard.setShifted(shifted)) {
            invalidate();
            return true;
        }
        return false;
    }

    public int getKeysTextColorInt() {
        return keysTextColorInt;
    }

    /** A null color keeps the current one. */
    public void setKeysTextColor(@Nullable Integer colorInt) {
        if (colorInt != null) {
            keysTextColorInt = colorInt;
            invalidate();
        }
    }

    public void setKeysBackground(@Nullable Drawable background) {
        keysBackground = background;
        invalidate();
    }

    /** Text size of the key labels in pixels. */
    public float getKeyTextScale() {
        return keyTextScale;
    }

    @Override
    public void refresh() {
        invalidate();
    }

    /** Long press on a key; returns true when it used the press. */
    protected abstract boolean showKeyPopup(KeyboardLayout.Key popupKey);

    /** A key was pressed or the finger moved onto it. */
    protected abstract void previewKey(KeyboardLayout.Key key);

    /** A key was released after being sent. */
    protected abstract void onKeyPress(KeyboardLayout.Key key);

    /** The view stops showing key feedback, e.g. when detached or given another keyboard. */
    protected abstract void onDismiss();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (keyboard == null) {
            setMeasuredDimension(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
            return;
        }
        int width = keyboard.maxRowWidth + getPaddingLeft() + getPaddingRight();
        int available = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available < width) {
            width = available;
        }
        setMeasuredDimension(width, keyboard.totalHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (keyboard == null) {
            return;
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        labelPaint.setColor(keysTextColorInt);
        labelPaint.setTextSize(keyTextScale);
        for (KeyboardLayout.Key key : keyboard.keys) {
            if (keysBackground != null) {
                keysBackground.setState(drawableState(key));
                keysBackground.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                keysBackground.draw(canvas);
            }
            if (key.icon != null) {
                canvas.save();
                canvas.translate(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2f,
                        key.y + (key.height - key.icon.getIntrinsicHeight()) / 2f);
                key.icon.draw(canvas);
                canvas.restore();
            } else if (key.label != null) {
                String label = key.label.toString();
                canvas.drawText(label, key.x + key.width / 2f,
                        key.y + (key.height - labelPaint.ascent() - labelPaint.descent()) / 2f, labelPaint);
            }
        }
        canvas.restore();
    }

    private int[] drawableState(KeyboardLayout.Key key) {
        boolean pressed = key == pressedKey;
        if (key.sticky) {
            if (key.shiftedState) {
                return pressed ? KeyboardLayout.Key.KEY_STATE_PRESSED_ON : KeyboardLayout.Key.KEY_STATE_NORMAL_ON;
            }
            return pressed ? KeyboardLayout.Key.KEY_STATE_PRESSED_OFF : KeyboardLayout.Key.KEY_STATE_NORMAL_OFF;
        }
        return pressed ? KeyboardLayout.Key.KEY_STATE_PRESSED : KeyboardLayout.Key.KEY_STATE_NORMAL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        if (keyboard == null) {
            return false;
        }
        int x = (int) me.getX() - getPaddingLeft();
        int y = (int) me.getY() - getPaddingTop();
        switch (me.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                cancelPress();
                KeyboardLayout.Key key = keyAt(x, y);
                if (key != null) {
                    press(key);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (pressedKey == null || pressConsumed) {
                    return true;
                }
                KeyboardLayout.Key key = keyAt(x, y);
                if (key != null && key != pressedKey) {
                    removeCallbacks(longPressTask);
                    removeCallbacks(repeatTask);
                    pressedKey = key;
                    if (onKeyboardActionListener != null) {
                        onKeyboardActionListener.onMoveKey(key.codes[0]);
                    }
                    previewKey(key);
                    scheduleKeyTasks(key);
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                KeyboardLayout.Key key = pressedKey;
                boolean consumed = pressConsumed;
                cancelPress();
                if (key != null) {
                    if (!consumed) {
                        sendKey(key);
                    }
                    if (onKeyboardActionListener != null) {
                        onKeyboardActionListener.onRelease();
                    }
                    onKeyPress(key);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                cancelPress();
                onDismiss();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelPress();
        onDismiss();
        super.onDetachedFromWindow();
    }

    private void press(KeyboardLayout.Key key) {
        pressedKey = key;
        pressConsumed = false;
        if (onKeyboardActionListener != null) {
            onKeyboardActionListener.onPress(key.codes[0]);
        }
        previewKey(key);
        if (key.repeatable) {
            pressConsumed = true;
            sendKey(key);
        }
        scheduleKeyTasks(key);
        invalidate();
    }

    private void scheduleKeyTasks(KeyboardLayout.Key key) {
        if (key.repeatable) {
            postDelayed(repeatTask, REPEAT_START_DELAY);
        } else {
            postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
        }
    }

    private void cancelPress() {
        removeCallbacks(longPressTask);
        removeCallbacks(repeatTask);
        if (pressedKey != null) {
            pressedKey = null;
            invalidate();
        }
        pressConsumed = false;
    }

    private void sendKey(KeyboardLayout.Key key) {
        if (onKeyboardActionListener == null) {
            return;
        }
        if (key.text != null) {
            onKeyboardActionListener.onText(key.text);
        } else {
            onKeyboardActionListener.onKey(key.codes[0]);
        }
    }

    /** The key under the point, else the nearest one within the proximity threshold. */
    @Nullable
    private KeyboardLayout.Key keyAt(int x, int y) {
        KeyboardLayout.Key nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (KeyboardLayout.Key key : keyboard.keys) {
            if (x >= key.x && x < key.x + key.width && y >= key.y && y < key.y + key.height) {
                return key;
            }
            int distance = key.distanceSquaredTo(x, y);
            if (keyboard.proximityCorrectionEnabled && distance < keyboard.proximityThresholdSq
                    && distance < nearestDistance) {
                nearest = key;
                nearestDistance = distance;
            }
        }
        return nearest;
    }
}
