package template.aplication.start.com.coffeinetracker.customComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import template.aplication.start.com.coffeinetracker.UIApplication;

/**
 * A TextView in the app's font; it keeps the default font where UIApplication could not load it.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (UIApplication.typeface != null) {
            setTypeface(UIApplication.typeface);
        }
    }
}
