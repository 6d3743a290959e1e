// Stand-in for the Android support library class android.support.v4.graphics.drawable.DrawableCompat:
// on the platforms this runs on (API 23 and later) a drawable tints itself, so wrapping hands the
// drawable back as it is and tinting goes to the drawable's own setTint().
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {

    private DrawableCompat() {
    }

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
