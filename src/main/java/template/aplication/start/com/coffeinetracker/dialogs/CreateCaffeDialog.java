/*
 * Collects a custom drink's name, cup type, volume and caffeine, validates them, and builds a
 * Coffee in the public coffee field before dismissing. onCreate binds the views, switches the
 * volume label to fluid ounces when the oz preference is set, and loads the cup types through
 * AsyncHelper, from the caffeDao types query into a horizontal CupsAdapter list. Both action
 * buttons run the same validation and Coffee construction. The consume button also logs an event
 * and adds the single serving's caffeine to the Pref running total, while the ok button only
 * dismisses. A caller reads coffee after dismissal, and it remains null if no valid submission
 * happened.
 */
package template.aplication.start.com.coffeinetracker.dialogs;

import ads.events.FA;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import template.aplication.start.com.coffeinetracker.R;
import template.aplication.start.com.coffeinetracker.adapters.CupsAdapter;
import template.aplication.start.com.coffeinetracker.db.AppDatabase;
import template.aplication.start.com.coffeinetracker.helpers.Pref;
import template.aplication.start.com.coffeinetracker.helpers.ResourcesHelper;
import template.aplication.start.com.coffeinetracker.models.Coffee;
import template.aplication.start.com.coffeinetracker.utils.async.AsyncHelper;
import template.aplication.start.com.coffeinetracker.utils.async.IOnAsyncTaskListener;

public class CreateCaffeDialog extends NativeDialog implements View.OnClickListener {

    private ImageView bgdImg;
    private ConstraintLayout root;
    private ImageView closeBtn;
    private TextView nameTxt;
    private EditText nameEditText;
    private TextView cupTypeTxt;
    private RecyclerView cupTypeList;
    private TextView weightTxt;
    private EditText weightEditText;
    private TextView caffeineTxt;
    private EditText caffeineEditText;
    private Button consumeBtn;
    private Button okBtn;
    private TextView mg1;
    private TextView mg2;
    /**
     * Assigned only after isAllSelected passes. A failed validation leaves it at its earlier value
     * and keeps the dialog open.
     */
    public Coffee coffee;

    public CreateCaffeDialog(Context context) {
        super(context);
    }

    /**
     * Stays null until the async type load finishes; isAllSelected treats that as no type chosen.
     */
    CupsAdapter mAdapter;

    private void findViews() {
        root = findViewById(R.id.root);
        bgdImg = findViewById(R.id.bgdImg);
        closeBtn = findViewById(R.id.closeBtn);
        nameTxt = findViewById(R.id.nameTxt);
        nameEditText = findViewById(R.id.nameEditText);
        cupTypeTxt = findViewById(R.id.cupTypeTxt);
        nameTxt = findViewById(R.id.nameTxt);
        cupTypeList = findViewById(R.id.cupTypeList);
        weightTxt = findViewById(R.id.weightTxt);
        weightEditText = findViewById(R.id.weightEditText);
        caffeineTxt = findViewById(R.id.caffeineTxt);
        caffeineEditText = findViewById(R.id.caffeineEditText);
        consumeBtn = findViewById(R.id.consumeBtn);
        okBtn = findViewById(R.id.okBtn);
        mg1 = findViewById(R.id.mg1);
        mg2 = findViewById(R.id.mg2);
        nativeContainer = findViewById(R.id.nativeContainer);

        // closeBtn is wired separately in onCreate; only these two buttons reach onClick.
        consumeBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(final View view) {
//show warn
        if (isAllSelected()) {

            coffee = new Coffee();
            // The adapter's selected position is mapped to a type string, which ConsumeDialog
            // later turns into an "_icon" resource name.
            coffee.setType(getTypeBySelectedCup(mAdapter.currentSelected));
            coffee.setName(nameEditText.getText().toString());

            coffee.setCaffeine(Float.valueOf(caffeineEditText.getText().toString()));
            boolean showOz = Pref.getBooleanValue("showOzValue", false);

            if (!showOz) {
                // The typed volume is divided by the per-ounce factor and rounded to two places,
                // so 250 becomes 8.4535 and then 8.45. With the oz preference set, the input is
                // stored as typed.
                double neto = Double.valueOf(weightEditText.getText().toString()) / 29.57349967956543f;
                coffee.setNeto(round(neto, 2));
            } else {
                coffee.setNeto(Double.valueOf(weightEditText.getText().toString()));
            }

            if (view == consumeBtn) {
                // Only the consume path logs an event and adds caffeine; the serving count is
                // implicitly one, unlike the multiplier in ConsumeDialog.
                FA.log("consume", "click", coffee.getName());

                float fullCaffeine = coffee.getCaffeine();
                Pref.setFloatValue(Pref.getCaffeineKey(), Pref.getFloatValue(Pref.getCaffeineKey(), 0) + fullCaffeine);
                dismiss();
            } else if (view == okBtn) {
                dismiss();
            }
        }
    }

    /**
     * Scales by 10^places, rounds half up with Math.round and scales back, so 8.4535 with 2 places
     * gives 845.35, then 845, then 8.45. Values too large for a long saturate at Long.MAX_VALUE
     * before the division.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }


    /**
     * Gathers one message per empty field, or non-numeric weight or caffeine field, into one toast,
     * separated by newlines. Returns true only when all four are filled and both numbers parse.
     */
    private boolean isAllSelected() {
        // helper becomes "\n" once a message is added, so later messages are separated by newlines
        // and the toast never starts with one.
        StringBuffer buffer = new StringBuffer();

        String helper = "";
        if ("".equalsIgnoreCase(nameEditText.getText().toString())) {
            helper = "\n";
            buffer.append("").append(mContext.getString(R.string.no_name));
        }

        // Also reports a missing type when the async load has not created the adapter yet.
        if (mAdapter == null || mAdapter.currentSelected == -1) {
            buffer.append(helper).append(mContext.getString(R.string.no_type));
            helper = "\n";
        }
        if (!isNumber(weightEditText.getText().toString())) {
            buffer.append(helper).append(mContext.getString(R.string.no_weight));
            helper = "\n";
        }
        if (!isNumber(caffeineEditText.getText().toString())) {
            buffer.append(helper).append(mContext.getString(R.string.no_caffeine_level));
        }
        if (buffer.toString().isEmpty()) {
            return true;
        } else {
            Toast.makeText(mContext, buffer.toString(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Double.valueOf trims whitespace and accepts forms such as "1e3", "NaN" and "Infinity", while
     * an empty string fails.
     */
    private static boolean isNumber(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create);

        findViews();

        ResourcesHelper.getNamesForSufix("_icon");

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        boolean showOz = Pref.getBooleanValue("showOzValue", false);

        // Without the oz preference, mg1 keeps the text from the layout.
        if (showOz) {
            mg1.setText(" fl oz");
        }


        // onStart seeds an empty list, inProgress replaces it with the DAO result, and onFinish
        // copies it into an Object list for CupsAdapter.
        new AsyncHelper(new IOnAsyncTaskListener() {

            List<String> types;

            @Override
            public void onStart() {
                types = new ArrayList<>();
            }

            @Override
            public void inProgress() {
                types = AppDatabase.getInstance().caffeDao().getTypes();
            }

            @Override
            public void onFinish() {
                ArrayList<Object> objects = new ArrayList<>();
                objects.addAll(types);

                // The cast requires the dialog to be constructed with an Activity context.
                mAdapter = new CupsAdapter((Activity) mContext, objects, false);
                cupTypeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                cupTypeList.setAdapter(mAdapter);

            }
        });

        // Starts in the no-ad layout, with the card between the 20% and 80% guidelines.
        nativeDontShow();

    }

    @Override
    protected void nativeDontShow() {
        super.nativeDontShow();
        ConstraintSet set = new ConstraintSet();
        set.clone(root);
        set.setGuidelinePercent(R.id.guidelineTop, 0.2f);
        set.setGuidelinePercent(R.id.guidelineBottom, 0.8f);
        set.applyTo(root);
    }

    @Override
    protected void nativeShow() {
        super.nativeShow();
        // With an ad showing, the card moves up to 5%–65% whatever the screen width, unlike
        // ConsumeDialog.
        ConstraintSet set = new ConstraintSet();
        set.clone(root);
        set.setGuidelinePercent(R.id.guidelineTop, 0.05f);
        set.setGuidelinePercent(R.id.guidelineBottom, 0.65f);
        set.applyTo(root);
    }

    /**
     * Positions 0 and 4 map to "tea", 2 to "energy" and 3 to "shot". Every other value, including
     * 1 and an unselected -1, falls to "coffee".
     */
    private String getTypeBySelectedCup(int item) {
        switch (item) {
            case 0:
                return "tea";
            case 2:
                return "energy";
            case 3:
                return "shot";
            case 4:
                return "tea";
            default:
                return "coffee";
        }
    }
}
