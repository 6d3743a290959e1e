package com.raldanor.mvp.widget.widget.web;

public interface ProgressClientCallback {
    /**
     * 页面开始加载触发事件
     *
     * @param url
     */
    void onPageStarted(String url);

    /**
     * 页面加载完成触发事件
     *
     * @param url
     */
    void onPageFinished(String url);

    /**
     *如果加载进度条出现异常取消进度条
     */
    void cancelProgressBar();

    /**
     * 打电话触发事件
     *
     * @param phone
     */
    void onCallPhone(String phone);

    /**
     * 发邮件触发事件
     *
     * @param mail
     */
    void onMailTo(String mail);

    /**
     * 进度条变化回调
     *
     * @param newProgress
     */
    void onProgressChanged(int newProgress);

    /**
     * 显示标题
     *
     * @param title
     */
    void onReceivedTitle(String title);

    /**
     * 下载apk
     * @param url
     */
    void onDownLoadApk(String url);
}
