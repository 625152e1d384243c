package com.dralatec.traceback.ads;

import com.dralatec.traceback.OnValueReceivedListener;

final class ValueFetchRetryCallback implements NetworkConnectedListener
{
	private ValueFetchTask task;
	private String fullURL;
	private String key;
	private OnValueReceivedListener listener;

	ValueFetchRetryCallback(ValueFetchTask task, String fullURL, String key, OnValueReceivedListener listener)
	{
		this.task = task;
		this.fullURL = fullURL;
		this.key = key;
		this.listener = listener;
	}

	@Override
	public final void onCompleted()
	{
		task.owner.owner.connection.getStore().removeListener(this);
		task.owner.owner.store.isExpiredAsync(key, ReportSettings.getInstance().getExpiry(),
				new ValueExpiryCallback(task.owner.owner, fullURL, key, listener));
	}
}
