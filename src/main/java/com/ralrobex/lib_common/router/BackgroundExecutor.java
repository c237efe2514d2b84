package com.ralrobex.lib_common.router;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the ad module's report work. Each task is a Runnable, which is run,
 * or a map of report fields, which is reported; the tasks of one call run in the given order.
 */
public class BackgroundExecutor {

    static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(Object... tasks) {
        executor.execute(() -> {
            for (Object task : tasks) {
                try {
                    if (task instanceof Runnable) {
                        ((Runnable) task).run();
                    } else if (task instanceof Map) {
                        ServiceLocator.getReportService().report((Map<String, String>) task);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
