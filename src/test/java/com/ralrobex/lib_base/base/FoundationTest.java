package com.ralrobex.lib_base.base;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.provider.lib_provider.base.AppStatusListener;
import com.provider.lib_provider.report.ClickReportData;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    static class TestPresenter extends BasePresenter<IView> {
        final Disposable work = Disposables.empty();

        TestPresenter() {
            addDisposable(work);
        }
    }

    public static class TestActivity extends BaseActivity {
        final TestPresenter presenter = new TestPresenter();
        final List<String> events = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.base_layout_load_error;
        }

        @Override
        protected List initPresenter() {
            return Collections.singletonList(presenter);
        }

        @Override
        protected void initView() {
        }

        @Override
        protected boolean isSupportRxBus() {
            return true;
        }

        @Override
        protected void onRxEvent(String type, Object event) {
            events.add(type + "=" + event);
        }
    }

    public static class TestDialogActivity extends BaseDialogActivity {
        int loads;

        @Override
        protected int getLayoutId() {
            return R.layout.base_layout_load_error;
        }

        @Override
        protected List initPresenter() {
            return null;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void loadData() {
            loads++;
            hideLoadingStateView();
        }
    }

    @Test
    public void activityAttachesPresentersAndReceivesRxEventsUntilDestroyed() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        assertSame(activity, activity.presenter.view);

        RxBus.getDefault().post("refresh_card_list", null);
        RxBus.getDefault().post("web_view_result", 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[refresh_card_list=null, web_view_result=3]", activity.events.toString());

        controller.pause().stop().destroy();
        assertNull(activity.presenter.view);
        assertTrue(activity.presenter.work.isDisposed());
        RxBus.getDefault().post("refresh_card_list", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.events.size());
    }

    @Test
    public void dialogActivityShowsErrorStylesAndRetries() {
        ActivityController<TestDialogActivity> controller = Robolectric.buildActivity(TestDialogActivity.class).setup();
        TestDialogActivity activity = controller.get();
        assertTrue(activity.isRealShow());

        activity.showError(2, true);
        // The error view is added after the page's own content.
        View errorView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        TextView text = errorView.findViewById(R.id.tv_load_error);
        assertEquals(activity.getString(R.string.base_load_error_network), text.getText().toString());
        assertEquals(View.VISIBLE, errorView.getVisibility());

        errorView.findViewById(R.id.tv_load_retry).performClick();
        assertEquals(1, activity.loads);
        assertEquals(View.GONE, errorView.getVisibility());

        activity.showError(0, false);
        assertEquals(activity.getString(R.string.base_load_error_page), text.getText().toString());
        controller.pause();
        assertFalse(activity.isRealShow());
    }

    @Test
    public void applicationTracksActivitiesAndForeground() {
        BaseApplication app = new BaseApplication();
        List<String> states = new ArrayList<>();
        app.addStateListener(new AppStatusListener() {
            @Override
            public void onForeground() {
                states.add("fg");
            }

            @Override
            public void onBackground() {
                states.add("bg");
            }
        });
        Activity main = Robolectric.buildActivity(Activity.class).get();
        Activity dialog = Robolectric.buildActivity(Activity.class).get();
        app.onActivityCreated(main, null);
        app.onActivityStarted(main);
        assertTrue(BaseApplication.isForeground());
        assertSame(main, app.getActivity());
        assertSame(main, app.getLastActivity());

        app.onActivityCreated(dialog, null);
        assertSame(dialog, app.getActivity());
        assertSame(main, app.getLastActivity());

        app.onActivityDestroyed(dialog);
        app.onActivityStopped(main);
        assertFalse(BaseApplication.isForeground());
        assertSame(main, app.getActivity());
        assertEquals("[fg, bg]", states.toString());
    }

    @Test
    public void reportObjectsAreMapsOfFields() {
        ClickReportData click = new ClickReportData.Builder().clickArea("close").rUrl("card").path("pop").build();
        assertEquals("close", click.get("click_area"));
        assertEquals("card", click.get("rurl"));
        assertEquals("cli_x", new ReportServiceProvider.EventObj("cli_x").get("event_code"));
    }
}
