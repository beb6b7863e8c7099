package com.here.tracking.client.scanner.sdk;

import a.c.b.b0.c_2;

import java.util.List;

/**
 * One page of projects from the backend, with the start and end bounds and the total count.
 */
public class ProjectListResponse {

    @c_2("start")
    public Integer start;
    @c_2("end")
    public Integer end;
    @c_2("total")
    public Integer total;
    @c_2("projects")
    public List<TrackingProject> projects;

}
