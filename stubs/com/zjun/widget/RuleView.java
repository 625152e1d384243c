// Stand-in for zjun's RuleView (the library is not served here): a small working horizontal ruler.
// The user drags it; the value under the centre indicator snaps to perValue steps within [min, max]
// and each change is reported to the OnValueChangedListener.
package com.zjun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RuleView extends View {

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Pixels between two neighbouring steps. */
    private final float gap;
    private final int defaultHeight;

    private float min = 0;
    private float max = 100;
    private float perValue = 1;
    private int perCount = 10;
    /** Pixels the ruler is scrolled from min; the value at the centre is min + offset / gap * perValue. */
    private float offset;
    private int currentStep;
    private float lastX;
    private OnValueChangedListener listener;

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 8 * density;
        defaultHeight = (int) (64 * density);
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        indicatorPaint.setColor(Color.rgb(0x8d, 0x5b, 0x3e));
        indicatorPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the range, the current value, the size of one step and the number of steps between long ticks. */
    public void setValue(float min, float max, float value, float perValue, int perCount) {
        this.min = min;
        this.max = Math.max(min, max);
        this.perValue = perValue > 0 ? perValue : 1;
        this.perCount = Math.max(1, perCount);
        currentStep = Math.max(0, Math.min(maxStep(), Math.round((value - min) / this.perValue)));
        offset = currentStep * gap;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    private int maxStep() {
        return Math.round((max - min) / perValue);
    }

    private float valueOf(int step) {
        return min + step * perValue;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        int height = getHeight();
        int first = Math.max(0, (int) Math.floor((offset - centerX) / gap));
        int last = Math.min(maxStep(), (int) Math.ceil((offset + centerX) / gap));
        for (int step = first; step <= last; step++) {
            float x = centerX + step * gap - offset;
            boolean longTick = step % perCount == 0;
            float length = height * (longTick ? 0.45f : 0.25f);
            canvas.drawLine(x, 0, x, length, tickPaint);
            if (longTick) {
                canvas.drawText(format(valueOf(step)), x, length + textPaint.getTextSize(), textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, indicatorPaint);
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging to the left brings larger values under the indicator.
                offset = Math.max(0, Math.min(maxStep() * gap, offset + lastX - event.getX()));
                lastX = event.getX();
                moveTo(Math.round(offset / gap));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settle exactly on the nearest step.
                moveTo(Math.round(offset / gap));
                offset = currentStep * gap;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(int step) {
        if (step != currentStep) {
            currentStep = step;
            if (listener != null) {
                listener.onValueChanged(valueOf(step));
            }
        }
    }
}
