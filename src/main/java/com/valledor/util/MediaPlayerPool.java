package com.valledor.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The MediaPlayers PlaySound started, so they can be checked and released. A relative path (e.g.
 * "Sounds/caution.ogg") or a file:///android_asset/ url is read from the assets; an absolute path
 * or any other url is handed to the player as is.
 */
public class MediaPlayerPool {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final List<MediaPlayer> players = new ArrayList<>();

    /**
     * Starts playing url once; null when it can't be opened.
     */
    public synchronized MediaPlayer play(Context context, String url) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            String path = url.startsWith(ASSET_PREFIX) ? url.substring(ASSET_PREFIX.length()) : url;
            if (!path.startsWith("/") && !path.contains("://")) {
                AssetFileDescriptor descriptor = context.getAssets().openFd(path);
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
            } else {
                mediaPlayer.setDataSource(url);
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
            mediaPlayer.release();
            return null;
        }
        players.add(mediaPlayer);
        return mediaPlayer;
    }

    public synchronized boolean isplay(MediaPlayer mediaPlayer) {
        if (mediaPlayer == null || !players.contains(mediaPlayer)) {
            return false;
        }
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public synchronized void release(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null && players.remove(mediaPlayer)) {
            mediaPlayer.release();
        }
    }

    public synchronized void release() {
        for (MediaPlayer mediaPlayer : players) {
            mediaPlayer.release();
        }
        players.clear();
    }
}
