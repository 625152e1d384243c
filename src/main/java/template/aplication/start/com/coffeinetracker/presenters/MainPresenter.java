/*
 * Holds the main screen's state between the activity, the database and the list adapter. loadList
 * must run before anything reaches showList, since showList writes to the adapter that loadList
 * creates. Drinks are read through AsyncHelper, where inProgress does the database work and
 * onFinish uses its result. The whole list is kept in allCaffes, and each search edit re-filters
 * that copy without touching the database. Saving a drink writes it the same way, then reloads the
 * list and refreshes today's progress when it finishes. Two bitmap helpers capture the window and
 * box-blur it.
 */
package template.aplication.start.com.coffeinetracker.presenters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import template.aplication.start.com.coffeinetracker.MainActivity;
import template.aplication.start.com.coffeinetracker.adapters.AdapterWithNative;
import template.aplication.start.com.coffeinetracker.db.AppDatabase;
import template.aplication.start.com.coffeinetracker.models.Coffee;
import template.aplication.start.com.coffeinetracker.utils.Constants;
import template.aplication.start.com.coffeinetracker.utils.async.AsyncHelper;
import template.aplication.start.com.coffeinetracker.utils.async.IOnAsyncTaskListener;

/**
 * The main screen's data: the drink list from the database, narrowed by the search text, and
 * today's progress.
 */
public class MainPresenter {

    private final MainActivity mActivity;
    private AdapterWithNative mAdapter;
    /**
     * The full unfiltered list from the last load. It starts empty, so a search before the first
     * load shows nothing.
     */
    private List<Coffee> allCaffes = new ArrayList<>();
    /**
     * Trimmed, lower-cased search text. Empty matches every drink that has a name, since
     * contains("") is true.
     */
    private String filter = "";

    public MainPresenter(MainActivity activity) {
        mActivity = activity;
    }

    public TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lower-cased with the same default locale that showList applies to the names, so
                // matching ignores case. For example, "  Latte " becomes "latte".
                filter = s.toString().trim().toLowerCase(Locale.getDefault());
                showList();
            }
        };
    }

    public void loadList(RecyclerView list) {
        mAdapter = new AdapterWithNative(mActivity, mActivity);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(mAdapter);
    }

    public void loadAllCaffes() {
        new AsyncHelper(new IOnAsyncTaskListener() {
            // Filled in inProgress and read in onFinish, so the result passes between the two
            // callbacks and allCaffes is only replaced once loading is done.
            List<Coffee> loaded;

            @Override
            public void onStart() {
            }

            @Override
            public void inProgress() {
                loaded = AppDatabase.getInstance().caffeDao().getAll();
            }

            @Override
            public void onFinish() {
                // The list is replaced whole, then the current filter is applied to it.
                allCaffes = loaded;
                showList();
            }
        });
    }

    private void showList() {
        ArrayList<Coffee> shown = new ArrayList<>();
        for (Coffee coffee : allCaffes) {
            // Drinks with a null name are skipped, even when the filter is empty.
            if (coffee.getName() != null && coffee.getName().toLowerCase(Locale.getDefault()).contains(filter)) {
                shown.add(coffee);
            }
        }
        // Needs loadList to have run first, since mAdapter is only set there.
        mAdapter.setData(shown);
    }

    /**
     * Saves a drink made in the create dialog; its Consume button may have raised today's total.
     */
    public void addNewCaffe(final Coffee coffee) {
        saveAndReload(coffee, true);
    }

    /**
     * Marks a consumed drink as the latest and shows today's new total.
     */
    public void updateCaffe(Coffee coffee) {
        // The time is stamped before the save, so the stored row carries the moment of
        // consumption.
        coffee.setLastConsumed(new Date());
        saveAndReload(coffee, false);
    }

    private void saveAndReload(final Coffee coffee, final boolean isNew) {
        new AsyncHelper(new IOnAsyncTaskListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void inProgress() {
                // isNew picks insert for a drink from the create dialog and update for one already
                // stored.
                if (isNew) {
                    AppDatabase.getInstance().caffeDao().insert(coffee);
                } else {
                    AppDatabase.getInstance().caffeDao().update(coffee);
                }
            }

            @Override
            public void onFinish() {
                // Reload and progress refresh run in onFinish, after the insert or update in
                // inProgress, so the reload reads the saved row.
                loadAllCaffes();
                updateCurrentPercents();
            }
        });
    }

    public void updateCurrentPercents() {
        // The progress value comes from Constants; the activity only displays it.
        mActivity.updateProgress(Constants.getCurrentProgress(mActivity));
    }

    /**
     * The screen as it is drawn now, or null before it has been laid out.
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions, so null is returned instead.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A box blur of the given radius: each pixel becomes the mean of its neighbours, first along
     * the rows, then along the columns.
     */
    public Bitmap fastblur(Bitmap sentBitmap, int radius) {
        // Works on a mutable copy, so the caller's bitmap is left as is. A null config falls back
        // to ARGB_8888.
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig() != null ? sentBitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns the copy unblurred.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Row pass: h lines of w pixels, with pixels one apart and lines w apart, read from pix
        // and written into tmp.
        blurPass(pix, tmp, w, h, radius, 1, w);
        // Column pass: w lines of h pixels, with pixels w apart and lines one apart. It reads tmp
        // and writes back into pix, so the two passes need only two arrays.
        blurPass(tmp, pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each line of `length` pixels (step apart) over a window of 2 * radius + 1;
     * `lines` lines start lineStep apart.
     */
    private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line ends, so n varies. With radius 2, the first
                // pixel of a line averages k = 0..2 (three pixels), while a middle pixel averages
                // five.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha within 0..255. A signed shift would make it
                    // negative for alpha above 127.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division truncates: for example, reds 10, 20 and 25 give 55 / 3 = 18.
                // Each mean stays within 0..255, so the channels never spill into each other.
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
