/*
 * Carries a finished batch JSON object to the listener of its ArrayEventTask, which passes it to
 * UiThread.runOnUiThread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class ArrayEventDelivery extends SafeRunnable
{
	/** Constructors **/
	ArrayEventDelivery(ArrayEventTask self, JSONObject json)
	{
		this.self = self;
		this.json = json;
	}
	
	/** Public methods **/
	@Override
	public final void safeRun()
	{
		self.listener.onEventGenerated(json);
	}

	/** Fields **/
	private JSONObject json;
	private ArrayEventTask self;
}
