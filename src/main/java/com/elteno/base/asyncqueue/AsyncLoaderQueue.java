/*
 * Worker thread that takes load requests from a concurrent queue and runs each callback on itself,
 * one at a time in order. It starts in its constructor and polls every 20 ms while idle; finish
 * stops the loop and cancel drops pending requests.
 */
package com.elteno.base.asyncqueue;

import com.elteno.base.asyncqueue.AsyncRequestor.AsyncLoadRequest;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AsyncLoaderQueue extends Thread
{
	private ConcurrentLinkedQueue<AsyncLoadRequest> mLstRequest;
	private boolean mbRunning;
	
	public AsyncLoaderQueue()
	{
		mLstRequest = new ConcurrentLinkedQueue<AsyncLoadRequest>();
		mbRunning = false;
		start();
	}
	public int getQueueSize()
	{
		return mLstRequest.size();
	}
	public void load(AsyncLoadRequest req)
	{
		// Terminated requests are dropped here, and the flag is checked again before the callback,
		// so a request terminated while waiting is skipped too.
		if (req != null && req.mTerminated == false)
			mLstRequest.add(req);
	}
	@Override
	public void run()
	{
		synchronized (this) 
		{
			mbRunning = true;
		}
		boolean bRunning = true;
		while (bRunning)
		{
			synchronized (this) 
			{
				// The flag is read at the top of the pass, so after finish one more request may
				// still run.
				bRunning = mbRunning;
			}
			if (mLstRequest.isEmpty())
			{
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			AsyncLoadRequest req = mLstRequest.peek();
			String strURL = null;
			Object o = null;
			int iID = -1;
			if (req!= null)
			{
				strURL = req.mURL;
				o = req.mCookie;
				iID = req.mID;
			}
			mLstRequest.remove(req);
			if (strURL != null && req.mTerminated == false)
				req.mCallback.onLoad(strURL,iID,o);
		}
	}
	public void finish()
	{
		synchronized (this) 
		{
			mbRunning = false;
		}
	}
	public void cancel()
	{
		mLstRequest.clear();
	}

}
