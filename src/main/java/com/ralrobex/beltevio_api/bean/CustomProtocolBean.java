package com.ralrobex.beltevio_api.bean;

/**
 * A custom-protocol link opened from a web page, with the page's return url.
 */
public class CustomProtocolBean {
    public final String rurl;
    public final AppTaskBean.TaskData.Task task;

    public CustomProtocolBean(String rurl, AppTaskBean.TaskData.Task task) {
        this.rurl = rurl;
        this.task = task;
    }
}
