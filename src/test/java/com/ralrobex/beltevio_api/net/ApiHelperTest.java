package com.ralrobex.beltevio_api.net;

import android.app.Application;

import com.ralrobex.beltevio_api.R;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.net.exception.BaseException;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.module_main.MainTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = MainTestSupport.setUp(false);
    }

    private Object await(Observable<?> observable) throws InterruptedException {
        Object[] result = new Object[1];
        ApiHelper.toSubscribe(observable, value -> result[0] = value, error -> result[0] = error);
        MainTestSupport.waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void requestComesBackAsBean() throws Exception {
        WalletIndexBean bean = (WalletIndexBean) await(ApiHelper.getRequest().walletIndex());
        assertEquals(0, bean.getCode());
        assertNotNull(bean.user.uid);
        assertEquals("新用户", bean.user.nickname);
    }

    @Test
    public void errorAnswersBecomeBaseException() throws Exception {
        await(ApiHelper.getRequest().wBind(ApiHelper.getText(Collections.singletonMap("openId", "o1"))));
        BaseException refused = (BaseException) await(ApiHelper.getRequest().withdraw(ApiHelper.getText(Collections.singletonMap("withdrawAmount", 1000))));
        assertEquals("余额不足", refused.getMessage());

        AppConfig.baseUrl = "http://127.0.0.1:1/";
        NetWorkManager.refreshBaseUrl();
        BaseException failed = (BaseException) await(ApiHelper.getRequest().walletIndex());
        assertEquals(app.getString(R.string.net_error), failed.getMessage());
    }

    @Test
    public void signedReportIsAccepted() throws Exception {
        HttpUrl.Builder builder = HttpUrl.get(AppConfig.AppInfo.sign).newBuilder();
        ApiHelper.addCommonParam(builder);
        builder.addQueryParameter("path", "net_test");
        HttpUrl url = builder.build();
        Map<String, Object> params = new HashMap<>();
        for (String key : url.queryParameterNames()) {
            params.put(key, url.queryParameter(key));
        }
        Call.Factory client = NetWorkManager.getRetrofit().callFactory();
        HttpUrl signed = url.newBuilder().addQueryParameter("sig", ApiHelper.getSig(params)).build();
        HttpUrl forged = url.newBuilder().addQueryParameter("sig", "0").build();

        assertTrue(get(client, signed.toString()).contains("\"code\":0"));
        assertTrue(get(client, forged.toString()).contains("\"code\":403"));
        assertTrue(get(client, AppConfig.baseUrl + "api/report/count?path=net_test").contains("\"count\":1"));
    }

    private static String get(Call.Factory client, String url) throws Exception {
        return client.newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
