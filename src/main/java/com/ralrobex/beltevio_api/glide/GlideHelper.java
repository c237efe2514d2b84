/*
 * Static helper over Glide's process-wide singleton, where every method forwards its arguments
 * unchanged to one static Glide call. The getRequestManager overloads choose the lifecycle scope
 * that requests follow (activity, fragment, view or context) and cast the RequestManager from
 * Glide.with to GlideRequestBuilder. getGlide, the cache-directory lookups and the test-only init
 * and tearDown methods all act on that same shared instance, so a tearDownGlide call affects every
 * later getGlide or request.
 */
package com.ralrobex.beltevio_api.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Glide 工具类。
 */

public final class GlideHelper {

    /**
     * Private constructor, because the class is only used through its static methods.
     */
    private GlideHelper() {
    }

    /**
     * Returns the process-wide Glide singleton, creating it on first use.
     */
    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static GlideRequestBuilder getRequestManager(@NonNull Activity activity) {
        // Requests made here follow this activity's lifecycle, pausing when it stops and being
        // cleared when it is destroyed.
        return (GlideRequestBuilder) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequestBuilder getRequestManager(@NonNull android.app.Fragment fragment) {
        return (GlideRequestBuilder) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestBuilder getRequestManager(@NonNull android.support.v4.app.Fragment fragment) {
        return (GlideRequestBuilder) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestBuilder getRequestManager(@NonNull FragmentActivity activity) {
        return (GlideRequestBuilder) Glide.with(activity);
    }

    @NonNull
    public static GlideRequestBuilder getRequestManager(@NonNull View view) {
        return (GlideRequestBuilder) Glide.with(view);
    }

    /**
     * 获取缓存
     */
    @Nullable
    public static File getDiskCacheDir(@NonNull Context context, @NonNull String directoryName) {
        // Resolves a subdirectory with this name inside the app's cache directory; null means the
        // cache directory could not be obtained.
        return Glide.getPhotoCacheDir(context, directoryName);
    }


    /**
     * 销毁Glide，释放所有资源
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // Once the singleton is torn down, the next Glide.get call, including the one inside
        // getGlide, builds a new instance.
        Glide.tearDown();
    }

    /**
     * 创建Glide对象
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder defaultGlideBuilder) {
        // The builder's settings only take effect through this call, so it has to run while the
        // singleton is being set up, typically in tests.
        Glide.init(context, defaultGlideBuilder);
    }

    /**
     * 初始化：设置Glide对象
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(Glide glide) {
        Glide.init(glide);
    }


    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static GlideRequestBuilder getRequestManager(@NonNull Context context) {
        // Glide checks what kind of context this is: an Activity context is routed to that
        // activity's scope, and an application context gives requests that last as long as the
        // app.
        return (GlideRequestBuilder) Glide.with(context);
    }

}
