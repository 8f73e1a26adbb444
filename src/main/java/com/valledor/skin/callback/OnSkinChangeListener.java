/*
 * Callback that receives the skin just applied; the argument may be null.
 */
package com.valledor.skin.callback;

import android.support.annotation.Nullable;

import com.valledor.skin.Skin;

public interface OnSkinChangeListener {

    void onSkinChange(@Nullable Skin newSkin);

}
