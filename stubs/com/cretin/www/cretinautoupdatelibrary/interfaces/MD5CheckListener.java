// Stand-in for CretinAutoUpdateLibrary's MD5CheckListener: the downloaded file's MD5 check.
package com.cretin.www.cretinautoupdatelibrary.interfaces;

public interface MD5CheckListener {
    void fileMd5CheckFail(String originMD5, String localMD5);

    void fileMd5CheckSuccess();
}
