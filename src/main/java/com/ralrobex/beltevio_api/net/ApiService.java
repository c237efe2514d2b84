package com.ralrobex.beltevio_api.net;

import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.beltevio_api.bean.LoginBean;
import com.ralrobex.beltevio_api.bean.MallRedirectBean;
import com.ralrobex.beltevio_api.bean.NewAppVersionBean;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.bean.WithdrawBean;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.beltevio_api.bean.main.MainConfigBean;
import com.ralrobex.beltevio_api.bean.main.NoviceRedBagGetBean;
import com.ralrobex.beltevio_api.bean.main.LocaleSwitchBean;
import com.ralrobex.beltevio_api.bean.main.SplashConfigBean;
import com.ralrobex.beltevio_api.bean.turntable.TurntableBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawIndexBean;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.ralrobex.beltevio_api.bean.wifi.GetPoolBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.GetRandomBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.GetWifiAdPositionBean;
import com.ralrobex.beltevio_api.bean.wifi.GetX2BubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.LoadWifiBean;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Backend endpoints. A body built by ApiHelper.getText is sent as the form field "data".
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<LoginBean> login(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/ad/look")
    Observable<BaseBean> lookAd(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/report/ecpm")
    Observable<BaseBean> reportEcpm(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/wallet/bind")
    Observable<BaseBean> wBind(@Field("data") String data);

    @GET("api/wallet/index")
    Observable<WalletIndexBean> walletIndex();

    @GET("api/wallet/index1")
    Observable<WalletIndexBean> walletIndex1();

    @GET("api/withdraw/index")
    Observable<WithdrawIndexBean> dailyWithdrawIndex();

    @GET("api/withdraw/daily_coin")
    Observable<WithdrawGetCoinBean> dailyWithdrawGetCoin();

    @FormUrlEncoded
    @POST("api/withdraw/apply")
    Observable<WithdrawBean> withdraw(@Field("data") String data);

    @GET("api/mall/redirect")
    Observable<MallRedirectBean> mallRedirect();

    @GET("api/wifi/ad_position")
    Observable<GetWifiAdPositionBean> wifiAdPosition();

    @GET("api/wifi/ping")
    Observable<BaseBean> wifiPing();

    @Streaming
    @GET("api/wifi/speed_test")
    Observable<ResponseBody> wifiSpeedTest(@Query("size") int size);

    @GET("api/wifi/index")
    Observable<LoadWifiBean> loadWifi();

    @GET("api/wifi/random_bubble")
    Observable<GetRandomBubbleBean> wifiRandomBubble(@Query("index") String index);

    @GET("api/wifi/x2_bubble")
    Observable<GetX2BubbleBean> wifiX2Bubble(@Query("index") String index);

    @GET("api/wifi/video_reward")
    Observable<GetPoolBubbleBean> wifiVideoReward();

    @GET("api/wifi/banner_reward")
    Observable<GetPoolBubbleBean> wifiBannerReward(@Query("speedUp") int speedUp);

    @GET("api/global/float_receive")
    Observable<GlobalFloatReceive> globalFloatReceive();

    @GET("api/app/version")
    Observable<NewAppVersionBean> newAppVersion();

    @GET("api/config/splash")
    Observable<SplashConfigBean> splashConfig();

    @GET("api/config/switch")
    Observable<LocaleSwitchBean> localeSwitch();

    @GET("api/config/main")
    Observable<MainConfigBean> mainConfig();

    @POST("api/main/novice_red_bag")
    Observable<NoviceRedBagGetBean> noviceRedBagGet();

    @GET("api/ad/group")
    Observable<AdGroupBean> adGroup(@Query("scene") String scene);

    @GET("api/turntable/index")
    Observable<TurntableBean> turntableIndex();

    @POST("api/turntable/spin")
    Observable<TurntableBean> turntableSpin();

    @POST("api/turntable/double")
    Observable<TurntableBean> turntableDouble();

    @GET("api/welfare/index")
    Observable<AppIndexBean> welfareIndex();

    @POST("api/welfare/pass_novice_guide")
    Observable<BaseBean> passNoviceGuide();
}
