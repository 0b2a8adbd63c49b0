/*
 * Banner module data parsed from HomePickData's JSON string: a list of items, each an image URL
 * plus a JumpBean.
 */
package com.obronex.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 轮播/拼图模块数据
 */
public class MTopBannerData {

    /**
     * Null when the key is missing.
     */
    private List<BannerItem> bannerItemList;

    public List<BannerItem> getBannerItemList() {
        return bannerItemList;
    }

    public static class BannerItem {

        private String bannerImgUrl;
        private JumpBean jumpBean;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
