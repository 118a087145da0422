/*
 * A knowledge point as Gson reads it: id and path go into the test page intent, level picks the
 * title style, and test_count gives the bracketed count.
 */
package com.mj.tv.appstore.pojo;

public class ZhztKnowledge {
    private String klg_id;
    private String klg_path;
    private String klg_l_name;
    private int level;
    private Integer test_count;

    public String getKlg_id() {
        return klg_id;
    }

    public String getKlg_path() {
        return klg_path;
    }

    public String getKlg_l_name() {
        return klg_l_name;
    }

    public int getLevel() {
        return level;
    }

    public Integer getTest_count() {
        return test_count;
    }
}
