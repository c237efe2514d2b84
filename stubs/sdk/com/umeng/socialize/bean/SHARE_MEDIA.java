// Stand-in for Umeng share's SHARE_MEDIA (the SDK can't be had): only the platform the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
