/*
 * A test's info; its title starts each test row's text.
 */
package com.mj.tv.appstore.pojo;

public class ZhztInfo {
    private String title;

    public String getTitle() {
        return title;
    }
}
