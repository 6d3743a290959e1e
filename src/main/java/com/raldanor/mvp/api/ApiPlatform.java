/*
 * Two constants, TEST and RELEASE, each give the user-service and gift-service base URLs for one
 * environment. getFlag tells which one a given instance is, using the 0/1 codes in the doc
 * comment.
 */
package com.raldanor.mvp.api;

/**
 * Api平台
 * <p>0:测试</p>
 * <p>1:正式</p>
 */
public interface ApiPlatform {
    String getUserUrl();

    String getGiftUrl();

    int getFlag();

    /**
     * 测试平台
     */
    ApiPlatform TEST = new ApiPlatform() {
        @Override
        public String getUserUrl() {
            return "http://api.host.example/";
        }

        @Override
        public String getGiftUrl() {
            return "http://gank.io";
        }

        @Override
        public int getFlag() {
            return 0;
        }
    };

    /**
     * 正式平台
     */
    ApiPlatform RELEASE = new ApiPlatform() {
        @Override
        public String getUserUrl() {
            // Same host as TEST, but over HTTPS.
            return "https://api.host.example/";
        }

        @Override
        public String getGiftUrl() {
            // Identical to TEST's gift URL, so only the user URL differs between the two
            // platforms.
            return "http://gank.io";
        }

        @Override
        public int getFlag() {
            return 1;
        }
    };
}
