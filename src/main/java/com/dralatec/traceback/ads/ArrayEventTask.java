/*
 * Runs on EventSender's handler thread to wrap a batch of events. It asks the sender for a
 * device-info object, stores the JSONArray in it under a key from decodeString, and posts the
 * result to the listener through an ArrayEventDelivery. The listener field is package-visible so
 * that the delivery object can reach it.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ArrayEventTask extends SafeRunnable
{
	/** Constructors **/
	ArrayEventTask(EventSender self, boolean fillExpensiveData, JSONArray eventBatch, EventSender.EventListener listener)
	{
		this.self = self;
		this.fillExpensiveData = fillExpensiveData;
		this.eventBatch = eventBatch;
		this.listener = listener;
	}
	
	/** Public methods **/
	@Override
	public final void safeRun() throws Exception
	{
		JSONObject basicsJson = null;

		// Both trailing flags are false, so EventSender.fillDeviceInfo skips addDeviceInfo and a
		// batch never gets a touch record. fillExpensiveData lands in the fillKeyValues slot.
		basicsJson = self.fillDeviceInfo(basicsJson, fillExpensiveData, false, false);

		try
		{
			basicsJson.put(decodeString(new int[] {},6).intern(), eventBatch);
			int tempVar = rotationIndex+9;
			rotation = tempVar%128;
		}
		catch (JSONException e)
		{
			// A failed put is only logged, and the object is still delivered without the batch
			// array.
			LogUtils.LogError(decodeString(new int[] {},30).intern(), decodeString(new int[] {},24).intern(), e);
		}
		final JSONObject json = basicsJson; 
		SafeRunnable r = new ArrayEventDelivery(this, json);
		UiThread.runOnUiThread(r);
		int tempVar = rotation+87;
		rotationIndex = tempVar%128;
		if(tempVar%2==0)
			return;
		// always throws NullPointerException
		((ArrayEventTask) null).superHashCode();
		return;
	}

	/** Fields **/

	private boolean fillExpensiveData;
	private JSONArray eventBatch;
	final EventSender.EventListener listener;
	private EventSender self;
	private static int rotationIndex = 0;
	private static int rotation = 1;

	private static int cipherKey[] = new int[] {};
	/**
	 * Splits each int into its high and low 16 bits, so each pair of ints gives four chars. Those
	 * chars go through BlockCipher.process and are written back in order, and the first newLength
	 * chars become the string. blocks must have an even length, since blocks[i+1] is read.
	 * newLength must be at most blocks.length*2: two ints give four chars.
	 */
	private static String decodeString(int blocks[], int newLength)
	{
		char[] inputBlock = new char[4];
		char[] resultBytes = new char[blocks.length<<1];
		// Cloning keeps whatever BlockCipher.process does with the key away from the shared static
		// array.
		int[] key = cipherKey.clone();
		int i = 0;
		int tempVar = rotationIndex+75;
		rotation=tempVar%128;
		if(tempVar%2!=0)
			;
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
			tempVar=rotation+89;
			rotationIndex=tempVar%128;
			if(!(tempVar%2==0))
				;
		}
		return new String(resultBytes, 0, newLength);
	}

	private int superHashCode()
	{
		return super.hashCode();
	}
}
