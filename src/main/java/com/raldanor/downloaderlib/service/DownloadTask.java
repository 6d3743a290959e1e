/*
 * Downloads one URL into its file on a pool thread. It first checks the saved record: a finished
 * file is reported at once, and a partial one is resumed with a Range request written at the saved
 * offset. It reports start, throttled progress and an end state through the listener. stop and
 * cancel run on other threads; they set volatile flags and disconnect, and run notices the flags
 * and finishes through doStop or doCancel. Progress is saved at start, on each progress tick and
 * at each end state except cancel, which deletes it.
 */
package com.raldanor.downloaderlib.service;

import com.raldanor.downloaderlib.DownloadConfig;
import com.raldanor.downloaderlib.DownloadListener;
import com.raldanor.downloaderlib.db.FileDAO;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.downloaderlib.exception.DownloadException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 一个文件的下载任务: 用 Range 从已保存的位置继续下载, 定时回调进度并保存, 可暂停和取消
 */
public class DownloadTask implements Runnable {

    private static final int BUFFER_SIZE = 8 * 1024;

    private final FileInfo mFileInfo;
    private final DownloadConfig mConfig;
    private final FileDAO mDao;
    private final DownloadListener mListener;

    /**
     * Written by caller threads and read by the download thread, hence volatile; when both are
     * set, cancel wins over stop.
     */
    private volatile boolean mIsStop = false;
    private volatile boolean mIsCancel = false;
    /**
     * Kept so stop or cancel can close the connection from another thread while run is blocked in
     * it.
     */
    private volatile HttpURLConnection mConnection;

    public DownloadTask(FileInfo fileInfo, DownloadConfig config, FileDAO dao, DownloadListener listener) {
        mFileInfo = fileInfo;
        mConfig = config;
        mDao = dao;
        mListener = listener;
    }

    public String getUrl() {
        return mFileInfo.getUrl();
    }

    public FileInfo getFileInfo() {
        return mFileInfo;
    }

    /**
     * 暂停: 保存当前进度, 之后可从该位置继续
     */
    public void stop() {
        mIsStop = true;
        _disconnect();
    }

    /**
     * 取消: 删除已下载的文件和进度
     */
    public void cancel() {
        mIsCancel = true;
        _disconnect();
    }

    @Override
    public void run() {
        RandomAccessFile raf = null;
        InputStream in = null;
        try {
            // A task stopped or cancelled before its thread picked it up ends here, without
            // onStart.
            if (_checkInterrupted()) {
                return;
            }
            mListener.onStart(_snapshot());

            File dir = new File(mFileInfo.getPath());
            if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
                throw new DownloadException("无法创建下载目录: " + dir.getAbsolutePath());
            }
            File file = new File(dir, mFileInfo.getName());

            // 读取已保存的进度
            long start = 0;
            FileInfo saved = mDao.query(mFileInfo.getUrl());
            // Saved progress counts only if the file still exists; with no file the download
            // starts from byte 0.
            if (saved != null && file.exists()) {
                // A record saved as complete whose file length equals the saved total is reported
                // complete without any network request.
                if (saved.getStatus() == FileInfo.STATUS_COMPLETE && saved.getTotalBytes() > 0
                        && file.length() == saved.getTotalBytes()) {
                    mFileInfo.setLoadBytes(saved.getTotalBytes());
                    mFileInfo.setTotalBytes(saved.getTotalBytes());
                    _doComplete();
                    return;
                }
                // The resume point is the smaller of saved progress and file length. For example,
                // saved 5 000 with a 4 096-byte file resumes at 4 096, so no gap is left in the
                // file.
                start = Math.min(saved.getLoadBytes(), file.length());
                mFileInfo.setTotalBytes(saved.getTotalBytes());
            }
            mFileInfo.setLoadBytes(start);
            mFileInfo.setStatus(FileInfo.STATUS_START);
            mDao.update(mFileInfo);

            HttpURLConnection conn = (HttpURLConnection) new URL(mFileInfo.getUrl()).openConnection();
            mConnection = conn;
            conn.setConnectTimeout(mConfig.getConnectTimeout());
            conn.setReadTimeout(mConfig.getReadTimeout());
            conn.setRequestMethod("GET");
            // identity keeps byte counts and Range offsets in raw file bytes rather than
            // compressed ones.
            conn.setRequestProperty("Accept-Encoding", "identity");
            if (start > 0) {
                conn.setRequestProperty("Range", "bytes=" + start + "-");
            }
            if (_checkInterrupted()) {
                return;
            }
            int code = conn.getResponseCode();
            long total;
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                // The total is taken after the slash in Content-Range, or else offset plus body
                // length: start 1 000 with 9 000 bytes left gives 10 000.
                total = _parseTotal(conn.getHeaderField("Content-Range"), start + conn.getContentLength());
            } else if (code == HttpURLConnection.HTTP_OK) {
                // 服务器不支持断点, 从头下载
                start = 0;
                // A 200 reply ignored the Range, so the file is rewritten from 0; a missing length
                // yields -1, which is stored as 0 below.
                total = conn.getContentLength();
            } else if (code == 416 && start > 0 && start == mFileInfo.getTotalBytes()) {
                // 已全部下载
                _doComplete();
                return;
            } else {
                // Any other status fails the task through the catch block, including 416 when the
                // offset differs from the saved total.
                throw new DownloadException("服务器响应异常: " + code);
            }

            raf = new RandomAccessFile(file, "rw");
            if (start == 0) {
                // Truncating on a fresh start removes stale bytes from an earlier, longer file.
                raf.setLength(0);
            }
            raf.seek(start);
            mFileInfo.setLoadBytes(start);
            mFileInfo.setTotalBytes(total > 0 ? total : 0);

            in = conn.getInputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            long loaded = start;
            long lastTime = System.currentTimeMillis();
            long lastBytes = loaded;
            int len;
            while ((len = in.read(buffer)) != -1) {
                // The flags are checked after each read, so the chunk just read (up to 8 KiB) is
                // discarded and not counted; loaded stays consistent with the file.
                if (mIsStop || mIsCancel) {
                    break;
                }
                raf.write(buffer, 0, len);
                loaded += len;
                mFileInfo.setLoadBytes(loaded);

                long now = System.currentTimeMillis();
                long elapsed = now - lastTime;
                // Progress is throttled. With the 500 ms interval, 600 000 bytes in 600 ms gives a
                // speed of 1 000 000 B/s; the row is then saved and onUpdate fires.
                if (elapsed >= mConfig.getUpdateInterval()) {
                    if (elapsed > 0) {
                        mFileInfo.setSpeed((loaded - lastBytes) * 1000 / elapsed);
                    }
                    mFileInfo.setStatus(FileInfo.STATUS_DOWNLOADING);
                    mDao.update(mFileInfo);
                    mListener.onUpdate(_snapshot());
                    lastTime = now;
                    lastBytes = loaded;
                }
            }
            _close(raf, in);
            raf = null;
            in = null;

            // A stop that broke the loop ends here as doStop, not as a truncated download.
            if (_checkInterrupted()) {
                return;
            }
            // With a known total, ending short means the body was cut off. With an unknown total,
            // whatever arrived counts as complete and becomes the total.
            if (total > 0 && loaded < total) {
                throw new DownloadException("下载中断: " + loaded + "/" + total);
            }
            mFileInfo.setTotalBytes(loaded);
            _doComplete();
        } catch (Exception e) {
            _close(raf, in);
            raf = null;
            in = null;
            // A disconnect from stop or cancel can raise an exception that lands here; those cases
            // end as stopped or cancelled, not as errors.
            if (!_checkInterrupted()) {
                mFileInfo.setSpeed(0);
                mFileInfo.setStatus(FileInfo.STATUS_ERROR);
                mDao.update(mFileInfo);
                mListener.onError(_snapshot(), e.getMessage() == null ? e.toString() : e.getMessage());
            }
        } finally {
            _close(raf, in);
            _disconnect();
            // Unregisters the task so the same URL can be started again; remove leaves the map
            // alone if a newer task holds the URL.
            DownloadThreadPool.getInstance().remove(this);
        }
    }

    /**
     * 已暂停/取消时做相应处理
     *
     * @return 是否已暂停或取消
     */
    private boolean _checkInterrupted() {
        if (mIsCancel) {
            doCancel();
            return true;
        }
        if (mIsStop) {
            doStop();
            return true;
        }
        return false;
    }

    /**
     * Package-private so the pool can finish a task that is still queued without ever running it.
     */
    void doStop() {
        mFileInfo.setSpeed(0);
        mFileInfo.setStatus(FileInfo.STATUS_STOP);
        mDao.update(mFileInfo);
        // 先移除任务, 收到 onStop 后即可重新开始
        DownloadThreadPool.getInstance().remove(this);
        mListener.onStop(_snapshot());
    }

    void doCancel() {
        // Deletes the file and the row but, unlike doStop, does not unregister the task; run's
        // finally block or the pool's removeWaiting does that.
        File file = new File(mFileInfo.getPath(), mFileInfo.getName());
        if (file.exists()) {
            file.delete();
        }
        mDao.delete(mFileInfo.getUrl());
        mFileInfo.setSpeed(0);
        mFileInfo.setLoadBytes(0);
        mFileInfo.setStatus(FileInfo.STATUS_CANCEL);
        mListener.onCancel(_snapshot());
    }

    private void _doComplete() {
        mFileInfo.setSpeed(0);
        mFileInfo.setStatus(FileInfo.STATUS_COMPLETE);
        mDao.update(mFileInfo);
        mListener.onComplete(_snapshot());
    }

    /**
     * 回调用的副本: 主线程处理回调时, 下载线程还在改 mFileInfo
     */
    private FileInfo _snapshot() {
        FileInfo copy = new FileInfo(mFileInfo.getUrl(), mFileInfo.getName(), mFileInfo.getPath(),
                mFileInfo.getLoadBytes(), mFileInfo.getTotalBytes(), mFileInfo.getStatus());
        copy.setSpeed(mFileInfo.getSpeed());
        return copy;
    }

    /**
     * 从 "bytes 100-999/1000" 中取出总长度
     */
    private static long _parseTotal(String contentRange, long defaultTotal) {
        if (contentRange != null) {
            int index = contentRange.lastIndexOf('/');
            if (index >= 0 && index < contentRange.length() - 1) {
                try {
                    return Long.parseLong(contentRange.substring(index + 1).trim());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return defaultTotal;
    }

    private void _disconnect() {
        HttpURLConnection conn = mConnection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private static void _close(RandomAccessFile raf, InputStream in) {
        try {
            if (raf != null) {
                raf.close();
            }
        } catch (IOException ignored) {
        }
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException ignored) {
        }
    }
}
