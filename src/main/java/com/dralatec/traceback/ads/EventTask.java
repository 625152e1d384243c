/*
 * Builds one event on EventSender's handler thread. It starts from JsonStore.copy of the payload,
 * adds the name and a sequence number, resolves a content id from the optional event state, and
 * lets the sender add device info and times. The result is posted to the listener through an
 * EventDelivery. Tasks run one at a time on the sender's single handler thread, so the unlocked
 * updates to the sender's counters do not interleave.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.i.JsonStore;
import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class EventTask extends SafeRunnable
{
	/** Constructors **/
	EventTask(EventSender self, String name, JSONObject payload, JSONObject eventState, boolean fillExpensiveData, EventSender.EventListener listener)
	{
		this.self = self;
		this.name = name;
		this.payload = payload;
		this.eventState = eventState;
		this.fillExpensiveData = fillExpensiveData;
		this.listener = listener;
	}
	
	/** Public methods **/
	@Override
	public final void safeRun() throws Exception
	{
		int next=rotation+95;
		rotationIndex=next%128;
		if(next%2==0)
			;
		// Only events whose name matches this one decoded string raise eventCount, which
		// fillDeviceInfo reports.
		if (name.equals(decodeString(new int[] {},13).intern()))
		{
			int t=rotation+25;
			rotationIndex=t%128;
			if(t%2!=0)
				;
			self.eventCount++;
		}
		// The value is read before the increment, so the first event gets 1, the second 2, and no
		// two events share a number.
		final int curSeqNo = self.sequenceNumber;
		self.sequenceNumber++;

		JSONObject basicsJson = null;
		// Fields are added to the object JsonStore.copy returns, not to payload itself.
		basicsJson = JsonStore.copy(payload);
		basicsJson.put(decodeString(new int[] {},4).intern(), name);
		basicsJson.put(decodeString(new int[] {},2).intern(), curSeqNo);

		String contentId = decodeString(new int[] {},9).intern();
		// With event state, a missing id comes back from optString as an empty string, which the
		// check below replaces.
		if (eventState != null)
		{
			contentId = eventState.optString(StringDecoder.decodedStringContentId);
			// A null default lets a missing field come through as null, and org.json's put with
			// null removes the key rather than storing it.
			basicsJson.put(StringDecoder.decodedString024, eventState.optString(StringDecoder.decodedString024, null));
			basicsJson.put(StringDecoder.decodedString025, eventState.optString(StringDecoder.decodedString025, null));
		}
		if (TextUtils.isEmpty(contentId))
		{
			int t=rotation+63;
			rotationIndex=t%128;
			contentId = decodeString(new int[] {},4).intern();
		}
		basicsJson.put(StringDecoder.decodedString021, contentId);
		// A value already present in the copied payload is kept; otherwise it takes contentId.
		if (!basicsJson.has(StringDecoder.decodedString022))
		{
			basicsJson.put(StringDecoder.decodedString022, contentId);
		}
		// isEvent is true, so the last touch record is attached. The fourth flag is true only for
		// one particular name.
		basicsJson = self.fillDeviceInfo(basicsJson, fillExpensiveData, true, name.equals(decodeString(new int[] {},7).intern()));
		final JSONObject json = basicsJson; 
		SafeRunnable r = new EventDelivery(this, json);
		// The listener is called from the posted EventDelivery, not from this thread directly.
		UiThread.runOnUiThread(r);
	}

	/** Fields **/

	private String name;
	private JSONObject payload;
	private JSONObject eventState;
	private boolean fillExpensiveData;
	final EventSender.EventListener listener;
	private EventSender self;
	private static int rotationIndex = 1;
	private static int rotation = 0;

	private static int cipherKey[] = new int[] {};
	/**
	 * Does the same unpacking as ArrayEventTask.decodeString, and both branches are identical.
	 * blocks needs an even length, and newLength must not exceed blocks.length*2.
	 */
	private static String decodeString(int blocks[], int newLength)
	{
		char[] inputBlock = null;
		char[] resultBytes = null;
		int tempVar = rotation+15;
		rotationIndex = tempVar%128;
		if(tempVar%2==0)
		{
			inputBlock = new char[4];
			resultBytes = new char[blocks.length<<1];
			int[] key = cipherKey.clone();
			int i = 0;
			while (i<blocks.length)
			{
				inputBlock[0] = (char)(blocks[i] >> 16);
				inputBlock[1] = (char)(blocks[i]);
				inputBlock[2] = (char)(blocks[i+1] >> 16);
				inputBlock[3] = (char)(blocks[i+1]);

				BlockCipher.process(inputBlock, key, false);

				resultBytes[i<<1] = inputBlock[0];
				resultBytes[(i<<1) + 1] = inputBlock[1];
				resultBytes[(i<<1) + 2] = inputBlock[2];
				resultBytes[(i<<1) + 3] = inputBlock[3];
				i += 2;
				tempVar=rotation+115;
				rotationIndex=tempVar%128;
				if(!(tempVar%2==0))
					;
			}
			return new String(resultBytes, 0, newLength);
		}
		else
		{
			inputBlock = new char[4];
			resultBytes = new char[blocks.length<<1];
			int[] key = cipherKey.clone();
			int i = 0;
			while (i<blocks.length)
			{
				inputBlock[0] = (char)(blocks[i] >> 16);
				inputBlock[1] = (char)(blocks[i]);
				inputBlock[2] = (char)(blocks[i+1] >> 16);
				inputBlock[3] = (char)(blocks[i+1]);

				BlockCipher.process(inputBlock, key, false);

				resultBytes[i<<1] = inputBlock[0];
				resultBytes[(i<<1) + 1] = inputBlock[1];
				resultBytes[(i<<1) + 2] = inputBlock[2];
				resultBytes[(i<<1) + 3] = inputBlock[3];
				i += 2;
				tempVar=rotation+115;
				rotationIndex=tempVar%128;
				if(!(tempVar%2==0))
					;
			}
			return new String(resultBytes, 0, newLength);
		}
	}
}
