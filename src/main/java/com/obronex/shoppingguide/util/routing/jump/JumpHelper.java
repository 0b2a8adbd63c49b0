/*
 * Opens a JumpBean through an implicit ACTION_VIEW intent, with two extras carrying the jump type
 * and the page code alongside.
 */
package com.obronex.shoppingguide.util.routing.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dtk.lib_base.entity.JumpBean;

/**
 * 统一跳转：opens the jump value with ACTION_VIEW, carrying the jump type and the page code.
 */
public class JumpHelper {

    public static final String EXTRA_JUMP_TYPE = "jump_type";
    public static final String EXTRA_PAGE_CODE = "page_code";

    public static void jump(Activity activity, JumpBean jumpBean, String pageCode) {
        // Even a goods id such as "30004" becomes the intent data; a null jump_value makes
        // Uri.parse throw NullPointerException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpBean.getJump_value()));
        intent.putExtra(EXTRA_JUMP_TYPE, jumpBean.getJump_type());
        intent.putExtra(EXTRA_PAGE_CODE, pageCode);
        activity.startActivity(intent);
    }
}
