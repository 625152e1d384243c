/*
 * Shows one Coffee serving with a cup counter, keeps the displayed volume and caffeine totals in
 * step with the count, and on confirm adds the caffeine to a running float kept in Pref under
 * Pref.getCaffeineKey(). onCreate inflates dialog_consume, binds views through findViews, sets
 * fonts, the name and a tinted icon, then runs refreshTotal once and applies the no-ad guideline
 * layout. The plus and minus buttons change currentCups and call refreshTotal again. The consume
 * button writes the total and sets the public consume flag before dismissing, so a caller can tell
 * a confirm from a close.
 */
package template.aplication.start.com.coffeinetracker.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.Glide;

import me.grantland.widget.AutofitTextView;

import template.aplication.start.com.coffeinetracker.R;
import template.aplication.start.com.coffeinetracker.UIApplication;
import template.aplication.start.com.coffeinetracker.helpers.Pref;
import template.aplication.start.com.coffeinetracker.helpers.ResourcesHelper;
import template.aplication.start.com.coffeinetracker.models.Coffee;

/**
 * Inherits nativeContainer and the nativeShow/nativeDontShow layout hooks from NativeDialog, and
 * acts as the shared click listener for the minus, plus and consume buttons.
 */
public class ConsumeDialog extends NativeDialog implements View.OnClickListener {

    /**
     * Set only by the constructor; refreshTotal, onClick and the icon lookup in onCreate all
     * dereference it, so it must be non-null.
     */
    private Coffee currentCoffee;

    /**
     * Runs after setContentView in onCreate so the ids resolve inside dialog_consume; calling it
     * earlier would leave the fields null.
     */
    private void findViews() {
        root = findViewById(R.id.root);
        closeBtn = findViewById(R.id.closeBtn);
        guidelineLeft = findViewById(R.id.guidelineLeft);
        guidelineRight = findViewById(R.id.guidelineRight);
        guidelineTop = findViewById(R.id.guidelineTop);
        guidelineBottom = findViewById(R.id.guidelineBottom);
        bgdImg = findViewById(R.id.bgdImg);
        beans = findViewById(R.id.beans);
        cofeeCupImage = findViewById(R.id.cofeeCupImage);
        nameTxt = findViewById(R.id.nameTxt);
        howManyText = findViewById(R.id.howManyText);
        pickerBgd = findViewById(R.id.pickerBgd);
        howManyPicker = findViewById(R.id.howManyPicker);
        minus = findViewById(R.id.minus);
        numberTxt = findViewById(R.id.numberTxt);
        plus = findViewById(R.id.plus);
        totalLabelText = findViewById(R.id.totalLabelText);
        netoResultTxt = findViewById(R.id.netoResultTxt);
        caffeineResultTxt = findViewById(R.id.caffeineResultTxt);
        guideline3 = findViewById(R.id.guideline3);
        consumeBtn = findViewById(R.id.consumeBtn);
        nativeContainer = findViewById(R.id.nativeContainer);

        // All three buttons share this dialog's onClick, which tells them apart by comparing view
        // references.
        minus.setOnClickListener(this);
        plus.setOnClickListener(this);
        consumeBtn.setOnClickListener(this);
    }

    public ConsumeDialog(Context context, Coffee currentCoffee) {
        super(context);
        this.currentCoffee = currentCoffee;

    }

    private void refreshTotal() {
        // Both totals scale linearly with the count, for example 95 caffeine per cup at 3 cups
        // gives 285.
        float fullCaffeine = (float) currentCoffee.getCaffeine() * currentCups;
        float totalNeto = (float) (currentCoffee.getNeto() * currentCups);

        //format volume
        StringBuffer buffer = new StringBuffer();

        boolean showOz = Pref.getBooleanValue("showOzValue", false);

        // The stored neto is in the unit CreateCaffeDialog labels " fl oz"; without the oz
        // preference it is multiplied by 29.5735 and truncated, so 8 per cup at 2 cups gives 16,
        // then 473.176, shown as 473.
        if (!showOz) {
            buffer.append((int) (29.5735f * totalNeto)).append(" ").append(mContext.getString(R.string.unit_3));
        } else {
            buffer.append(totalNeto).append(" ").append(mContext.getString(R.string.unit_2));
        }

        netoResultTxt.setText(buffer);

        numberTxt.setText(String.valueOf(currentCups));

        String caffeAsStr = " " + mContext.getString(R.string.unit_1);

        try {
            // The float is truncated to an int for display, so 95.5 at 3 cups (286.5) shows as
            // 286.
            caffeineResultTxt.setText(new StringBuffer().append((int) fullCaffeine).append(caffeAsStr));
        } catch (Exception e) {
            caffeineResultTxt.setText(new StringBuffer().append(fullCaffeine).append(caffeAsStr));
        }
    }

    /**
     * Starts at one serving. Minus never takes it below 1, and plus has no upper limit.
     */
    int currentCups = 1;

    @Override
    public void onClick(View view) {
        if (view == minus) {
            // Clamped at 1, so pressing minus at one cup leaves the count at 1 and only redraws.
            currentCups = Math.max(1, currentCups - 1);
            refreshTotal();
        } else if (view == plus) {
            currentCups = currentCups + 1;
            refreshTotal();
        } else if (view == consumeBtn) {
            // Recomputes the same product refreshTotal shows and adds it to the stored running
            // total, which starts from 0 when no value exists yet.
            float fullCaffeine = (float) currentCoffee.getCaffeine() * currentCups;
            Pref.setFloatValue(Pref.getCaffeineKey(), Pref.getFloatValue(Pref.getCaffeineKey(), 0) + fullCaffeine);
            // Set before dismiss so that a dismiss listener already sees the confirmed state.
            consume = true;
            dismiss();
        }
    }


    private ImageView bgdImg;
    private ImageView beans;
    private ImageView cofeeCupImage;
    private AutofitTextView nameTxt;
    private AutofitTextView howManyText;
    private ImageView pickerBgd;
    private LinearLayout howManyPicker;
    private Button minus;
    private TextView numberTxt;
    private Button plus;
    private AutofitTextView totalLabelText;
    private TextView netoResultTxt;
    private TextView caffeineResultTxt;
    private Guideline guideline3;
    private Button consumeBtn;
    private Guideline guidelineLeft;
    private Guideline guidelineRight;
    private Guideline guidelineTop;
    private Guideline guidelineBottom;
    private ConstraintLayout root;
    private ImageView closeBtn;
    /**
     * Stays false when the dialog is closed through closeBtn; only the consume button sets it.
     */
    public boolean consume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_consume);

        findViews();

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        nameTxt.setTypeface(UIApplication.typefaceBold);
        howManyText.setTypeface(UIApplication.typefaceBold);
        netoResultTxt.setTypeface(UIApplication.typefaceBold);
        caffeineResultTxt.setTypeface(UIApplication.typefaceBold);
        totalLabelText.setTypeface(UIApplication.typefaceBold);

        // Only the name is guarded here; the type lookup below still dereferences currentCoffee.
        if (currentCoffee != null) {
            if (currentCoffee.getName() != null) {
                nameTxt.setText(currentCoffee.getName());
            }
        }

        cofeeCupImage.setColorFilter(mContext.getResources().getColor(R.color.color_brown_2));

        // Loads the drawable named after the coffee type plus "_icon", so each type string
        // produced by CreateCaffeDialog needs a matching resource.
        Glide.with(mContext)
                .load(Integer.valueOf(ResourcesHelper.getRes(currentCoffee.getType() + "_icon", mContext)))
                .into(cofeeCupImage);

        // Fills the totals and the counter for the initial single cup before the dialog is first
        // drawn.
        refreshTotal();

        // Starts in the no-ad layout; nativeShow would move the card up to make room below it.
        nativeDontShow();
    }

    @Override
    protected void nativeShow() {
        super.nativeShow();
        // The ConstraintSet is cloned from root so that only the two guideline percentages change
        // and all other constraints stay as laid out.
        ConstraintSet set = new ConstraintSet();
        set.clone(root);
        set.setGuidelinePercent(R.id.guidelineTop, 0.05f);
        // A narrower UIApplication.WIDTH (below 500) gets a taller card, with the bottom guideline
        // at 75% instead of 65%.
        if (UIApplication.WIDTH < 500) {
            set.setGuidelinePercent(R.id.guidelineBottom, 0.75f);
        } else {
            set.setGuidelinePercent(R.id.guidelineBottom, 0.65f);
        }
        set.applyTo(root);
    }

    @Override
    protected void nativeDontShow() {
        super.nativeDontShow();
        ConstraintSet set = new ConstraintSet();
        set.clone(root);
        // Without an ad the card sits lower and is shorter: the top is at 25%, and the bottom is
        // at 85% or 75% depending on width.
        set.setGuidelinePercent(R.id.guidelineTop, 0.25f);
        if (UIApplication.WIDTH < 500) {
            set.setGuidelinePercent(R.id.guidelineBottom, 0.85f);
        } else {
            set.setGuidelinePercent(R.id.guidelineBottom, 0.75f);
        }
        set.applyTo(root);
    }
}
