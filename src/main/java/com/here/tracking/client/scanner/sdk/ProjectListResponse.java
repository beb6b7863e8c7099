/*
 * Gson-mapped project listing: the TrackingProject entries plus start, end and total numbers; the
 * boxed Integers stay null when absent.
 */
package com.here.tracking.client.scanner.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectListResponse {

    @SerializedName("start")
    public Integer start;
    @SerializedName("end")
    public Integer end;
    @SerializedName("total")
    public Integer total;
    @SerializedName("projects")
    public List<TrackingProject> projects;

}
