package com.hr.zhinengjiaju5G.model;

public class SheJiAnLiInfoEntity extends BaseEntity {
}
