/*
 * Loads an image URL into a Fresco SimpleDraweeView. Each call builds a fresh drawee hierarchy
 * with a 100 ms fade, one scale type, and a single default drawable used for the placeholder,
 * failure and retry states, with optional rounded corners. The wrapper methods pass a dimension
 * resource id for the corner radius to loadRoundIcon, loadRectRadiu or loadRectRadiu_2, and those
 * three differ only in their default drawable. The fit-center, fit-start and matrix variants never
 * round corners and pick a different scale type. Every load runs in the same order: normalize the
 * URL, build and install the hierarchy, then build and install a controller that takes over the
 * view's previous one.
 */
package com.raldanor.mvp.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yx19196.yllive.R;

public class FrescoUtils {
    /**
     * The three icon wrappers differ only in the dimension resource whose pixel size becomes the
     * corner radius. None of them passes 0, so their icons always get rounded corners.
     */
    public static void loadRoundIcon10(Context context, String url, SimpleDraweeView sdv_icon) {
        loadRoundIcon(context, sdv_icon, url, R.dimen.dp10);
    }

    public static void loadRoundIcon8(Context context, String url, SimpleDraweeView sdv_icon) {
        loadRoundIcon(context, sdv_icon, url, R.dimen.dp8);
    }

    public static void loadRoundIcon6(Context context, String url, SimpleDraweeView sdv_icon) {
        loadRoundIcon(context, sdv_icon, url, R.dimen.dp6);
    }

    /**
     * The dp parameter is a dimension resource id, not a dp amount. A value of 0 leaves the
     * corners square. Any other value must name an existing dimension resource, or the pixel-size
     * lookup below throws.
     */
    public static void loadRoundIcon(Context context, SimpleDraweeView sdv, String url, int dp) {
        String urlStr = url;
        // A null or empty URL is replaced by a fixed URL so that Uri.parse never receives null.
        // The view then goes through the normal load path and shows the placeholder while it
        // waits.
        if (TextUtils.isEmpty(url)) {
            urlStr = "http://nulll.png";
        }
        Uri uri = Uri.parse(urlStr);

        // FIT_XY stretches each drawable to the view bounds without keeping its aspect ratio.
        // Because the placeholder, failure and retry states all share the same drawable and scale
        // type, the view looks the same in every non-loaded state.
        GenericDraweeHierarchyBuilder builder =
                GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                        .setFadeDuration(100)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setRetryImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setPlaceholderImage(context.getResources().getDrawable(R.drawable.ic_default_background))
                        .setFailureImage(context.getResources().getDrawable(R.drawable.ic_default_background))
                        .setRetryImage(context.getResources().getDrawable(R.drawable.ic_default_background));
        if (dp != 0) {
            // getDimensionPixelSize converts the resource to whole pixels. For example, a 10dp
            // dimension on a screen with density 3.0 gives a 30 px radius on all four corners.
            builder.setRoundingParams(RoundingParams.fromCornersRadius(context.getResources().getDimensionPixelSize(dp)));
        }
        GenericDraweeHierarchy hierarchy = builder.build();

        // The new hierarchy is installed before the controller, so the controller built next
        // attaches to the hierarchy that carries this call's placeholder and rounding.
        sdv.setHierarchy(hierarchy);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(sdv.getController())
                .setAutoPlayAnimations(true)
                .build();
        sdv.setController(controller);
    }

    //矩形图(长方形图)
    public static void loadRect(Context context, String url, SimpleDraweeView sdv_icon) {
        // Passing 0 fails the dp != 0 check in loadRectRadiu, so the image is a plain rectangle
        // with the rect default drawable.
        loadRectRadiu(context, url, sdv_icon, 0);
    }

    public static void loadRectRadiu10(Context context, String url, SimpleDraweeView sdv_icon) {
        loadRectRadiu(context, url, sdv_icon, R.dimen.dp10);
    }

    public static void loadRectRadiu13(Context context, String url, SimpleDraweeView sdv_icon) {
        loadRectRadiu(context, url, sdv_icon, R.dimen.dp13);
    }

    /**
     * This method is the same as loadRoundIcon except that it uses the rectangular default
     * drawable, which keeps the placeholder's shape suited to wide images.
     */
    public static void loadRectRadiu(Context context, String url, SimpleDraweeView sdv, int dp) {
        String urlStr = url;
        if (TextUtils.isEmpty(url)) {
            urlStr = "http://nulll.png";
        }
        Uri uri = Uri.parse(urlStr);

        GenericDraweeHierarchyBuilder builder =
                GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                        .setFadeDuration(100)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setRetryImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setPlaceholderImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect))
                        .setFailureImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect))
                        .setRetryImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect));
        if (dp != 0) {
            builder.setRoundingParams(RoundingParams.fromCornersRadius(context.getResources().getDimensionPixelSize(dp)));
        }
        GenericDraweeHierarchy hierarchy = builder.build();

        sdv.setHierarchy(hierarchy);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(sdv.getController())
                .setAutoPlayAnimations(true)
                .build();
        sdv.setController(controller);
    }

    //矩形图(长方形图)
    public static void loadRectFitCenter(Context context, String url, SimpleDraweeView sdv) {
        // FIT_CENTER keeps the aspect ratio and centers the image inside the view, leaving empty
        // bands on two sides when the ratios differ. No rounding is applied.
        String urlStr = url;
        if (TextUtils.isEmpty(url)) {
            urlStr = "http://nulll.png";
        }
        Uri uri = Uri.parse(urlStr);

        GenericDraweeHierarchyBuilder builder =
                GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                        .setFadeDuration(100)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .setRetryImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .setPlaceholderImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect))
                        .setFailureImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect))
                        .setRetryImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect));

        GenericDraweeHierarchy hierarchy = builder.build();

        sdv.setHierarchy(hierarchy);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(sdv.getController())
                .setAutoPlayAnimations(true)
                .build();

        sdv.setController(controller);
    }

    //矩形图(长方形图-截取)
    public static void loadRectMATRIX(Context context, String url, SimpleDraweeView sdv) {
        String urlStr = url;
        if (TextUtils.isEmpty(url)) {
            urlStr = "http://nulll.png";
        }
        Uri uri = Uri.parse(urlStr);

        // No actual-image scale type is set here, so the loaded image keeps the hierarchy
        // builder's default. Only the placeholder, failure and retry drawables are stretched with
        // FIT_XY.
        GenericDraweeHierarchyBuilder builder =
                GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                        .setFadeDuration(100)
                        .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setRetryImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setPlaceholderImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect))
                        .setFailureImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect))
                        .setRetryImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect));

        GenericDraweeHierarchy hierarchy = builder.build();

        sdv.setHierarchy(hierarchy);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(sdv.getController())
                .setAutoPlayAnimations(true)
                .build();

        sdv.setController(controller);
    }

    //矩形图(长方形图)  从上对齐显示
    public static void loadRectFitStar(Context context, String url, SimpleDraweeView sdv) {
        String urlStr = url;
        if (TextUtils.isEmpty(url)) {
            urlStr = "http://nulll.png";
        }
        Uri uri = Uri.parse(urlStr);

        // FIT_START keeps the aspect ratio and aligns the scaled image to the view's top-left
        // edge. Any leftover space therefore falls below or to the right of the image.
        GenericDraweeHierarchyBuilder builder =
                GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                        .setFadeDuration(100)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_START)
                        .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_START)
                        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_START)
                        .setRetryImageScaleType(ScalingUtils.ScaleType.FIT_START)
                        .setPlaceholderImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect))
                        .setFailureImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect))
                        .setRetryImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect));

        GenericDraweeHierarchy hierarchy = builder.build();

        sdv.setHierarchy(hierarchy);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(sdv.getController())
                .setAutoPlayAnimations(true)
                .build();

        sdv.setController(controller);
    }

    /**
     * These two wrappers match loadRectRadiu10 and loadRectRadiu13 but use the rounded-rect
     * default drawable.
     */
    public static void loadRectRadiu10_2(Context context, String url, SimpleDraweeView sdv_icon) {
        loadRectRadiu_2(context, url, sdv_icon, R.dimen.dp10);
    }

    public static void loadRectRadiu13_2(Context context, String url, SimpleDraweeView sdv_icon) {
        loadRectRadiu_2(context, url, sdv_icon, R.dimen.dp13);
    }

    /**
     * This method is the same as loadRectRadiu except for its default drawable. A caller passing 0
     * gets square corners on the image while that drawable's own shape stays as it is.
     */
    public static void loadRectRadiu_2(Context context, String url, SimpleDraweeView sdv, int dp) {
        String urlStr = url;
        if (TextUtils.isEmpty(url)) {
            urlStr = "http://nulll.png";
        }
        Uri uri = Uri.parse(urlStr);

        GenericDraweeHierarchyBuilder builder =
                GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                        .setFadeDuration(100)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setRetryImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setPlaceholderImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect_radiu))
                        .setFailureImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect_radiu))
                        .setRetryImage(context.getResources().getDrawable(R.drawable.ic_default_background_rect_radiu));
        if (dp != 0) {
            builder.setRoundingParams(RoundingParams.fromCornersRadius(context.getResources().getDimensionPixelSize(dp)));
        }
        GenericDraweeHierarchy hierarchy = builder.build();

        sdv.setHierarchy(hierarchy);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(sdv.getController())
                .setAutoPlayAnimations(true)
                .build();
        sdv.setController(controller);
    }
}
