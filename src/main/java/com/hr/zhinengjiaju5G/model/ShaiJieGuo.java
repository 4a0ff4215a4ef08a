/*
 * Serializable record with two int ids, cid and pid, and a cname string.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class ShaiJieGuo implements Serializable{

    public int cid;
    public int pid;
    public String cname;
}
