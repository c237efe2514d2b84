package com.ralrobex.beltevio_api.bean.common_ad;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * The ads of one scene, played in order; completeType decides the result of the run.
 */
public class AdGroupBean extends BaseBean {
    public List<AdConfig> adGroupList;
    public String completeType;

    public static class AdConfig {
        public String codeId;
        public String adSlot;
        public String platform;
        public String adModel;
        public String sortOrder;
        public String isTouch;

        @Override
        public String toString() {
            return adSlot + " " + platform + " " + adModel + " " + codeId;
        }
    }
}
