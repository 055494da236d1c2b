/*
 * Response for the latest app version, with the version details in the nested AppVersion under
 * data. Callers read isUpdate to decide between an optional prompt and a forced upgrade, and read
 * path to locate the package.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * APP最新版本返回：isUpdate为1表示强制升级
 */
public class GetCurrentVersionRes extends BaseRes<GetCurrentVersionRes.AppVersion> {
    public static class AppVersion {
        private String name;
        /**
         * Stored exactly as received. Nothing here checks that it is a usable location.
         */
        private String path;
        private String content;
        /**
         * Primitive int, so a missing key reads as 0. Only the value 1 means forced, so 0, 2 or
         * any other value is treated as not forced.
         */
        private int isUpdate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        @Override
        public String toString() {
            return "AppVersion{" +
                    "name=" + name +
                    ", path=" + path +
                    ", content=" + content +
                    ", isUpdate=" + isUpdate +
                    "}";
        }
    }
}
