/*
 * Collects the URLs of one ad creative in seven kinds (source, destination, final, image, end-card
 * image, icon, video) plus a creative type, and turns them into a JSONObject. Each adder drops
 * null or empty strings and any exact duplicate, and keeps insertion order. The list adders share
 * these rules through addAllUnique. callMethod maps a method-name string onto the adders, the type
 * setter and toJSONObject, so a caller can drive the object by name. Data must be added before
 * toJSONObject is called, because the JSON is built from the lists as they stand at that moment.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.ICreativeInfo;
import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreativeInfoImpl extends BridgeBase implements ICreativeInfo, CallableObject {
	/**
	 * Stays null until setCreativeType gets a non-null value; while null, toJSONObject writes no
	 * type key.
	 */
	private Advertising.CreativeType creativeType;
	/**
	 * In each list, the first item added stays at index 0, which matters for destUrls and
	 * finalUrls because toJSONObject reads their first element on its own.
	 */
	private List<String> sourceUrls = new ArrayList<>();
	private List<String> destUrls = new ArrayList<>();
	private List<String> finalUrls = new ArrayList<>();
	private List<String> imageUrls = new ArrayList<>();
	private List<String> endCardImageUrls = new ArrayList<>();
	private List<String> iconUrls = new ArrayList<>();
	private List<String> videoUrls = new ArrayList<>();

	public CreativeInfoImpl() {
	}

	@Override
	public void addSourceUrl(String sourceUrl) {
		if (this.sourceUrls == null) {
			return;
		}

		// TextUtils.isEmpty is true for both null and "", so neither is stored; contains compares
		// with equals, so adding "a" twice stores it once, while "a" and "A" are both kept.
		if (!TextUtils.isEmpty(sourceUrl)) {
			if (!this.sourceUrls.contains(sourceUrl)) {
				this.sourceUrls.add(sourceUrl);
			}
		}
	}

	@Override
	public void addSourceUrlList(List<String> sourceUrlList) {
		addAllUnique(sourceUrlList, this.sourceUrls);
	}

	@Override
	public void addDestUrl(String destUrl) {
		if (this.destUrls == null) {
			return;
		}

		if (!TextUtils.isEmpty(destUrl) && !this.destUrls.contains(destUrl)) {
			this.destUrls.add(destUrl);
		}
	}

	@Override
	public void addDestUrlList(List<String> destUrlList) {
		addAllUnique(destUrlList, this.destUrls);
	}

	@Override
	public void addFinalUrl(String finalUrl) {
		if (this.finalUrls == null) {
			return;
		}

		if (!TextUtils.isEmpty(finalUrl) && !this.finalUrls.contains(finalUrl)) {
			this.finalUrls.add(finalUrl);
		}
	}

	@Override
	public void addFinalUrlList(List<String> finalUrlList) {
		addAllUnique(finalUrlList, this.finalUrls);
	}

	@Override
	public void addImageUrl(String imageUrl) {
		if (this.imageUrls == null) {
			return;
		}

		if (!TextUtils.isEmpty(imageUrl) && !this.imageUrls.contains(imageUrl)) {
			this.imageUrls.add(imageUrl);
		}
	}

	@Override
	public void addImageUrlList(List<String> imageUrlList) {
		addAllUnique(imageUrlList, this.imageUrls);
	}

	@Override
	public void addEndCardImageUrl(String endCardImageUrl) {
		if (this.endCardImageUrls == null) {
			return;
		}

		// Same rules as the other single-URL adders, written as early returns.
		if (TextUtils.isEmpty(endCardImageUrl)) {
			return;
		}

		if (!this.endCardImageUrls.contains(endCardImageUrl)) {
			this.endCardImageUrls.add(endCardImageUrl);
		}
	}

	@Override
	public void addEndCardImageUrlList(List<String> endCardImageUrlList) {
		addAllUnique(endCardImageUrlList, this.endCardImageUrls);
	}

	@Override
	public void addIconUrl(String iconUrl) {
		if (this.iconUrls == null) {
			return;
		}

		if (!TextUtils.isEmpty(iconUrl)) {
			if (!this.iconUrls.contains(iconUrl)) {
				this.iconUrls.add(iconUrl);
			}
		}
	}

	@Override
	public void addIconUrlList(List<String> iconUrlList) {
		addAllUnique(iconUrlList, this.iconUrls);
	}

	@Override
	public void addVideoUrl(String videoUrl) {
		if (this.videoUrls == null) {
			return;
		}

		if (!TextUtils.isEmpty(videoUrl) && !this.videoUrls.contains(videoUrl)) {
			this.videoUrls.add(videoUrl);
		}
	}

	@Override
	public void addVideoUrlList(List<String> videoUrlList) {
		addAllUnique(videoUrlList, this.videoUrls);
	}

	@Override
	public void setCreativeType(Advertising.CreativeType creativeType) {
		// A null argument leaves the earlier type in place; a later non-null call replaces it.
		if (creativeType == null) {
			return;
		}
		this.creativeType = creativeType;
	}

	// Adds every non-empty item of source to target that target does not contain yet.
	private static void addAllUnique(List<String> source, List<String> target) {
		// A null list adds nothing. For example, source ["a", "", "a", "b"] with target ["b"]
		// leaves target as ["b", "a"]: the empty item is skipped and the repeated "a" and the
		// existing "b" are ignored.
		if (source == null) {
			return;
		}
		for (String item : source) {
			if (target == null) {
				continue;
			}

			if (TextUtils.isEmpty(item)) {
				continue;
			}

			if (!target.contains(item)) {
				target.add(item);
			}
		}
	}

	@Override
	public JSONObject toJSONObject() {
		// Keys are written only for non-empty lists, so a fresh instance yields an empty object.
		JSONObject jsonCreativeInfo = new JSONObject();

		try {
			if (creativeType != null) {
				jsonCreativeInfo.put(StringDecoder.creativeTypeKey, creativeType.getValue());
			}

			if (sourceUrls.size() > 0) {
				jsonCreativeInfo.put(StringDecoder.sourceUrlsKey, new JSONArray(sourceUrls));
			}

			if (destUrls.size() > 0) {
				// Example: destUrls ["x", "y"] writes "x" under the single-URL key and ["x", "y"]
				// under the list key. A single entry ["x"] writes only "x".
				jsonCreativeInfo.put(StringDecoder.destUrlKey, destUrls.get(0));
				if (destUrls.size() > 1) {
					jsonCreativeInfo.put(StringDecoder.destUrlsKey, new JSONArray(destUrls));
				}
			}

			if (finalUrls.size() > 0) {
				jsonCreativeInfo.put(StringDecoder.finalUrlKey, finalUrls.get(0));
				if (finalUrls.size() > 1) {
					jsonCreativeInfo.put(StringDecoder.finalUrlsKey, new JSONArray(finalUrls));
				}
			}

			if (imageUrls.size() > 0) {
				jsonCreativeInfo.put(StringDecoder.imageUrlsKey, new JSONArray(imageUrls));
			}

			if (endCardImageUrls.size() > 0) {
				jsonCreativeInfo.put(StringDecoder.endCardImageUrlsKey, new JSONArray(endCardImageUrls));
			}

			if (iconUrls.size() > 0) {
				jsonCreativeInfo.put(StringDecoder.iconUrlsKey, new JSONArray(iconUrls));
			}

			if (videoUrls.size() > 0) {
				jsonCreativeInfo.put(StringDecoder.videoUrlsKey, new JSONArray(videoUrls));
			}
		} catch (JSONException e) {
			LogUtils.LogError(logTag, decodeString('\ud06e', 0, 32).intern(), e);
		}

		return jsonCreativeInfo;
	}

	@Override
	public Object callMethod(String methodName, List<Object> methodArgs, CallContext callContext, Scope callScope) {
		if (methodName.equals(decodeString('\0', 32, 12).intern())) {
			addSourceUrl(getArgument(methodArgs, 0, String.class));
			return null;
		}
		if (methodName.equals(decodeString('\u2295', 44, 16).intern())) {
			// The list arrives as a raw List and is passed to addAllUnique unchanged.
			addSourceUrlList(getArgument(methodArgs, 0, List.class));
			return null;
		}
		if (methodName.equals(decodeString('\u0b7d', 60, 10).intern())) {
			addDestUrl(getArgument(methodArgs, 0, String.class));
			return null;
		}
		if (methodName.equals(decodeString('\0', 70, 14).intern())) {
			addDestUrlList(getArgument(methodArgs, 0, List.class));
			return null;
		}
		if (methodName.equals(decodeString('\u7b5a', 84, 11).intern())) {
			addFinalUrl(getArgument(methodArgs, 0, String.class));
			return null;
		}
		if (methodName.equals(decodeString('\u32a5', 95, 15).intern())) {
			addFinalUrlList(getArgument(methodArgs, 0, List.class));
			return null;
		}
		if (methodName.equals(decodeString('\ue4d3', 110, 11).intern())) {
			addImageUrl(getArgument(methodArgs, 0, String.class));
			return null;
		}
		if (methodName.equals(decodeString('\u18dc', 121, 15).intern())) {
			addImageUrlList(getArgument(methodArgs, 0, List.class));
			return null;
		}
		if (methodName.equals(decodeString('\u1153', 136, 18).intern())) {
			addEndCardImageUrl(getArgument(methodArgs, 0, String.class));
			return null;
		}
		if (methodName.equals(decodeString('\0', 154, 22).intern())) {
			addEndCardImageUrlList(getArgument(methodArgs, 0, List.class));
			return null;
		}
		if (methodName.equals(decodeString('\u067e', 176, 10).intern())) {
			addIconUrl(getArgument(methodArgs, 0, String.class));
			return null;
		}
		if (methodName.equals(decodeString('\u7aff', 186, 14).intern())) {
			addIconUrlList(getArgument(methodArgs, 0, List.class));
			return null;
		}
		if (methodName.equals(decodeString('\ud898', 200, 11).intern())) {
			addVideoUrl(getArgument(methodArgs, 0, String.class));
			return null;
		}
		if (methodName.equals(decodeString('\0', 211, 15).intern())) {
			addVideoUrlList(getArgument(methodArgs, 0, List.class));
			return null;
		}
		if (methodName.equals(decodeString('\u0d59', 226, 15).intern())) {
			setCreativeType(getArgument(methodArgs, 0, Advertising.CreativeType.class));
			return null;
		}
		if (methodName.equals(decodeString('\uca17', 241, 12).intern())) {
			// The only branch that returns a value; every adder branch returns null.
			return toJSONObject();
		}
		// An unrecognised name also returns null, so the caller gets the same result as from a
		// successful adder.
		return null;
	}

	/**
	 * Filled once by initDecodeTables in the static initializer; decodeString reads both fields.
	 */
	private static char[] charTable;
	private static long xorKey;
	private static final String logTag;

	static {
		// Must run before logTag is computed, since decodeString depends on charTable and xorKey.
		initDecodeTables();
		logTag = decodeString('\ua8e7', 253, 27).intern();
	}

	// Decodes len characters of the obfuscated table starting at offset.
	private static String decodeString(char keyAdjust, int offset, int len) {
		char[] chars = new char[len];
		for (int i = 0; i < len; i++) {
			// For each position i, the table char is XORed with i * xorKey (a long product that
			// wraps on overflow) and then with keyAdjust; the cast keeps the low 16 bits. At i = 0
			// the product is zero, so only keyAdjust changes that char.
			chars[i] = (char) (int) ((charTable[offset + i] ^ (i * xorKey)) ^ keyAdjust);
		}
		String result = new String(chars);
		return result;
	}

	/**
	 * Package-private and also callable outside the static block; each call resets both fields to
	 * the same values.
	 */
	static void initDecodeTables() {
		charTable = new char[]{};
		xorKey = 8026561241951576616L;
	}

}
