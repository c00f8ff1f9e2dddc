/*
 * Robolectric tests for the app's custom views and for the image download progress interceptor.
 * Each view test builds its view on a freshly set-up activity and drives it with direct calls,
 * clicks or synthetic touch events. It then asserts what the view shows or which callbacks fired.
 * The progress test runs a local HTTP server, so the interceptor sees a real response stream. The
 * private helpers touch and drag build the MotionEvents: touch builds a multi-finger event in one
 * call, and drag builds a whole vertical drag gesture.
 */
package com.daltatix.bonbon.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatix.bonbon.View.flowlayout.FlowLayout;
import com.daltatix.bonbon.View.flowlayout.FlowLayoutAdapter;
import com.daltatix.bonbon.View.largeImage.glide.ProgressInterceptor;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Robolectric creates the plain platform Application here instead of the one the manifest names,
 * so no app-wide start-up code runs before these view tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewRulesTest {

    @Test
    public void imageDownloadReportsProgressToItsUrlOnly() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress() when
        // building the URL.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context at "/" answers every path, including the /a.jpg asked for below.
        http.createContext("/", ex -> {
            byte[] body = new byte[100_000];
            // Passing the real length sends a Content-Length of 100,000, so the body has a known
            // size that progress can be measured against.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/a.jpg";
        List<Integer> progress = new ArrayList<>(), other = new ArrayList<>();
        // Listeners are keyed by URL: the second one is registered on a URL one character longer
        // and must hear nothing from this download.
        ProgressInterceptor.addListener(url, progress::add);
        ProgressInterceptor.addListener(url + "x", other::add);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor()).build();
        // Reading the whole body pulls every byte through the interceptor's stream;
        // try-with-resources closes the response before the server stops.
        try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
            r.body().bytes();
        }
        http.stop(0);
        // The listener is expected to receive percentages that end at 100, and to be called more
        // than once along the way.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertTrue(progress.size() > 1 && other.isEmpty());
    }

    @Test
    public void flowLayoutShowsOnlyItsMaxLines() {
        // setup() drives the activity through create, start and resume, so it has a window and a
        // theme for the views built on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity, null);
        List<String> tags = Arrays.asList("one", "two", "three", "four", "five", "six");
        List<String> clicked = new ArrayList<>();
        flow.setAdapter(new FlowLayoutAdapter<String>(tags) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(android.R.id.text1, bean);
            }

            @Override
            public void onItemClick(View view, int position, String bean) {
                clicked.add(bean);
            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return android.R.layout.simple_list_item_1;
            }
        });
        // The loop below resizes the children the adapter produced, so it must run after
        // setAdapter.
        flow.setMaxLines(2);
        // Worked case: each tag is 400 px wide in a 900 px row, so two fit (800) and a third would
        // need 1200. Two lines therefore hold four tags, and "five" at index 4 is expected to be
        // left unlaid out with width 0.
        for (int i = 0; i < flow.getChildCount(); i++) flow.getChildAt(i).setLayoutParams(new ViewGroup.LayoutParams(400, 50));
        // The height is UNSPECIFIED, so the layout can take as many lines as it decides to show.
        flow.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 900, flow.getMeasuredHeight());
        assertEquals("five", ((TextView) flow.getChildAt(4)).getText().toString());
        assertEquals(0, flow.getChildAt(4).getWidth());
        assertTrue(flow.getChildAt(3).getWidth() > 0);
        // A tap on child 1 is expected to reach onItemClick with that position's bean, "two".
        flow.getChildAt(1).performClick();
        assertEquals(List.of("two"), clicked);
    }

    @Test
    public void switchTellsTapsButNotStatesSetByCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MySwitchButton button = new MySwitchButton(activity, null);
        List<Boolean> heard = new ArrayList<>();
        button.setOnToggleChanged(heard::add);
        // The state is set by code first, so it is expected not to be reported; the two taps that
        // follow turn it off and then on again, giving false then true.
        button.setToggleOn();
        button.performClick();
        button.performClick();
        assertEquals(List.of(false, true), heard);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longTextFoldsAndItsSwitchUnfoldsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MoreTextView more = new MoreTextView(activity, null);
        activity.setContentView(more);
        List<Boolean> heard = new ArrayList<>();
        more.setCallBack(heard::add);
        more.setText("很长的一段话。".repeat(200));
        // Advancing the main looper runs the measuring work the view posts after its text changes.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Child 1 is taken as the fold/unfold switch. The test expects it to be visible with the
        // label 全文, and expects a tap to lift the line limit to Integer.MAX_VALUE and report true.
        TextView toggle = (TextView) more.getChildAt(1);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals("全文", toggle.getText().toString());
        toggle.performClick();
        assertEquals(Integer.MAX_VALUE, more.getTextView().getMaxLines());
        assertEquals(List.of(true), heard);
    }

    @Test
    public void pictureDraggedFarDownClosesButAShortDragSpringsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.daltatix.bonbon.weight.DragViewPager pager = new com.daltatix.bonbon.weight.DragViewPager(activity, null);
        // A one-page adapter that adds a plain View, enough to give the pager a page to drag.
        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }
        });
        activity.setContentView(pager);
        // Idling lets the pager attach, lay out and instantiate its page before the drags are
        // sent.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        List<View> closed = new ArrayList<>();
        pager.setIAnimClose(new com.daltatix.bonbon.weight.DragViewPager.IAnimClose() {
            @Override
            public void onPictureClick() {
            }

            @Override
            public void onPictureRelease(View view) {
                closed.add(view);
            }
        });
        // With drag(pager, 40) the finger ends 40 px lower and is expected to spring back without
        // a close. A 300 px drag is expected to report exactly one release to onPictureRelease.
        drag(pager, 40);
        assertTrue(closed.isEmpty());
        drag(pager, 300);
        assertEquals(1, closed.size());
    }

    @Test
    public void zoomedPictureFollowsTheFingerLeftOnIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PerfectControlImageView image = new PerfectControlImageView(activity, null);
        image.setImageBitmap(android.graphics.Bitmap.createBitmap(50, 50, android.graphics.Bitmap.Config.ARGB_8888));
        activity.setContentView(image);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The two-finger sequence below starts with finger 0 at (100,100).
        image.onTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer index in the action bits says pointer 1 is the new finger, placed at
        // (300,300).
        image.onTouchEvent(touch(android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 300));
        // With no index bits this lifts pointer 0, so only the finger at (300,300) stays on the
        // picture.
        image.onTouchEvent(touch(android.view.MotionEvent.ACTION_POINTER_UP, 100, 100, 300, 300));
        // The remaining finger moves from 300 to 310, so the image is expected to shift by 10 px:
        // MTRANS_X is checked against 10 within 0.5.
        image.onTouchEvent(touch(android.view.MotionEvent.ACTION_MOVE, 310, 310));
        float[] m = new float[9];
        image.getImageMatrix().getValues(m);
        assertEquals(10, m[android.graphics.Matrix.MTRANS_X], 0.5f);
    }

    /**
     * Turns each x,y pair into one pointer, with ids 0 to n-1. Down time and event time are both
     * now, and precision is 1 with no meta state, buttons, device, edge flags, source or flags.
     */
    private static android.view.MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        android.view.MotionEvent.PointerProperties[] p = new android.view.MotionEvent.PointerProperties[n];
        android.view.MotionEvent.PointerCoords[] c = new android.view.MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new android.view.MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new android.view.MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        long t = android.os.SystemClock.uptimeMillis();
        return android.view.MotionEvent.obtain(t, t, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Sends DOWN at y=100, then four MOVEs 10 ms apart stepping dy/4 each, then UP at 100+dy after
     * 50 ms. For dy=300 the moves land at 175, 250, 325 and 400; for dy=40 they land at 110, 120,
     * 130 and 140.
     */
    private static void drag(View v, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 4; i++) v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 100, 100 + dy * i / 4, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }
}
