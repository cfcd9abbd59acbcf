// Stand-in for CretinAutoUpdateLibrary's LibraryUpdateEntity: the update description a server bean gives.
package com.cretin.www.cretinautoupdatelibrary.model;

public interface LibraryUpdateEntity {
    int getAppVersionCode();

    int forceAppUpdateFlag();

    String getAppVersionName();

    String getAppApkUrls();

    String getAppUpdateLog();

    String getAppApkSize();

    String getAppHasAffectCodes();

    String getFileMd5Check();
}
