/*
 * One scheduled tick of a Repeater: it raises the owner's count, runs the body, and asks the owner
 * to finish once the count hits the limit.
 */
package net.talvezo.sw2.scheduler;

public class TickTask implements Runnable
{
    private final Runnable body;
    final Repeater owner;

    public TickTask(Repeater owner, Runnable body)
    {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run()
    {
        try
        {
            // Thread.interrupted clears the flag as it reads it. Throwing jumps to the catch, so a
            // cancelled tick exits without running the body.
            if (Thread.interrupted())
            {
                throw new InterruptedException();
            }

            owner.ticks += 1;

            body.run();

            // the owner shuts itself down once the tick limit is reached
            if (owner.ticks == owner.maxTicks)
            {
                owner.finishRun();
            }

            // Consumes an interrupt raised during the body or by finishRun's cancel(true) and
            // shutdownNow, so the tick ends quietly. Any other runtime exception from the body
            // escapes, and the scheduler then runs no further ticks.
            if (Thread.interrupted())
            {
                throw new InterruptedException();
            }
        }
        catch (InterruptedException ignored)
        {
            // nop
        }
    }
}
