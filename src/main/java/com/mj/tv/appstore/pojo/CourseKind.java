/*
 * The kind of a course; its kindname heads a catalog kind row.
 */
package com.mj.tv.appstore.pojo;

public class CourseKind {
    private String kindname;

    public String getKindname() {
        return kindname;
    }
}
