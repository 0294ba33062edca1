/*
 * Hosts a ViewPager of banner slides with a dot indicator and optional eight-second auto-advance.
 * setBanners installs the list and an adapter that inflates one page per entry. A slide with an
 * empty url becomes an ad slot filled by one of three loaders; any other slide shows its image and
 * title and forwards clicks. One Handler both drives auto-scroll and delays one loader kind;
 * auto-scroll is restarted on attach, on setBanners and on each page selection, and cancelled on
 * detach. Ad events go to AdReporter, gated by the shared AppApplication.adReported flag.
 */
package com.norvezo.general.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.DotView;
import com.norvezo.general.util.adcsj.AdEventListener;
import com.norvezo.general.util.adcsj.BannerAdLoader;
import com.norvezo.general.util.adgdt.NativeAdListener;
import com.norvezo.general.util.adgdt.NativeExpressAdLoader;
import com.norvezo.general.util.adset.FlowAdLoader;
import com.norvezo.general.widgets.glide.GlideImageLoader;

import java.io.Serializable;
import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.StringUtils;

public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private DotView dotView;
    private ViewPager viewPager;
    private BannerPagerAdapter adapter;
    /**
     * Null until setBanners runs; onAttachedToWindow checks for that, while the adapter, the
     * handler and onPageSelected only run once setBanners has installed a list.
     */
    private ArrayList<Banner> banners;
    private View[] views;
    private OnBannerClickListener clickListener;
    /**
     * Index of the selected page, kept by onPageSelected and reset to 0 by setBanners; the
     * auto-scroll step advances from it.
     */
    private int currentPosition;
    /**
     * Becomes true in instantiateItem when a slide carries ad info, and is handed to each banner
     * click callback.
     */
    private boolean adShowing = false;

    public BannerView(Context context) {
        super(context);
        initView();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_banner_view, this);
        viewPager = findViewById(R.id.mBannerPager);
        viewPager.addOnPageChangeListener(this);
        dotView = findViewById(R.id.mBannerDotView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first means attaching again cannot leave two advance messages queued.
        autoScrollHandler.removeMessages(0);
        // Auto-scroll follows only the first banner's isAutoScroll flag and needs at least two
        // slides.
        if (banners != null && banners.size() > 1 && banners.get(0).isAutoScroll) {
            autoScrollHandler.sendEmptyMessageDelayed(0, 8000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping pending advances on detach keeps the handler from moving a pager that is no
        // longer on screen.
        autoScrollHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * Message 0 advances one page and wraps with modulo, e.g. 3 banners at position 2 go to
     * (2+1)%3 = 0; the resulting onPageSelected queues the next advance, which keeps the cycle
     * going.
     */
    Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem((currentPosition + 1) % banners.size(), true);
        }
    };

    /**
     * Starts the loader on the slide's container, then attaches a listener that reports error and
     * show events while AppApplication.adReported is 0, reports every click, and on close destroys
     * the loader and empties the container.
     */
    public void loadGdtAd(NativeExpressAdLoader adLoader, AdInfoDetailEntry entry, FrameLayout layout) {
        adLoader.loadAd(layout, entry);
        adLoader.setListener(new NativeAdListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int adCode) {
                // adReported is shared app-wide: whichever of error or show arrives first sets it
                // to 1, after which later errors or shows from any banner here go unreported.
                if (AppApplication.adReported == 0) {
                    AdReporter.report(1, entry.getAd_type(), entry.getAd_source_id(), 2, adCode, 0, 0, 0);
                    AppApplication.adReported = 1;
                }
            }

            @Override
            public void onAdShow() {
                if (AppApplication.adReported == 0) {
                    AppApplication.adReported = 1;
                    AdReporter.report(2, entry.getAd_type(), entry.getAd_source_id(), 2,
                            entry.getAd_id(), 1, 0, 0);
                }
            }

            @Override
            public void onADClick() {
                AdReporter.report(3, entry.getAd_type(), entry.getAd_source_id(), 2,
                        entry.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onADClose() {
                adLoader.destroy();
                if (layout != null)
                    layout.removeAllViews();
            }
        });

    }

    /**
     * Same reporting pattern as loadGdtAd, with onCountdown taking the place of onError and its
     * adCode reported alongside the entry's type and source; on close the loader is released and
     * the container emptied.
     */
    public void loadAdSetAd(FlowAdLoader flowAdLoader, AdInfoDetailEntry entry, FrameLayout layout) {
        flowAdLoader.show(layout, entry);
        flowAdLoader.setCallback(new AdEventListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onCountdown(int adCode) {
                if (AppApplication.adReported == 0) {
                    AdReporter.report(1, entry.getAd_type(), entry.getAd_source_id(), 2, adCode, 0, 0, 0);
                    AppApplication.adReported = 1;
                }
            }

            @Override
            public void onAdShow() {
                if (AppApplication.adReported == 0) {
                    AppApplication.adReported = 1;
                    AdReporter.report(2, entry.getAd_type(), entry.getAd_source_id(), 2,
                            entry.getAd_id(), 1, 0, 0);
                }
            }

            @Override
            public void onADClick() {
                AdReporter.report(3, entry.getAd_type(), entry.getAd_source_id(), 2,
                        entry.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onADClose() {
                flowAdLoader.release();
                if (layout != null)
                    layout.removeAllViews();
            }
        });
    }

    /**
     * Same reporting pattern as loadGdtAd with loadInto filling the container; on close the
     * loader's show() is called before the container is emptied.
     */
    public void loadCsjAd(BannerAdLoader bannerAdLoader, AdInfoDetailEntry entry, FrameLayout layout) {
        bannerAdLoader.loadInto(layout, entry);
        bannerAdLoader.setListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onCountdown(int adCode) {
                if (AppApplication.adReported == 0) {
                    AdReporter.report(1, entry.getAd_type(), entry.getAd_source_id(), 2, adCode, 0, 0, 0);
                    AppApplication.adReported = 1;
                }
            }

            @Override
            public void onAdShow() {
                if (AppApplication.adReported == 0) {
                    AppApplication.adReported = 1;
                    AdReporter.report(2, entry.getAd_type(), entry.getAd_source_id(), 2,
                            entry.getAd_id(), 1, 0, 0);
                }
            }

            @Override
            public void onADClick() {
                AdReporter.report(3, entry.getAd_type(), entry.getAd_source_id(), 2,
                        entry.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onADClose() {
                bannerAdLoader.show();
                if (layout != null)
                    layout.removeAllViews();
            }
        });
    }

    /**
     * Replaces the whole banner set: pending advances are cancelled, the position is reset to 0
     * and an existing adapter is reused. Handing it to the pager again makes the pager rebuild its
     * pages from the new list. banners1 must be non-null because its size is read at once.
     */
    public void setBanners(ArrayList<Banner> banners1, OnBannerClickListener listener) {
        autoScrollHandler.removeMessages(0);
        currentPosition = 0;
        banners = banners1;
        clickListener = listener;
        views = new View[banners.size()];

        if (adapter == null) {
            adapter = new BannerPagerAdapter();
        }
        viewPager.setAdapter(adapter);
        // A limit equal to the slide count keeps every page alive, so each slide, ads included, is
        // inflated and loaded once rather than again on each swipe back.
        viewPager.setOffscreenPageLimit(banners.size());

        // Dots start on the first of banners.size() positions.
        dotView.updateDots(0, banners.size());

        if (banners.size() > 1 && banners.get(0).isAutoScroll) {
            autoScrollHandler.sendEmptyMessageDelayed(0, 8 * 1000);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each selection, by swipe or by auto-scroll, restarts the eight-second wait from zero.
        autoScrollHandler.removeMessages(0);
        currentPosition = position;
        if (banners.size() > 1) {
            // position is already below the count, so the modulo leaves it unchanged, e.g.
            // position 1 of 3 stays 1; a single banner keeps the dots set by setBanners.
            dotView.updateDots(position % banners.size(), banners.size());
            if (banners.get(0).isAutoScroll) {
                autoScrollHandler.sendEmptyMessageDelayed(0, 8000);
            }
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position, Banner banner, boolean adShowing);
    }

    /**
     * One page per banner; because getCount is the banner count, index always equals position.
     */
    class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % banners.size();
            // Inflated without a parent and added to the container below, so the pager owns the
            // page.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.viewpaper_item, null);
            final Banner banner = banners.get(index);

            ImageView iv = view.findViewById(R.id.ivImage);
            TextView title = view.findViewById(R.id.tvTitle);
            FrameLayout adLayout = view.findViewById(R.id.layout_adView);

            // StringUtils.isEmpty(banner.url) selects an ad slide. Ad slides get no click listener and
            // show no title.
            if (StringUtils.isEmpty(banner.url)) {
                //显示广告
                adLayout.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                // Without entry an ad slide stays an empty visible container. The loaders are
                // tried in order CSJ, GDT, AdSet, and only the first non-null one runs.
                if (banner.entry != null) {
                    adShowing = true;
                    if (banner.csjCommonFeedAd != null) {
                        loadCsjAd(banner.csjCommonFeedAd, banner.entry, adLayout);
                    } else if (banner.myNativeExpressAD != null) {
                        loadGdtAd(banner.myNativeExpressAD, banner.entry, adLayout);
                    } else if (banner.adSetFeedAd != null) {
                        // The AdSet loader starts one second later on the same Handler that drives
                        // auto-scroll, capturing this page's container.
                        autoScrollHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadAdSetAd(banner.adSetFeedAd, banner.entry, adLayout);
                            }
                        }, 1000);
                    }
                }
            } else {
                adLayout.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(banner.url)) {
                    // The same default picture serves as both placeholder and error image.
                    GlideImageLoader.loadImage(getContext(), banner.url, R.drawable.ic_video_default_horizontal,
                            R.drawable.ic_video_default_horizontal, iv, false);
                } else {
                    iv.setImageResource(R.drawable.ic_video_default_horizontal);
                }

                // An empty title hides the label and clears its text.
                if (!StringUtils.isEmpty(banner.title)) {
                    title.setText(banner.title);
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                    title.setText("");
                }
                // Only image slides forward clicks; the callback gets the page index, the banner
                // and the adShowing value at click time.
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onBannerClick(index, banner, adShowing);
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Data for one slide; an empty url marks it as an ad slot, and the non-null loader field
     * decides which loader fills it.
     */
    public static class Banner implements Serializable {
        public String url;
        public String linkUrl;
        public String title;
        public int resId;
        public boolean isPinch;//是否支持捏合放大
        public boolean isAutoScroll;//是否支持自动轮播
        public AdInfoDetailEntry entry;
        public com.norvezo.general.util.adcsj.BannerAdLoader csjCommonFeedAd;
        public NativeExpressAdLoader myNativeExpressAD;
        public Object tdTableScreenLoader;
        public com.norvezo.general.util.adset.FlowAdLoader adSetFeedAd;

        /**
         * Both short constructors turn auto-scroll on and pinch off.
         */
        public Banner(String url, String linkUrl) {
            this.url = url;
            this.linkUrl = linkUrl;
            this.isPinch = false;
            this.isAutoScroll = true;
        }

        public Banner(int resId) {
            this.resId = resId;
            this.isPinch = false;
            this.isAutoScroll = true;
        }

        /**
         * Sets every field straight from its arguments, with no defaults.
         */
        public Banner(AdInfoDetailEntry entry, com.norvezo.general.util.adcsj.BannerAdLoader csjCommonFeedAd,
                      NativeExpressAdLoader myNativeExpressAD,
                      Object tdTableScreenLoader,
                      com.norvezo.general.util.adset.FlowAdLoader adSetFeedAd, String url, String linkUrl, String title
                , boolean isPinch, boolean isAutoScroll) {
            this.entry = entry;
            this.csjCommonFeedAd = csjCommonFeedAd;
            this.myNativeExpressAD = myNativeExpressAD;
            this.tdTableScreenLoader = tdTableScreenLoader;
            this.adSetFeedAd = adSetFeedAd;
            this.url = url;
            this.linkUrl = linkUrl;
            this.title = title;
            this.isPinch = isPinch;
            this.isAutoScroll = isAutoScroll;
        }
    }
}
