package com.jaydenxiao.common.basebean;

import java.io.Serializable;

/**
 * Page cursor of a list screen. getLoadPage() moves to the page to load (1 on a refresh,
 * otherwise the next one) and returns it; a caller whose load fails may step back with setPage.
 */
public class PageBean implements Serializable {
    private int page = 1;
    private int rows = 20;
    private int totalPage;
    private boolean refresh = true;

    public int getLoadPage() {
        page = refresh ? 1 : page + 1;
        return page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
