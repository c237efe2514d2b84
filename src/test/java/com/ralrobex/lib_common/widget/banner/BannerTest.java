package com.ralrobex.lib_common.widget.banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void pagesMapToIndicatorInLoopAndNonLoopMode() {
        Banner banner = new Banner(RuntimeEnvironment.getApplication());
        banner.setImages(Arrays.asList("a", "b", "c"));
        assertEquals(5, banner.viewPager.getAdapter().getCount());
        LoopPageListener listener = new LoopPageListener(banner);
        int[] expected = {2, 0, 1, 2, 0};
        for (int page = 0; page < 5; page++) {
            listener.onPageSelected(page);
            assertEquals(expected[page], banner.getSelectedIndicator());
        }
        banner.setLoop(false);
        banner.setImages(Arrays.asList("a", "b", "c"));
        assertEquals(3, banner.viewPager.getAdapter().getCount());
        listener.onPageSelected(2);
        assertEquals(2, banner.getSelectedIndicator());
        banner.setIndicatorFollowScroll(true);
        listener.onPageScrolled(0, 0.7f, 700);
        assertEquals(1, banner.getSelectedIndicator());
    }
}
