/*
 * Holds one entry of a config block, its entity id, link rule and picture, as Gson fills it from
 * the bundled JSON.
 */
package com.mj.tv.appstore.pojo;

public class Config {
    private String entityId;
    private String linkrule;
    private String picture;

    public String getEntityId() {
        return entityId;
    }

    public String getLinkrule() {
        return linkrule;
    }

    public String getPicture() {
        return picture;
    }
}
