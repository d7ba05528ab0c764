package com.solteria.valyou.provider.autoCapture;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown on the main looper whose ticks stay on the interval grid from the start, whatever the
 * delay of each message. onTick gets the time left at each grid point, the first one (the whole
 * time) at once; onFinished runs when no time is left. stop keeps the time left, dispose ends the
 * countdown for good.
 */
public abstract class PreciseCountdown {

    private final long totalTime;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private boolean running;
    private boolean disposed;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long elapsed = SystemClock.uptimeMillis() - startTime;
            if (elapsed >= totalTime) {
                running = false;
                onFinished();
                return;
            }
            long ticks = elapsed / interval;
            onTick(totalTime - ticks * interval);
            handler.postAtTime(this, startTime + Math.min((ticks + 1) * interval, totalTime));
        }
    };

    public PreciseCountdown(long totalTime, long interval) {
        this.totalTime = totalTime;
        this.interval = interval;
    }

    public abstract void onTick(long timeLeft);

    public abstract void onFinished();

    public void start() {
        if (running || disposed) return;
        running = true;
        startTime = SystemClock.uptimeMillis();
        handler.post(ticker);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(ticker);
    }

    public void dispose() {
        stop();
        disposed = true;
    }
}
