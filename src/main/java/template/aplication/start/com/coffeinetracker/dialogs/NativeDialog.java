/*
 * Base dialog built with the Dialog style, holding the context and a nativeContainer that
 * subclasses assign in their findViews. On the first window focus change, it calls showNextNative
 * once; nativeShow and nativeDontShow are hooks that subclasses override to move their layout
 * guidelines.
 */
package template.aplication.start.com.coffeinetracker.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import template.aplication.start.com.coffeinetracker.R;

public class NativeDialog extends Dialog {
    protected RelativeLayout nativeContainer;
    protected ArrayList<Integer> listOfRealPositions = new ArrayList<>();
    protected ArrayList<Integer> nativePositions = new ArrayList<>();
    protected ArrayList<Object> mData = new ArrayList<>();
    boolean firstInit = true;
    Context mContext;

    public NativeDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // firstInit makes this run only once, on the first focus change after the window appears,
        // not on later ones.
        if (firstInit) {
            firstInit = false;
            showNextNative("");
        }
    }

    private void showNextNative(String type) {

    }

    /**
     * Guarded because nativeContainer stays null until a subclass binds it after setContentView.
     */
    private void removeNativeAd() {
        if (nativeContainer != null) {
            nativeContainer.removeAllViews();
        }
    }



    protected void nativeShow() {
    }

    protected void nativeDontShow() {
    }
}
