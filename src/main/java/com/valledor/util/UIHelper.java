/*
 * Lazy singleton that owns a Handler on the main looper, so the static post, postDelayed,
 * removeCallbacks and showToast calls run their work on the main thread from any caller. showToast
 * needs init to have supplied a Context first, because the toast is built from _context.
 */
package com.valledor.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class UIHelper {
    private static UIHelper _inst = null;

    private Context _context = null;
    private Handler _handler = null;
    /**
     * Created on the first toast and then reused through setText, so a new message replaces the
     * text of the earlier toast instead of adding a second one.
     */
    private Toast  _toast = null;

    private UIHelper(){
        _context = null;
        _handler = new Handler(Looper.getMainLooper());
        _toast = null;
    }
    public static UIHelper Inst(){
        if (_inst == null) {
            _inst = new UIHelper();
        }
        return _inst;
    }

    public void init(Context context){
        _context = context;
    }

    /*
        ui thread runner
     */
    private void _Post(Runnable r){
        _handler.post(r);
    }

    private void _postDelayed(Runnable r, long delayMills){
        _handler.postDelayed(r,delayMills);
    }

    private void _removeCallbacks(Runnable r) {
        _handler.removeCallbacks(r);
    }

    /*
        ui controller
     */
    private void _showToast(final String text){
        _Post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, so _toast is read and written only there.
                if (_toast == null) {
                    _toast = Toast.makeText(_context, text, Toast.LENGTH_SHORT);
                } else {
                    _toast.setText(text);
                }
                _toast.show();
            }
        });
    }


    /*
                static for runner
     */
    public static void showToast(final String text){
        Inst()._showToast(text);
    }

    public static void post(Runnable r){
        Inst()._Post(r);
    }

    public static void postDelayed(Runnable r, long delayMills){
        Inst()._postDelayed(r,delayMills);
    }
    public static void removeCallbacks(Runnable r) {
        Inst()._removeCallbacks(r);
    }
}
