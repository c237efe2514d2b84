package com.ralrobex.module_main.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.ralrobex.module_main.R;

import io.reactivex.functions.Function;

/**
 * Loads one guide row's icon (blocking, off the main thread); a failed load gives the default
 * icon.
 */
class GuideImageLoader implements Function<NotificationBean.GuideInfo, Bitmap> {
    final NotificationService service;

    GuideImageLoader(NotificationService service) {
        this.service = service;
    }

    @Override
    public Bitmap apply(NotificationBean.GuideInfo info) {
        try {
            return Glide.with(service).asBitmap().load(info.img).submit(96, 96).get();
        } catch (Exception e) {
            return BitmapFactory.decodeResource(service.getResources(), R.drawable.module_main_notification_icon);
        }
    }
}
