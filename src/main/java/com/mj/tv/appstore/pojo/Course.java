/*
 * The course result list Gson fills; it starts empty, so JSON without resultRes leaves an empty
 * list, not null.
 */
package com.mj.tv.appstore.pojo;

import java.util.ArrayList;
import java.util.List;

public class Course {
    private List<CourseResultRes> resultRes = new ArrayList<>();

    public List<CourseResultRes> getResultRes() {
        return resultRes;
    }
}
