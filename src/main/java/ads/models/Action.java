/*
 * Holds one ad action's settings (ad ids, show percents, order rule, cover type, disable flag) and
 * decides on each call to canShowAd whether an ad may be shown. The click rule reads a counter
 * that callers advance through incrementCounter. The percent rule draws a fresh random number on
 * every call, so repeated calls can disagree.
 */
package ads.models;

import java.util.ArrayList;
import java.util.Random;

public class Action {

    public final static String ORDER_TYPE_PERCENT = "percent";
    public final static String ORDER_TYPE_CLICK = "click";

    public final static String COVER_TYPE_ORDER_PERCENT = "orderedPercent";
    public final static String COVER_TYPE_WATERFALL = "waterfall";

    private Integer id;
    private ArrayList<Integer> adsIds = null;
    private ArrayList<Integer> showPercents = null;
    private String orderType;
    private ArrayList<Integer> orderValues = null;
    private String coverType;
    private Boolean canDisable;

    /**
     * Advanced only by incrementCounter and read by canShowAd; the multi-value click rule sets it
     * back to zero after a match on the last listed value.
     */
    int counter = 0;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCoverType() {
        return coverType;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public ArrayList<Integer> getAdsIds() {
        return adsIds;
    }

    public void setAdsIds(ArrayList<Integer> adsIds) {
        this.adsIds = adsIds;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public ArrayList<Integer> getOrderValues() {
        return orderValues;
    }

    public void setOrderValues(ArrayList<Integer> orderValues) {
        this.orderValues = orderValues;
    }

    public Boolean getCanDisable() {
        return canDisable;
    }

    public void setCanDisable(Boolean canDisable) {
        this.canDisable = canDisable;
    }

    public ArrayList<Integer> getShowPercents() {
        return showPercents;
    }

    public void setShowPercents(ArrayList<Integer> showPercents) {
        this.showPercents = showPercents;
    }

    public void incrementCounter() {
        this.counter++;
    }

    // Calculate if this action can show an ad
    public boolean canShowAd() {
        // With no order type or no order values there is no restriction, so an ad is always
        // allowed.
        if (this.orderType == null) {
            return true;
        }

        if (this.orderValues == null || this.orderValues.size() == 0) {
            return true;
        }

        switch (this.orderType) {
            case ORDER_TYPE_CLICK:
                if (this.orderValues.size() == 1) {
                    // With one value the counter is taken modulo it; with value 3, ads show at
                    // counts 0, 3, 6 and so on.
                    return (this.counter % this.orderValues.get(0)) == 0;
                }

                // With several values, only the listed counts show; for [2, 5], counts 2 and 5
                // show, and reaching 5 restarts counting from zero.
                if (this.orderValues.contains(this.counter)) {
                    if (this.orderValues.get(this.orderValues.size() - 1) == this.counter) {
                        counter = 0;
                    }
                    return true;
                }
                // Counts not in the list show no ad.
                return false;
            case ORDER_TYPE_PERCENT:
                // Only the first value is used, as a percentage of calls that show an ad.
                Integer theChosenOne = this.orderValues.get(0);
                // nextInt(100) yields 0 to 99, so a value of 30 passes on about 30 of every 100
                // draws.
                Integer randomNumber = (new Random()).nextInt(100);
                return randomNumber >= 0 && randomNumber < theChosenOne;

            default:
                // An unrecognised order type blocks every ad.
                return false;
        }
    }
}
