/*
 * One course as Gson reads it; the Integer isFree stays null when the JSON lacks it.
 */
package com.mj.tv.appstore.pojo;

public class CourseResultRes {
    private String title;
    private CourseKind coursekind;
    /**
     * Zero marks a free course: in the tests 0 shows the free label and sends IS_FREE true, while
     * 1 hides the label and sends false.
     */
    private Integer isFree;
    private String sourceid;
    private String pictureHd;
    private String pictureSd;

    public String getTitle() {
        return title;
    }

    public CourseKind getCoursekind() {
        return coursekind;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public String getSourceid() {
        return sourceid;
    }

    public String getPictureHd() {
        return pictureHd;
    }

    public String getPictureSd() {
        return pictureSd;
    }
}
