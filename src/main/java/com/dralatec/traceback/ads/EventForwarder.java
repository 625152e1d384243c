package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEventManager;

import org.json.JSONObject;

class EventForwarder implements LocalEventListener {
	private InitRunnable owner;

	EventForwarder(InitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onEventReceived(JSONObject eventData) {
		LocalEventManager.post(this.owner.outer.getAppContext(), StringDecoder.decodedString016, eventData);
	}
}
