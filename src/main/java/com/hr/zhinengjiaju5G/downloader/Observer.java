package com.hr.zhinengjiaju5G.downloader;

/**
 * Listener registered with a Subject under a key.
 */
interface Observer {
}
