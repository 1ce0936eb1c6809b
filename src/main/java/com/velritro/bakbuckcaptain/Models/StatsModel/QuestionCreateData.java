/*
 * A count with a link, read from the "count" and "href" keys.
 */
package com.velritro.bakbuckcaptain.Models.StatsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionCreateData {
    /**
     * Boxed Integer, null when absent; unboxing that null into an int throws NullPointerException.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("href")
    @Expose
    private String href;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

}
