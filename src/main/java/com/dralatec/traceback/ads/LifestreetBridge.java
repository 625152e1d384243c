package com.dralatec.traceback.ads;

import android.view.View;

import com.lifestreet.android.lsmsdk.AdType;
import com.lifestreet.android.lsmsdk.BannerAdapter;
import com.lifestreet.android.lsmsdk.IntegrationType;
import com.lifestreet.android.lsmsdk.InterstitialAdapter;
import com.lifestreet.android.lsmsdk.InterstitialAdapterController;
import com.lifestreet.android.lsmsdk.InterstitialAdapterListener;
import com.lifestreet.android.lsmsdk.InterstitialSlot;
import com.lifestreet.android.lsmsdk.SlotContext;
import com.lifestreet.android.lsmsdk.SlotController;
import com.lifestreet.android.lsmsdk.SlotListener;
import com.lifestreet.android.lsmsdk.SlotResponse;
import com.lifestreet.android.lsmsdk.SlotType;
import com.lifestreet.android.lsmsdk.SlotView;
import com.lifestreet.android.lsmsdk.VideoPlayerActivity;
import com.lifestreet.android.lsmsdk.ads.AbstractAdActivity;
import com.lifestreet.android.lsmsdk.ads.AdListener;
import com.lifestreet.android.lsmsdk.ads.AdView;
import com.lifestreet.android.lsmsdk.ads.AdWebView;
import com.lifestreet.android.lsmsdk.ads.InterstitialAdActivity;
import com.lifestreet.android.lsmsdk.commons.StringUtils;
import com.lifestreet.android.lsmsdk.commons.Utils;
import com.lifestreet.android.lsmsdk.exceptions.AdapterException;
import com.lifestreet.android.lsmsdk.mraid.MRAIDController;
import com.lifestreet.android.lsmsdk.mraid.MRAIDInterstitialActivity;
import com.lifestreet.android.lsmsdk.mraid.MRAIDView;
import com.lifestreet.android.lsmsdk.mraid.MRAIDViewListener;
import com.lifestreet.android.lsmsdk.mraid.MRAIDWebView;
import com.lifestreet.android.lsmsdk.vast.VASTVideoViewController;
import com.lifestreet.android.lsmsdk.vast.representation.VASTAdRepresentation;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LifestreetBridge extends ScriptBridge {

  private static char[] table;
  private static long key;

  static {
    try {
      char[] data = new char[1479];
      ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(data, 0, 1479);
      table = data;
      key = -6820495262706619629L;
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }

  public LifestreetBridge(final String source, final IAgent agent) {
    super(source, agent);
  }

  @Override
  public final String computeSource() {
    try {
      return this.getAgent().getFirstString(SlotController.class, decode('\0', 0, 16).intern());
    } finally {}
  }

  @Override
  final Class lookupClass(final String className) {
    try {
      switch (className.hashCode()) {
        case -2091081886: {
          if (className.equals(decode('\uf9f1', 578, 61).intern())) {
            return MRAIDInterstitialActivity.class;
          }
          break;
        }
        case -1988973374: {
          if (className.equals(decode('\0', 941, 19).intern())) {
            return MraidListenerBridge.class;
          }
          break;
        }
        case -1815178558: {
          if (className.equals(decode('\u5690', 708, 12).intern())) {
            return MRAIDWebView.class;
          }
          break;
        }
        case -1597683118: {
          if (className.equals(decode('\0', 553, 25).intern())) {
            return MRAIDInterstitialActivity.class;
          }
          break;
        }
        case -1571318934: {
          if (className.equals(decode('\u766e', 423, 16).intern())) {
            return InterstitialSlot.class;
          }
          break;
        }
        case -1246480821: {
          if (className.equals(decode('\u4182', 86, 19).intern())) {
            return VideoPlayerActivity.class;
          }
          break;
        }
        case -1244359940: {
          if (className.equals(decode('\uebb6', 330, 38).intern())) {
            return SlotView.class;
          }
          break;
        }
        case -1106933518: {
          if (className.equals(decode('\uc69b', 439, 12).intern())) {
            return SlotListener.class;
          }
          break;
        }
        case -1021894024: {
          if (className.equals(decode('\u7eac', 368, 8).intern())) {
            return SlotType.class;
          }
          break;
        }
        case -1021850141: {
          if (className.equals(decode('\0', 322, 8).intern())) {
            return SlotView.class;
          }
          break;
        }
        case -963432161: {
          if (className.equals(decode('\0', 823, 43).intern())) {
            return AdWebView.class;
          }
          break;
        }
        case -844922724: {
          if (className.equals(decode('\u14df', 654, 9).intern())) {
            return MRAIDView.class;
          }
          break;
        }
        case -839731829: {
          if (className.equals(decode('\0', 34, 52).intern())) {
            return AbstractAdActivity.class;
          }
          break;
        }
        case -834087372: {
          if (className.equals(decode('\u297b', 16, 18).intern())) {
            return AbstractAdActivity.class;
          }
          break;
        }
        case -809080567: {
          if (className.equals(decode('\0', 960, 29).intern())) {
            return InterstitialListenerBridge.class;
          }
          break;
        }
        case -626900046: {
          if (className.equals(decode('\ubae8', 720, 48).intern())) {
            return MRAIDWebView.class;
          }
          break;
        }
        case -524969048: {
          if (className.equals(decode('\u7bd3', 866, 18).intern())) {
            return MRAIDController.MRAIDPlacementType.class;
          }
          break;
        }
        case -523611553: {
          if (className.equals(decode('\0', 501, 29).intern())) {
            return InterstitialAdapterController.class;
          }
          break;
        }
        case -444924330: {
          if (className.equals(decode('\0', 814, 9).intern())) {
            return AdWebView.class;
          }
          break;
        }
        case -371084400: {
          if (className.equals(decode('\u515d', 232, 23).intern())) {
            return VASTVideoViewController.class;
          }
          break;
        }
        case 82059409: {
          if (className.equals(decode('\u840f', 306, 5).intern())) {
            return Utils.class;
          }
          break;
        }
        case 148294400: {
          if (className.equals(decode('\ud21a', 311, 11).intern())) {
            return StringUtils.class;
          }
          break;
        }
        case 219434084: {
          if (className.equals(decode('\uaf77', 275, 31).intern())) {
            return VASTVideoViewController.VASTVideoViewControllerListener.class;
          }
          break;
        }
        case 649032291: {
          if (className.equals(decode('\0', 404, 19).intern())) {
            return InterstitialAdapter.class;
          }
          break;
        }
        case 732661815: {
          if (className.equals(decode('\u6b18', 474, 27).intern())) {
            return InterstitialAdapterListener.class;
          }
          break;
        }
        case 794130622: {
          if (className.equals(decode('\ub8a3', 154, 22).intern())) {
            return InterstitialAdActivity.class;
          }
          break;
        }
        case 806364942: {
          if (className.equals(decode('\0', 389, 15).intern())) {
            return IntegrationType.class;
          }
          break;
        }
        case 934279740: {
          if (className.equals(decode('\0', 255, 20).intern())) {
            return VASTAdRepresentation.class;
          }
          break;
        }
        case 970310243: {
          if (className.equals(decode('\0', 376, 13).intern())) {
            return BannerAdapter.class;
          }
          break;
        }
        case 1151799386: {
          if (className.equals(decode('\u44de', 884, 14).intern())) {
            return SlotController.class;
          }
          break;
        }
        case 1165508119: {
          if (className.equals(decode('\u347e', 898, 10).intern())) {
            return AdListener.class;
          }
          break;
        }
        case 1250301011: {
          if (className.equals(decode('\0', 639, 15).intern())) {
            return MRAIDController.class;
          }
          break;
        }
        case 1288040881: {
          if (className.equals(decode('\0', 463, 11).intern())) {
            return SlotContext.class;
          }
          break;
        }
        case 1363789663: {
          if (className.equals(decode('\0', 774, 40).intern())) {
            return AdView.class;
          }
          break;
        }
        case 1486052960: {
          if (className.equals(decode('\0', 989, 14).intern())) {
            return SlotListenerBridge.class;
          }
          break;
        }
        case 1501550719: {
          if (className.equals(decode('\0', 451, 12).intern())) {
            return SlotResponse.class;
          }
          break;
        }
        case 1609452912: {
          if (className.equals(decode('\u9d3b', 536, 17).intern())) {
            return MRAIDViewListener.class;
          }
          break;
        }
        case 1764160940: {
          if (className.equals(decode('\0', 663, 45).intern())) {
            return MRAIDView.class;
          }
          break;
        }
        case 1779660690: {
          if (className.equals(decode('\0', 105, 49).intern())) {
            return VideoPlayerActivity.class;
          }
          break;
        }
        case 1951298614: {
          if (className.equals(decode('\0', 908, 33).intern())) {
            return VastListenerBridge.class;
          }
          break;
        }
        case 1955869213: {
          if (className.equals(decode('\0', 530, 6).intern())) {
            return AdType.class;
          }
          break;
        }
        case 1955913096: {
          if (className.equals(decode('\0', 768, 6).intern())) {
            return AdView.class;
          }
          break;
        }
        case 2109854869: {
          if (className.equals(decode('\u9370', 176, 56).intern())) {
            return InterstitialAdActivity.class;
          }
          break;
        }
        default: {
          break;
        }
      }
      return null;
    } finally {}
  }

  @Override
  final Map<String, MethodHandler> createHandlers() {
    try {
      final Map<String, MethodHandler> lookup = new HashMap<String, MethodHandler>();
      lookup.put(decode('\u168a', 1003, 15).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return ((VASTAdRepresentation) parameters.get(0)).getClickThrough();
          } finally {}
        }
      });
      lookup.put(decode('\u4ea5', 1018, 19).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return Utils.decompress((byte[]) parameters.get(0));
          } finally {}
        }
      });
      lookup.put(decode('\ub27d', 1037, 18).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return StringUtils.containsIgnoreCase((String) parameters.get(0), (String) parameters.get(1));
          } finally {}
        }
      });
      lookup.put(decode('\u830a', 1055, 15).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            String dralatecSlotType = (String) parameters.get(0);
            switch (dralatecSlotType.hashCode()) {
              case -1986416409: {
                if (dralatecSlotType.equals(decode('\0', 1428, 6).intern())) {
                  return SlotType.NORMAL;
                }
                break;
              }
              case -1372958932: {
                if (dralatecSlotType.equals(decode('\u575b', 1434, 12).intern())) {
                  return SlotType.INTERSTITIAL;
                }
                break;
              }
              default: {
                break;
              }
            }
            return null;
          } finally {}
        }
      });
      lookup.put(decode('\u511a', 1070, 22).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            String dralatecIT = (String) parameters.get(0);
            int hash = dralatecIT.hashCode();
            if (hash == 62131165 && dralatecIT.equals(decode('\u0841', 1446, 5).intern())) {
              return IntegrationType.ADMOB;
            } else if (hash == 2016710633 && dralatecIT.equals(decode('\ued55', 1451, 6).intern())) {
              return IntegrationType.DIRECT;
            } else {
              return null;
            }
          } finally {}
        }
      });
      lookup.put(decode('\u3056', 1092, 22).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return ((InterstitialSlot) parameters.get(0)).getSlotTag();
          } finally {}
        }
      });
      lookup.put(decode('\0', 1114, 13).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            String adType = (String) parameters.get(0);
            switch (adType.hashCode()) {
              case -1372958932: {
                if (adType.equals(decode('\u575b', 1434, 12).intern())) {
                  return AdType.INTERSTITIAL;
                }
                break;
              }
              case 62628790: {
                if (adType.equals(decode('\u53c0', 1468, 5).intern())) {
                  return AdType.AUDIO;
                }
                break;
              }
              case 81665115: {
                if (adType.equals(decode('\u6ccb', 1463, 5).intern())) {
                  return AdType.VIDEO;
                }
                break;
              }
              case 1951953708: {
                if (adType.equals(decode('\u771e', 1457, 6).intern())) {
                  return AdType.BANNER;
                }
                break;
              }
              default: {
                break;
              }
            }
            return null;
          } finally {}
        }
      });
      lookup.put(decode('\0', 1127, 19).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return ((MRAIDController) parameters.get(0)).isInterstitial();
          } finally {}
        }
      });
      lookup.put(decode('\0', 1146, 31).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return ((MRAIDController) parameters.get(0)).getPlacementType();
          } finally {}
        }
      });
      lookup.put(decode('\u40e7', 1177, 21).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            String mraidPT = (String) parameters.get(0);
            int hash = mraidPT.hashCode();
            if (hash == -2130667879) {
              if (mraidPT.equals(decode('\u3ce0', 1473, 6).intern())) {
                return MRAIDController.MRAIDPlacementType.INLINE;
              }
            } else if (hash == -1372958932) {
              if (mraidPT.equals(decode('\u575b', 1434, 12).intern())) {
                return MRAIDController.MRAIDPlacementType.INTERSTITIAL;
              }
            } else if (hash == -524969048) {
              if (mraidPT.equals(decode('\u7bd3', 866, 18).intern())) {
                return MRAIDController.MRAIDPlacementType.MRAIDPlacementType;
              }
            }
            return null;
          } finally {}
        }
      });
      lookup.put(decode('\0', 1198, 17).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return ((AdView) parameters.get(0)).getListener();
          } finally {}
        }
      });
      lookup.put(decode('\0', 1215, 17).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            ((AdView) parameters.get(0)).setListener((AdListener) parameters.get(1));
            return null;
          } finally {}
        }
      });
      lookup.put(decode('\ue319', 1232, 18).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return ((SlotContext) parameters.get(0)).getSlotType();
          } finally {}
        }
      });
      lookup.put(decode('\0', 1250, 17).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return ((SlotContext) parameters.get(0)).getSlotUrl();
          } finally {}
        }
      });
      lookup.put(decode('\0', 1267, 17).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return ((SlotContext) parameters.get(0)).getSlotTag();
          } finally {}
        }
      });
      lookup.put(decode('\0', 1284, 25).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return ((SlotContext) parameters.get(0)).getSlotQueryParams();
          } finally {}
        }
      });
      lookup.put(decode('\0', 1309, 39).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return new LifestreetBridge.VastListenerBridge((VASTVideoViewController.VASTVideoViewControllerListener) parameters.get(0), callContext);
          } finally {}
        }
      });
      lookup.put(decode('\0', 1348, 25).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return new LifestreetBridge.MraidListenerBridge((MRAIDViewListener) parameters.get(0), callContext);
          } finally {}
        }
      });
      lookup.put(decode('\0', 1373, 35).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return new LifestreetBridge.InterstitialListenerBridge((InterstitialAdapterListener) parameters.get(0), callContext);
          } finally {}
        }
      });
      lookup.put(decode('\0', 1408, 20).intern(), new MethodHandler() {
        @Override
        public final Object invoke(final List<Object> parameters, final CallContext callContext) {
          try {
            return new LifestreetBridge.SlotListenerBridge((SlotListener) parameters.get(0), callContext);
          } finally {}
        }
      });
      return lookup;

    } finally {}
  }

  // Decodes a string stored in the packed character table
  private static String decode(final char mask, final int offset, final int length) {
    final char[] result = new char[length];
    for (int index = 0; index < length; index++) {
      result[index] = (char) (table[offset + index] ^ index * key ^ mask);
    }
    return new String(result);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }

  class SlotListenerBridge implements SlotListener, ListenerProvider {
    private static char[] table;
    private static long key;

    static {
      try {
        char[] data = new char[553];
        final byte[] buf = "".getBytes("");
        ByteBuffer.wrap(buf).asCharBuffer().get(data, 0, data.length);
        table = data;
        key = 3288623742680708694L;
      } catch (final Throwable t) {
        throw rethrow(t);
      }
    }

    private LifestreetBridge owner = LifestreetBridge.this;
    private SlotListener listener;
    private CallContext context;

    SlotListenerBridge(final SlotListener innerListener, final CallContext callContext) {
      this.listener = innerListener;
      this.context = callContext;
    }

    @Override
    public void onFailedToLoadSlotView(final SlotView v) {
      try {
        this.owner.dispatch(this, this.context, decode('\0', 0, 35).intern(), v);
        if (this.listener != null) {
          this.listener.onFailedToLoadSlotView(v);
        }
        return;

      } finally {}
    }

    @Override
    public void onReceiveAd(final BannerAdapter<?> adapter, final View v) {
      try {
        this.owner.dispatch(this, this.context, decode('\0', 35, 24).intern(), adapter, v);
        if (this.listener != null) {
          this.listener.onReceiveAd(adapter, v);
        }
        return;

      } finally {}
    }

    @Override
    public void onFailedToReceiveAd(final BannerAdapter<?> adapter, final View v) {
      try {
        this.owner.dispatch(this, this.context, decode('\0', 59, 32).intern(), adapter, v);
        if (this.listener != null) {
          this.listener.onFailedToReceiveAd(adapter, v);
        }
        return;

      } finally {}
    }

    @Override
    public void onPresentScreen(final BannerAdapter<?> adapter, final View v) {
      this.owner.dispatch(this, this.context, decode('\u4d4f', 91, 28).intern(), new Object[]{adapter, v});
      if (this.listener != null) {
        this.listener.onPresentScreen(adapter, v);
      }
      return;
    }

    @Override
    public void onDismissScreen(final BannerAdapter<?> adapter, final View v) {
      this.owner.dispatch(this, this.context, decode('\0', 119, 28).intern(), adapter, v);
      if (this.listener != null) {
        this.listener.onDismissScreen(adapter, v);
      }
      return;

    }

    @Override
    public void onLeaveApplication(final BannerAdapter<?> adapter, final View v) {
      try {
        this.owner.dispatch(this, this.context, decode('\0', 147, 31).intern(), adapter, v);
        if (this.listener != null) {
          this.listener.onLeaveApplication(adapter, v);
        }
        return;

      } finally {}
    }

    @Override
    public void onClick(final BannerAdapter<?> adapter, final View v) {
      try {
        this.owner.dispatch(this, this.context, decode('\0', 178, 20).intern(), adapter, v);
        if (this.listener == null) {
          return;
        }
        this.listener.onClick(adapter, v);
        return;

      } finally {}
    }

    @Override
    public void onClose(final BannerAdapter<?> adapter, final View v) {
      try {
        this.owner.dispatch(this, this.context, decode('\u1fa6', 198, 20).intern(), adapter, v);
        if (this.listener != null) {
          this.listener.onClose(adapter, v);
          return;
        } else {
          return;
        }

      } finally {}
    }

    @Override
    public void onDestroyCustomEventBannerAdapter(final BannerAdapter<?> adapter, final String adapterClassName) {
      this.owner.dispatch(this, this.context, decode('\0', 218, 46).intern(), adapter, adapterClassName);
      if (this.listener != null) {
        this.listener.onDestroyCustomEventBannerAdapter(adapter, adapterClassName);
      }
      return;
    }

    @Override
    public void onReceiveInterstitialAd(final InterstitialAdapter<?> adapter, final Object userData) {
      try {
        this.owner.dispatch(this, this.context, decode('\u9468', 264, 36).intern(), adapter, userData);
        if (this.listener == null) {
          return;
        }
        this.listener.onReceiveInterstitialAd(adapter, userData);
        return;

      } finally {}
    }

    @Override
    public void onFailedToReceiveInterstitialAd(final InterstitialAdapter<?> adapter, final Object userData) {
      try {
        this.owner.dispatch(this, this.context, decode('\u125b', 300, 44).intern(), adapter, userData);
        if (this.listener != null) {
          this.listener.onFailedToReceiveInterstitialAd(adapter, userData);
        }
        return;

      } finally {}
    }

    @Override
    public void onPresentInterstitialScreen(final InterstitialAdapter<?> adapter, final Object userData) {
      try {
        this.owner.dispatch(this, this.context, decode('\0', 344, 40).intern(), adapter, userData);
        if (this.listener != null) {
          this.listener.onPresentInterstitialScreen(adapter, userData);
        }
        return;

      } finally {}
    }

    @Override
    public void onDismissInterstitialScreen(final InterstitialAdapter<?> adapter, final Object userData) {
      try {
        this.owner.dispatch(this, this.context, decode('\0', 384, 40).intern(), adapter, userData);
        if (this.listener != null) {
          this.listener.onDismissInterstitialScreen(adapter, userData);
        }
        return;

      } finally {}
    }

    @Override
    public void onLeaveApplicationInterstitial(final InterstitialAdapter<?> adapter, final Object userData) {
      try {
        this.owner.dispatch(this, this.context, decode('\0', 424, 43).intern(), adapter, userData);
        if (this.listener != null) {
          this.listener.onLeaveApplicationInterstitial(adapter, userData);
        }
        return;

      } finally {}
    }

    @Override
    public void onClickInterstitialAd(final InterstitialAdapter<?> adapter, final Object userData) {
      try {
        this.owner.dispatch(this, this.context, decode('\0', 467, 34).intern(), adapter, userData);
        if (this.listener != null) {
          this.listener.onClickInterstitialAd(adapter, userData);
        }
        return;

      } finally {}
    }

    @Override
    public void onDestroyCustomEventInterstitialAdapter(final InterstitialAdapter<?> adapter, final String adapterClassName) {
      try {
        this.owner.dispatch(this, this.context, decode('\u301a', 501, 52).intern(), adapter, adapterClassName);
        if (this.listener == null) {
          return;
        }
        this.listener.onDestroyCustomEventInterstitialAdapter(adapter, adapterClassName);
        return;

      } finally {}
    }

    @Override
    public final Object getListener() {
      try {
        return this.listener;

      } finally {}
    }

    // Decodes a string stored in this listener's packed character table
    private static String decode(final char mask, final int offset, final int length) {
      final char[] result = new char[length];
      for (int index = 0; index < length; index++) {
        result[index] = (char) (table[offset + index] ^ index * key ^ mask);
      }
      return new String(result);
    }

  }

  class InterstitialListenerBridge implements InterstitialAdapterListener, ListenerProvider {
    private static long key = 7019003889381454063L;

    private LifestreetBridge owner = LifestreetBridge.this;
    private InterstitialAdapterListener listener;
    private CallContext context;

    InterstitialListenerBridge(final InterstitialAdapterListener innerListener, final CallContext callContext) {
      try {
        this.listener = innerListener;
        this.context = callContext;

        return;
      } finally {}
    }

    @Override
    public void onReceiveInterstitialAd(final Object userData) {
      this.owner.dispatch(this, this.context, decode("").intern(), userData);
      if (this.listener != null) {
        this.listener.onReceiveInterstitialAd(userData);
        return;
      }
      return;
    }

    @Override
    public void onFailedToReceiveInterstitialAd(final Object userData) {
      try {
        this.owner.dispatch(this, this.context, decode("").intern(), userData);
        if (this.listener != null) {
          this.listener.onFailedToReceiveInterstitialAd(userData);
        }
        return;

      } finally {}
    }

    @Override
    public void onPresentInterstitialScreen(final Object userData) {
      this.owner.dispatch(this, this.context, decode("").intern(), new Object[]{userData});
      if (this.listener != null) {
        this.listener.onPresentInterstitialScreen(userData);
        return;
      }
      return;
    }

    @Override
    public void onDismissInterstitialScreen(final Object userData) {
      this.owner.dispatch(this, this.context, decode("").intern(), userData);
      if (this.listener != null) {
        this.listener.onDismissInterstitialScreen(userData);
        return;
      }
      return;
    }

    @Override
    public void onLeaveApplicationInterstitial(final Object userData) {
      this.owner.dispatch(this, this.context, decode("").intern(), userData);
      if (this.listener != null) {
        this.listener.onLeaveApplicationInterstitial(userData);
        return;
      }
      return;
    }

    @Override
    public void onClickInterstitialAd(final Object userData) {
      this.owner.dispatch(this, this.context, decode("").intern(), userData);
      if (this.listener != null) {
        this.listener.onClickInterstitialAd(userData);
        return;
      }
      return;
    }

    @Override
    public void onReceiveCustomMethod(final String customData, final String urlString) throws AdapterException {
      try {
        this.owner.dispatch(this, this.context, decode("").intern(), customData, urlString);
        if (this.listener != null) {
          this.listener.onReceiveCustomMethod(customData, urlString);
          return;
        }
        return;

      } finally {}
    }

    @Override
    public void onDestroyCustomEventAdapter(final String adapterClassName) {
      try {
        this.owner.dispatch(this, this.context, decode("").intern(), new Object[]{adapterClassName});
        if (this.listener != null) {
          this.listener.onDestroyCustomEventAdapter(adapterClassName);
          return;
        }
        return;

      } finally {}
    }

    @Override
    public final Object getListener() {
      try {
        return this.listener;

      } finally {}
    }

    // The first character of the encoded text seeds the decoding of the rest
    private static String decode(final String encoded) {
      try {
        final char[] chars = encoded != null ? encoded.toCharArray() : null;
        final char seed = chars[0];
        final char[] result = new char[chars.length - 1];
        for (int index = 1; index < chars.length; index++) {
          result[index - 1] = (char) (chars[index] ^ index * seed ^ key);
        }
        return new String(result);

      } finally {}
    }

  }

  class MraidListenerBridge implements MRAIDViewListener, ListenerProvider {
    private static char mask = '\u2756';
    private static int intMask;
    private static long longMask;
    private LifestreetBridge owner = LifestreetBridge.this;
    private MRAIDViewListener listener;
    private CallContext context;

    MraidListenerBridge(final MRAIDViewListener innerListener, final CallContext callContext) {
      try {
        this.listener = innerListener;
        this.context = callContext;

        return;
      } finally {}
    }

    @Override
    public void onReceiveAd(final MRAIDView v) {
      this.owner.dispatch(this, this.context, decode("", '\ucd60', "\0\0\0\0", "", -753993035).intern(), v);
      if (this.listener != null) {
        this.listener.onReceiveAd(v);
      }
      return;
    }

    @Override
    public void onFailedToReceiveAd(final MRAIDView v) {
      try {
        this.owner.dispatch(this, this.context, decode("", '\0', "\0\0\0\0", "", -917030051).intern(), v);
        if (this.listener != null) {
          this.listener.onFailedToReceiveAd(v);
        }
        return;

      } finally {}
    }

    @Override
    public void onLeaveApplication(final MRAIDView v) {
      try {
        this.owner.dispatch(this, this.context, decode("", '\0', "\0\0\0\0", "", 0).intern(), v);
        if (this.listener != null) {
          this.listener.onLeaveApplication(v);
        }
        return;

      } finally {}
    }

    @Override
    public void onClick(final MRAIDView v) {
      try {
        this.owner.dispatch(this, this.context, decode("", '\0', "\0\0\0\0", "", 426797539).intern(), v);
        if (this.listener != null) {
          this.listener.onClick(v);
        }
        return;

      } finally {}
    }

    @Override
    public void onExpand(final MRAIDView v) {
      try {
        this.owner.dispatch(this, this.context, decode("", '\u0e3d', "\0\0\0\0", "", 0).intern(), v);
        if (this.listener != null) {
          this.listener.onExpand(v);
        }
        return;

      } finally {}
    }

    @Override
    public void onClose(final MRAIDView v) {
      try {
        this.owner.dispatch(this, this.context, decode("", '\0', "\0\0\0\0", "", 129157319).intern(), v);
        if (this.listener != null) {
          this.listener.onClose(v);
        }
        return;

      } finally {}
    }

    @Override
    public final Object getListener() {
      try {
        return this.listener;

      } finally {}
    }

    // Decodes the text with a rolling four-character key derived from the seed strings
    private static String decode(final String encoded, final char keyMask, final String state, final String seed, final int offset) {
      try {
        final char[] seedChars = seed != null ? seed.toCharArray() : null;
        final char[] stateChars = state != null ? state.toCharArray() : null;
        final char[] source = encoded != null ? encoded.toCharArray() : null;
        final char[] rollingKey = seedChars.clone();
        final char[] rollingState = stateChars.clone();
        rollingKey[0] ^= keyMask;
        rollingState[2] += (char) offset;
        final int length = source.length;
        final char[] result = new char[length];
        for (int index = 0; index < length; index++) {
          CharMixer.mix(rollingKey, rollingState, index);
          result[index] = (char) (source[index] ^ rollingKey[(index + 3) % 4] ^ longMask ^ intMask ^ mask);
        }
        return new String(result);

      } finally {}
    }

  }

  class VastListenerBridge implements VASTVideoViewController.VASTVideoViewControllerListener, ListenerProvider {
    private static char gridWidth = '\u0006';
    private static char[] alphabet = {};
    private LifestreetBridge owner = LifestreetBridge.this;
    private VASTVideoViewController.VASTVideoViewControllerListener listener;
    private CallContext context;

    VastListenerBridge(final VASTVideoViewController.VASTVideoViewControllerListener innerListener, final CallContext callContext) {
      try {
        this.listener = innerListener;
        this.context = callContext;

        return;
      } finally {}
    }

    @Override
    public void onSetContentView(final View v) {
      this.owner.dispatch(this, this.context, decode((byte) 114, "", 48).intern(), v);
      if (this.listener != null) {
        this.listener.onSetContentView(v);
      }
      return;
    }

    @Override
    public void onStartActivity() {
      try {
        this.owner.dispatch(this, this.context, decode((byte) 30, "", 47).intern());
        if (this.listener != null) {
          this.listener.onStartActivity();
        }
        return;

      } finally {}
    }

    @Override
    public void onClick() {
      this.owner.dispatch(this, this.context, decode((byte) 119, "", 39).intern());
      if (this.listener != null) {
        this.listener.onClick();
      }
      return;
    }

    @Override
    public void onFinish() {
      try {
        this.owner.dispatch(this, this.context, decode((byte) 102, "", 40).intern());
        if (this.listener != null) {
          this.listener.onFinish();
        }
        return;

      } finally {}
    }

    @Override
    public void onFail() {
      try {
        this.owner.dispatch(this, this.context, decode((byte) 107, "", 38).intern());
        if (this.listener != null) {
          this.listener.onFail();
        }
        return;

      } finally {}
    }

    @Override
    public void onSetRequestedOrientation(final int orientation) {
      this.owner.dispatch(this, this.context, decode((byte) 36, "", 57).intern(), Integer.valueOf(orientation));
      if (this.listener != null) {
        this.listener.onSetRequestedOrientation(orientation);
      }
      return;
    }

    @Override
    public final Object getListener() {
      try {
        return this.listener;

      } finally {}
    }

    // Decodes character pairs through a grid lookup; equal pairs and an odd last character are only shifted
    private static String decode(final byte shift, final String encoded, int length) {
      try {
        final char[] source = encoded != null ? encoded.toCharArray() : null;
        final char[] letters = alphabet;
        final char width = gridWidth;
        final char[] result = new char[length];
        if (length % 2 != 0) {
          length--;
          result[length] = (char) (source[length] - shift);
        }
        if (length > 1) {
          for (int index = 0; index < length; index += 2) {
            final char first = source[index];
            final char second = source[index + 1];
            if (first == second) {
              result[index] = (char) (first - shift);
              result[index + 1] = (char) (second - shift);
            } else {
              final int firstRow = Arithmetic.divide(first, width);
              final int firstColumn = Arithmetic.remainder(first, width);
              final int secondRow = Arithmetic.divide(second, width);
              final int secondColumn = Arithmetic.remainder(second, width);
              if (firstColumn == secondColumn) {
                final int firstShifted = Arithmetic.wrapIndex(firstRow, width);
                final int secondShifted = Arithmetic.wrapIndex(secondRow, width);
                result[index] = letters[Arithmetic.multiplyAdd(firstShifted, firstColumn, width)];
                result[index + 1] = letters[Arithmetic.multiplyAdd(secondShifted, secondColumn, width)];
              } else if (firstRow != secondRow) {
                result[index] = letters[Arithmetic.multiplyAdd(firstRow, secondColumn, width)];
                result[index + 1] = letters[Arithmetic.multiplyAdd(secondRow, firstColumn, width)];
              } else {
                final int firstShifted = Arithmetic.wrapIndex(firstColumn, width);
                final int secondShifted = Arithmetic.wrapIndex(secondColumn, width);
                result[index] = letters[Arithmetic.multiplyAdd(firstRow, firstShifted, width)];
                result[index + 1] = letters[Arithmetic.multiplyAdd(secondRow, secondShifted, width)];
              }
            }
          }
        }
        return new String(result);

      } finally {}
    }

  }
}
