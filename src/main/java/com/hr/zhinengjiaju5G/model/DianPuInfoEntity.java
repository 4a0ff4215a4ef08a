package com.hr.zhinengjiaju5G.model;

public class DianPuInfoEntity extends BaseEntity {
}
