package com.ralrobex.lib_common.router;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the ad module's report work; the tasks of one call run in the given
 * order.
 */
public class BackgroundExecutor {

    static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(Runnable... tasks) {
        executor.execute(() -> {
            for (Runnable task : tasks) {
                try {
                    task.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
