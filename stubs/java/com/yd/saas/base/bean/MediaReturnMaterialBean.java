// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the material a network returned, written as JSON.
package com.yd.saas.base.bean;

public class MediaReturnMaterialBean {
    private String videoUrl;
    private String imageUrl;
    private String title;
    private String desc;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
