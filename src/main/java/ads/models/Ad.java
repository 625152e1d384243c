/*
 * Describes one ad unit by its format, numeric id, placement id and provider, with string
 * constants naming the accepted formats and providers. It holds data only and makes no decisions.
 */
package ads.models;

public class Ad {
    public final static String TYPE_BANNER = "banner";
    public final static String TYPE_NATIVE = "native";
    public final static String TYPE_INTERSTITIAL = "interstitial";
    public final static String TYPE_START_INTERSTITIAL = "startInterstitial";
    public final static String TYPE_UNDETERMINATED = "undeterminated";

    public final static String PROVIDER_AD_MOB = "adMob";
    public final static String PROVIDER_IRON_SOURCE = "ironSource";

    /**
     * Starts as the undetermined format until setType assigns one, so the type is never null
     * unless null is set explicitly.
     */
    private String type = TYPE_UNDETERMINATED;
    private Integer adId;
    private String placementId;
    private String provider;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getAdId() {
        return adId;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
