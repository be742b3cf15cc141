package com.km.hm_cn_hm.fragment;

import com.km.hm_cn_hm.application.App;
import com.lannotia.lannotia360.TestServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The app's request threads (App.cachedThreadPool) on a slow network: a request waits until release(); what it throws is kept. */
final class SlowNetwork extends ThreadPoolExecutor implements AutoCloseable {

    /**
     * The app's own pool, put back by close().
     */
    private final ThreadPoolExecutor mPool = App.cachedThreadPool;
    private final CountDownLatch mReleased = new CountDownLatch(1);
    private final List<Throwable> mThrown = new CopyOnWriteArrayList<>();

    SlowNetwork() {
        // Same shape as a cached pool. It has no core threads and no upper bound, and the
        // SynchronousQueue hands each request straight to a thread.
        super(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        // Swapped in on construction, so only requests started after it exists are held.
        App.cachedThreadPool = this;
    }

    /** Lets the requests run, waits until they and the ones they start have ended, and returns what they threw. */
    List<Throwable> release() throws Exception {
        mReleased.countDown();
        // Requests started by held requests are counted too. The wait ends when every one has
        // finished.
        TestServer.await(() -> getCompletedTaskCount() == getTaskCount());
        close();
        return mThrown;
    }

    @Override
    public void close() {
        App.cachedThreadPool = mPool;
        // Also releases here, so a test that fails before release() leaves no thread waiting out
        // its 10 s.
        mReleased.countDown();
    }

    @Override
    protected void beforeExecute(Thread thread, Runnable request) {
        try {
            // The wait is capped at 10 s. After that the request runs even without release().
            mReleased.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Keeps the interrupt for the request that runs next on this thread.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    protected void afterExecute(Runnable request, Throwable thrown) {
        // Only tasks given to execute() arrive here with what they threw. A submit() task keeps
        // its exception in its Future, and thrown is null.
        if (thrown != null) {
            mThrown.add(thrown);
        }
    }
}
