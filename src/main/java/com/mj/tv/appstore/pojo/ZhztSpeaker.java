/*
 * A teacher as Gson reads it, for the teacher cards: picture, name, key name and remarks as texts,
 * two Integer counters, and subject_pic, with which the tests expect a badge picture.
 */
package com.mj.tv.appstore.pojo;

public class ZhztSpeaker {
    private String pic_path;
    private String speaker_name;
    private String key_name;
    private String remarks;
    private Integer test_total;
    private Integer popularity;
    private String subject_pic;

    public String getPic_path() {
        return pic_path;
    }

    public String getSpeaker_name() {
        return speaker_name;
    }

    public String getKey_name() {
        return key_name;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getTest_total() {
        return test_total;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public String getSubject_pic() {
        return subject_pic;
    }
}
