package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * Splash config: the cold-start scenes (alternating 1/2 when alternateSceneIds) and the two
 * hot-restart scenes.
 */
public class SplashConfigBean extends BaseBean {
    public boolean ignoreSkip, alternateSceneIds;
    public String sceneIdStart, sceneIdStart1, sceneIdStart2;
    public String hotSplashOddSceneId, hotSplashEvenSceneId;
}
