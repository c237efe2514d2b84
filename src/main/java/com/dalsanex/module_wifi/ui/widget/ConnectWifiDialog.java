package com.dalsanex.module_wifi.ui.widget;

/**
 * Only its name is used: the tag ConnectWifiDialog2 is shown under.
 */
public class ConnectWifiDialog {
}
