/*
 * Checks that AsyncRequestor reports a request through its callback with the url, id and cookie,
 * and that a request flagged mTerminated right after Load never calls back.
 */
package com.elteno.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elteno.base.asyncqueue.AsyncRequestor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AsyncRequestorTest
{
	@Test
	public void loadCallsBackAndSkipsTerminated() throws InterruptedException
	{
		AsyncRequestor requestor = new AsyncRequestor();
		final List<String> loaded = new CopyOnWriteArrayList<String>();
		final CountDownLatch done = new CountDownLatch(1);
		AsyncRequestor.AsyncImageCallback cb = (url, id, cookie) -> {
			loaded.add(url + "#" + id + "#" + cookie);
			done.countDown();
		};
		// Load returns the request, so it is flagged before it can run.
		requestor.Load("skipped", 1, null, cb).mTerminated = true;
		requestor.Load("http://127.0.0.1/a", 2, "cookie", cb);
		assertTrue(done.await(5, TimeUnit.SECONDS));
		// The pause gives the skipped request time to call back, if it ever would.
		Thread.sleep(200);
		assertEquals(List.of("http://127.0.0.1/a#2#cookie"), loaded);
		requestor.CancelAll();
		requestor.finish();
	}
}
