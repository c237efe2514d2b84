/*
 * Serves the logged-in user's profile and login state to other modules through ARouter, backed by
 * the UserStore singleton. Getters read UserStore fields directly. saveUserInfo, saveUser,
 * setVisitor and the WeChat login copy data into the singleton and persist it with UserStore.save,
 * while setNewUser changes only memory. logout clears the store and resets the app-log user id,
 * while clearLoginInfo only clears. The WeChat login reports its outcome on RxBus as login_success
 * or login_error rather than returning it.
 */
package com.ralrobex.beltevio_api.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.beltevio_api.UserStore;
import com.provider.lib_provider.login.LoginInfoProvider;
import com.provider.lib_provider.rangers_app_log.IRangersAppLogProvider;

@Route(path = "/login/logininfoservice")
public class LoginInfoProviderImp implements LoginInfoProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isVisitor() {
        // A visitor only when the stored string is exactly "1"; null or any other value means not
        // a visitor.
        return "1".equals(UserStore.getInstance().isVisitor);
    }

    @Override
    public void setVisitor(String isVisitor) {
        // An empty or null value becomes "1", the visitor state. Saving happens only when the
        // value differs, so repeating the same value writes nothing.
        if (TextUtils.isEmpty(isVisitor)) {
            isVisitor = "1";
        }
        if (!isVisitor.equals(UserStore.getInstance().isVisitor)) {
            UserStore.getInstance().isVisitor = isVisitor;
            UserStore.save(UserStore.getInstance());
        }
    }

    @Override
    public String getMobile() {
        return UserStore.getInstance().mobile;
    }

    @Override
    public String getNickname() {
        return UserStore.getInstance().nickname;
    }

    @Override
    public String getAvatar() {
        return UserStore.getInstance().avatar;
    }

    @Override
    public String getSex() {
        return UserStore.getInstance().sex;
    }

    @Override
    public String getMallRole() {
        return UserStore.getInstance().mallRole;
    }

    @Override
    public void logout() {
        UserStore.clear();

        IRangersAppLogProvider provider = ServiceLocator.getAppLogProvider();
        if (provider != null) {
            provider.setUserId(null);
        }
    }

    @Override
    public String getUid() {
        return UserStore.getInstance().uid;
    }

    @Override
    public String getNeedBind() {
        return UserStore.getInstance().needBind;
    }

    @Override
    public void setNewUser(String newUser) {
        UserStore.getInstance().newUser = newUser;
    }

    @Override
    public String getToken() {
        return UserStore.getInstance().token;
    }

    @Override
    public String getNewUser() {
        return UserStore.getInstance().newUser;
    }

    // "1" 游客（未登录）
    @Override
    public String getLoginStatus() {
        return UserStore.getInstance().isVisitor;
    }

    /**
     * Copies a UserBean JSON from the backend into the store.
     */
    @Override
    public void saveUserInfo(String json) {
        // Gson returns null for empty input, which this check turns into a no-op, while malformed
        // JSON throws instead.
        UserBean user = new Gson().fromJson(json, UserBean.class);
        if (user == null) {
            return;
        }
        copyUser(user);
        UserStore.save(UserStore.getInstance());
    }

    /**
     * Copies the nine profile fields only. token, needBind and newUser keep their values, so
     * saving a profile keeps the current token.
     */
    private static void copyUser(UserBean user) {
        UserStore store = UserStore.getInstance();
        store.uid = user.uid;
        store.nickname = user.nickname;
        store.avatar = user.avatar;
        store.mobile = user.mobile;
        store.sex = user.sex;
        store.mallRole = user.mallRole;
        store.isVisitor = user.isVisitor;
        store.coin = user.coin;
        store.money = user.money;
    }

    @Override
    public void saveUser(String json) {
        saveUserInfo(json);
    }

    @Override
    public void clearLoginInfo() {
        UserStore.clear();
    }

    @Override
    public boolean isGuest() {
        return isVisitor();
    }

    @Override
    public void loginWithWeChat(String code, boolean isNewDevice) {
        // On success the user (if present) and the token are written and saved once. login_success
        // is then posted with the whole response, so subscribers see the store already updated.
        ApiHelper.toSubscribe(ApiHelper.getRequest().login(ApiHelper.getText(new WeChatLoginParams(code, isNewDevice))), loginBean -> {
            if (loginBean.user != null) {
                copyUser(loginBean.user);
            }
            UserStore.getInstance().token = loginBean.token;
            UserStore.save(UserStore.getInstance());
            RxBus.getDefault().post("login_success", loginBean);
        }, throwable -> {
            // A failed login changes nothing in the store.
            LogUtils.print("微信登录失败 " + throwable.getMessage());
            RxBus.getDefault().post("login_error", throwable);
        });
    }

    @Override
    public double getMoney() {
        return UserStore.getInstance().money;
    }

    // 金币数
    @Override
    public int getTokenCount() {
        return UserStore.getInstance().coin;
    }
}
