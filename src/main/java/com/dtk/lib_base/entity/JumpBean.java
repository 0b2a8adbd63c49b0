/*
 * Jump target that Gson fills from the keys jump_type and jump_value; it has no setters.
 */
package com.dtk.lib_base.entity;

/**
 * 跳转配置：jump_type 为 1 时 jump_value 是商品 id
 */
public class JumpBean {

    private int jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
