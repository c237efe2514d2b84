package com.ralrobex.beltevio_api.bean;

/**
 * App task; only the task's url is used.
 */
public class AppTaskBean {

    public static class TaskData {

        public static class Task {
            public String url;
        }
    }
}
