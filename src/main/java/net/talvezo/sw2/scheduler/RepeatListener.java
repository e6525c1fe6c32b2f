/*
 * Callback run when a Repeater reaches its tick limit; it receives the task that was repeated.
 */
package net.talvezo.sw2.scheduler;

public interface RepeatListener
{
    void onRepeatFinished(Runnable payload);
}
