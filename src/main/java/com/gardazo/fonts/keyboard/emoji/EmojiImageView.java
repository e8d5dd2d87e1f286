package com.gardazo.fonts.keyboard.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.vanniktech.emoji.emoji.Emoji;

import app.ui.ClickListener;

import emojicallbacks.EmojiClickCallback;

/**
 * One emoji of the panel; a tap hands the shown emoji to clickCallback.
 */
public final class EmojiImageView extends AppCompatImageView {
    public Emoji emoji;
    public EmojiClickCallback clickCallback;

    public EmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickListener(this, 6));
    }
}
