package com.dralatec.traceback.ads;

import com.dralatec.traceback.OnValueReceivedListener;

final class ValueExpiryCallback implements ListenerRegistry.BoolCallback
{
	final ValueLoader owner;
	private String fullURL;
	private String key;
	private OnValueReceivedListener listener;

	ValueExpiryCallback(ValueLoader owner, String fullURL, String key, OnValueReceivedListener listener)
	{
		this.owner = owner;
		this.fullURL = fullURL;
		this.key = key;
		this.listener = listener;
	}

	@Override
	public final void onResult(boolean ready)
	{
		// Only the first result is kept
		synchronized (this)
		{
			if (!owner.loaded)
			{
				owner.ready = ready;
				owner.loaded = true;
			}
		}
		if (ReportSettings.getInstance().isTrackingEnabled() && owner.ready)
		{
			Strings.executeTask(new ValueFetchTask(this), fullURL, key, listener);
		}
	}
}
