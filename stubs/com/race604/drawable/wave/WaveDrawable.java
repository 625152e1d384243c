// Stand-in for race604's WaveDrawable (the library is not served here): a small working drawable
// that draws the given drawable filled from the bottom up to its level (0..10000), with a sine-wave
// edge of setWaveAmplitude pixels. When indeterminate the fill rises over and over, ignoring level.
package com.race604.drawable.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class WaveDrawable extends Drawable implements Runnable {

    private static final int MAX_LEVEL = 10000;
    private static final long FRAME_MS = 16;
    private static final int INDETERMINATE_STEP = 50;

    private final Drawable drawable;
    private final Path wavePath = new Path();
    private int waveAmplitude;
    private boolean indeterminate;
    private int indeterminateLevel;

    @SuppressWarnings("deprecation")
    public WaveDrawable(Context context, int drawableResId) {
        drawable = context.getResources().getDrawable(drawableResId);
    }

    public void setWaveAmplitude(int amplitude) {
        waveAmplitude = Math.max(0, amplitude);
        invalidateSelf();
    }

    public void setIndeterminate(boolean indeterminate) {
        if (this.indeterminate == indeterminate) {
            return;
        }
        this.indeterminate = indeterminate;
        unscheduleSelf(this);
        if (indeterminate) {
            indeterminateLevel = 0;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
        invalidateSelf();
    }

    /** One frame of the indeterminate animation. */
    @Override
    public void run() {
        if (indeterminate) {
            indeterminateLevel = (indeterminateLevel + INDETERMINATE_STEP) % MAX_LEVEL;
            invalidateSelf();
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int level = indeterminate ? indeterminateLevel : getLevel();
        if (level <= 0) {
            return;
        }
        Rect b = getBounds();
        float top = b.bottom - b.height() * Math.min(level, MAX_LEVEL) / (float) MAX_LEVEL;
        canvas.save();
        if (waveAmplitude > 0 && level < MAX_LEVEL && b.width() > 0) {
            // One full sine period across the width, its middle line at the fill height.
            wavePath.reset();
            wavePath.moveTo(b.left, b.bottom);
            for (int x = b.left; x < b.right; x += 4) {
                // Unlike the library, whose wave edge scrolls sideways over time, this edge stays
                // still: one fixed sine period across the width, with no wave length or speed
                // setting.
                wavePath.lineTo(x, top + waveAmplitude * (float) Math.sin(2 * Math.PI * (x - b.left) / b.width()));
            }
            wavePath.lineTo(b.right, top);
            wavePath.lineTo(b.right, b.bottom);
            wavePath.close();
            canvas.clipPath(wavePath);
        } else {
            canvas.clipRect(b.left, top, b.right, b.bottom);
        }
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        unscheduleSelf(this);
        if (visible && indeterminate) {
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
        return changed;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
