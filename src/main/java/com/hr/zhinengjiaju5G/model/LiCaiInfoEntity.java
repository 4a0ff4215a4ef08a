package com.hr.zhinengjiaju5G.model;

public class LiCaiInfoEntity extends BaseEntity {
}
