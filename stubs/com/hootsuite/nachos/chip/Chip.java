// Stand-in for the nachos library's (com.hootsuite.nachos) Chip, written from the app's calls:
// one chip of a NachoTextView, a span over the chip's text drawn as a rounded label.
package com.hootsuite.nachos.chip;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class Chip extends ReplacementSpan {
    private static final int PADDING = 16;
    private final CharSequence text;

    public Chip(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end)) + 2 * PADDING;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * PADDING;
        paint.setColor(0xFFE0E0E0);
        canvas.drawRoundRect(new RectF(x + 2, top + 2, x + width - 2, bottom - 2), 24, 24, paint);
        paint.setColor(color);
        canvas.drawText(text, start, end, x + PADDING, y, paint);
    }
}
