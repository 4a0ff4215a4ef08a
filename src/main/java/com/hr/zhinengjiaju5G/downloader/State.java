/*
 * Enumerates the states a download can be in, visible only within the downloader package.
 */
package com.hr.zhinengjiaju5G.downloader;

enum State {
    CREATE,
    READY,
    LOADING,
    PAUSE,
    FINISH,  //下载完成！
    ERROR
}
