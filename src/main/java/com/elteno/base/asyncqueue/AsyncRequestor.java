/*
 * Dispatches load requests across six AsyncLoaderQueue workers, each on its own thread. Load
 * builds a request and adds it to a pending list. This thread polls every 100 ms when idle and
 * moves each request to the queue findBestQueue picks, where the worker runs the request's
 * callback. finish stops this thread and every worker, and CancelAll clears the workers' lists.
 */
package com.elteno.base.asyncqueue;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AsyncRequestor extends Thread
{
	public interface AsyncImageCallback
	{
		void onLoad(String strURL,int iID,Object cookie);
	}
	public class AsyncLoadRequest
	{
		public String mURL;
		public int mID;
		public Object mCookie;
		public AsyncImageCallback mCallback;
		public boolean mTerminated = false;
	}
	protected AsyncLoaderQueue[] queue;
	private boolean mbRunning;
	private ConcurrentLinkedQueue<AsyncLoadRequest> mLstRequest;
	
	public AsyncRequestor()
	{
		queue = new AsyncLoaderQueue[6];
		for (int i = 0; i < queue.length; ++i)
		{
			queue[i] = new AsyncLoaderQueue();
		}
		mLstRequest = new ConcurrentLinkedQueue<AsyncLoadRequest>();
		mbRunning = false;
		start();
	}
	public AsyncLoadRequest Load(String url,int iID,Object cookie,AsyncImageCallback cb)
	{
		AsyncLoadRequest req = new AsyncLoadRequest();
		req.mURL = url;
		req.mID = iID;
		req.mCallback = cb;
		req.mCookie = cookie;
		mLstRequest.add(req);
		// The caller can set mTerminated on the returned request later, and the worker then skips
		// its callback.
		return req;
	}
	// Picks an idle queue if there is one, otherwise the shortest.
	private int findBestQueue()
	{
		// Example: sizes 3,1,0,2,0,4 return 2 at the first empty queue; sizes 3,1,2,1,5,4 return
		// 1, since a tie keeps the earlier index.
		int iBestIdx = 0;
		int iBestSize = queue[0].getQueueSize();
		for (int i = 1; i < queue.length; ++i)
		{
			int iSize = queue[i].getQueueSize();
			if (iSize == 0)
				return i;
			if (iSize < iBestSize)
			{
				iBestIdx = i;
				iBestSize = iSize;
			}
		}
		return iBestIdx;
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
				bRunning = mbRunning;
			}
			if (mLstRequest.isEmpty())
			{
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			AsyncLoadRequest req = mLstRequest.peek();
			int iIdx = findBestQueue();
			queue[iIdx].load(req);
			mLstRequest.remove(req);
		}
	}
	public void finish()
	{
		synchronized (this) 
		{
			mbRunning = false;
		}
		for (int i = 0; i < queue.length; ++i)
		{
			queue[i].finish();
		}
	}
	public void CancelAll()
	{
		for (int i = 0; i < queue.length; ++i)
		{
			queue[i].cancel();
		}	
	}
}
