/*
 * One proxy-grid cell as Gson parses it: an image URL or a drawable id, plus text and name.
 * Missing keys stay null, or 0 for imgResourceId.
 */
package com.dtk.lib_base.entity;

/**
 * 个人中心配置格子：图片地址或本地 drawable，文案为空时显示名称
 */
public class PersonalTkConfigBean {

    private String img;
    private int imgResourceId;
    private String text;
    private String name;

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
