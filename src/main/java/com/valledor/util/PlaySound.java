/*
 * Plays short sounds through one lazily built SoundPool and longer media through a
 * MediaPlayerPool. getSoundPool creates the SoundPool on first use with a single stream, and every
 * sound call shares it until release(SOUND_POOL) drops it. play raises a shared priority on each
 * call so the newest sound outranks earlier ones for that one stream. play(Context, String)
 * replaces the static MediaPlayerPool each time, and the other MediaPlayer methods act on the
 * latest one, so it must run before them.
 */
package com.valledor.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;

import org.xutils.x;

public class PlaySound {
    /**
     * Values for release(int): 0 for the SoundPool, 1 for the MediaPlayerPool; any other value
     * does nothing.
     */
    private static final int SOUND_POOL = 0;
    private static final int MEDIAPLAYER_POOL = 1;

    static SoundPool _soundPool;
    static int _priority;

    static MediaPlayerPool mediaPlayerPool;
    static final String assetPrefix = "file:///android_asset";

    public static int loadFile(String file) {
        SoundPool soundPool = getSoundPool();

        int id = 0;
        if (file.startsWith(assetPrefix)) {
            file = file.substring(assetPrefix.length() + 1);
            AssetManager assets = x.app().getAssets();
            try {
                AssetFileDescriptor descriptor = assets.openFd(file);
                id = soundPool.load(descriptor, 1);
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            id = soundPool.load(file, 1);
        }

        // id stays 0 when the asset cannot be opened.
        return id;
    }

    public static int play(int soundId) {
        // Full left and right volume, no looping (0) and rate 1. With one stream, SoundPool stops
        // the lowest-priority stream for a new one, so the rising priority lets the newest call
        // win.
        int id = getSoundPool().play(soundId, 1f, 1f, _priority, 0, 1f);//最后一个参数，播放速率，1是正常，范围从0.5~2
        _priority += 1;
        // Resets to 0 if the increment wraps past Integer.MAX_VALUE into negatives.
        if (_priority < 0) {
            _priority = 0;
        }
        return id;
    }

    public static void pause(int soundId) {
        getSoundPool().pause(soundId);
    }

    public static void resume(int soundId) {
        getSoundPool().resume(soundId);
    }

    public static void stop(int soundId) {
        getSoundPool().stop(soundId);
    }

    /**
     * 通过AudioManager判断当前是否有音频正在播放，现在仅限于音乐
     *
     * @param context 上下文
     * @return 当前是否有音乐的播放
     */
    public static boolean isMusicActive(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            Log.w("sound", "isFmActive: 无法获取AudioManager引用");
            return false;
        }
        boolean playMusic = audioManager.isMusicActive();//(播放音乐)
        return playMusic;
    }

    public static void release(int poolType) {
        switch (poolType) {
            case SOUND_POOL:
                // getSoundPool builds a pool first if none exists; the next call after release
                // builds a fresh one, so earlier sound IDs must be loaded again.
                getSoundPool().release();
                _soundPool = null;
                _priority = 0;
                break;
            case MEDIAPLAYER_POOL:
                if (mediaPlayerPool != null) {
                    mediaPlayerPool.release();
                }
                break;
            default:
                break;
        }
    }

    public static void unload(int soundId) {
        getSoundPool().unload(soundId);
    }

    private static SoundPool getSoundPool() {
        if (_soundPool == null) {
            _soundPool = new SoundPool.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setMaxStreams(1)
                    .build();
        }

        return _soundPool;
    }

    public static MediaPlayer play(Context context, String url) {
        // Each call replaces the static pool, so later isplay and release calls go to this one.
        mediaPlayerPool = new MediaPlayerPool();
        return mediaPlayerPool.play(context, url);
    }

    public static boolean medialPlayIsPlaying(MediaPlayer mediaPlayer) {
        // Needs play(Context, String) to have run first, since mediaPlayerPool is null until then.
        return mediaPlayerPool.isplay(mediaPlayer);
    }

    public static void release(MediaPlayer mediaPlayer) {
        mediaPlayerPool.release(mediaPlayer);
    }
}
