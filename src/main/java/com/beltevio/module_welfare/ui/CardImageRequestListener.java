/*
 * Glide listener for a card icon load in LittleCardAdapter: when the load fails, it queues a
 * second load of the bundled default card image into the holder's iconBackground view,
 * center-cropped and then rounded to the card list radius. Both callbacks return false, so Glide
 * still finishes each request in its usual way on the target.
 */
package com.beltevio.module_welfare.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralrobex.beltevio_api.glide.GlideHelper;
import com.beltevio.module_welfare.R;

/**
 * 卡片图标的Glide图标加载监听器
 */
class CardImageRequestListener implements RequestListener<Drawable> {

    /**
     * The row whose iconBackground receives the fallback image; owner supplies the context for the
     * request manager and resources.
     */
    final LittleCardAdapter.CardViewHolder holder;
    final LittleCardAdapter owner;

    CardImageRequestListener(LittleCardAdapter owner, LittleCardAdapter.CardViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Posted rather than run inline, so the fallback request starts only after this failure
        // callback and Glide's own handling of the failed request have returned.
        holder.iconBackground.post(() -> GlideHelper.getRequestManager(owner.context)
                .load(R.mipmap.ic_card_little_def)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(),
                                new RoundedCorners(owner.context.getResources().getDimensionPixelOffset(R.dimen.card_list_radius))
                        ))
                .into(holder.iconBackground));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
