/*
 * Runs a task at a fixed period on its own single-thread scheduler and counts the runs through
 * TickTask. When the count reaches the limit, finishRun notifies the listener, cancels the
 * schedule and shuts the scheduler down.
 */
package net.talvezo.sw2.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Repeater
{
    /**
     * Shut down by finishRun and by dispose. After either, start can no longer schedule on it, so
     * a finished Repeater cannot be restarted.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture future;
    private boolean running = false;
    private RepeatListener listener = null;

    private final Runnable task;
    private final long periodMs;
    /**
     * Checked for equality after each tick. Because the count starts at 1, a value of 0 or below
     * is never reached, and the task repeats until stop or dispose.
     */
    final int maxTicks;
    volatile long ticks;

    public Repeater(Runnable task, int times, int periodMs)
    {
        this.task = task;
        this.ticks = 0;
        this.maxTicks = times;
        this.periodMs = periodMs;
    }

    /**
     * Called from TickTask on the scheduler thread. The listener runs before the cancel, so it
     * runs while the tick is still in progress.
     */
    final void finishRun()
    {
        if (this.listener != null)
        {
            this.listener.onRepeatFinished(task);
        }

        stop();
        releaseExecutor();
    }

    private void releaseExecutor()
    {
        this.listener = null;
        executor.shutdownNow();
    }

    public void start()
    {
        this.ticks = 0;
        this.running = true;
        // The first run has no delay. With periodMs 1000 and maxTicks 3, the task runs at about 0,
        // 1000 and 2000 ms, and then finishRun is called.
        this.future = executor.scheduleAtFixedRate(new TickTask(this, this.task), 0, periodMs, TimeUnit.MILLISECONDS);
    }

    public void stop()
    {
        this.ticks = 0;
        this.running = false;

        if (future != null)
        {
            // stop the running repeater
            future.cancel(true);
        }
    }

    public void dispose()
    {
        this.stop();
        releaseExecutor();
    }
}
