/*
 * Configures Glide for the app: image URLs are fetched through the OkHttp call factory of the
 * Retrofit instance that NetWorkManager provides, manifest module scanning is turned off, and
 * builder options keep their defaults.
 */
package com.ralrobex.beltevio_api.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.ralrobex.beltevio_api.net.NetWorkManager;

import java.io.InputStream;

/**
 * Glide 配置类。
 */
public class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes Glide's built-in GlideUrl-to-InputStream loaders and installs the OkHttp
        // one, so image downloads go through whatever configuration that call factory carries.
        registry.replace(
                GlideUrl.class,
                InputStream.class,
                new OkHttpUrlLoader.Factory(NetWorkManager.getRetrofit().callFactory()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for legacy GlideModule entries.
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Only the parent implementation runs, so the builder keeps Glide's default settings.
        super.applyOptions(context, builder);
    }

}
