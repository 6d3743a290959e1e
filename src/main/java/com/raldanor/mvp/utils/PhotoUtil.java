package com.raldanor.mvp.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照、从相册选图和裁剪头像
 */
public final class PhotoUtil {

    private PhotoUtil() {
        throw new AssertionError();
    }

    /**
     * 拍照, 照片保存到 file
     */
    public static void takePhoto(Activity activity, int requestCode, File file) {
        _ensureParent(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size photo to this file instead of returning a thumbnail in
        // the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选图; 选中后在 onActivityResult 中调用 {@link #onPhotoFromPick}, 裁剪结果保存到 file
     */
    public static void pickPhoto(Activity activity, int requestCode, File file) {
        // The file is only used to prepare its directory here; the caller passes its path later as
        // tempPath to onPhotoFromPick.
        _ensureParent(file);
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 拍照返回后裁剪照片
     *
     * @param zoomCode 裁剪的请求码
     * @param tempPath 拍照保存的路径
     * @param outputX  输出宽度
     * @param outputY  输出高度
     * @param aspect   宽高比(aspectX = aspectY = aspect)
     * @param scale    是否缩放
     * @return 裁剪结果保存的路径
     */
    public static String onPhotoFromCamera(Activity activity, int zoomCode, String tempPath, int outputX, int outputY,
                                           int aspect, boolean scale) {
        File source = new File(tempPath);
        // The crop is written beside the photo under a new name of the form "<millis>_crop.jpg",
        // so the original photo is kept.
        File output = new File(source.getParentFile(), System.currentTimeMillis() + "_crop.jpg");
        _cropImage(activity, zoomCode, Uri.fromFile(source), output, outputX, outputY, aspect, scale);
        // The path is returned before cropping finishes; read it only after the zoomCode result
        // arrives.
        return output.getAbsolutePath();
    }

    /**
     * 相册选图返回后裁剪图片, 结果保存到 tempPath
     */
    public static void onPhotoFromPick(Activity activity, int zoomCode, String tempPath, Intent data, int outputX,
                                       int outputY, int aspect, boolean scale) {
        // A cancelled pick or a result without a URI starts no crop.
        if (data == null || data.getData() == null) {
            return;
        }
        _cropImage(activity, zoomCode, data.getData(), new File(tempPath), outputX, outputY, aspect, scale);
    }

    /**
     * 按不超过 maxWidth x maxHeight 的大小读出图片, 失败时返回 null
     */
    public static Bitmap getLocalImage(File file, int maxWidth, int maxHeight) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the image dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        if (options.outWidth > 0 && options.outHeight > 0) {
            // The sample size keeps doubling while half the current size still reaches either
            // limit. For example, 4000x3000 with max 1000x1000 goes 1, 2, 4, and stops at 4,
            // decoding 1000x750.
            while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private static void _cropImage(Activity activity, int requestCode, Uri uri, File output, int outputX, int outputY,
                                   int aspect, boolean scale) {
        _ensureParent(output);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspect);
        intent.putExtra("aspectY", aspect);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", scale);
        intent.putExtra("scaleUpIfNeeded", scale);
        // return-data false makes the crop activity write to EXTRA_OUTPUT instead of putting a
        // bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A file without a parent path is left alone; a failed mkdirs is not reported.
     */
    private static void _ensureParent(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
