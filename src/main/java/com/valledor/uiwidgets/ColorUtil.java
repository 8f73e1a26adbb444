/*
 * Blends two ARGB colors channel by channel at a fraction between them.
 */
package com.valledor.uiwidgets;

import android.graphics.Color;

public class ColorUtil {

  /**
   * The fraction is clamped to 0..1, so out-of-range input returns one of the end colors. Each
   * channel is start + (end − start) × fraction, rounded. For example, black to white at 0.5 gives
   * red 0 + 255 × 0.5 = 127.5, which rounds to 128, and alpha stays 255.
   */
  public static int computeGradientColor(int startColor, int endColor, float fraction) {
    if (fraction < 0) {
      fraction = 0;
    }
    if (fraction > 1) {
      fraction = 1;
    }
    int dA = Color.alpha(endColor) - Color.alpha(startColor);
    int dR = Color.red(endColor) - Color.red(startColor);
    int dG = Color.green(endColor) - Color.green(startColor);
    int dB = Color.blue(endColor) - Color.blue(startColor);

    int aResult = Math.round(Color.alpha(startColor) + dA * fraction);
    int rResult = Math.round(Color.red(startColor) + dR * fraction);
    int gResult = Math.round(Color.green(startColor) + dG * fraction);
    int bResult = Math.round(Color.blue(startColor) + dB * fraction);
    return Color.argb(aResult, rResult, gResult, bResult);
  }
}
