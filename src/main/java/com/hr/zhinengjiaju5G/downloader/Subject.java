/*
 * Observer-pattern contract in which observers register under a string key and notifications are
 * sent per key.
 */
package com.hr.zhinengjiaju5G.downloader;

interface Subject {
    void registerObserver(String key, Observer observer);

    void removeObserver(String key, Observer observer);

    void notifyObservers(String key);
}
