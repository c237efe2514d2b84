package com.provider.lib_provider.login;

import com.provider.lib_provider.user.IUserInfoProvider;

/**
 * The signed-in user: ServiceLocator's user getters all return this provider.
 */
public interface LoginInfoProvider extends IUserInfoProvider {

    boolean isVisitor();

    void setVisitor(String isVisitor);

    String getMobile();

    String getNickname();

    String getAvatar();

    String getSex();

    String getMallRole();

    void logout();

    String getUid();

    String getNeedBind();

    void setNewUser(String newUser);

    String getToken();

    String getNewUser();

    String getLoginStatus();

    void saveUserInfo(String json);

    void saveUser(String json);

    void clearLoginInfo();

    boolean isGuest();

    void loginWithWeChat(String code, boolean isNewDevice);
}
