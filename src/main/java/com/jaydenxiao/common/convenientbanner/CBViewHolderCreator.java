package com.jaydenxiao.common.convenientbanner;

/**
 * Makes a new page holder for each page of a ConvenientBanner.
 */
public interface CBViewHolderCreator<T> {
    Holder<T> createHolder();
}
