/*
 * Queues single-event and batch jobs onto a private HandlerThread and builds the device-info JSON
 * those jobs deliver. sendEvent and sendEventArray only post an EventTask or ArrayEventTask. Each
 * task later calls back into fillDeviceInfo, which adds wall-clock and elapsed-realtime times, the
 * source tag, the session id and the event count to the superclass's device info. EventTask
 * updates eventCount and sequenceNumber directly, and the finished objects reach listeners through
 * UiThread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.i.JsonStore;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dralatec.traceback.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender extends DeviceInfoCollector
{
	/** Constructors **/
	EventSender(Context context, DeviceConfig sessionState, int sessionId, String sourceTag)
	{
		super(context, sessionState);
		this.sessionId = sessionId;
		this.eventCount = 0;
		this.sequenceNumber = 1;
		this.sourceTag = sourceTag;
		// A single looper thread runs the posted tasks one at a time, in posting order, away from
		// the caller's thread.
		HandlerThread handlerThread = new HandlerThread(decodeString8('\0',23,0).intern());
		handlerThread.start();
		this.handler = new Handler(handlerThread.getLooper());
	}

	/** Public methods **/
	public final synchronized void sendEvent(String name, JSONObject payload, JSONObject eventState, boolean synchronous, EventListener listener)
	{
		// The synchronous flag becomes the task's fillExpensiveData, which fillDeviceInfo later
		// receives as fillKeyValues.
		handler.post( new EventTask(this, name, payload, eventState, synchronous, listener) );
		int next=rotationA+69;
		rotationIndex=next%128;
		if(next%2==0)
			return;
		// always throws NullPointerException
		int length = ((Object[]) null).length;
		return;
	}

	public final void sendEventArray(JSONArray array, boolean synchronous, EventListener listener)
	{
		handler.post( new ArrayEventTask(this, synchronous, array, listener) );
		int next=rotationA+27;
		rotationIndex=next%128;
		if(next%2==0)
			return;
		// always throws NullPointerException
		((EventSender) null).superHashCode();
		return;
	}

	@Override
	public final JSONObject fillDeviceInfo(JSONObject json, boolean fillKeyValues, boolean isEvent, boolean fillExpensiveInfo)
		throws JSONException
	{
		long currentTimestamp;
		long currentSTime;
		// Both clocks are read together under the object's lock, so the pair is taken without
		// another synchronized method running in between.
		synchronized (this)
		{
			currentTimestamp = Strings.getCurrentTimeMillis();
			currentSTime = Strings.getElapsedRealtime();
		}
		json = super.fillDeviceInfo(json, fillKeyValues, isEvent, fillExpensiveInfo);
		try
		{
			// A timestamp the superclass left under StringDecoder.decodedString050 is taken out of
			// the object before the fields below are written.
			long installTimestamp = json.optLong(StringDecoder.decodedString050);
			json.remove(StringDecoder.decodedString050);
			// optLong gives 0 when the key is absent, so zero means the current pair is written as
			// is.
			if (installTimestamp != 0)
			{
				// Moves the stored time onto the elapsed-realtime clock. Example: wall clock
				// 10000, elapsed 4000, stored 7000 gives 4000 - (10000 - 7000) = 1000. The pair
				// written below then becomes 7000 and 1000, and the current pair goes under the
				// two keys just before it.
				long installSTime = currentSTime - (currentTimestamp - installTimestamp);
				json.put(decodeString8('\0',3,23).intern(), currentTimestamp);
				json.put(decodeString8('\0',3,26).intern(), currentSTime);
				currentTimestamp = installTimestamp;
				currentSTime = installSTime;
			}
			json.put(decodeString8('\ud799',3,29).intern(), currentTimestamp);
			json.put(decodeString8('\u107a',2,32).intern(), currentSTime);
			json.put(decodeString8('\u92eb',4,34).intern(), sourceTag); 
			json.put(decodeString8('\0',3,38).intern(), sessionId);
			// eventCount starts at 0 and only EventTask raises it, so a count of 0 is reported as
			// 1.
			json.put(decodeString8('\ud3f2',3,41).intern(), eventCount==0? 1 : eventCount);
			// Only single events pass isEvent as true and get the last touch record.
			if (isEvent)
				addDeviceInfo(json);
		}
		catch (JSONException e)
		{
			// A put failure is logged and the partly filled object is still returned.
			LogUtils.LogError(decodeString8('\0',30,44).intern(), decodeString8('\0',24,74).intern(), e);
		}
		return json;
	}

	/** Private methods **/
	private synchronized void addDeviceInfo(JSONObject json)
	{
		int next=rotationA+89;
		rotationIndex=next%128;
		if(next%2!=0)
			;
		TouchOverlayManager touchListener = TouchOverlayManager.getInstance();
		TouchEvent lastTouch = touchListener.getLastTouch();
		JSONObject touchJson = JsonStore.createRecord(lastTouch.getAttempts(), lastTouch.getMaxAttempts(), lastTouch.getDelayMillis(), lastTouch.getTimeoutMillis());
		try
		{
			json.put(decodeString8('\u105c',9,98).intern(), touchJson);
		}
		catch (JSONException e1)
		{
			LogUtils.LogError(decodeString8('\0',30,44).intern(), decodeString8('\0',30,107).intern(), e1);
			return;
		}
		next=rotationA+103;
		rotationIndex=next%128;
		if(next%2==0)
			return;
		// always throws NullPointerException
		((EventSender) null).superHashCode();
		return;
	}

	/** Auxiliary types **/
	public interface EventListener
	{
		public void onEventGenerated(JSONObject json);
	}

	/** Fields **/
	private Handler handler;
	private int sessionId;
	/**
	 * Package-visible because EventTask changes both counters from the handler thread.
	 * sequenceNumber starts at 1.
	 */
	int eventCount;
	int sequenceNumber;
	private String sourceTag;
	static int rotationA=1;
	static int rotationIndex = 0;

	private static char cipherChars[] = new char[] {};
	private static long cipherKey = -144824497944836402L;

	/**
	 * Builds length chars from cipherChars starting at offset. Each char is XOR-ed with cipherKey
	 * times its index and with xorValue, then cut to its low 16 bits. offset+length must stay
	 * within cipherChars.
	 */
	private static String decodeString8(char xorValue, int length, int offset)
	{
		char chars[] = new char[length];
		int next=rotationIndex+1;
		rotationA=next%128;
		if(next%2!=0)
			;
		for (int i=0; i<length; ++i)
		{
			chars[i] = (char)(cipherChars[i+offset] ^ (cipherKey*i) ^ xorValue);
		}
		String resultingString = new String(chars);
		next=rotationIndex+99;
		rotationA=next%128;
		if(next%2!=0)
			;
		else
		{
			// always throws NullPointerException
			int nullLength = ((Object[]) null).length;
			return resultingString;
		}
		return resultingString;
	}

	private int superHashCode()
	{
		return super.hashCode();
	}
}
