/*
 * One config block of a home page as Gson reads it: kind, title, entity id, picture and its Config
 * entries; the topic-list home shows each title as a block tab.
 */
package com.mj.tv.appstore.pojo;

import java.util.List;

public class ConfigVO {
    private String kind;
    private String title;
    private String entityid;
    private String picture;
    private List<Config> lists;

    public String getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public String getEntityid() {
        return entityid;
    }

    public String getPicture() {
        return picture;
    }

    public List<Config> getLists() {
        return lists;
    }
}
