/*
 * Reply to the version query: the common state fields plus a nested VersionData with the release
 * number, name, notes and download address. Field names use the server's snake_case keys, so a
 * default Gson maps them by name without annotations.
 */
package com.yx19196.bean;

import com.yx19196.base.BaseResponse;

/**
 * 最新版本信息的应答
 */
public class VersionInfoVo extends BaseResponse {

	private VersionData data;

	public VersionData getData() {
		return data;
	}

	public void setData(VersionData data) {
		this.data = data;
	}

	/**
	 * 版本信息
	 */
	public static class VersionData {
		// 版本号 (versionCode)
		private String version_code;
		// 版本名称
		private String version_name;
		// 更新说明
		private String description;
		// 安装包下载地址
		private String download_url;

		/**
		 * version_code is text. Parse it as an integer before comparing it with the installed
		 * versionCode, since "10" sorts before "9" as a string.
		 */
		public String getVersion_code() {
			return version_code;
		}

		public void setVersion_code(String version_code) {
			this.version_code = version_code;
		}

		public String getVersion_name() {
			return version_name;
		}

		public void setVersion_name(String version_name) {
			this.version_name = version_name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDownload_url() {
			return download_url;
		}

		public void setDownload_url(String download_url) {
			this.download_url = download_url;
		}
	}
}
