/*
 * Helpers for paths under external storage, reading whole text streams and recursive deletion.
 * readFile builds on getTXT2String, and DeleteFolderMain is simply deleteFile. Failures are
 * reported through return values or swallowed rather than thrown.
 */
package com.raldanor.mvp.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 文件工具
 */
public final class FileUtils {

    /** 应用在外部存储上的根目录名 */
    public static final String ROOT_DIR = "YLGameBox";

    private FileUtils() {
        throw new AssertionError();
    }

    /**
     * 外部存储上的目录(不存在时创建), 返回其路径
     */
    public static String getSavePath(String dirName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so the path is returned even if the directory could
            // not be created.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 保存照片的目录
     */
    public static String getPhotoPath() {
        return getSavePath(ROOT_DIR + File.separator + "photo");
    }

    /**
     * 读出输入流的全部文本(UTF-8), 按行以换行分隔, 读完后关闭流
     */
    public static String getTXT2String(InputStream inputStream) {
        if (inputStream == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            boolean first = true;
            // readLine strips "\n" and "\r\n", and lines are rejoined with "\n" only between them;
            // "a\r\nb\n" becomes "a\nb".
            while ((line = reader.readLine()) != null) {
                if (!first) {
                    builder.append('\n');
                }
                builder.append(line);
                first = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            _close(reader, inputStream);
        }
        return builder.toString();
    }

    /**
     * 读出文件的全部文本, 文件不存在时返回 null
     */
    public static String readFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            return getTXT2String(new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 删除文件, 是目录时连同其内容一起删除
     *
     * @return 删除后该路径是否已不存在
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        // Children are deleted depth-first so the directory is empty by the time its own delete()
        // runs; failures on children are not checked here.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child.getAbsolutePath());
                }
            }
        }
        // Returns false if anything left inside a directory, or a lock on the file, stops this
        // delete.
        return file.delete();
    }

    /**
     * 删除目录及其全部内容
     */
    public static void DeleteFolderMain(String path) {
        deleteFile(path);
    }

    /**
     * Closing the reader also closes the stream it wraps; the stream is closed directly only when
     * the reader was never built.
     */
    private static void _close(BufferedReader reader, InputStream inputStream) {
        try {
            if (reader != null) {
                reader.close();
            } else {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }
    }
}
