/*
 * Serializable holder for an address picked on a map, with longitude and latitude kept as strings.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

/**
 * 描述：地图选择 地址
 */
public class AddressSelectBean implements Serializable {
    public String address;
    public String lng;
    public String lat;
}
