/*
 * A topic card's small picture and its difficulty, a number carried as text.
 */
package com.mj.tv.appstore.pojo;

public class TopicsRes {
    private String small_pic;
    private String difficulty;

    public String getSmall_pic() {
        return small_pic;
    }

    public String getDifficulty() {
        return difficulty;
    }
}
