/*
 * Shows a list of small reward cards, one per block. Each card shows the block's money amount, an
 * icon chosen by award type, and a background image loaded through Glide with centre crop and
 * rounded corners. setData supplies the blocks and the position of the enclosing item. Binding
 * stores both positions on the item view as tags, and the click listener attached at creation
 * reads them back so the registered listener gets (parentPosition, position).
 * CardSpacingDecoration gives paired items a horizontal gap by alternating left and right offsets.
 */
package com.beltevio.module_welfare.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.TextFormatter;
import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.beltevio_api.glide.GlideHelper;
import com.beltevio.module_welfare.R;

import java.util.List;

public class LittleCardAdapter extends RecyclerView.Adapter<LittleCardAdapter.CardViewHolder> {

    Context context;
    private List<AppIndexBean.CardInfo.Block> blocks;
    private OnItemClickListener clickListener;
    private int parentPosition;

    /**
     * Reads the two tags written in onBindViewHolder and unboxes them, so it depends on the view
     * having been bound before the click. When no listener is set, the click is ignored.
     */
    private void notifyItemClick(View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, (Integer) view.getTag(R.id.parent_position), (Integer) view.getTag());
        }

    }

    /**
     * Looks up the four child views once per inflated card, so each rebind only sets values on
     * them.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final ImageView iconBackground;
        final TextView numView;
        final TextView yuanView;

        public CardViewHolder(View view) {
            super(view);
            iconBackground = view.findViewById(R.id.iv_background);
            icon = view.findViewById(R.id.ic_icon);
            numView = view.findViewById(R.id.tv_num);
            yuanView = view.findViewById(R.id.tv_yuan);
        }
    }

    public LittleCardAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // The item position goes in the plain tag and the parent position goes under a keyed tag.
        // They are rewritten on every bind, so a recycled view always reports its latest
        // positions.
        holder.itemView.setTag(position);
        holder.itemView.setTag(R.id.parent_position, parentPosition);
        AppIndexBean.CardInfo.Block block = blocks.get(position);
        holder.numView.setText(TextFormatter.formatIntegerSafe(block.money));
        // Only an awardType of exactly "1" gets the rmb icon; any other value, including null,
        // gets the token icon, because the literal is the receiver of equals.
        if ("1".equals(block.awardType)) { // 人民币
            holder.icon.setImageResource(R.mipmap.ic_rmb);
        } else {
            holder.icon.setImageResource(R.mipmap.ic_token);
        }
        GlideHelper.getRequestManager(context)
                .load(block.img)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset
                        (R.dimen.card_list_radius))))
                .listener(new CardImageRequestListener(this, holder))
                .into(holder.iconBackground);
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh after changing the
     * data.
     */
    public void setData(List<AppIndexBean.CardInfo.Block> blocks, int parentPosition) {
        this.blocks = blocks;
        this.parentPosition = parentPosition;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter is safe to attach before setData is
        // called.
        return blocks == null ? 0 : blocks.size();
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardViewHolder cardViewHolder = new CardViewHolder(LayoutInflater.from(context).inflate(R.layout
                .item_card_little, parent, false));
        // The listener is attached once per holder, not per bind; the positions it reports come
        // from the tags, not from the holder.
        cardViewHolder.itemView.setOnClickListener(view -> notifyItemClick(view));
        return cardViewHolder;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int parentPosition, int position);
    }

    /**
     * Even adapter positions get a right offset and odd ones get a left offset. When positions 0
     * and 1 sit side by side, they leave 2 × 10dp = 20dp between them.
     */
    public static class CardSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Converted from 10dp using the application's density once, when the decoration is
         * created.
         */
        int spacing = DensityUtil.dp2px(BaseApplication.getInstance(), 10);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // For a view with no adapter position, getChildAdapterPosition returns -1, and -1 % 2
            // is -1 in Java, so such a view takes the left-offset branch.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }

}
