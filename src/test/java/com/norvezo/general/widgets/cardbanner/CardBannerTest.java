/*
 * Checks under Robolectric that a CardBanner over three videos settles on the first video, reports
 * a tap on its centre card as index 0, and ignores a tap on the next card, which still carries
 * index 1 as a tag.
 */
package com.norvezo.general.widgets.cardbanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import com.ddgu.mcooing.dky.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvezo.general.adapter.RecommandVideosAdapter;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.widgets.cardbanner.view.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardBannerTest {

    @Test
    public void theBannerStartsOnTheFirstVideoAndTapsReportItsIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<RecommandVideosEntity> videos = new Gson().fromJson(
                "[{\"id\":1,\"vod_name\":\"a\"},{\"id\":2,\"vod_name\":\"b\"},{\"id\":3,\"vod_name\":\"c\"}]",
                new TypeToken<ArrayList<RecommandVideosEntity>>() { }.getType());
        CardBanner banner = new CardBanner(activity);
        banner.setBannerAdapter(new RecommandVideosAdapter(activity, videos));
        final List<Integer> clicked = new ArrayList<>();
        banner.setOnItemClickListener(new CardBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicked.add(position);
            }
        });
        banner.start();
        banner.stop();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // RecyclerView creates view holders only during layout, so without measure and layout the
        // lookups below would return null.
        banner.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY));
        banner.layout(0, 0, width, width / 2);
        // Runs the tasks posted to the main looper during setup and layout before any position is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        CardView cards = banner.findViewById(R.id.card_view);
        View center = cards.findViewHolderForAdapterPosition(cards.getCurrentItem()).itemView;
        // The modulo lets the current adapter position lie past the three videos, as in a looping
        // list: position 300 gives 300 % 3 = 0, the first video.
        assertEquals(0, cards.getCurrentItem() % videos.size());
        center.performClick();
        View next = cards.findViewHolderForAdapterPosition(cards.getCurrentItem() + 1).itemView;
        next.performClick();

        // Two taps, one report: only the centre card's tap is expected to reach the listener.
        assertEquals(1, clicked.size());
        assertEquals(0, (int) clicked.get(0));
        assertEquals(1, next.getTag(R.id.key_position));
    }
}
