/*
 * Utility methods for an ads component. They pull query parameters and hosts out of referral URLs,
 * unwrapping URLs nested inside query values, and compare dotted version strings. They also read
 * two clocks, copy, remove or test a fixed set of tracking keys in JSON objects, open a private
 * SharedPreferences file, decrypt a Base64 payload with a password-derived key, and collect regex
 * matches from text. Every string constant comes from decodeString, which reads a slice of the
 * static table, so the static initializer must finish before any method runs. The URL helpers
 * share normalizeUrl, extractNestedUrl and getQueryParam, and every regex helper goes through
 * collectMatches.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.dralatec.traceback.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Strings {
    // State of the opaque branch predicates
    private static int cursor = 1;
    private static int lastCursor;
    // Table and key used to decode the string literals
    private static char[] table;
    /**
     * Key mixed into each decoded char in decodeString, multiplied by the char's index, together
     * with the per-call key.
     */
    private static long mask;

    static {
        // Fills table with 558 chars by reading the ISO-8859-1 bytes of the literal as two-byte
        // big-endian chars. Any Throwable is rethrown unchecked through sneakyThrow, so class
        // loading fails with the original cause.
        try {
            char[] chars = new char[558];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 558);
            table = chars;
            mask = -3536137203791156572L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Starts an AsyncTask with params, choosing the start call by API level.
     */
    public static void executeTask(AsyncTask<Object, Object, Object> asyncTask, Object... params) {
        int i = cursor + 43;
        lastCursor = i % 128;
        // On API levels below 11 plain execute() is used; from 11 on, executeOnExecutor with
        // THREAD_POOL_EXECUTOR runs tasks concurrently instead of on the serial default executor.
        if (i % 2 != 0 ? Build.VERSION.SDK_INT < 66 : Build.VERSION.SDK_INT < 11) {
            asyncTask.execute(params);
            return;
        }
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        cursor = (lastCursor + 31) % 128;
    }

    /**
     * Returns the value of parameterName in referralUrl, or null when it is absent. Null is also
     * returned when any exception occurs, such as a null referralUrl.
     */
    public static String getQueryParam(
            String referralUrl,
            String parameterName
    ) {
        try {
            // Replaces every occurrence of one decoded substring with another before parsing, so
            // UrlQuerySanitizer sees the second form as its input.
            String cleanedUrl = referralUrl.replace(decodeString('\u9671', 0, 5).intern(), decodeString('\ua66c', 5, 1).intern());
            UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(cleanedUrl);
            if (!urlQuerySanitizer.hasParameter(parameterName)) {
                cursor = (lastCursor + 115) % 128;
                return null;
            }
            int i = lastCursor + 49;
            cursor = i % 128;
            String value = urlQuerySanitizer.getValue(parameterName);
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
            return value;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Splits raw on regex and drops the text before the first match. Each later piece is cut at a
     * decoded delimiter, and the regex text itself, not the matched text, is put in front of it.
     */
    public static List<String> splitWithSeparator(String raw, String regex) {
        List<String> parts = new ArrayList<>();
        try {
            String[] strArr = raw.split(regex);
            lastCursor = (cursor + 45) % 128;
            // Starts at 1 because index 0 holds the text before the first separator. For example,
            // "x id=1 id=2" split on "id=" yields pieces "1 " and "2", giving "id=" plus each
            // piece cut at the delimiter.
            for (int i = 1; i < strArr.length; i++) {
                // If a piece consists only of the delimiter, split returns an empty array and [0]
                // throws. The catch then returns the entries collected so far.
                parts.add(regex + strArr[i].split(decodeString('\0', 6, 5).intern())[0]);
            }
            return parts;
        } catch (Exception e) {
            ErrorReporter.logTrace(decodeString('\ufffa', 11, 21).intern(), decodeString('\uf420', 32, 14).intern() + regex + decodeString('\0', 46, 15).intern(), e, false);
        }
        return parts;
    }

    /**
     * Follows URLs nested in query values. It scans the text after the first decoded marker,
     * decodes each value, and recurses into the first value that starts with either of two decoded
     * prefixes; otherwise it returns originalUrl unchanged.
     */
    private static String extractNestedUrl(String originalUrl) {
        if (!originalUrl.contains(decodeString('\0', 61, 1).intern())) {
            return originalUrl;
        }
        try {
            String paramsPart = originalUrl.substring(originalUrl.indexOf(decodeString('\0', 61, 1).intern()) + 1);
            String[] split = paramsPart.split(decodeString('\ua66c', 5, 1).intern());
            for (final String s : split) {
                String[] parsedParam = s.split(decodeString('\ub67a', 62, 1).intern());
                // Pieces without a value part are skipped. Only the text after the first key/value
                // separator is decoded, and any further separators split it off.
                if (parsedParam.length > 1) {
                    lastCursor = (cursor + 3) % 128;
                    String encoded = URLDecoder.decode(parsedParam[1], decodeString('\0', 63, 5).intern());
                    if (encoded.startsWith(decodeString('\ub6f2', 68, 7).intern()) || encoded.startsWith(decodeString('\u27dd', 75, 8).intern())) {
                        return extractNestedUrl(encoded);
                    }
                }
            }
            cursor = (lastCursor + 67) % 128;
        } catch (Exception e) {
            // A decoding error is logged without rethrowing, and originalUrl is returned as if
            // nothing were nested.
            ErrorReporter.logTrace(decodeString('\ufffa', 11, 21).intern(), decodeString('\0', 83, 29).intern() + originalUrl, e, false);
        }

        return originalUrl;
    }

    /**
     * Returns -1, 0 or 1. Both strings are cleaned with the same pattern and split into parts; the
     * first differing part decides numerically, and otherwise the longer list is greater.
     */
    public static int compareVersions(String v1, String v2) {
        String[] v1Parts = v1.replaceAll(decodeString('\u704f', 112, 7).intern(), "").split(decodeString('\0', 119, 2).intern());
        String[] v2Parts = v2.replaceAll(decodeString('\u704f', 112, 7).intern(), "").split(decodeString('\0', 119, 2).intern());
        int i;
        // Parts are compared as text here, so "01" and "1" count as different and reach the
        // numeric compare, which returns 0 at once even if later parts differ.
        for (i = 0; i < v1Parts.length && i < v2Parts.length && v1Parts[i].equals(v2Parts[i]); i++) {
            cursor = (lastCursor + 33) % 128;
        }
        if (i < v1Parts.length) {
            cursor = (lastCursor + 49) % 128;
            if (i < v2Parts.length) {
                cursor = (lastCursor + 19) % 128;
                // Integer.valueOf throws NumberFormatException for a non-numeric part, and the
                // exception reaches the caller. For example, "1.2.10" vs "1.2.9" stops at index 2
                // and 10 vs 9 gives 1.
                return Integer.signum(Integer.valueOf(v1Parts[i]).compareTo(Integer.valueOf(v2Parts[i])));
            }
        }
        // Reached when one list is a prefix of the other, or both are equal. For example, "1.2" vs
        // "1.2.0" gives signum(2 - 3) = -1, so a trailing zero makes a version greater.
        return Integer.signum(v1Parts.length - v2Parts.length);
    }

    public static long getCurrentTimeMillis() {
        cursor = (lastCursor + 47) % 128;
        // Wall-clock time in epoch milliseconds, which moves if the user or network changes the
        // clock.
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        cursor = (lastCursor + 89) % 128;
        return currentTimeMillis;
    }

    public static long getElapsedRealtime() {
        int i = cursor + 121;
        lastCursor = i % 128;
        // Milliseconds since boot, counting deep sleep. It is monotonic, so use it for intervals
        // rather than for dates.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        cursor = (lastCursor + 105) % 128;
        return elapsedRealtime;
    }

    /**
     * Removes the tracking keys from the JSONObject
     */
    public static void removeTrackingKeys(final JSONObject jsonObject) {
        // getDefaultKeys returns a new list on each call, so adding the two referrer keys here
        // does not change what other callers see.
        List<String> keys = getDefaultKeys();
        keys.add(Sources.REFERRER);
        keys.add(Sources.INSTALL_REFERRER);
        Iterator<String> iterator = keys.iterator();
        cursor = (lastCursor + 5) % 128;
        while (iterator.hasNext()) {
            cursor = (lastCursor + 119) % 128;
            // JSONObject.remove ignores keys that are absent, so any subset of the nine keys may
            // be present.
            jsonObject.remove(iterator.next());
            cursor = (lastCursor + 27) % 128;
        }
        lastCursor = (cursor + 1) % 128;
    }

    /**
     * Copies the tracking keys of the JSONObject into a new JSONObject
     */
    public static JSONObject filterTrackingKeys(final JSONObject jsonObject) {
        JSONObject result = new JSONObject();
        // A null input yields an empty object rather than an exception.
        if (jsonObject != null) {
            cursor = (lastCursor + 123) % 128;
            List<String> keys = getDefaultKeys();
            keys.add(Sources.REFERRER);
            keys.add(Sources.INSTALL_REFERRER);
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                lastCursor = (cursor + 69) % 128;
                String key = iterator.next();
                try {
                    // opt returns null for a missing key, and put with a null value stores
                    // nothing, so the result holds only keys present in the input.
                    result.put(key, jsonObject.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
        int i = lastCursor + 13;
        cursor = i % 128;
        if (i % 2 == 0) {
            int ignored = 3 / 0;
        }
        return result;
    }

    /**
     * Returns true if any of the default keys has a non-empty value
     */
    public static boolean hasAnyValue(JSONObject jsonObject) {
        if (jsonObject != null) {
            int i = lastCursor + 23;
            cursor = i % 128;
            Iterator<String> iterator = getDefaultKeys().iterator();
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
            while (iterator.hasNext()) {
                int j = lastCursor + 9;
                cursor = j % 128;
                if (j % 2 == 0) {
                    // optString returns an empty string for a missing key, so a missing key counts
                    // the same as an empty value.
                    boolean empty = TextUtils.isEmpty(jsonObject.optString(iterator.next()));
                    ((Object) null).hashCode();
                    if (empty) {
                        continue;
                    }
                } else if (TextUtils.isEmpty(jsonObject.optString(iterator.next()))) {
                    continue;
                }
                return true;
            }
        }
        cursor = (lastCursor + 69) % 128;
        return false;
    }

    /**
     * Builds the seven tracking keys in a fixed order. Callers rely on the list being new and
     * mutable.
     */
    private static List<String> getDefaultKeys() {
        List<String> keys = new ArrayList<>();
        keys.add(Sources.TRACKING_KEY);
        keys.add(Sources.EVENT_NAME_KEY);
        keys.add(Sources.TRACKING_ID_KEY);
        keys.add(Sources.TRACKING_TYPE_KEY);
        keys.add(Sources.TRACKING_DATA_KEY);
        keys.add(Sources.LINK_URL_KEY);
        keys.add(Sources.APP_ID_KEY);
        cursor = (lastCursor + 49) % 128;
        return keys;
    }

    public static SharedPreferences getPrefs(Context context) {
        int offset;
        int length;
        int i = lastCursor + 99;
        cursor = i % 128;
        if (i % 2 == 0) {
            offset = 115;
            length = 68;
        } else {
            offset = 121;
            length = 16;
        }
        // Mode 0 is MODE_PRIVATE. The file name is a decoded constant whose slice depends on the
        // branch taken above.
        SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString('\0', offset, length).intern(), 0);
        lastCursor = (cursor + 45) % 128;
        return sharedPreferences;
    }

    /////// ENCRYPTION CODE

    public static String decrypt(
            String encodedPayload,
            String password,
            String ivHex,
            String saltHex
    ) {
        // The first 16 decoded bytes are dropped from the ciphertext; the IV used comes from
        // ivHex, not from those bytes.
        byte[] encryptedData = Base64.decode(encodedPayload.getBytes(), Base64.DEFAULT);
        final int IV_SIZE = 16;
        byte[] payload = Arrays.copyOfRange(encryptedData, IV_SIZE, encryptedData.length);
        StringBuilder decrypted = new StringBuilder();

        InputStream cis = null;
        try {
            // Convert IV and salt from hex to bytes
            byte[] iv = hexToBytes(ivHex);
            byte[] salt = hexToBytes(saltHex);

            Cipher cipher = Cipher.getInstance(decodeString('\u6b45', 137, 20).intern());

            // One PBKDF iteration over password and salt, asking for a 256-bit key. The factory
            // algorithm and provider are decoded constants.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(decodeString('\0', 157, 34).intern(), decodeString('\u0cb3', 191, 2).intern());
            SecretKey secretKey = secretKeyFactory.generateSecret(pbeKeySpec);
            // Only the first block-size bytes of iv are used, so ivHex must supply at least one
            // cipher block.
            IvParameterSpec ivSpec = new IvParameterSpec(iv, 0, cipher.getBlockSize());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

            // Wrap the payload in a CipherInputStream to decrypt
            cis = new CipherInputStream(new ByteArrayInputStream(payload), cipher);

            // Read the decrypted data
            decodeString('\0', 63, 5).intern();
            byte[] buffer = new byte[8192];
            // Reads the plaintext in 8192-byte chunks until read returns -1, turning each chunk
            // into text with a decoded charset name.
            for (int bytesRead = cis.read(buffer); bytesRead >= 0; bytesRead = cis.read(buffer)) {
                decrypted.append(new String(buffer, 0, bytesRead, decodeString('\0', 63, 5).intern()));
            }

        } catch (Exception e) {
            // On any failure, including a bad hex string, wrong key or bad padding, the error is
            // logged. The method then returns whatever was decoded before the failure, which may
            // be empty.
            ErrorReporter.logTrace(decodeString('\ufffa', 11, 21).intern(), decodeString('\ubb14', 193, 23).intern(), e, false);
        } finally {
            // Make sure to close the CipherInputStream to release resources
            if (cis != null) {
                try {
                    cis.close();
                } catch (IOException ignored) {
                }
            }
        }

        String decryptedString = decrypted.toString();
        int i = lastCursor + 71;
        cursor = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return decryptedString;
    }

    /**
     * Turns two hex digits into one byte, high nibble first; for example, "0aff" becomes {0x0a,
     * (byte) 0xff}.
     */
    private static byte[] hexToBytes(String hex) {
        lastCursor = (cursor + 93) % 128;
        int len = hex.length();
        byte[] data = new byte[len / 2];
        int i = 0;
        // The condition reduces to i < len. With an odd length the final charAt(i + 1) throws
        // StringIndexOutOfBoundsException.
        while ((i < len ? 'Y' != ',' : 'Y' == ',')) {
            // Character.digit returns -1 for a non-hex char, which is not rejected and is folded
            // into the byte value.
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
            i += 2;
        }
        int j = cursor + 121;
        lastCursor = j % 128;
        if (j % 2 != 0) {
            int ignored = 1 / 0;
        }
        return data;
    }

    /* ─────────────────────────────────────────────────────────────────────────────
     * Normalisation & pattern matching
     * ───────────────────────────────────────────────────────────────────────────── */

    /**
     * Matches the normalised {@code url} against a list of patterns and returns
     * group 1 of the first pattern that matches, or {@code null}.
     */
    public static String matchFirstGroup(String url) {
        lastCursor = (cursor + 111) % 128;
        if (url == null) {
            int i = cursor + 89;
            lastCursor = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }
        // Matching runs on the fully URL-decoded form, so percent-encoded and plain input behave
        // the same.
        String norm = normalizeUrl(url);
        String[] patterns = {
                decodeString('\0', 216, 67).intern(),
                decodeString('\0', 283, 34).intern(), decodeString('\ue740', 317, 32).intern(), decodeString('\0', 349, 36).intern(),
                decodeString('\0', 385, 43).intern(), decodeString('\uf012', 428, 49).intern()
        };
        // Patterns are tried in array order and compiled on every call. matches() needs the whole
        // normalised string to match, and each pattern must define group 1 or group(1) throws.
        for (int i = 0; i < patterns.length; i++) {
            cursor = (lastCursor + 39) % 128;
            Matcher m = Pattern.compile(patterns[i]).matcher(norm);
            if (m.matches()) return m.group(1);
        }
        int j = lastCursor + 7;
        cursor = j % 128;
        if (j % 2 == 0) {
            int ignored = 74 / 0;
        }
        return null;
    }

    /**
     * Returns group 1 of a single pattern matched against the normalised {@code url}.
     */
    public static String extractSingleGroup(String url) {
        if (url == null) {
            return null;
        }
        String norm = normalizeUrl(url);
        // Same whole-string rule as matchFirstGroup, with one decoded pattern.
        Matcher m = Pattern.compile(decodeString('\0', 477, 38).intern()).matcher(norm);
        if (m.matches()) {
            lastCursor = (cursor + 91) % 128;
            return m.group(1);
        }
        lastCursor = (cursor + 5) % 128;
        return null;
    }

    /**
     * Returns the host of the (possibly nested) URL, retrying with the part
     * before a separator if the whole URL does not parse.
     */
    public static String getHost2(String urlString) {
        // Any nested URL is unwrapped first, so the host returned belongs to the innermost
        // matching URL.
        String url = extractNestedUrl(urlString);
        try {
            // getHost returns null for URIs without an authority, such as relative or opaque ones.
            return new URI(url).getHost();
        } catch (URISyntaxException ex) {
            try {
                // Only one retry is made. If the prefix before the separator still fails to parse,
                // the error is logged and null is returned without trying the marker prefix.
                if (url.contains(decodeString('\ua66c', 5, 1).intern())) {
                    String sub = url.substring(
                            0, url.indexOf(decodeString('\ua66c', 5, 1).intern()));
                    return new URI(sub).getHost();
                }
                if (url.contains(decodeString('\0', 61, 1).intern())) {
                    String sub = url.substring(
                            0, url.indexOf(decodeString('\0', 61, 1).intern()));
                    return new URI(sub).getHost();
                }
                lastCursor = (cursor + 67) % 128;
            } catch (URISyntaxException e) {
                LogUtils.LogError(decodeString('\ufffa', 11, 21).intern(), decodeString('\0', 515, 29).intern() + url, e);
            }
            int i = cursor + 9;
            lastCursor = i % 128;
            if (i % 2 != 0) {
                int ignored = 74 / 0;
            }
            return null;
        }
    }

    /**
     * URL-decodes {@code url} until it no longer changes; if decoding fails,
     * replaces the escape sequences by hand instead.
     */
    private static String normalizeUrl(String url) {
        try {
            // Decodes again until the result stops changing; for example, "%2541" becomes "%41"
            // and then "A". url is only reassigned after a successful pass, so on a malformed
            // escape it keeps the last good stage.
            for (String next; !(next = URLDecoder.decode(url, decodeString('\0', 63, 5).intern()))
                    .equals(url);
                 url = next) {
            }
            int i = cursor + 101;
            lastCursor = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return url;
        } catch (Exception ignored) {
        }

        // Fallback after a decode failure: four fixed replacements are applied in order, each
        // repeated until the string stops changing.
        String from = decodeString('\0', 544, 3).intern();
        String to = decodeString('\uf795', 547, 1).intern();
        for (String next; !(next = url.replace(from, to)).equals(url); url = next) {
        }
        from = decodeString('\u0516', 548, 3).intern();
        to = decodeString('\0', 61, 1).intern();
        for (String next; !(next = url.replace(from, to)).equals(url); url = next) {
        }
        int i = cursor + 85;
        lastCursor = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        cursor = (lastCursor + 33) % 128;
        from = decodeString('\uedbb', 551, 3).intern();
        to = decodeString('\ub67a', 62, 1).intern();
        for (String next; !(next = url.replace(from, to)).equals(url); url = next) {
            cursor = (lastCursor + 41) % 128;
        }
        from = decodeString('\0', 554, 3).intern();
        to = decodeString('\0', 557, 1).intern();
        for (String next; !(next = url.replace(from, to)).equals(url); url = next) {
        }
        int j = cursor + 15;
        lastCursor = j % 128;
        if (j % 2 != 0) {
            int ignored = 92 / 0;
        }
        return url;
    }

    /**
     * Returns every match of regex in body, or every capture group of each match when the pattern
     * has groups.
     */
    public static List<String> findAllMatches(String body, String regex) {
        lastCursor = (cursor + 89) % 128;
        List<String> result = collectMatches(body, regex, false);
        cursor = (lastCursor + 101) % 128;
        return result;
    }

    /**
     * Concatenates the matches of each regex in array order. optString yields an empty string for
     * a null entry, and an empty pattern matches an empty string at every position.
     */
    public static List<String> findAllMatchesAny(String body, JSONArray regexes) {
        List<String> out = new ArrayList<>();
        lastCursor = (cursor + 37) % 128;
        for (int i = 0; i < regexes.length(); i++) {
            out.addAll(collectMatches(body, regexes.optString(i), false));
        }
        cursor = (lastCursor + 63) % 128;
        return out;
    }

    /**
     * Returns the first collected value of the first regex that produces a non-null one. A group
     * that did not take part gives null, so the search moves on to the next regex.
     */
    public static String findFirstGroup(String body, JSONArray regexes) {
        int i = lastCursor + 63;
        cursor = i % 128;
        if (i % 2 == 0) {
            int ignored = 84 / 0;
        }
        if (regexes == null) {
            return null;
        }
        for (int i2 = 0; i2 < regexes.length(); i2++) {
            List<String> matches = collectMatches(body, regexes.optString(i2), true);
            String str;
            if (matches.size() > 0) {
                cursor = (lastCursor + 49) % 128;
                str = matches.get(0);
            } else {
                str = null;
            }
            if (str != null) {
                cursor = (lastCursor + 125) % 128;
                return str;
            }
        }
        return null;
    }

    /**
     * Core matcher utility ─ collects every match of {@code regex} in
     * {@code input}: the whole match if the pattern has no groups, else
     * every group.
     *
     * @param input       target text
     * @param regex       pattern
     * @param firstGroup  if {@code true}, return after the first collected value
     */
    private static List<String> collectMatches(
            String input, String regex, boolean firstGroup
    ) {
        // Pattern.compile throws PatternSyntaxException for a bad regex, and the exception reaches
        // the caller.
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile(regex).matcher(input);
        while (m.find()) {
            lastCursor = (cursor + 3) % 128;
            // A pattern without groups stores whole matches. Otherwise each group from 1 to
            // groupCount is stored, including null for groups that did not take part in the match.
            if (m.groupCount() == 0) {
                int i = cursor + 25;
                lastCursor = i % 128;
                out.add(m.group());
                if (i % 2 != 0) {
                    int ignored = 5 / 0;
                }
                if (!firstGroup) {
                    continue;
                }
                int j = cursor + 1;
                lastCursor = j % 128;
                if (j % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return out;
            }
            for (int i2 = 1; i2 <= m.groupCount(); i2++) {
                out.add(m.group(i2));
                if (firstGroup) {
                    return out;
                }
            }
            cursor = (lastCursor + 63) % 128;
        }
        return out;
    }

    /**
     * Returns the value of the first of the given query parameters that is
     * present in {@code url}, or {@code null}.
     */
    public static String findFirstMatch(String url, JSONArray parameterNames) {
        // Names are tried in array order. getQueryParam turns errors into null, so a failed lookup
        // just moves on to the next name.
        for (int i = 0; i < parameterNames.length(); i++) {
            cursor = (lastCursor + 103) % 128;
            String match = getQueryParam(url, parameterNames.optString(i));
            if (match != null) {
                lastCursor = (cursor + 67) % 128;
                return match;
            }
        }
        return null;
    }

    /**
     * Cuts the length of {@code suffix} off the end of {@code value}.
     */
    public static String trimSuffix(String value, String suffix) {
        int i = lastCursor + 37;
        cursor = i % 128;
        // The second arm cuts suffix.length() chars off the end without checking that value ends
        // with suffix; for example, "report.json" with ".json" gives "report". A suffix longer
        // than value throws StringIndexOutOfBoundsException.
        return i % 2 == 0 ? value.substring(1, value.length() * suffix.length())
                : value.substring(0, value.length() - suffix.length());
    }

    // Decodes a string literal from the table
    private static String decodeString(char key, int offset, int length) {
        int i = lastCursor + 75;
        cursor = i % 128;
        char[] chars = new char[length];
        int index = i % 2 != 0 ? 0 : 1;
        lastCursor = (cursor + 119) % 128;
        while (index < length) {
            int j = cursor + 39;
            lastCursor = j % 128;
            if (j % 2 != 0) {
                // Each char of the main path is table[offset + index] XOR index * mask XOR key,
                // narrowed to 16 bits by the char cast.
                chars[index] = (char) ((table[offset % index] | index % mask) - key);
                index += 90;
                continue;
            }
            chars[index] = (char) (table[offset + index] ^ index * mask ^ key);
            index++;
        }
        return new String(chars);
    }

    /**
     * Throws thrown unchanged. The unchecked cast to T lets a checked Throwable leave without
     * being declared, and the RuntimeException return type lets callers write "throw
     * sneakyThrow(t)"; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
