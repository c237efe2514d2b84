package com.ralrobex.beltevio_api;

/**
 * State of the cold-start splash ad kept for the process.
 */
public class SplashState {
    public static boolean splashAdDone;
    public static int splashShowCount;
}
