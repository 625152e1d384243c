package com.dralatec.traceback.ads;

import android.net.Uri;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.AdType;
import com.smaato.soma.AlertBannerStateListener;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.FullScreenBanner;
import com.smaato.soma.SentryClient;
import com.smaato.soma.ToasterBanner;
import com.smaato.soma.VideoInterface;
import com.smaato.soma.VideoListener;
import com.smaato.soma.internal.ReceivedBanner;
import com.smaato.soma.internal.vast.CompanionAd;
import com.smaato.soma.internal.vast.VASTAd;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;
import com.smaato.soma.video.RewardedVideo;
import com.smaato.soma.video.RewardedVideoListener;
import com.smaato.soma.video.VASTAdListener;
import com.smaato.soma.video.VASTView;
import com.smaato.soma.video.Video;
import java.util.List;
import java.util.Vector;

/**
 * The suppression covers the unchecked cast to T in rethrow$ and the raw List, Vector and Enum
 * types used in the accessors.
 */
@SuppressWarnings("unchecked")
public final class AdListenerBridge extends ScriptBridge {
	/**
	 * Every write to branchState or branchCounter stores a sum taken mod 128 from non-negative
	 * values, so both fields always stay in 0..127. Both are static and shared by every call on
	 * every thread.
	 */
	private static int branchState = 1;
	private static int branchCounter;
	private static char[] encodedChars;
	private static long charKey;

	/**
	 * Each accessor below forwards a single call to the SDK object it is given. A null argument
	 * throws NullPointerException at that call, before anything is returned.
	 */
	static AdType getAdType(ReceivedBanner banner) {
		int step = branchState + 91;
		branchCounter = step % 128;
		int flag = step % 2 != 0 ? 22 : 16;
		int zero = 0;
		AdType adType = banner.getAdType();
		if (flag == 22) {
			try {
				int trap = 21 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		int step2 = branchState + 1;
		branchCounter = step2 % 128;
		if ((step2 % 2 == 0 ? 81 : zero) != 81) {
			try {
				int length = ((Object[]) null).length;
				return adType;
			} catch (Throwable t) {
				throw t;
			}
		}
		return adType;
	}

	static String getClickUrl(ReceivedBanner banner) {
		int step = branchState + 5;
		branchCounter = step % 128;
		int parity = step % 2;
		String clickUrl = banner.getClickUrl();
		int step2 = branchCounter + 25;
		branchState = step2 % 128;
		if ((step2 % 2 == 0 ? 0 : 1) != 0) {
			return clickUrl;
		}
		try {
			int length = ((Object[]) null).length;
			return clickUrl;
		} catch (Throwable t) {
			throw t;
		}
	}

	static BannerStateListener getBannerStateListener(BaseView view) {
		int step = branchCounter + 121;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 21 : 75;
		BannerStateListener bannerStateListener = view.getBannerStateListener();
		if (flag == 21) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable t) {
				throw t;
			}
		}
		int step2 = branchCounter + 21;
		branchState = step2 % 128;
		int parity = step2 % 2;
		return bannerStateListener;
	}

	static void setBannerStateListener(BaseView view, BannerStateListener listener) {
		int step = branchCounter + 1;
		branchState = step % 128;
		int parity = step % 2;
		view.setBannerStateListener(listener);
		int step2 = branchState + 19;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 48 : 65) != 48) {
			return;
		}
		try {
			int trap = 93 / 0;
			return;
		} catch (Throwable t) {
			throw t;
		}
	}

	static AlertBannerStateListener getAlertBannerStateListener(FullScreenBanner banner) {
		int step = branchState + 115;
		branchCounter = step % 128;
		int parity = step % 2;
		AlertBannerStateListener alertBannerStateListener = banner.getAlertBannerStateListener();
		int step2 = branchCounter + 55;
		branchState = step2 % 128;
		int parity2 = step2 % 2;
		return alertBannerStateListener;
	}

	static void setAlertBannerStateListener(FullScreenBanner banner, AlertBannerStateListener listener) {
		int step = branchCounter + 57;
		branchState = step % 128;
		int parity = step % 2;
		banner.setAlertBannerStateListener(listener);
		int step2 = branchState + 11;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 0 : 1) != 0) {
			return;
		}
		try {
			((AdListenerBridge) null).super$hashCode();
			return;
		} catch (Throwable t) {
			throw t;
		}
	}

	static AdSettings getInterstitialAdSettings(Interstitial interstitial) {
		int step = branchCounter + 97;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 1 : 0;
		AdSettings adSettings = interstitial.getAdSettings();
		if (flag != 0) {
			try {
				int trap = 38 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		return adSettings;
	}

	static AdSettings getVideoAdSettings(Video video) {
		int step = branchCounter + 103;
		branchState = step % 128;
		int parity = step % 2;
		AdSettings adSettings = video.getAdSettings();
		int step2 = branchState + 111;
		branchCounter = step2 % 128;
		int parity2 = step2 % 2;
		return adSettings;
	}

	static AdSettings getRewardedVideoAdSettings(RewardedVideo video) {
		int step = branchCounter + 75;
		branchState = step % 128;
		int parity = step % 2;
		AdSettings adSettings = video.getAdSettings();
		int step2 = branchState + 17;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 1) {
			return adSettings;
		}
		try {
			((AdListenerBridge) null).super$hashCode();
			return adSettings;
		} catch (Throwable t) {
			throw t;
		}
	}

	static AdSettings getBannerViewAdSettings(BannerView view) {
		int step = branchCounter + 111;
		branchState = step % 128;
		int parity = step % 2;
		AdSettings adSettings = view.getAdSettings();
		int step2 = branchCounter + 75;
		branchState = step2 % 128;
		int parity2 = step2 % 2;
		return adSettings;
	}

	static AdSettings getToasterBannerAdSettings(ToasterBanner banner) {
		int step = branchCounter + 9;
		branchState = step % 128;
		int parity = step % 2;
		AdSettings adSettings = banner.getAdSettings();
		int step2 = branchCounter + 17;
		branchState = step2 % 128;
		int parity2 = step2 % 2;
		return adSettings;
	}

	static boolean isRewardedVideo(VASTView view) {
		int step = branchState + 43;
		branchCounter = step % 128;
		int parity = step % 2;
		boolean rewardedVideo = view.isRewardedVideo();
		int step2 = branchState + 109;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 0 : 1) != 0) {
			return rewardedVideo;
		}
		try {
			int trap = 47 / 0;
			return rewardedVideo;
		} catch (Throwable t) {
			throw t;
		}
	}

	static VASTAd getVastAd(VASTView view) {
		int step = branchCounter + 3;
		branchState = step % 128;
		int parity = step % 2;
		VASTAd vastAd = view.getVastAd();
		int step2 = branchState + 73;
		branchCounter = step2 % 128;
		int parity2 = step2 % 2;
		return vastAd;
	}

	static String getVideoClickThrough(VASTAd ad) {
		int step = branchCounter + 67;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 0 : 1;
		String videoClickThrough = ad.getVideoClickThrough();
		if (flag != 1) {
			try {
				((AdListenerBridge) null).super$hashCode();
			} catch (Throwable t) {
				throw t;
			}
		}
		return videoClickThrough;
	}

	static SentryClient getSentryClient() {
		int step = branchCounter + 3;
		branchState = step % 128;
		SentryClient instance;
		if ((step % 2 == 0 ? 0 : 1) != 1) {
			instance = SentryClient.getInstance();
			try {
				int trap = 16 / 0;
			} catch (Throwable t) {
				throw t;
			}
		} else {
			instance = SentryClient.getInstance();
		}
		int step2 = branchCounter + 7;
		branchState = step2 % 128;
		if ((step2 % 2 == 0 ? 38 : 62) != 62) {
			try {
				int length = ((Object[]) null).length;
				return instance;
			} catch (Throwable t) {
				throw t;
			}
		}
		return instance;
	}

	/**
	 * Reads the public publisherId field directly rather than through a method, so the value is
	 * whatever the client holds at the moment of the read.
	 */
	static String getPublisherId(SentryClient client) {
		int step = branchCounter + 103;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 1 : 0;
		String publisherId = client.publisherId;
		if (flag != 0) {
			try {
				int trap = 90 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		return publisherId;
	}

	static void setVastAdListener(VASTView view, VASTAdListener listener) {
		int step = branchState + 113;
		branchCounter = step % 128;
		int flag = step % 2 != 0 ? 56 : 46;
		view.setVastAdListener(listener);
		if (flag == 56) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable t) {
				throw t;
			}
		}
	}

	static CompanionAd getCompanionAd(VASTAd ad) {
		int step = branchCounter + 43;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 95 : 92;
		CompanionAd companionAd = ad.getCompanionAd();
		if (flag == 95) {
			try {
				int trap = 45 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		int step2 = branchCounter + 63;
		branchState = step2 % 128;
		int parity = step2 % 2;
		return companionAd;
	}

	static Uri getVideoUrl(VASTAd ad) {
		int step = branchCounter + 73;
		branchState = step % 128;
		int parity = step % 2;
		Uri videoURL = ad.getVideoURL();
		int step2 = branchState + 63;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 0) {
			try {
				((AdListenerBridge) null).super$hashCode();
				return videoURL;
			} catch (Throwable t) {
				throw t;
			}
		}
		return videoURL;
	}

	/**
	 * The SDK returns a Vector, which is handed back as a raw List. No copy is made here, so a
	 * caller's changes go through to the ad's own collection.
	 */
	static List getVideoClickTracking(VASTAd ad) {
		int step = branchCounter + 103;
		branchState = step % 128;
		int parity = step % 2;
		Vector videoClickTracking = ad.getVideoClickTracking();
		int step2 = branchState + 93;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 67 : 78) != 78) {
			try {
				int length = ((Object[]) null).length;
				return videoClickTracking;
			} catch (Throwable t) {
				throw t;
			}
		}
		return videoClickTracking;
	}

	/**
	 * As with getVideoClickTracking, the ad's Vector is returned as a raw List with no copy made.
	 */
	static List getImpressionTracker(VASTAd ad) {
		int step = branchCounter + 107;
		branchState = step % 128;
		int parity = step % 2;
		Vector impressionTracker = ad.getImpressionTracker();
		int step2 = branchState + 29;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 0) {
			try {
				int length = ((Object[]) null).length;
				return impressionTracker;
			} catch (Throwable t) {
				throw t;
			}
		}
		return impressionTracker;
	}

	static String getCompanionClickThrough(CompanionAd ad) {
		int step = branchCounter + 47;
		branchState = step % 128;
		int parity = step % 2;
		String companionClickThrough = ad.getCompanionClickThrough();
		int step2 = branchState + 41;
		branchCounter = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 1) {
			return companionClickThrough;
		}
		try {
			int trap = 35 / 0;
			return companionClickThrough;
		} catch (Throwable t) {
			throw t;
		}
	}

	static String getStaticResource(CompanionAd ad) {
		int step = branchState + 33;
		branchCounter = step % 128;
		int flag = step % 2 != 0 ? 0 : 1;
		String staticResource = ad.getStaticResource();
		if (flag == 0) {
			try {
				int trap = 37 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		return staticResource;
	}

	/**
	 * The companion ad's event Vector is returned as a raw List, again with no copy made here.
	 */
	static List getCompanionEvents(CompanionAd ad) {
		int step = branchCounter + 29;
		branchState = step % 128;
		int flag = step % 2 == 0 ? 0 : 1;
		Vector events = ad.getEvents();
		if (flag == 0) {
			try {
				int trap = 92 / 0;
			} catch (Throwable t) {
				throw t;
			}
		}
		return events;
	}

	static String getHtmlResource(CompanionAd ad) {
		int step = branchState + 25;
		branchCounter = step % 128;
		int flag = step % 2 != 0 ? 1 : 0;
		String htmlResource = ad.getHTMLResource();
		if (flag != 0) {
			try {
				((AdListenerBridge) null).super$hashCode();
			} catch (Throwable t) {
				throw t;
			}
		}
		int step2 = branchState + 19;
		branchCounter = step2 % 128;
		int parity = step2 % 2;
		return htmlResource;
	}

	// Maps a state name to the matching VideoInterface.VideoState, or null when none matches.
	static Enum toVideoState(String s) {
		int step = branchCounter + 109;
		branchState = step % 128;
		int parity = step % 2;
		int index = -1;
		// s must be non-null, because s.hashCode() throws NullPointerException before any name is
		// compared.
		int hashCode = s.hashCode();
		int zero = 0;
		// Switching on the hash only narrows the candidates. Each case still calls equals because
		// two different strings can share a hash code, and a string that matches no case keeps
		// index -1.
		switch (hashCode) {
			case -2026200673:
				// Each candidate name is decoded on every call. intern() returns the canonical
				// instance, but equals compares contents, so interning does not change whether a
				// name matches.
				if ((s.equals(decode('\ub568', 2078, 7).intern()) ? 76 : 21) != 21) {
					index = 4;
				}
				break;
			case -1941992146:
				{
					if ((s.equals(decode('\0', 2065, 6).intern()) ? 1 : zero) != 1) {
						break;
					}
					int step2 = branchState + 55;
					branchCounter = step2 % 128;
					if (step2 % 2 != 0) {
						index = 5;
						break;
					}
					index = 2;
					break;
				}
			case -1166336595:
				if (s.equals(decode('\ud23d', 2071, 7).intern())) {
					int step2 = branchState + 53;
					branchCounter = step2 % 128;
					int parity2 = step2 % 2;
					index = 3;
				}
				break;
			case 66096429:
				if (s.equals(decode('\0', 2052, 5).intern())) {
					int step2 = branchCounter + 69;
					branchState = step2 % 128;
					if ((step2 % 2 == 0 ? 31 : 64) == 31) {
						index = 1;
						break;
					}
					index = 0;
				}
				break;
			case 108966002:
				{
					if ((!s.equals(decode('\0', 2057, 8).intern()) ? 1 : zero) != 0) {
						break;
					}
					int step2 = branchCounter + 49;
					branchState = step2 % 128;
					int parity2 = step2 % 2;
					index = 1;
					break;
				}
			default:
				break;
		}
		// Index mapping: 0 EMPTY, 1 FINISHED, 2 PAUSED, 3 STOPPED, 4 RUNNING. Any other index,
		// including -1 for no match, falls through to the null return.
		if (index != 0) {
			if (index != 1) {
				if (index != 2) {
					if (index != 3) {
						if (index != 4) {
							return null;
						}
						return VideoInterface.VideoState.RUNNING;
					}
					return VideoInterface.VideoState.STOPPED;
				}
				return VideoInterface.VideoState.PAUSED;
			}
			return VideoInterface.VideoState.FINISHED;
		}
		return VideoInterface.VideoState.EMPTY;
	}

	/**
	 * Every factory creates an inner-class instance with bridge.new, which ties the wrapper to
	 * that bridge. A null bridge throws NullPointerException before the wrapper exists. The
	 * listener and callback are passed through without any check here.
	 */
	static AlertBannerStateListenerWrapper newAlertBannerStateListenerWrapper(AdListenerBridge bridge, AlertBannerStateListener listener, ListenerCallback callback) {
		AlertBannerStateListenerWrapper wrapper = bridge.new AlertBannerStateListenerWrapper(listener, callback);
		int step = branchCounter + 107;
		branchState = step % 128;
		if ((step % 2 == 0 ? 0 : 1) != 1) {
			try {
				int length = ((Object[]) null).length;
				return wrapper;
			} catch (Throwable t) {
				throw t;
			}
		}
		return wrapper;
	}

	static BannerStateListenerWrapper newBannerStateListenerWrapper(AdListenerBridge bridge, BannerStateListener listener, ListenerCallback callback) {
		BannerStateListenerWrapper wrapper = bridge.new BannerStateListenerWrapper(listener, callback);
		int step = branchCounter + 99;
		branchState = step % 128;
		if ((step % 2 == 0 ? 0 : 1) != 0) {
			return wrapper;
		}
		try {
			((AdListenerBridge) null).super$hashCode();
			return wrapper;
		} catch (Throwable t) {
			throw t;
		}
	}

	static InterstitialAdListenerWrapper newInterstitialAdListenerWrapper(AdListenerBridge bridge, InterstitialAdListener listener, ListenerCallback callback) {
		InterstitialAdListenerWrapper wrapper = bridge.new InterstitialAdListenerWrapper(listener, callback);
		int step = branchState + 115;
		branchCounter = step % 128;
		if ((step % 2 != 0 ? 0 : 1) != 0) {
			return wrapper;
		}
		try {
			int length = ((Object[]) null).length;
			return wrapper;
		} catch (Throwable t) {
			throw t;
		}
	}

	static VastAdListenerWrapper newVastAdListenerWrapper(AdListenerBridge bridge, VASTAdListener listener, ListenerCallback callback) {
		VastAdListenerWrapper wrapper = bridge.new VastAdListenerWrapper(listener, callback);
		int step = branchCounter + 27;
		branchState = step % 128;
		int parity = step % 2;
		return wrapper;
	}

	static AdListenerWrapper newAdListenerWrapper(AdListenerBridge bridge, AdListenerInterface listener, ListenerCallback callback) {
		AdListenerWrapper wrapper = bridge.new AdListenerWrapper(listener, callback);
		int step = branchCounter + 101;
		branchState = step % 128;
		if ((step % 2 == 0 ? 93 : 44) != 44) {
			try {
				int trap = 83 / 0;
				return wrapper;
			} catch (Throwable t) {
				throw t;
			}
		}
		return wrapper;
	}

	static RewardedVideoListenerWrapper newRewardedVideoListenerWrapper(AdListenerBridge bridge, RewardedVideoListener listener, ListenerCallback callback) {
		RewardedVideoListenerWrapper wrapper = bridge.new RewardedVideoListenerWrapper(listener, callback);
		int step = branchCounter + 53;
		branchState = step % 128;
		if ((step % 2 == 0 ? 89 : 7) != 7) {
			try {
				((AdListenerBridge) null).super$hashCode();
				return wrapper;
			} catch (Throwable t) {
				throw t;
			}
		}
		return wrapper;
	}

	static VideoListenerWrapper newVideoListenerWrapper(AdListenerBridge bridge, VideoListener listener, ListenerCallback callback) {
		VideoListenerWrapper wrapper = bridge.new VideoListenerWrapper(listener, callback);
		int step = branchCounter + 29;
		branchState = step % 128;
		if ((step % 2 == 0 ? 0 : 1) != 0) {
			return wrapper;
		}
		try {
			((AdListenerBridge) null).super$hashCode();
			return wrapper;
		} catch (Throwable t) {
			throw t;
		}
	}

	static VideoInterfaceWrapper newVideoInterfaceWrapper(AdListenerBridge bridge, VideoInterface video, ListenerCallback callback) {
		VideoInterfaceWrapper wrapper = bridge.new VideoInterfaceWrapper(video, callback);
		int step = branchState + 53;
		branchCounter = step % 128;
		int parity = step % 2;
		return wrapper;
	}

	// Decodes a string stored in encodedChars, XOR-ing each char with its position-scaled key.
	private static String decode(char key, int offset, int length) {
		int step = branchCounter + 77;
		branchState = step % 128;
		if (step % 2 == 0) {}
		// length must not be negative, since new char[length] throws NegativeArraySizeException.
		// When length is 0 the loop never runs and decode returns an empty string.
		char[] chars = new char[length];
		for (int index = 0; (index < length ? 0 : 1) == 0; index++) {
			int step2 = branchState + 63;
			branchCounter = step2 % 128;
			int parity = step2 % 2;
			// Reads encodedChars[offset] through encodedChars[offset + length - 1], so the array
			// must hold at least offset + length entries. index * charKey is computed as a long,
			// and the cast to char keeps only the low 16 bits of the XOR. Characters therefore do
			// not depend on any higher bits of that product.
			chars[index] = (char) (encodedChars[offset + index] ^ index * charKey ^ key);
		}
		return new String(chars);
	}

	/**
	 * Rethrows any Throwable, checked or not, without declaring it. The cast to T is erased at
	 * runtime, so nothing is converted or wrapped. The RuntimeException return type is never
	 * produced; it only lets a caller write "throw rethrow$(t)" so the compiler sees that path
	 * end.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
