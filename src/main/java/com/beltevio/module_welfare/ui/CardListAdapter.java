package com.beltevio.module_welfare.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevio.module_welfare.R;
import com.ralrobex.beltevio_api.bean.AppIndexBean;

/**
 * The welfare page's rows: a card's title over its blocks in two columns.
 */
class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.RowHolder> {
    final WelfareFragment fragment;

    CardListAdapter(WelfareFragment owner) {
        this.fragment = owner;
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final LittleCardAdapter adapter;

        RowHolder(View view, LittleCardAdapter adapter) {
            super(view);
            this.adapter = adapter;
            title = view.findViewById(R.id.tv_title);
            RecyclerView blocks = view.findViewById(R.id.rv_blocks);
            blocks.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
            blocks.addItemDecoration(new LittleCardAdapter.CardSpacingDecoration());
            blocks.setAdapter(adapter);
        }
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LittleCardAdapter adapter = new LittleCardAdapter(parent.getContext());
        adapter.setOnItemClickListener(fragment);
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_list, parent, false), adapter);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        AppIndexBean.CardInfo card = fragment.cards.get(position);
        holder.title.setText(card.title);
        holder.adapter.setData(card.blocks, position);
        holder.adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fragment.cards.size();
    }
}
