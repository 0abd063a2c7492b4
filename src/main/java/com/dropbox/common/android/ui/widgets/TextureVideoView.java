package com.dropbox.common.android.ui.widgets;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.logging.Logger2;
import app.resource.RedactionKt;

import java.io.IOException;

/**
 * Displays a video file using {@link TextureView}.
 *
 * This class handles all of the lifecycle management, MediaPlayer framework calls,
 * etc. You simply create it, tell it where your video is, and it plays it.
 *
 * It can be instantiated programmatically or via android resources.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    public static final int DEFAULT_ERROR_CODE = 0;
    private final Context context;

    private Uri videoUri;

    private MediaPlayer mediaPlayer;

    private Surface surface;

    // True if we are sure a call to mediaPlayer.prepareAsync() is in progress.
    // The media player is not safe to use again until OnPreparedListener is called.
    private boolean preparing;
    // True if the player was asked to release while preparing; it is released as soon as
    // preparation completes.
    private boolean releasePending;
    /**
     * Every releasePlayer call resets this to false, so looping must be set again for a new video.
     */
    private boolean looping;

    // The size of the video as reported by {@link MediaPlayer}. Used for resizing the
    // {@link TextureView}.
    private int videoWidth;
    private int videoHeight;

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public final void onPrepared(MediaPlayer mp) {
            // Our media player is safe for use now.
            preparing = false;
            // A release requested during prepareAsync is carried out here, the first point where
            // the player may be touched again.
            if (releasePending) {
                releasePlayer();
                return;
            }
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            // Looping is applied here because setLooping leaves the player alone while it is
            // preparing.
            mediaPlayer.setLooping(looping);
            mediaPlayer.start();
            requestLayout();
        }
    };
    private MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            requestLayout();
        }
    };
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public final boolean onError(MediaPlayer mp, int what, int extra) {
            Logger2.log(TextureVideoView.class.getName(), "MediaPlayer error: " + what);
            // Returning false leaves the error unhandled, so MediaPlayer goes on to call its
            // completion listener. None is set here.
            return false;
        }
    };

    public interface OnProgressListener {
    }

    public TextureVideoView(Context context) {
        super(context);
        this.context = context;
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setSurfaceTextureListener(this);
    }

    /**
     * While preparing, the player is not stopped; the release is only flagged and then done in
     * onPrepared. With no player and no preparation running, only looping is reset.
     */
    private void releasePlayer() {
        if (mediaPlayer != null && !preparing) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            releasePending = false;
        } else if (preparing) {
            releasePending = true;
        }
        looping = false;
    }

    private void discardFailedPlayer() {
        preparing = false;
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Does everything needed to play the loaded video URI: creating a new {@link MediaPlayer},
     * setting up its {@link MediaPlayer.OnPreparedListener}, and maintaining the state of video width
     * and height
     */
    private void openVideo() {
        // Needs both a URI and a surface. setVideoUri and onSurfaceTextureAvailable both call
        // this, so whichever comes last starts playback.
        if (videoUri == null || surface == null) {
            // not ready for playback just yet, will fire later
            return;
        }
        // A new URI set while a player exists is only logged and does not replace the current
        // video.
        if (mediaPlayer != null) {
            Logger2.log(TextureVideoView.class.getName(), "MediaPlayer tried to openVideo twice");
            return;
        }

        try {
            releasePending = false;
            // Set before prepareAsync so that releasePlayer and setLooping leave the player alone
            // until onPrepared.
            preparing = true;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setDataSource(context, videoUri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            discardFailedPlayer();
            // Each failure is logged with the URI passed through redactUri.
            Logger2.logException(TextureVideoView.class.getName(), "Unable to open content: " + RedactionKt.redactUri(videoUri), e);
        } catch (SecurityException e) {
            discardFailedPlayer();
            Logger2.logException(TextureVideoView.class.getName(), "Unable to open content: " + RedactionKt.redactUri(videoUri), e);
        } catch (IllegalStateException e) {
            discardFailedPlayer();
            Logger2.logException(TextureVideoView.class.getName(), "Unable to open content: " + RedactionKt.redactUri(videoUri), e);
        } catch (IOException e) {
            discardFailedPlayer();
            Logger2.logException(TextureVideoView.class.getName(), "Unable to open content: " + RedactionKt.redactUri(videoUri), e);
        }
    }

    public void setOnProgressListener(OnProgressListener progressListener) {
    }

    /**
     * @param looping - controls whether the video plays over and over again
     */
    public void setLooping(boolean looping) {
        if (mediaPlayer != null && !preparing) {
            mediaPlayer.setLooping(looping);
        }
        this.looping = looping;
    }

    /**
     * Sets the Uri we will read the video data from, and builds a {@link MediaPlayer} in order to
     * play it. If this method is not called, no video will be shown.
     *
     * @param videoUri the Uri of the video to play
     */
    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
        openVideo();
    }

    /**
     * Scales the video so it fits within the parent frame, keeping its aspect ratio.
     * <p>
     * {@inheritDoc}
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before preparation, videoWidth and videoHeight are 0. getDefaultSize then yields the
        // spec size, or 0 when unspecified, and no aspect correction happens.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {

            // Compares aspect ratios by cross-multiplying so the math stays in integers, then
            // shrinks one side. A 1920x1080 video in a 1000x1000 box: 1920*1000 > 1000*1080, so
            // height = 1000*1080/1920 = 562. A 1080x1920 video gives width 562 instead.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else if (videoWidth * height < width * videoHeight) {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // The player renders into this Surface. If a URI was already set, playback starts now.
        this.surface = new Surface(surfaceTexture);
        openVideo();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        releasePlayer();
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
