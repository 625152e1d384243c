/*
 * Sends requests with HttpURLConnection and wraps the body, status code, status message and
 * elapsed time in a Response. sendJson serializes the JSON, passes it to HmacSigner.sign, splices
 * the signature in before the closing brace, gzips large bodies, then writes and reads; fetch only
 * reads. Both read through readResponse, and log failures through LogUtils and return null instead
 * of throwing. Request methods, header names and values, the charset name and log texts all come
 * from decrypt, which reads slices of ENCRYPTED.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Sends HTTP requests via {@link HttpURLConnection}
 */
public final class RequestSender {
    /**
     * Character table that decrypt reads by offset and length; each call site names its own slice.
     */
    private static final char[] ENCRYPTED = {};
    /**
     * Per-position mask: character i of a slice is XORed with i * KEY and the call's xor char, and
     * only the low 16 bits are kept by the char cast.
     */
    private static final long KEY = 7852440562158100913L;

    /**
     * Returns null if building, connecting, writing or reading throws; callers must check for null
     * before use.
     */
    public static Response sendJson(final JSONObject info, final String endpoint) {
        HttpURLConnection connection;
        byte[] outputInBytes;

        try {
            URL url = new URL(endpoint);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(decrypt('\0', 95, 4).intern());
            // The method and headers are set here, before connect, because HttpURLConnection
            // rejects these changes once the connection is open.
            connection.setRequestProperty(decrypt('\0', 99, 12).intern(), decrypt('\ue25e', 111, 31).intern());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);

            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(60 * 1000);

            String body = info.toString();
            String hmac = HmacSigner.sign(body);
            // The signature covers the JSON as first serialized; everything from the last '}' on
            // is then replaced by a decoded prefix, the hmac and a decoded suffix, so "{"a":1}"
            // becomes "{"a":1" + prefix + hmac + suffix.
            body = body.substring(0, body.lastIndexOf('}'));
            body += decrypt('\u4ada', 167, 7).intern() + hmac + decrypt('\0', 174, 2).intern();

            outputInBytes = body.getBytes(decrypt('\u7681', 70, 5).intern());
            // Compares character count, not bytes, with 256: a 300-character body takes the gzip
            // branch, a 256-character body does not.
            boolean body_smaller_than_256KB = body.length() <= 256;

            if (!body_smaller_than_256KB) {
                // The header is added before compressing so it is sent with the gzipped bytes.
                connection.setRequestProperty(decrypt('\0', 75, 16).intern(), decrypt('\0', 91, 4).intern());
                outputInBytes = gzip(outputInBytes);
            }
        } catch (Exception e) {
            LogUtils.LogError(decrypt('\uf93d', 0, 15).intern(),
                    decrypt('\0', 15, 28).intern() + e.getLocalizedMessage(), e);
            return null;
        }

        String responseBody = null;
        long start;
        try {

            DataOutputStream dataOutputStream = null;
            try {
                // Timing starts just before connect, so the elapsed value covers connecting,
                // uploading and reading the response.
                start = Strings.getElapsedRealtime();
                // now we can connect:
                connection.connect();

                dataOutputStream = new DataOutputStream(connection.getOutputStream());
                dataOutputStream.write(outputInBytes);
                dataOutputStream.flush();

            } catch (Exception e) {
                // Rethrown so the outer catch logs and returns null, while finally still closes
                // the stream.
                throw e;
            } finally {
                if (dataOutputStream != null) {
                    try {
                        dataOutputStream.close();
                    } catch (Exception e) {
                    }
                }
            }

            // The body is read before getResponseCode; for status 400 and above getInputStream
            // throws, readResponse logs and returns null, and the Response then carries a null
            // body with the real code.
            responseBody = readResponse(connection);
            int respCode = connection.getResponseCode();
            String respMsg = connection.getResponseMessage();

            // Only error responses are disconnected here; other connections are left as they are.
            if (respCode >= 400) {
                connection.disconnect();
            }

            Response response = new Response(responseBody, respCode, respMsg, Strings.getElapsedRealtime() - start);
            return response;

        } catch (Exception e) {
            LogUtils.LogError(decrypt('\uf93d', 0, 15).intern(),
                    decrypt('\0', 15, 28).intern() + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Sends a request with no body; the connection opens implicitly when readResponse calls
     * getInputStream, and null is returned on any exception.
     */
    public static Response fetch(String endpoint) {
        HttpURLConnection connection;

        try {
            java.net.URL url = new java.net.URL(endpoint);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(decrypt('\u8546', 142, 3).intern());
            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(60 * 1000);

            long start = Strings.getElapsedRealtime();

            String response = readResponse(connection);
            int respCode = connection.getResponseCode();
            String respMsg = connection.getResponseMessage();

            if (respCode >= 400) {
                connection.disconnect();
            }

            return new Response(response, respCode, respMsg, Strings.getElapsedRealtime() - start);
        } catch (Exception e) {
            LogUtils.LogError(decrypt('\uf93d', 0, 15).intern(),
                    decrypt('\u390b', 43, 27).intern() + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Lines are joined with '\r', so "a\nb\n" comes back as "a\rb": every line ending is replaced
     * and the last one is dropped. Uses the platform default charset and returns null after
     * logging on any failure.
     */
    private static String readResponse(HttpURLConnection connection) {
        InputStream is = null;
        BufferedReader rd = null;
        try {
            is = connection.getInputStream();
            rd = new BufferedReader(new InputStreamReader(is));
            StringBuffer buffer = new StringBuffer();
            String line;
            while ((line = rd.readLine()) != null) {
                if (buffer.length() > 0) {
                    buffer.append('\r');
                }

                buffer.append(line);
            }

            return buffer.toString();
        } catch (Exception e) {
            LogUtils.LogError(decrypt('\uf93d', 0, 15).intern(), decrypt('\u7c35', 145, 22).intern(), e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
            if (rd != null) {
                try {
                    rd.close();
                } catch (Exception e) {
                }
            }
        }

        return null;
    }

    /**
     * gzos is closed before toByteArray so the gzip trailer is written; failures are rethrown
     * unchecked, which sendJson catches and logs.
     */
    private static byte[] gzip(byte[] input) {
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzos = null;
        try {
            baos = new ByteArrayOutputStream();
            gzos = new GZIPOutputStream(baos);
            gzos.write(input);
            gzos.flush();
            gzos.close();

            return baos.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (gzos != null) {
                try {
                    gzos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns null for a null response instead of throwing.
     */
    public static String getBody(Response response) {
        String returnValue = null;
        if (response != null) {
            returnValue = response.getBody();
        }
        return returnValue;
    }

    // Decodes an obfuscated string stored in ENCRYPTED
    private static String decrypt(char xor, int offset, int length) {
        // offset + length must stay within ENCRYPTED, otherwise indexing throws.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (ENCRYPTED[offset + i] ^ i * KEY ^ xor);
        }
        return new String(chars);
    }

}
