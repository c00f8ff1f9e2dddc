/*
 * Tests utility rules that need Android classes under Robolectric: the double-tap guard,
 * permission callbacks, bitmap compression and decode limits, Glide-based sizing of article, gif
 * and stored pictures, search highlighting, and topic links in content. It runs with a plain
 * Application, and only the stored-picture test swaps in App. Picture tests write an encoded image
 * into ApiServer's object store with served, then poll the main looper with waitUntil until the
 * asynchronous load resizes the view.
 */
package com.daltatix.bonbon.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilAndroidRulesTest {

    @Test
    public void secondTapWithinHalfASecondIsIgnored() {
        // The clock is moved 1 s forward first, so the first tap is far from any earlier time. The
        // second tap at +300 ms is ignored. The third tap is 500 ms after the first and 200 ms
        // after the second, and it counts. So the reference time is the first tap, not the ignored
        // one, and a 500 ms gap is not a double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(NoDoubleClickUtils.isDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(NoDoubleClickUtils.isDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        assertFalse(NoDoubleClickUtils.isDoubleClick());
    }

    @Test
    public void permissionAnswerReachesTheWaitingCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        // Without the camera permission, the call only issues a request, so the callback has not
        // run yet.
        PermissionUtils.getInstance().camera(activity, answers::add);
        assertTrue(answers.isEmpty());
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Passes back the request code the shadow recorded, so the waiting callback is matched and
        // receives false for the denial.
        PermissionUtils.getInstance().onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once the permission is granted, the callback answers true at once, so the list reads
        // false then true.
        PermissionUtils.getInstance().camera(activity, answers::add);
        assertEquals(List.of(false, true), answers);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bigSquareImageStillOver100KbAtQualityZeroIsCompressedWithoutCrash() {
        int side = 1200;
        // Random black and white pixels from a fixed seed give a reproducible 1200 by 1200 image
        // that stays large even at the lowest quality.
        int[] noise = new int[side * side];
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = random.nextBoolean() ? 0xFFFFFFFF : 0xFF000000;
        }
        assertNotNull(BitmapUtils.comp(Bitmap.createBitmap(noise, side, side, Bitmap.Config.ARGB_8888)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bigSquareImageIsScaledDownLikeAnOblongOne() {
        Bitmap square = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        square.eraseColor(0xFF3366CC);
        Bitmap result = BitmapUtils.comp(square);
        // A uniform 1000 by 1000 square must come out no more than 400 on both sides. On failure,
        // the message shows the actual size.
        assertTrue(result.getWidth() + "x" + result.getHeight(), result.getWidth() <= 400 && result.getHeight() <= 400);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tallLocalPictureIsDecodedNoTallerThanAboutTheScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File tall = new File(activity.getCacheDir(), "tall.png");
        try (FileOutputStream out = new FileOutputStream(tall)) {
            Bitmap.createBitmap(100, 4000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Confirms the emulated screen is shorter than 2000, so the 2000 limit below is tighter
        // than the 4000-pixel picture.
        assertTrue(ScreenUtil.getScreenWidth(activity) >= 100 && ScreenUtil.getScreenHeight(activity) < 2000);
        assertTrue(BitmapUtils.DecodLocalFileImage(tall.getPath(), activity).getHeight() <= 2000);
    }

    @Test
    public void articlePicturesNarrowerOrWiderThanTheColumnFillItsWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView wide = pictureView(activity), tall = pictureView(activity);
        // A 300 by 200 picture in a 600-wide column becomes 600 by 400 (600 × 200 / 300). The 900
        // by 1200 one below becomes 600 by 800 (600 × 1200 / 900), so both narrower and wider
        // pictures fill the width.
        BitmapUtils.loadAtricleImageView(activity, "", served("/bon-file-images/art/wide.png", 300, 200, "png"), wide, 600, true);
        waitUntil(() -> wide.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT);
        assertEquals(600, wide.getLayoutParams().width);
        assertEquals(400, wide.getLayoutParams().height);
        BitmapUtils.loadAtricleImageView(activity, "", served("/bon-file-images/art/tall.png", 900, 1200, "png"), tall, 600, true);
        waitUntil(() -> tall.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT);
        assertEquals(600, tall.getLayoutParams().width);
        assertEquals(800, tall.getLayoutParams().height);
    }

    @Test
    public void gifWithoutACompressedPictureIsSizedAndShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView gif = pictureView(activity);
        // With a null compress rule, the gif view is sized to a 180 dp square whatever the
        // picture's own 20 by 20 size.
        BitmapUtils.loadGifImageView(activity, "", served("/bon-file-images/dyn/move.gif", 20, 20, "gif"), gif, null);
        waitUntil(() -> gif.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT);
        assertEquals(DensityUtil.dp2px(activity, 180), gif.getLayoutParams().width);
        assertEquals(DensityUtil.dp2px(activity, 180), gif.getLayoutParams().height);
        // The size is set before decoding finishes, so the test waits separately for the
        // GifDrawable.
        waitUntil(() -> gif.getDrawable() instanceof GifDrawable);
        assertTrue(gif.getDrawable() instanceof GifDrawable);
    }

    @Test
    @Config(application = App.class)
    public void storedPictureWithoutSizeRuleLoadsFromItsSignedAddress() throws Exception {
        String address = served("/bon-file-images/dyn/plain.png", 20, 20, "png");
        App.setOssEndpoint(address.substring(0, address.indexOf("/bon-file-images")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView picture = pictureView(activity);
        BitmapUtils.loadImageView(activity, "dyn/plain.png", picture, null, "", false);
        waitUntil(() -> picture.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT);
        assertEquals(DensityUtil.dp2px(activity, 180), picture.getLayoutParams().width);
        // The view is sized to 180 dp, but the bitmap keeps the stored picture's 20-pixel width.
        assertEquals(20, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void searchHighlightColoursEveryMatchOrGivesNull() {
        Application app = RuntimeEnvironment.getApplication();
        // With no match, fillColor returns null. With two matches of the search text, the result
        // below carries one colour span for each.
        assertNull(new StringFormatUtil(app, "小明", "红", android.R.color.black).fillColor());
        CharSequence result = new StringFormatUtil(app, "红豆红", "红", android.R.color.black).fillColor().getResult();
        assertEquals(2, ((Spanned) result).getSpans(0, result.length(), ForegroundColorSpan.class).length);
    }

    /**
     * Both layout sizes start at WRAP_CONTENT, and that is the change waitUntil watches for.
     */
    private static ImageView pictureView(Activity activity) {
        ImageView view = new ImageView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** A picture of that size put in the stand-in object storage; its address. */
    private static String served(String path, int width, int height, String format) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try {
            // ImageIO encodes a blank picture of the given size and format on the JVM, without
            // going through Android's Bitmap.
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ApiServer server = ApiServer.start();
        server.store.putObject(path, data.toByteArray(), "image/" + format);
        return server.ossEndpoint() + path;
    }

    /**
     * Runs up to 300 rounds of 50 ms looper time and 10 ms sleep, which is 15 s of looper time. On
     * timeout it returns silently, so the assertions that follow report the failure.
     */
    private static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void topicInContentOpensTheTopicScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        // Only the hash-wrapped topic becomes clickable. The span covers the hashes, while the
        // topicName extra is the text between them.
        Spanned text = ContentTextUtil.getTextContent("去 #周末# 玩", activity, view);
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals("#周末#", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        spans[0].onClick(view);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.daltatix.bonbon.UI.center.activity.TopicActivity", started.getComponent().getClassName());
        assertEquals("周末", started.getStringExtra("topicName"));
    }
}
