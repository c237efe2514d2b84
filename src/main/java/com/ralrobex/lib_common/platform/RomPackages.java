package com.ralrobex.lib_common.platform;

/**
 * Core system packages of each ROM family.
 */
public class RomPackages {
    public static final String[] AMIGO_OS = {"com.gionee.amisystem", "com.gionee.secure", "com.android.amigo.launcher"};
    public static final String[] COLOR_OS = {"com.coloros.safecenter", "com.oppo.launcher", "com.coloros.phonemanager"};
    public static final String[] EMUI = {"com.huawei.systemmanager", "com.huawei.android.launcher", "com.huawei.appmarket"};
    public static final String[] EUI = {"com.letv.android.letvsafe", "com.letv.android.launcher", "com.letv.android.remotecontrol"};
    public static final String[] FLYME = {"com.meizu.safe", "com.meizu.flyme.launcher", "com.meizu.mstore"};
    public static final String[] FUNTOUCH_OS = {"com.vivo.abe", "com.bbk.launcher2", "com.iqoo.secure"};
}
