/*
 * Module title plus module data kept as a raw JSON string, which is parsed again later, for
 * example into MTopBannerData.
 */
package com.obronex.shoppingguide.page.index.home.obj;

/**
 * 首页精选模块：标题与模块数据 JSON 字符串
 */
public class HomePickData {

    private String moduleTitle;
    private String moduleDataJsonStr;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
