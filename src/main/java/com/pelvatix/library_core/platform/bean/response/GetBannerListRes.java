/*
 * Banner-list reply whose payload is a list of banner entries, each holding a title, a url and an
 * int resource id.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import java.util.ArrayList;

/**
 * 首页banner列表返回；resourceId为本地图片资源，-1表示使用url
 */
public class GetBannerListRes extends BaseRes<ArrayList<GetBannerListRes.BannerInfo>> {
    public static class BannerInfo {
        private String title;
        private String url;
        /**
         * The empty constructor leaves this at 0, not -1, so an entry built that way without
         * setResourceId does not carry the url marker described above.
         */
        private int resourceId;

        public BannerInfo() {
        }

        /**
         * Builds a complete entry in one step, e.g. (title, url, -1) for a url-backed banner, or
         * (title, null, id) for one backed by a local image resource.
         */
        public BannerInfo(String title, String url, int resourceId) {
            this.title = title;
            this.url = url;
            this.resourceId = resourceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        @Override
        public String toString() {
            return "BannerInfo{" +
                    "title=" + title +
                    ", url=" + url +
                    ", resourceId=" + resourceId +
                    "}";
        }
    }
}
