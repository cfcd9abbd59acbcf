package com.jaydenxiao.common.basebean2;

import java.io.Serializable;

/**
 * One visit-summary tile: a title and its count.
 */
public class VisitHead implements Serializable {
    public String count;
    public String title;
}
