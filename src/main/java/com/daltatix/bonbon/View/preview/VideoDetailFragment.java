/*
 * Plays one video full-width on a black background inside a pager page. Each factory stores either
 * a serialized chat message or a URL string in the fragment arguments. videoPath reads these back
 * when the view is built, and a present message takes priority. onCreateView hands the resolved
 * path to a VideoView that starts itself once it is prepared.
 */
package com.daltatix.bonbon.View.preview;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.daltatix.bonbon.Util.OSSUtils;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One pager page playing a video: a chat message's video (its local file, else its URL) or a post's
 * video (an OSS key is turned into a signed URL).
 */
public class VideoDetailFragment extends Fragment {
    /**
     * These are the argument keys, and each factory sets only one of the two.
     */
    private static final String VIDEO_MESSAGE = "videoMessage";
    private static final String VIDEO_URL = "videoUrl";

    /**
     * The message travels through the Bundle as a Serializable and is read back by videoPath.
     */
    public static VideoDetailFragment newInstance(IMMessage message) {
        VideoDetailFragment f = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(VIDEO_MESSAGE, message);
        f.setArguments(args);
        return f;
    }

    public static VideoDetailFragment newInstance(String url) {
        VideoDetailFragment f = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putString(VIDEO_URL, url);
        f.setArguments(args);
        return f;
    }

    /**
     * When there is a message, the result is its attachment's local path if that is non-empty,
     * else its remote URL. A plain string that begins with "http" or "/" is used as it is, e.g.
     * "/sdcard/a.mp4". Anything else, e.g. "post/v.mp4", is passed as a key to
     * OSSUtils.getVideoUrl, and if that throws, the raw string is returned.
     */
    private String videoPath() {
        IMMessage message = (IMMessage) getArguments().getSerializable(VIDEO_MESSAGE);
        if (message != null) {
            // The cast expects the message to carry a video attachment.
            VideoAttachment video = (VideoAttachment) message.getAttachment();
            return !TextUtils.isEmpty(video.getPath()) ? video.getPath() : video.getUrl();
        }
        String url = getArguments().getString(VIDEO_URL);
        try {
            return url.startsWith("http") || url.startsWith("/") ? url : OSSUtils.getVideoUrl(url);
        } catch (Exception e) {
            return url;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(0xFF000000);
        VideoView videoView = new VideoView(getContext());
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setMediaController(new MediaController(getContext()));
        videoView.setVideoURI(Uri.parse(videoPath()));
        // Autoplay waits for the prepared callback, so start runs only once the source is ready.
        videoView.setOnPreparedListener(mp -> videoView.start());
        return root;
    }
}
