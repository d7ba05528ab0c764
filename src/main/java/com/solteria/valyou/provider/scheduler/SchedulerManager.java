/*
 * Hands presenters one shared ISchedulerManager that supplies RxJava's computation and io pools
 * and Android's main-thread scheduler, so work can be moved off the main thread and its results
 * brought back to it.
 */
package com.solteria.valyou.provider.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's schedulers: RxJava's computation and io pools and Android's main thread.
 */
public class SchedulerManager implements ISchedulerManager {

    private static SchedulerManager instance;

    /**
     * Builds the instance on the first call and returns that same object on every later call; the
     * private constructor keeps this the only way to get one.
     */
    public static SchedulerManager instance() {
        if (instance == null) {
            instance = new SchedulerManager();
        }
        return instance;
    }

    private SchedulerManager() {
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
