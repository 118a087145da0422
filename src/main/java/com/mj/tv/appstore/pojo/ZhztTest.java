/*
 * One test row's data as Gson reads it, with its info and speaker nested; is_free 0 sends IS_FREE
 * true to the auth page.
 */
package com.mj.tv.appstore.pojo;

public class ZhztTest {
    private String test_id;
    private Integer is_free;
    /**
     * In the tests 201 reads as 简单, 203 as 中等 and 205 as 压轴 in the row title.
     */
    private int difficulty;
    private Integer score;
    private ZhztInfo zhztInfo;
    private ZhztSpeaker zhztSpeaker;

    public String getTest_id() {
        return test_id;
    }

    public Integer getIs_free() {
        return is_free;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public Integer getScore() {
        return score;
    }

    public ZhztInfo getZhztInfo() {
        return zhztInfo;
    }

    public ZhztSpeaker getZhztSpeaker() {
        return zhztSpeaker;
    }
}
