package com.ralrobex.lib_common.platform;

/**
 * ROM 类型
 */
public enum SharePlatform {
    AmigoOS, ColorOS, EMUI, EUI, Flyme, FuntouchOS, Other
}
