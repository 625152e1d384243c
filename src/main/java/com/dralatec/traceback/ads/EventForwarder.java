/*
 * Republishes each event the reporter delivers as a local broadcast through the controller's
 * application context, under a decoded string constant.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

class EventForwarder implements EventReceivedListener {
	private InitRunnable owner;

	EventForwarder(InitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onEventReceived(JSONObject eventData) {
		LocalEventBroadcaster.send(this.owner.outer.getAppContext(), StringDecoder.decodedString016, eventData);
	}
}
