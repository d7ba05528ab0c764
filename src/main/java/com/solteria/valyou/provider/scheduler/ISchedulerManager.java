/*
 * Supplies RxJava schedulers for computation, I/O and main-thread work.
 */
package com.solteria.valyou.provider.scheduler;

import io.reactivex.Scheduler;

public interface ISchedulerManager {
  Scheduler computation();

  Scheduler io();

  Scheduler mainThread();
}
