/*
 * Horizontal card carousel built on a CardView that a PagerSnapHelper attaches to, so it settles
 * on one card at a time, with optional timed auto-scrolling. The constructor reads attributes and
 * inflates the layout, but nothing is bound until start(). start() builds the adapter from either
 * a BannerData list with an image loader or a custom BannerAdapter. Auto-scroll runs through a
 * SafeHandler that reposts one task every intervalMillis, and touches pause it on down and resume
 * it on release. Clicks and position changes reach callers through the two listener interfaces.
 */
package com.norvezo.general.widgets.cardbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.widgets.cardbanner.adapter.BannerAdapter;
import com.norvezo.general.widgets.cardbanner.adapter.CardAdapter;
import com.norvezo.general.widgets.cardbanner.imageloader.CardImageLoader;
import com.norvezo.general.widgets.cardbanner.mode.CardMode;
import com.norvezo.general.widgets.cardbanner.mode.DefaultCardMode;
import com.norvezo.general.util.adcsj.DensityUtils;
import com.norvezo.general.widgets.cardbanner.view.CardView;

import java.util.List;

/**
 * Banner
 */
public class CardBanner extends FrameLayout {

    private int screenWidth;//屏幕宽度
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    private CardAdapter cardAdapter;
    private CardImageLoader imageLoader;
    private CardView cardView;
    private CardMode mode;
    private BannerAdapter bannerAdapter;
    private List<BannerData> banners;
    /**
     * Posts go through weak-referencing wrappers, so a pending auto-scroll message does not by
     * itself keep the task, and through it this view, reachable.
     */
    private SafeHandler handler = new SafeHandler();
    private OnScrollToPositionListener scrollListener;

    //indicator color
    private int indicatorColor = Color.WHITE;
    private int indicatorSelectedColor = Color.WHITE;
    private OnItemClickListener itemClickListener;

    //item
    private int itemMargin = 15;
    private int itemSpacing = 12;
    private int horizontalPadding = 0;
    private int verticalPadding = 0;
    private int borderWidth = 0;

    //auto play
    private boolean autoPlay = true;//是否自动轮播
    private int itemCount = 0;//广告数量
    private int intervalMillis = 4000;//轮播时间间隔
    private int currentPosition = 0;//当前显示广告位置
    private Context context;


    public CardBanner(Context context) {
        this(context, null);
    }

    public CardBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        snapHelper = new PagerSnapHelper();
        init(attrs);

    }

    /**
     * readAttributes runs first so that the pixel values it stores are in place before start()
     * builds the adapter with them.
     */
    private void init(AttributeSet attrs) {
        readAttributes(context, attrs);


        // attachToRoot is true, so the card_banner layout becomes a child of this FrameLayout and
        // card_view is looked up inside it.
        View root = LayoutInflater.from(context).inflate(R.layout.card_banner, this, true);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        cardView = root.findViewById(R.id.card_view);
        mode = new DefaultCardMode();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);


    }

    /**
     * Runs on every start() and wires a new CardAdapter each time. A BannerData list takes
     * precedence when set; otherwise a BannerAdapter is needed. A RuntimeException is thrown if
     * the chosen path lacks its image loader or adapter.
     */
    private void bindAdapter() {
        cardView.setLayoutManager(layoutManager);
        cardView.setViewMode(mode);
        snapHelper.attachToRecyclerView(cardView);//for recyclerView
        cardView.setOnCenterItemClickListener(new CardView.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick((Integer) view.getTag(R.id.key_position));
                }
            }
        });
        cardView.setOnScrollPosition(new CardView.OnScrollPositionListener() {
            @Override
            public void onScrollPosition(View view) {
                if (view != null && scrollListener != null) {
                    // The tag check avoids unboxing null for a view that carries no position tag.
                    if (view.getTag(R.id.key_position) != null)
                        scrollListener.onPositionChanged((Integer) view.getTag(R.id.key_position));
                }
            }
        });
        cardAdapter = new CardAdapter(context, screenWidth, horizontalPadding, borderWidth);
        if (banners != null) {
            if (imageLoader == null)
                throw new RuntimeException("[CardBanner] --> please set CardImageLoader");
            cardAdapter.setImageLoader(imageLoader);//for default card mode
            cardView.setDataCount(banners.size());
            cardAdapter.setData(banners);//for default card mode
        } else {

            if (bannerAdapter == null) {
                throw new RuntimeException("[CardBanner] --> please set BannerAdapter");
            }

            cardView.setDataCount(itemCount);
            cardAdapter.setItemCount(itemCount);
            cardAdapter.setBannerAdapter(bannerAdapter);//for custom card mode
        }
        cardAdapter.setMargins(itemMargin, itemSpacing);
        cardView.setAdapter(cardAdapter);
    }

    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one card there is nothing to rotate to, so the task ends without
            // rescheduling.
            if (itemCount <= 1) return;
            if (autoPlay) {
                // Advances one card from the card on screen. With card 2 showing, listeners hear 3
                // before the smooth scroll to 3 begins, and the task then reposts itself for
                // another run after intervalMillis, 4000 ms by default.
                currentPosition = cardView.getCurrentItem() + 1;
                if (scrollListener != null) {
                    scrollListener.onPositionChanged(currentPosition);
                }
                cardView.smoothScrollToPosition(currentPosition);
                handler.postDelayed(this, intervalMillis);
            }
        }
    };

    private void startAutoScroll() {
        if (autoPlay) {
            // Removing first keeps at most one pending auto-scroll task, so repeated touches or
            // start() calls do not stack extra scrolls.
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, intervalMillis);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, com.norvezo.general.R.styleable.card_banner);
        // Each default is a dp value converted to pixels and is used only when the attribute is
        // absent.
        this.horizontalPadding = a.getDimensionPixelSize(0, DensityUtils.dp2px(context, this.horizontalPadding));
        this.verticalPadding = a.getDimensionPixelSize(4, DensityUtils.dp2px(context, this.verticalPadding));
        this.indicatorColor = a.getColor(2, this.indicatorColor);
        this.indicatorSelectedColor = a.getColor(5, this.indicatorSelectedColor);
        // The stored border is half the attribute size, so 8 px becomes 4.
        this.borderWidth = a.getDimensionPixelSize(1, DensityUtils.dp2px(context, this.borderWidth)) / 2;
        // Margin and spacing go back through px2dp, so unlike the paddings and the border they are
        // not kept as the raw pixel size.
        this.itemMargin = DensityUtils.px2dp(context, a.getDimensionPixelSize(3, DensityUtils.dp2px(context, this.itemMargin)));
        this.itemSpacing = DensityUtils.px2dp(context, a.getDimensionPixelSize(6, DensityUtils.dp2px(context, this.itemSpacing)));
        a.recycle();
    }

    private void stopAutoScroll() {
        if (autoPlay) {
            handler.removeCallbacks(autoScrollTask);
        }
    }

    /**
     * Call this only after supplying data, because bindAdapter throws when neither a banner list
     * nor a BannerAdapter is set.
     */
    public void start() {
        bindAdapter();
        if (autoPlay) {
            startAutoScroll();
        }
    }

    public void stop() {
        // Unlike stopAutoScroll, this cancels the pending task even when autoPlay is false.
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down pauses auto-scroll, and up, cancel or outside resumes it after a full fresh
        // interval. The event is still dispatched normally afterwards, so the cards receive it.
        if (autoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoScroll();
                    break;
                case MotionEvent.ACTION_DOWN:
                    stopAutoScroll();
                    break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public CardBanner setBannerAdapter(BannerAdapter adapter) {
        // Clearing banners sends bindAdapter down the custom-adapter path. The count is read only
        // here, so a later change in the adapter's count is not seen until this is called again.
        this.banners = null;
        this.itemCount = adapter.getCount();
        this.bannerAdapter = adapter;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setScrollToPosition(OnScrollToPositionListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnItemClickListener {
        /**
         * call on item click
         *
         * @param position position
         */
        void onItemClick(int position);
    }

    public interface OnScrollToPositionListener {
        /**
         * call on item position has changed
         *
         * @param position position
         */
        void onPositionChanged(int position);
    }
}
