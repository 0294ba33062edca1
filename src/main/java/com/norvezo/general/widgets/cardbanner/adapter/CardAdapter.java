/*
 * Feeds a RecyclerView of banner cards sized so that the neighbouring cards show at both sides.
 * The list's padding and each card's width derive from the same side padding, which centres the
 * current card with the margins visible. Content comes from the BannerAdapter when one is set, and
 * otherwise from an ImageView loaded with the banner's URL.
 */
package com.norvezo.general.widgets.cardbanner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.widgets.cardbanner.BannerData;
import com.norvezo.general.widgets.cardbanner.imageloader.CardImageLoader;
import com.norvezo.general.util.adcsj.DensityUtils;

import java.util.List;

/**
 * Endless card list: with more than one card the positions run on without end and card
 * position % count is shown. Each card carries its real index as the key_position tag. Cards
 * come from the BannerAdapter, or else are images of the BannerData loaded by the image loader.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    private final Context context;
    /**
     * Screen width in pixels; horizontalPadding and borderWidth are pixels too, since they are
     * added to converted dp values.
     */
    private final int screenWidth;
    private final int horizontalPadding;
    private final int borderWidth;
    private BannerAdapter bannerAdapter;
    private CardImageLoader imageLoader;
    private List<BannerData> banners;
    private int itemCount;
    private int itemMargin;
    private int itemSpacing;

    public CardAdapter(Context context, int screenWidth, int horizontalPadding, int borderWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
        this.horizontalPadding = horizontalPadding;
        this.borderWidth = borderWidth;
    }

    public void setBannerAdapter(BannerAdapter bannerAdapter) {
        this.bannerAdapter = bannerAdapter;
    }

    public void setImageLoader(CardImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setData(List<BannerData> banners) {
        this.banners = banners;
        // The count drives both getItemCount and the modulo in binding, so it must match the data
        // shown. A later setItemCount overrides the list size.
        this.itemCount = banners.size();
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Both in dp: margin is the part of the neighbours left showing at each side, spacing the gap
     * between two cards.
     */
    public void setMargins(int itemMargin, int itemSpacing) {
        this.itemMargin = itemMargin;
        this.itemSpacing = itemSpacing;
    }

    /**
     * Margin converted from dp plus horizontalPadding: 20 dp at density 2 plus 10 px gives 50 px.
     */
    private int sidePadding() {
        return DensityUtils.dp2px(context, itemMargin) + horizontalPadding;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Padding both sides with clip-to-padding off lets the neighbouring cards draw inside the
        // padding.
        recyclerView.setPadding(sidePadding(), 0, sidePadding(), 0);
        recyclerView.setClipToPadding(false);
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int spacing = DensityUtils.dp2px(context, itemSpacing);
        FrameLayout card = new FrameLayout(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                screenWidth - 2 * sidePadding() - spacing, ViewGroup.LayoutParams.MATCH_PARENT);
        // The spacing is split across the two sides, with the odd pixel on the right. For example,
        // 21 px gives 10 left and 11 right, so two neighbours end up exactly one spacing apart.
        params.leftMargin = spacing / 2;
        params.rightMargin = spacing - spacing / 2;
        card.setLayoutParams(params);
        // The border width insets the content on all four sides inside the card.
        card.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        View content;
        if (bannerAdapter != null) {
            // The card is passed as the parent, but the returned view is added below, so
            // onCreateView must not attach it itself or addView throws.
            content = bannerAdapter.onCreateView(card);
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            content = image;
        }
        card.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new CardHolder(card, content);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        // Position 7 with 3 cards shows card 1.
        int realPosition = position % itemCount;
        // Stores the real index on the card view, so code that holds only the view can tell which
        // card it shows.
        holder.itemView.setTag(R.id.key_position, realPosition);
        if (bannerAdapter != null) {
            bannerAdapter.onBindView(holder.content, realPosition);
        } else {
            // On this path, imageLoader and the banner list must be set before any binding.
            imageLoader.loadImage(context, banners.get(realPosition).getImageUrl(), (ImageView) holder.content);
        }
    }

    @Override
    public int getItemCount() {
        // A single card gives a count of 1, so it does not repeat endlessly; zero gives an empty
        // list, and nothing is bound.
        return itemCount > 1 ? Integer.MAX_VALUE : itemCount;
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final View content;

        CardHolder(View card, View content) {
            super(card);
            this.content = content;
        }
    }
}
