package com.ralrobex.beltevio_api.glide;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GlideSetupTest {

    @Test
    public void glideUsesTheAppModuleAndRequestBuilder() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(GlideHelper.getRequestManager(app) instanceof GlideRequestBuilder);
        assertTrue(Glide.get(app).getRegistry().getModelLoaders(new GlideUrl("http://127.0.0.1/a.png")).get(0) instanceof OkHttpUrlLoader);
        assertTrue(GlideRequestOptions.circleCropOptions().isTransformationSet());
    }
}
