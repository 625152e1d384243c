package com.dralatec.traceback.ads;

import com.dralatec.traceback.OnValueReceivedListener;

final class ValueLoader$3$1$4 implements Callback3
{
	private ValueLoader$3$1 task;
	private String fullURL;
	private String key;
	private OnValueReceivedListener listener;

	ValueLoader$3$1$4(ValueLoader$3$1 task, String fullURL, String key, OnValueReceivedListener listener)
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
				new ValueLoader$3(task.owner.owner, fullURL, key, listener));
	}
}
