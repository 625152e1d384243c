package com.dralatec.traceback.ads;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.dralatec.traceback.OnValueReceivedListener;
import com.dralatec.traceback.SafeRunnable;

import java.nio.charset.Charset;

import org.json.JSONObject;

final class ValueFetchTask extends AsyncTask<Object, Object, Object>
{
	private static char[] stringTable = {};
	private static long stringKey = -779053028347639256L;
	final ValueExpiryCallback owner;

	ValueFetchTask(ValueExpiryCallback owner)
	{
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object... paramArrayOfObject)
	{
		String fullURL;
		String key;
		OnValueReceivedListener listener;
		try
		{
			fullURL = (String) paramArrayOfObject[0];
			key = (String) paramArrayOfObject[1];
			listener = (OnValueReceivedListener) paramArrayOfObject[2];
			if (!owner.owner.connection.getStore().isConnected()) {
				owner.owner.connection.getStore().addListener(new ValueFetchRetryCallback(this, fullURL, key, listener));
				return null;
			}
		}
		catch (Exception e)
		{
			ErrorReporter.logTrace(decode('\u78e6', 0, 15).intern(), decode('\0', 15, 33).intern(), e, false);
			return null;
		}
		try {
			Response response = RequestSender.fetch(fullURL);
			if ((response == null) || (response.getStatus().getCode() != 200)) {
				// Retry once the store becomes ready
				if (!owner.owner.connection.getStore().isConnected()) {
					owner.owner.connection.getStore().addListener(new ValueFetchRetryCallback(this, fullURL, key, listener));
				}
				return null;
			}
			String encryptedValue = RequestSender.getBody(response);
			JSONObject json = new JSONObject(encryptedValue);
			String value = json.optString(decode('\u33e7', 134, 3).intern());
			if (!TextUtils.isEmpty(value)) {
				String keyPart1 = json.optString(decode('\0', 137, 2).intern());
				String keyPart2 = json.optString(decode('\0', 139, 4).intern());
				encryptedValue = Strings.decrypt(value, ValueLoader.tag, keyPart1, keyPart2);
			}
			if (!(Charset.forName(decode('\0', 48, 8).intern()).newEncoder().canEncode(encryptedValue)))
			{
				ErrorReporter.logTrace(
						decode('\u78e6', 0, 15).intern(),
						new StringBuilder().append(decode('\0', 56, 22).intern()).append(fullURL)
								.append(decode('\0', 78, 23).intern()).toString(), null, false);
				return null;
			}
			if (!TextUtils.isEmpty(encryptedValue)) {
				owner.owner.store.putWithTimestamp(key, encryptedValue);
				final String MyString = encryptedValue;

				final OnValueReceivedListener myListener = listener;

				UiThread.postOnUiThread(
						new SafeRunnable() {
							@Override
							public final void safeRun()
							{
								myListener.onValueReceived(key, MyString);
							}
						});
			}
			return null;
		}
		catch (Exception e) {
			try {
				if (!owner.owner.connection.getStore().isConnected()) {
					owner.owner.connection.getStore().addListener(new ValueFetchRetryCallback(this, fullURL, key, listener));
					return null;
				}
				ErrorReporter.logTrace(decode('\u78e6', 0, 15).intern(),
						new StringBuilder().append(decode('\udfc9', 101, 33).intern()).append(fullURL).toString(),
						e,
						false);
				return null;
			}
			catch (Exception e1) {
				ErrorReporter.logTrace(decode('\u78e6', 0, 15).intern(),
						decode('\0', 15, 33).intern(),
						e1,
						false);
				return null;
			}
		}
	}

	// Decodes an obfuscated string constant from the table
	private static String decode(char key, int offset, int length)
	{
		char[] chars = new char[length];
		for (int i = 0; i < length; i++)
		{
			chars[i] = (char) (int) (stringTable[offset + i] ^ i * stringKey ^ key);
		}
		return new String(chars);
	}
}
