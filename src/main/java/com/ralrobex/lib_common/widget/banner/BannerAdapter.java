package com.ralrobex.lib_common.widget.banner;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The banner's pages: one image per item, plus the two copies in loop mode.
 */
class BannerAdapter extends PagerAdapter {
    final Banner banner;

    BannerAdapter(Banner banner) {
        this.banner = banner;
    }

    @Override
    public int getCount() {
        return banner.loop && banner.itemCount > 0 ? banner.itemCount + 2 : banner.itemCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int index = banner.loop ? (position + banner.itemCount - 1) % banner.itemCount : position;
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(imageView).load(banner.images.get(index)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
