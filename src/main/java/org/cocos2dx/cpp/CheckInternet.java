/*
 * Runs InternetConnection's active-network check on a background thread, then calls the callback
 * on the UI thread with either success or a failure message.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Checks the connection off the UI thread and answers on the UI thread.
 */
public class CheckInternet extends AsyncTask<Void, Void, Boolean>
{
	public interface OnConnectionCallback
	{
		void onConnectionSuccess();

		void onConnectionFail(String msg);
	}

	private final Context _context;
	private final OnConnectionCallback _callback;

	public CheckInternet(Context context, OnConnectionCallback callback)
	{
		_context = context;
		_callback = callback;
	}

	@Override
	protected Boolean doInBackground(Void... params)
	{
		return new InternetConnection().isConnectedToInternet(_context);
	}

	@Override
	protected void onPostExecute(Boolean connected)
	{
		// The result unboxes here. doInBackground always returns a non-null Boolean, so false
		// covers both having no active network and having one that is not connected.
		if (connected)
			_callback.onConnectionSuccess();
		else
			_callback.onConnectionFail("No internet connection");
	}
}
